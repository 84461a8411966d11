/*
 * Runs the report helper's two actions as the technical representative and inspects the produced
 * file: action 1 an .xls workbook, action 2 a PDF. relatorio logs in for each report and returns
 * only the response, since only the bytes and headers are checked.
 */
package br.com.prinevex.portal.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletResponse;

import br.com.prinevex.portal.AplicacaoWeb;

public class TesteServletHelperTest {

	private final AplicacaoWeb aplicacao;

	public TesteServletHelperTest() throws Exception {
		aplicacao = new AplicacaoWeb();
	}

	private MockHttpServletResponse relatorio(String acao) throws Exception {
		return aplicacao.executar(aplicacao.acao("/TesteServletHelper", aplicacao.login("representante", "RT"), "RepresentanteTecnico",
				"Corporativo/UC50/dv01", acao));
	}

	@Test
	public void relatorioExcelNoModelo() throws Exception {
		MockHttpServletResponse resp = relatorio("1");

		assertEquals("attachment; filename=\"relatorio_teste_excel.xls\"", resp.getHeader("Content-Disposition"));
		HSSFWorkbook planilha = new HSSFWorkbook(new ByteArrayInputStream(resp.getContentAsByteArray()));
		// getRow is zero-based; row 8 holds the header cell and row 11 a data cell.
		assertEquals("Nome", planilha.getSheetAt(0).getRow(8).getCell(0).getStringCellValue());
		assertEquals("Maria", planilha.getSheetAt(0).getRow(11).getCell(0).getStringCellValue());
	}

	@Test
	public void relatorioPdf() throws Exception {
		MockHttpServletResponse resp = relatorio("2");

		assertEquals("application/pdf", resp.getContentType());
		// ISO-8859-1 maps each byte to one char, so this reads the file's raw %PDF signature.
		assertTrue(new String(resp.getContentAsByteArray(), "ISO-8859-1").startsWith("%PDF"));
	}
}
