/*
 * Checks the three actions of the invoice-viewing helper through AplicacaoWeb: each test builds a
 * request with acao, adds parameters, runs it with executar and reads the outcome from request
 * attributes. Action 1 lists invoices with paging, action 2 loads one invoice and its contracts,
 * and action 3 forwards to a JSON message page. Each test pairs a successful call with one that
 * must end in a message.
 */
package br.com.prinevex.portal.helper;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;
import java.util.List;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

import br.com.prinevex.portal.AplicacaoWeb;
import br.com.prinevex.portal.integration.dto.Contrato;
import br.com.prinevex.portal.integration.dto.NotaFiscal;
import br.com.prinevex.portal.integration.response.dto.PaginacaoResponse;

public class VisualizarFaturasServletHelperTest {

	private static final String URL = "/VisualizarFaturasServletHelper";

	private final AplicacaoWeb aplicacao;

	public VisualizarFaturasServletHelperTest() throws Exception {
		aplicacao = new AplicacaoWeb();
	}

	/**
	 * Builds a request for the given action code under the Cliente profile and calls login again
	 * on each use, so the second request in a test is set up the same way as the first.
	 */
	private MockHttpServletRequest acao(String acao) throws Exception {
		return aplicacao.acao(URL, aplicacao.login("cliente", "CL"), "Cliente", "Corporativo/UC03/dv01", acao);
	}

	@SuppressWarnings("unchecked")
	@Test
	public void notasFiscaisPaginadas() throws Exception {
		MockHttpServletRequest req = acao("1");
		req.setParameter("dataVencimentoInicial", "01/01/2026");
		req.setParameter("opcaoBoleto2", "2");
		aplicacao.executar(req);
		// Index 1 is the second invoice returned, so this check needs the list to hold at least
		// two entries.
		assertEquals(Long.valueOf(550012), ((List<NotaFiscal>) req.getAttribute("notasFiscais")).get(1).getNumeroReferencia());
		assertEquals(Integer.valueOf(1), ((PaginacaoResponse) req.getAttribute("paginacao")).getTotalPaginas());

		req = acao("1");
		// The first query reported one page in total, so page 99 is out of range and must yield
		// the message below instead of a list.
		req.setParameter("pagina", "99");
		aplicacao.executar(req);
		assertEquals("A página 99 não existe.", req.getAttribute("mensagem"));
	}

	@SuppressWarnings("unchecked")
	@Test
	public void faturaComSeusContratos() throws Exception {
		MockHttpServletRequest req = acao("2");
		req.setParameter("numeroReferencia", "550011");
		req.setParameter("serieNota", "A1");
		aplicacao.executar(req);
		assertEquals(new BigDecimal("189.90"), ((NotaFiscal) req.getAttribute("notaFiscal")).getValor());
		assertEquals(Long.valueOf(700102), ((List<Contrato>) req.getAttribute("contratos")).get(1).getNumeroContrato());

		// The same invoice reference, asked for under the novo login, must come back as not found.
		req = aplicacao.acaoSemPagina(URL, aplicacao.login("novo", "CL"), "2", "numeroReferencia", "550011");
		aplicacao.executar(req);
		assertEquals("Nota fiscal não encontrada.", req.getAttribute("mensagem"));
	}

	@Test
	public void impressaoRegistradaOuAMensagemDoMiddleware() throws Exception {
		MockHttpServletRequest req = acao("3");
		req.setParameter("itemMenu", "7");
		assertEquals("/pages/commons/json/mensagem.jsp", aplicacao.executar(req).getForwardedUrl());
		// An accepted menu item still sets the message attribute, as an empty string rather than
		// leaving it null.
		assertEquals("", req.getAttribute("mensagem"));

		req = acao("3");
		req.setParameter("itemMenu", "99");
		aplicacao.executar(req);
		assertEquals("Item de menu inválido.", req.getAttribute("mensagem"));
	}
}
