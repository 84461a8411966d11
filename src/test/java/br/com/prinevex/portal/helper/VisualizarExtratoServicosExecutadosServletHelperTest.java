/*
 * Tests the helper behind the executed-services statement screen. Each test sends a request
 * through AplicacaoWeb on a representative's logged-in session, over a fixed one-month period, and
 * picks the action by a code from "1" to "4". After executar runs, the test checks the attributes
 * the helper left on the request. Some tests change the session user's client code first, which
 * gives empty, partial or failing results. JUnit builds a new instance for each test method, so
 * each one gets a fresh application and login.
 */
package br.com.prinevex.portal.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import javax.servlet.http.HttpSession;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

import br.com.prinevex.portal.AplicacaoWeb;
import br.com.prinevex.portal.integration.dto.Desconto;
import br.com.prinevex.portal.integration.dto.Extrato;
import br.com.prinevex.portal.integration.dto.Pessoa;

public class VisualizarExtratoServicosExecutadosServletHelperTest {

	private final AplicacaoWeb aplicacao;
	/**
	 * One session shared by every request in a test, so a client code set on its user applies to
	 * all later acao calls in that test.
	 */
	private final HttpSession representante;

	public VisualizarExtratoServicosExecutadosServletHelperTest() throws Exception {
		aplicacao = new AplicacaoWeb();
		representante = aplicacao.login("representante", "RT");
	}

	/**
	 * Builds a request for the given action code with the same period and search type "E" each
	 * time; callers add any further parameters.
	 */
	private MockHttpServletRequest acao(String acao) {
		return aplicacao.acao("/VisualizarExtratoServicosExecutadosServletHelper", representante, "RepresentanteTecnico", "Corporativo/UC43/dv01", acao,
				"dataInicial", "01/03/2026", "dataFinal", "31/03/2026", "tipoPesquisa", "E");
	}

	@SuppressWarnings("unchecked")
	@Test
	public void instaladoresOuAMensagemDoMiddleware() throws Exception {
		MockHttpServletRequest req = acao("1");
		aplicacao.executar(req);
		// Index 1 is the second installer, so at least two must be returned.
		assertEquals("Marcos Lima", ((List<Pessoa>) req.getAttribute("instaladores")).get(1).getNome());

		// Switches client after the first request; the next request reads the user from the same
		// session and gets no installers.
		AplicacaoWeb.usuario(representante).setCodigoCliente(3999L);
		req = acao("1");
		aplicacao.executar(req);
		assertEquals("Representante sem instaladores cadastrados.", req.getAttribute("mensagem"));
	}

	@Test
	public void extratoSinteticoComOTipoDePesquisa() throws Exception {
		final List<String> registros = new ArrayList<String>();
		// Collects each logged message so the test can check what the helper wrote to its logger.
		Handler registro = new Handler() {
			public void publish(LogRecord log) {
				registros.add(log.getMessage());
			}
			public void flush() {
			}
			public void close() {
			}
		};
		Logger logger = Logger.getLogger(VisualizarExtratoServicosExecutadosServletHelper.class.getName());
		logger.addHandler(registro);
		MockHttpServletRequest req = acao("2");
		try {
			assertEquals("/pages/commons/json/recuperarExtratoSintetico.jsp", aplicacao.executar(req).getForwardedUrl());
		} finally {
			// Logger.getLogger returns a shared named logger, so the handler is removed even when
			// the forward assertion fails.
			logger.removeHandler(registro);
		}
		assertEquals(new BigDecimal("155.00"), ((Extrato) req.getAttribute("extrato")).getValorTotal());
		// Checks that the "E" search type sent by acao reaches the log.
		assertTrue(registros.toString().contains("tipoPesquia - [E]"));
	}

	@SuppressWarnings("unchecked")
	@Test
	public void extratoDetalhado() throws Exception {
		MockHttpServletRequest req = acao("3");
		aplicacao.executar(req);
		assertEquals(2, ((List<?>) req.getAttribute("ordensServicoDetalhe")).size());
		assertEquals("Atraso na instalação", ((List<Desconto>) req.getAttribute("descontos")).get(1).getDescricao());
		assertEquals(2, ((List<?>) req.getAttribute("adiantamentos")).size());
		// The total of two services agrees with the two detail orders counted above.
		assertEquals(Long.valueOf(2), ((Extrato) req.getAttribute("totais")).getQuantidadeServicos());

		AplicacaoWeb.usuario(representante).setCodigoCliente(3999L);
		req = acao("3");
		aplicacao.executar(req);
		// With client 3999, each of the four sections gets its own message instead of data.
		assertEquals("Nenhuma ordem de serviço executada no período.", req.getAttribute("mensagemOrdensServico"));
		assertEquals("Nenhum desconto no período.", req.getAttribute("mensagemDesconto"));
		assertEquals("Nenhum adiantamento no período.", req.getAttribute("mensagemAdiantamento"));
		assertEquals("Totais não disponíveis no período.", req.getAttribute("mensagemTotais"));
	}

	@Test
	public void detalheDaOrdemSomaDeslocamentoEServico() throws Exception {
		MockHttpServletRequest req = acao("4");
		// Only this action also needs the chosen order number.
		req.setParameter("numeroOrdemServicoSelecionada", "5201");
		aplicacao.executar(req);

		assertEquals(new BigDecimal("0.85"), req.getAttribute("custoEficiencia"));
		assertEquals(20.0, (Double) req.getAttribute("quantidadeDeslocamento"), 0.001);
		assertEquals(230.0, (Double) req.getAttribute("valorTotalServico"), 0.001);
	}

	@Test
	public void detalheDaOrdemSemPedagioNemDeslocamentoSomaAsOutras() throws Exception {
		AplicacaoWeb.usuario(representante).setCodigoCliente(3003L);
		MockHttpServletRequest req = acao("4");
		aplicacao.executar(req);

		assertEquals(2, ((List<?>) req.getAttribute("ordensServico")).size());
		assertEquals(7.5, (Double) req.getAttribute("quantidadeDeslocamento"), 0.001);
		assertEquals(3.2, (Double) req.getAttribute("valorPedagio"), 0.001);
		assertEquals(230.0, (Double) req.getAttribute("valorTotalServico"), 0.001);
		// The toll error sets mensagem, yet the other totals are still filled in.
		assertEquals("Erro ao recuperar o valor total do pedagio.", req.getAttribute("mensagem"));
	}

	@Test
	public void detalheDaOrdemComRespostaVaziaOuDeErro() throws Exception {
		AplicacaoWeb.usuario(representante).setCodigoCliente(3002L);
		MockHttpServletRequest req = acao("4");
		aplicacao.executar(req);
		assertEquals(0, ((List<?>) req.getAttribute("ordensServico")).size());
		// An empty order list sets no general message.
		assertNull(req.getAttribute("mensagem"));

		AplicacaoWeb.usuario(representante).setCodigoCliente(3999L);
		req = acao("4");
		aplicacao.executar(req);
		assertEquals("Nenhuma ordem de serviço executada no período.", req.getAttribute("mensagemOrdensServico"));
		// For client 3999 the failure is reported only in mensagemOrdensServico.
		assertNull(req.getAttribute("mensagem"));
	}
}
