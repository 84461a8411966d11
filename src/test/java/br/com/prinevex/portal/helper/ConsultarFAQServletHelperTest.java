/*
 * Checks actions 1 and 2 of /ConsultarFAQServletHelper for the Cliente profile. Loading the screen
 * fills the subjects and the frequent questions. Action 2 either forwards the answer to the JSON
 * page or, for a different login, puts the middleware text in mensagem.
 */
package br.com.prinevex.portal.helper;

import static org.junit.Assert.assertEquals;

import javax.servlet.http.HttpSession;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

import br.com.prinevex.portal.AplicacaoWeb;
import br.com.prinevex.portal.integration.dto.Assunto;
import br.com.prinevex.portal.integration.dto.PerguntaFAQ;

public class ConsultarFAQServletHelperTest {

	private final AplicacaoWeb aplicacao;

	public ConsultarFAQServletHelperTest() throws Exception {
		aplicacao = new AplicacaoWeb();
	}

	/**
	 * Builds the request for the Cliente profile and the UC13 page without running it, so callers
	 * can add parameters first.
	 */
	private MockHttpServletRequest acao(String acao, HttpSession sessao) {
		return aplicacao.acao("/ConsultarFAQServletHelper", sessao, "Cliente", "Corporativo/UC13/dv01", acao);
	}

	@Test
	public void telaTrazAssuntosEPerguntas() throws Exception {
		MockHttpServletRequest req = acao("1", aplicacao.login("cliente", "CL"));
		aplicacao.executar(req);

		assertEquals("Rastreamento", ((Assunto[]) req.getAttribute("assuntosPerguntasFaq"))[1].getDescricao());
		assertEquals(Long.valueOf(12), ((PerguntaFAQ[]) req.getAttribute("perguntasFrequentes"))[1].getCodigo());
	}

	@Test
	public void respostaDaPerguntaOuAMensagemDoMiddleware() throws Exception {
		MockHttpServletRequest req = acao("2", aplicacao.login("cliente", "CL"));
		req.setParameter("codigoPergunta", "11");
		assertEquals("/pages/commons/json/recuperarRespostaFaq.jsp", aplicacao.executar(req).getForwardedUrl());
		assertEquals("Acesse Faturas, escolha o mês e clique em Imprimir.", req.getAttribute("resposta"));

		// The only change from the first call is logging in as novo instead of cliente, with the
		// same question code 11.
		req = acao("2", aplicacao.login("novo", "CL"));
		req.setParameter("codigoPergunta", "11");
		aplicacao.executar(req);
		assertEquals("Pergunta sem resposta cadastrada.", req.getAttribute("mensagem"));
	}
}
