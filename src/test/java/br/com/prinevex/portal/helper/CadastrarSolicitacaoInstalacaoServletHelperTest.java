/*
 * Tests the insurer-side installation request helper: action 1 lists insurers, 3 lists marital
 * statuses, 2 submits a request and 4 removes a vehicle from one. Submissions are checked through
 * the argument array recorded for submeteSolicitacaoServico, so each asserted index pins where the
 * helper places a field. The last test switches the session's client code to 2002. For that code
 * each action gets a middleware error back as mensagem.
 */
package br.com.prinevex.portal.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.math.BigInteger;
import java.util.List;

import javax.servlet.http.HttpSession;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

import br.com.prinevex.middleware.service.MiddlewareServicesLocator;
import br.com.prinevex.portal.AplicacaoWeb;
import br.com.prinevex.portal.integration.dto.Combo;

public class CadastrarSolicitacaoInstalacaoServletHelperTest {

	private final AplicacaoWeb aplicacao;
	private final HttpSession seguradora;

	public CadastrarSolicitacaoInstalacaoServletHelperTest() throws Exception {
		aplicacao = new AplicacaoWeb();
		seguradora = aplicacao.login("seguradora", "SC");
	}

	private MockHttpServletRequest acao(String acao) {
		return aplicacao.acao("/CadastrarSolicitacaoInstalacaoServletHelper", seguradora, "SegCorretora", "Corporativo/UC26/dv01", acao);
	}

	@SuppressWarnings("unchecked")
	@Test
	public void listaSeguradorasEEstadosCivis() throws Exception {
		MockHttpServletRequest req = acao("1");
		aplicacao.executar(req);
		assertEquals("Horizonte Seguros", ((List<Combo>) req.getAttribute("listaSeguradora")).get(0).getValue());

		req = acao("3");
		aplicacao.executar(req);
		assertEquals("Casado(a)", ((List<Combo>) req.getAttribute("listaEstadoCivil")).get(1).getValue());
	}

	@Test
	public void cadastraASolicitacao() throws Exception {
		MockHttpServletRequest req = solicitacao();
		req.setParameter("estadoCivil", "2");
		assertEquals("/pages/commons/json/mensagem.jsp", aplicacao.executar(req).getForwardedUrl());
		assertNull(req.getAttribute("mensagem"));
		// Index 49 of the recorded arguments holds the marital status, converted from the "2"
		// parameter to a BigInteger.
		assertEquals(BigInteger.valueOf(2), MiddlewareServicesLocator.getParametros("submeteSolicitacaoServico")[49]);
	}

	@Test
	public void alteracaoEnviaONumeroDaSolicitacao() throws Exception {
		MockHttpServletRequest req = solicitacao();
		req.setParameter("numeroSolicitacao", "510070");
		aplicacao.executar(req);

		// With numeroSolicitacao set, index 2 carries it as BigInteger 510070, making the
		// submission an alteration of that request.
		assertEquals(BigInteger.valueOf(510070), MiddlewareServicesLocator.getParametros("submeteSolicitacaoServico")[2]);
	}

	@Test
	public void excluiVeiculoDaSolicitacao() throws Exception {
		MockHttpServletRequest req = acao("4");
		req.setParameter("codigoSolicitacao", "510070");
		req.setParameter("codigoVeiculo", "9001");
		assertEquals("/pages/commons/json/mensagem.jsp", aplicacao.executar(req).getForwardedUrl());
		assertEquals("Sucesso ao excluir o veículo.", req.getAttribute("mensagem"));

		// Without codigoSolicitacao the same vehicle is rejected as invalid, so removal needs both
		// codes.
		req = acao("4");
		req.setParameter("codigoVeiculo", "9001");
		aplicacao.executar(req);
		assertEquals("Veículo inválido", req.getAttribute("mensagem"));
	}

	@Test
	public void mensagensDoMiddlewareParaOutraSeguradora() throws Exception {
		// From here every request carries client code 2002, and all four actions answer with an
		// error message.
		AplicacaoWeb.usuario(seguradora).setCodigoCliente(2002L);
		String[][] esperadas = { { "1", "Nenhuma seguradora vinculada ao usuário." }, { "3", "Lista de estado civil indisponível." },
				{ "4", "Veículo já instalado não pode ser excluído." } };
		for (String[] esperada : esperadas) {
			MockHttpServletRequest req = acao(esperada[0]);
			// Set on every request so action 4 reaches the middleware instead of stopping at
			// "Veículo inválido".
			req.setParameter("codigoSolicitacao", "510070");
			aplicacao.executar(req);
			assertEquals(esperada[1], req.getAttribute("mensagem"));
		}
		MockHttpServletRequest req = solicitacao();
		aplicacao.executar(req);
		assertEquals("Proposta já cadastrada em outra solicitação.", req.getAttribute("mensagem"));
	}

	/**
	 * Builds an action 2 request with an individual insured ("F"), CPF, proposal, plate and
	 * manufacturing year. It drops the pagename parameter so the submission goes out without a
	 * page name.
	 */
	private MockHttpServletRequest solicitacao() {
		MockHttpServletRequest req = acao("2");
		req.removeParameter("pagename");
		req.setParameter("seguradora", "12");
		req.setParameter("nomeSolicitante", "Renata Costa");
		req.setParameter("nomeSegurado", "Paulo Mendes");
		req.setParameter("tipoSegurado", "F");
		req.setParameter("cpf", "123.456.789-01");
		req.setParameter("proposta", "PR-88121");
		req.setParameter("numeroPlacaI", "JKL2M34");
		req.setParameter("anoFabricacaoI", "2021");
		return req;
	}
}
