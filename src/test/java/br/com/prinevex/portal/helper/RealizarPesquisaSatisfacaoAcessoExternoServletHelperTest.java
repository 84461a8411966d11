/*
 * Runs the external-access satisfaction-survey helper with no session. It identifies the client
 * and survey through the cC and cP parameters, using survey 3001 throughout. Action 1 loads the
 * form and action 2 sends answers. Client 9999 gets the middleware's message in each case.
 */
package br.com.prinevex.portal.helper;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

import br.com.prinevex.portal.AplicacaoWeb;
import br.com.prinevex.portal.integration.dto.FormularioSatisfacao;

public class RealizarPesquisaSatisfacaoAcessoExternoServletHelperTest {

	private final AplicacaoWeb aplicacao;

	public RealizarPesquisaSatisfacaoAcessoExternoServletHelperTest() throws Exception {
		aplicacao = new AplicacaoWeb();
	}

	private MockHttpServletRequest acao(String acao, String codigoCliente) throws Exception {
		// A null session means no login. The client code changes per call while the survey code
		// stays the same.
		return aplicacao.acaoSemPagina("/RealizarPesquisaSatisfacaoAcessoExternoServletHelper", null, acao, "cC", codigoCliente, "cP", "3001");
	}

	@Test
	public void estruturaDaPesquisaSemLogin() throws Exception {
		MockHttpServletRequest req = acao("1", "1001");
		aplicacao.executar(req);

		assertEquals("Comentários", ((FormularioSatisfacao) req.getAttribute("formulario")).getPerguntas()[2].getDescricao());
		// The client code is sent as text but comes back on the request as a Long.
		assertEquals(Long.valueOf(1001), req.getAttribute("codigoCliente"));

		req = acao("1", "9999");
		aplicacao.executar(req);
		assertEquals("Não há pesquisa de satisfação para este cliente.", req.getAttribute("mensagem"));
	}

	@Test
	public void respostasEnviadasOuAMensagemDoMiddleware() throws Exception {
		MockHttpServletRequest req = acao("2", "1001");
		req.setParameter("17_txt", "Tudo certo");
		assertEquals("/pages/commons/json/mensagemRetornoPesquisaSatisfacao.jsp", aplicacao.executar(req).getForwardedUrl());
		assertEquals("Pesquisa enviada com sucesso.", req.getAttribute("mensagem"));

		// The same answer sent for client 9999 gets the already-answered message instead of
		// success.
		req = acao("2", "9999");
		req.setParameter("17_txt", "Tudo certo");
		aplicacao.executar(req);
		assertEquals("Esta pesquisa já foi respondida.", req.getAttribute("mensagem"));
	}
}
