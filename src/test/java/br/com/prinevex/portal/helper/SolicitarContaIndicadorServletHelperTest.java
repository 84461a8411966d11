/*
 * Tests the seller's indicator-account helper over one fixed date range. Action 1 lists the
 * accounts and their total, and action 2 streams them as an Excel sheet. Every request carries the
 * same dataInicial and dataFinal parameters and uses the session from the constructor login. One
 * test changes that session's customer code to get a different answer.
 */
package br.com.prinevex.portal.helper;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.math.BigDecimal;

import javax.servlet.http.HttpSession;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

import br.com.prinevex.portal.AplicacaoWeb;
import br.com.prinevex.portal.integration.dto.ContaIndicador;

public class SolicitarContaIndicadorServletHelperTest {

	private final AplicacaoWeb aplicacao;
	private final HttpSession vendedor;

	public SolicitarContaIndicadorServletHelperTest() throws Exception {
		aplicacao = new AplicacaoWeb();
		vendedor = aplicacao.login("vendedor", "VD");
	}

	private MockHttpServletRequest acao(String acao, HttpSession sessao) {
		return aplicacao.acao("/SolicitarContaIndicadorServletHelper", sessao, "Vendedor", "Corporativo/UC25/dv01", acao, "dataInicial", "01/01/2027",
				"dataFinal", "31/01/2027");
	}

	@Test
	public void pesquisaAsContasDoVendedorNoMiddleware() throws Exception {
		MockHttpServletRequest req = acao("1", vendedor);
		aplicacao.executar(req);
		assertEquals("Maria Souza", ((ContaIndicador[]) req.getAttribute("listaContaIndicador"))[1].getCliente().getNome());
		// BigDecimal.equals includes scale, so the total must be exactly 205.05 with two decimals;
		// 205.050 would fail.
		assertEquals(new BigDecimal("205.05"), req.getAttribute("valorTotalContaIndicador"));
	}

	@Test
	public void mensagemDoMiddlewareParaOutroVendedor() throws Exception {
		// Changes the customer code of the user held in the session, so the same request now gets
		// a no-accounts message instead of a list.
		AplicacaoWeb.usuario(vendedor).setCodigoCliente(4002L);
		MockHttpServletRequest req = acao("1", vendedor);
		aplicacao.executar(req);
		assertEquals("Vendedor sem contas indicador no período.", req.getAttribute("mensagem"));
	}

	@Test
	public void geraAPlanilhaDasContas() throws Exception {
		MockHttpServletResponse resp = aplicacao.executar(acao("2", vendedor));
		assertEquals("application/vnd.ms-excel", resp.getContentType());
		// The sheet is sent as a download, so the header must mark it as an attachment with this
		// file name.
		assertEquals("attachment; filename=\"relatoio_conta_indicador.xls\"", resp.getHeader("Content-Disposition"));

		// Reads the response bytes back as an .xls workbook; getRow is zero-based, so the data
		// checked sits in rows 9 to 11 after the header rows.
		Sheet planilha = new HSSFWorkbook(new ByteArrayInputStream(resp.getContentAsByteArray())).getSheetAt(0);
		assertEquals("ABC1D23", planilha.getRow(9).getCell(0).getStringCellValue());
		assertEquals("Maria Souza", planilha.getRow(10).getCell(1).getStringCellValue());
		// The total is a numeric cell, compared as a double with a 0.001 tolerance.
		assertEquals(205.05, planilha.getRow(11).getCell(5).getNumericCellValue(), 0.001);
	}
}
