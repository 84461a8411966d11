/*
 * Exercises actions 1 to 7 of /ConsultarBorderosPagosServletHelper as a logged-in technical
 * representative and reads each result from the request attributes the helper sets. Every request
 * is built by acao with the same profile and page, so only the action code, session and parameters
 * vary. Middleware failures are reached by switching a session's user id to 599, after which
 * actions 1 to 6 are each expected to put a fixed text under mensagem instead of data.
 */
package br.com.prinevex.portal.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.math.BigDecimal;
import java.util.List;

import javax.servlet.http.HttpSession;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

import br.com.prinevex.portal.AplicacaoWeb;
import br.com.prinevex.portal.integration.dto.Bordero;
import br.com.prinevex.portal.integration.dto.OrdemServico;

public class ConsultarBorderosPagosServletHelperTest {

	/**
	 * JUnit 4 builds a new test instance for each test method, so each test gets its own
	 * application and representative session.
	 */
	private final AplicacaoWeb aplicacao;
	private final HttpSession representante;

	public ConsultarBorderosPagosServletHelperTest() throws Exception {
		aplicacao = new AplicacaoWeb();
		representante = aplicacao.login("representante", "RT");
	}

	/**
	 * Builds the request for the RepresentanteTecnico profile and the UC41 page but does not run
	 * it, so tests can set parameters first.
	 */
	private MockHttpServletRequest acao(String acao, HttpSession sessao) {
		return aplicacao.acao("/ConsultarBorderosPagosServletHelper", sessao, "RepresentanteTecnico", "Corporativo/UC41/dv01", acao);
	}

	@Test
	public void pesquisaBorderos() throws Exception {
		MockHttpServletRequest req = acao("1", representante);
		req.setParameter("filtroDataInicialPagamentoS", "01/02/2026");
		aplicacao.executar(req);

		assertEquals(Long.valueOf(7002), ((Bordero[]) req.getAttribute("listaBorderos"))[1].getNumeroBordero());
	}

	@Test
	public void ordensDoBordero() throws Exception {
		MockHttpServletRequest req = acao("2", representante);
		req.setParameter("numeroBordero", "7001");
		aplicacao.executar(req);

		assertEquals("XYZ9K87", ((OrdemServico[]) req.getAttribute("listaOrdensServicoBordero"))[1].getVeiculo().getPlaca());
	}

	@Test
	public void detalheDaOrdem() throws Exception {
		MockHttpServletRequest req = acao("3", representante);
		req.setParameter("numeroOS", "5101");
		aplicacao.executar(req);

		// BigDecimal equals also compares scale, so the total must come back as 10.90, not 10.9.
		assertEquals(new BigDecimal("10.90"), ((OrdemServico) req.getAttribute("ordemServico")).getValorTotal());
	}

	@SuppressWarnings("unchecked")
	@Test
	public void ordensDisponiveisSeparadasDasPendentes() throws Exception {
		MockHttpServletRequest req = acao("4", representante);
		aplicacao.executar(req);

		assertEquals(Long.valueOf(5202), ((List<OrdemServico>) req.getAttribute("ordemServico")).get(1).getNumero());
		assertEquals(Long.valueOf(5204), ((List<OrdemServico>) req.getAttribute("ordemServicoPendencia")).get(1).getNumero());
	}

	@Test
	public void novoBorderoDasOrdensSelecionadas() throws Exception {
		MockHttpServletRequest req = acao("5", representante);
		// ordemServico packs several orders split by an apostrophe, each with pipe-separated
		// fields. The second order leaves its second field empty, and the forward below is still
		// expected.
		req.setParameter("ordemServico", "5201|Conferida|80.00|ABC1D23|Transportes Andrade Ltda'5202||150.00|XYZ9K87|Logística Beira Rio S.A.");
		req.setParameter("ordemServicoPendencia", "5203|Falta foto|95.00|JKL4M56|Transportes Andrade Ltda");

		assertEquals("/pages/commons/json/recuperaNumeroBordero.jsp", aplicacao.executar(req).getForwardedUrl());
		assertEquals(Long.valueOf(7003), req.getAttribute("numeroBordero"));
		assertEquals("10/03/2026", req.getAttribute("dataInclusao"));
		assertEquals("Instaladora Rota Norte", req.getAttribute("representanteBordero"));

		req = acao("5", representante);
		// The second call sends the no-selection marker for ordemServico and a pending order whose
		// last field is empty; only the forward target is checked.
		req.setParameter("ordemServico", "nenhuma_ordem_servico_selecionada");
		req.setParameter("ordemServicoPendencia", "5203|Falta foto|95.00|JKL4M56|");
		assertEquals("/pages/commons/json/recuperaNumeroBordero.jsp", aplicacao.executar(req).getForwardedUrl());
	}

	@Test
	public void valorTotalDoBorderoGeradoComOsCentavos() throws Exception {
		MockHttpServletRequest req = acao("6", representante);
		req.setParameter("numeroBordero", "7001");
		aplicacao.executar(req);

		// Compared with scale included, so 16.4 would not match; the cents must be kept as two
		// digits.
		assertEquals(new BigDecimal("16.40"), req.getAttribute("valorTotalBordero"));
	}

	@Test
	public void removeOrdemDoBordero() throws Exception {
		MockHttpServletRequest req = acao("7", representante);
		req.setParameter("numeroBordero", "7001");
		req.setParameter("ordemServico", "5101");
		assertEquals("/pages/commons/json/mensagem.jsp", aplicacao.executar(req).getForwardedUrl());
		// A successful removal leaves mensagem unset; only the unknown order 9999 below fills it.
		assertNull(req.getAttribute("mensagem"));

		req = acao("7", representante);
		req.setParameter("numeroBordero", "7001");
		req.setParameter("ordemServico", "9999");
		aplicacao.executar(req);
		assertEquals("Ordem de serviço não pertence ao borderô.", req.getAttribute("mensagem"));
	}

	@Test
	public void erroDoMiddlewareVaiParaAMensagem() throws Exception {
		// A separate session whose user id is switched to 599 after login, which the expected
		// texts show as failing in every action from 1 to 6.
		HttpSession desconhecido = aplicacao.login("representante", "RT");
		AplicacaoWeb.usuario(desconhecido).setIdUsuario("599");
		String[] mensagens = { "Nenhum borderô encontrado para o representante.", "Borderô não encontrado.",
				"Ordem de serviço não encontrada.", "Nenhuma ordem de serviço disponível para borderô.",
				"Representante não autorizado a criar borderô.", "Borderô não encontrado." };
		// All six actions receive the same parameters. mensagens[acao - 1] pairs action 1 with the
		// first text, and actions 2 and 6 both expect Borderô não encontrado.
		for (int acao = 1; acao <= 6; acao++) {
			MockHttpServletRequest req = acao(String.valueOf(acao), desconhecido);
			req.setParameter("numeroBordero", "7001");
			req.setParameter("ordemServico", "nenhuma_ordem_servico_selecionada");
			req.setParameter("ordemServicoPendencia", "nenhuma_ordem_servico_selecionada");
			aplicacao.executar(req);
			assertEquals(mensagens[acao - 1], req.getAttribute("mensagem"));
		}
	}
}
