/*
 * Checks that requesting removal of contract 700101's equipment reaches the JSON message page on
 * success and when the DAO throws, and that a refusal shows its own text. Requests come from
 * acaoSemPagina, which takes only the session, the action and the contract number, with no profile
 * or page path.
 */
package br.com.prinevex.portal.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import javax.servlet.http.HttpSession;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

import br.com.prinevex.portal.AplicacaoWeb;
import br.com.prinevex.portal.integration.dao.SolicitarRetiradaEquipamentoDAO;

public class SolicitarRetiradaEquipamentoServletHelperTest {

	private static final String URL = "/SolicitarRetiradaEquipamentoServletHelper";

	private final AplicacaoWeb aplicacao;

	public SolicitarRetiradaEquipamentoServletHelperTest() throws Exception {
		aplicacao = new AplicacaoWeb();
	}

	private MockHttpServletRequest retirada(HttpSession sessao) {
		return aplicacao.acaoSemPagina(URL, sessao, "1", "numeroContrato", "700101");
	}

	@Test
	public void solicitaARetiradaOuMostraAMensagemDoMiddleware() throws Exception {
		MockHttpServletRequest req = retirada(aplicacao.login("cliente", "CL"));
		assertEquals("/pages/commons/json/mensagem.jsp", aplicacao.executar(req).getForwardedUrl());
		// Success sets no message at all.
		assertNull(req.getAttribute("mensagem"));

		// User novo gets the refusal text as the message.
		req = retirada(aplicacao.login("novo", "CL"));
		aplicacao.executar(req);
		assertEquals("Já existe retirada solicitada para este contrato.", req.getAttribute("mensagem"));
	}

	@Test
	public void falhaDoAcessoAoMiddlewareTambemChegaAPagina() throws Exception {
		// O delegate devolve toda falha como resposta de erro; so um DAO que lanca chega a este caminho.
		aplicacao.trocarDAO(URL, "solicitarRetiradaEquipamentoDAO", (SolicitarRetiradaEquipamentoDAO) (usuario, numeroContrato) -> {
			throw new IllegalStateException("middleware fora do ar");
		});
		MockHttpServletRequest req = retirada(aplicacao.login("cliente", "CL"));

		assertEquals("/pages/commons/json/mensagem.jsp", aplicacao.executar(req).getForwardedUrl());
		// The exception text does not reach the page; the helper's fixed error message does.
		assertEquals("Erro submeter a retirada de equipamentos.", req.getAttribute("mensagem"));
	}
}
