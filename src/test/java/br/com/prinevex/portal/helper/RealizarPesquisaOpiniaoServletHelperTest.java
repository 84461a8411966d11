/*
 * Runs the opinion-survey helper as a logged-in client. It checks whether a survey should be
 * shown, loads its form, submits multi-option answers and reads the stored satisfaction-survey
 * count. One client session is created in the constructor and reused, so attributes action 4
 * writes there can be read back from that session.
 */
package br.com.prinevex.portal.helper;

import static org.junit.Assert.assertEquals;

import java.math.BigInteger;

import javax.servlet.http.HttpSession;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

import br.com.prinevex.portal.AplicacaoWeb;
import br.com.prinevex.portal.integration.dto.Formulario;
import br.com.prinevex.portal.integration.dto.Pergunta;

public class RealizarPesquisaOpiniaoServletHelperTest {

	private final AplicacaoWeb aplicacao;
	private final HttpSession cliente;

	public RealizarPesquisaOpiniaoServletHelperTest() throws Exception {
		aplicacao = new AplicacaoWeb();
		cliente = aplicacao.login("cliente", "CL");
	}

	private MockHttpServletRequest acao(String acao) {
		return aplicacao.acao("/RealizarPesquisaOpiniaoServletHelper", cliente, "Cliente", "Corporativo/UC19/dv01", acao);
	}

	@Test
	public void verificaSeHaPesquisa() throws Exception {
		MockHttpServletRequest req = acao("1");
		aplicacao.executar(req);

		assertEquals(Boolean.TRUE, req.getAttribute("exibirPesquisa"));
	}

	@Test
	public void formularioDaPesquisa() throws Exception {
		MockHttpServletRequest req = acao("2");
		aplicacao.executar(req);

		Pergunta pergunta = ((Formulario) req.getAttribute("formulario")).getPerguntas()[1];
		assertEquals("Quais serviços do portal você usa?", pergunta.getDescricao());
		assertEquals("Contratos", pergunta.getOpcoes()[2].getValue());
	}

	@Test
	public void respostaComVariasOpcoesSegueParaOMiddleware() throws Exception {
		MockHttpServletRequest req = acao("3");
		// addParameter gives pergunta_2 two values, which must all reach the submitted XML.
		req.addParameter("pergunta_2", new String[] { "1", "3" });

		assertEquals("/pages/commons/json/mensagem.jsp", aplicacao.executar(req).getForwardedUrl());
		// enviadoNoXml reads the XML sent in the named middleware call and evaluates the XPath on
		// it. The question code 2 comes from the parameter name, and its second option holds the
		// value 3.
		assertEquals("2", AplicacaoWeb.enviadoNoXml("submetePesquisaOpiniao", 2, "/perguntas/pergunta[1]/codigo"));
		assertEquals("3", AplicacaoWeb.enviadoNoXml("submetePesquisaOpiniao", 2, "/perguntas/pergunta[1]/opcoes/*[2]/value"));
	}

	@Test
	public void pesquisaDeSatisfacaoDisponivelFicaNaSessao() throws Exception {
		MockHttpServletRequest req = acao("4");
		aplicacao.executar(req);

		assertEquals(BigInteger.ONE, req.getAttribute("quantidadePesquisa"));
		// Action 4 puts the count on the request but keeps the questionnaire control code in the
		// session, as a BigInteger.
		assertEquals(BigInteger.valueOf(3001), cliente.getAttribute("codControleQuestionario"));
	}
}
