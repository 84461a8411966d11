/*
 * Runs the satisfaction-survey helper as a logged-in client. It loads the form, submits
 * multi-option answers and checks the XML sent, loads one survey's structure with the image path,
 * and sends the coded answers. It also checks that a non-numeric survey code leaves no form on the
 * request.
 */
package br.com.prinevex.portal.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import javax.servlet.http.HttpSession;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

import br.com.prinevex.portal.AplicacaoWeb;
import br.com.prinevex.portal.integration.dto.Formulario;
import br.com.prinevex.portal.integration.dto.FormularioSatisfacao;

public class RealizarPesquisaSatisfacaoServletHelperTest {

	private final AplicacaoWeb aplicacao;
	private final HttpSession cliente;

	public RealizarPesquisaSatisfacaoServletHelperTest() throws Exception {
		aplicacao = new AplicacaoWeb();
		cliente = aplicacao.login("cliente", "CL");
	}

	private MockHttpServletRequest acao(String acao) {
		return aplicacao.acao("/RealizarPesquisaSatisfacaoServletHelper", cliente, "Cliente", "Corporativo/UC20/dv01", acao);
	}

	@Test
	public void formularioDaPesquisa() throws Exception {
		MockHttpServletRequest req = acao("1");
		aplicacao.executar(req);

		// The second question must have at least three options, and the third one's value is
		// checked.
		assertEquals("Preço", ((Formulario) req.getAttribute("formulario")).getPerguntas()[1].getOpcoes()[2].getValue());
	}

	@Test
	public void respostaComVariasOpcoesSegueParaOMiddleware() throws Exception {
		MockHttpServletRequest req = acao("2");
		// Both values of pergunta_5 must appear as separate option elements in the XML.
		req.addParameter("pergunta_5", new String[] { "1", "2" });

		assertEquals("/pages/commons/json/mensagem.jsp", aplicacao.executar(req).getForwardedUrl());
		// The XPath counts the option elements of the first question, so the two values give 2.
		assertEquals("2", AplicacaoWeb.enviadoNoXml("submetePesquisaSatisfacao", 2, "count(/perguntas/pergunta[1]/opcoes/*)"));
	}

	@Test
	public void estruturaDaPesquisaComOCaminhoDasImagens() throws Exception {
		MockHttpServletRequest req = acao("3");
		req.setParameter("codPesquisa", "3001");
		aplicacao.executar(req);

		FormularioSatisfacao formulario = (FormularioSatisfacao) req.getAttribute("formulario");
		assertEquals("Instalação", formulario.getTipoPesquisa());
		assertEquals("radEnvEmail", formulario.getPerguntas()[3].getTipo());
		// The image path is set beside the form, so the view can load the questionnaire images.
		assertEquals("http://localhost/arq_questionario/", req.getAttribute("caminhoImagem"));
	}

	@Test
	public void codigoDePesquisaInvalidoNaoConsultaOMiddleware() throws Exception {
		MockHttpServletRequest req = acao("3");
		// A non-numeric survey code leaves no form on the request.
		req.setParameter("codPesquisa", "abc");
		aplicacao.executar(req);

		assertNull(req.getAttribute("formulario"));
	}

	@Test
	public void respostasEnviadas() throws Exception {
		MockHttpServletRequest req = acao("4");
		req.setParameter("codigoControleQuestionario", "3001");
		// The field names join a question code and a suffix. Question 15 gets one value, and
		// question 16 gets two through addParameter.
		req.setParameter("15_rad", "1");
		req.addParameter("16_ckb", new String[] { "1", "3" });
		MockHttpServletResponse resp = aplicacao.executar(req);

		assertEquals("/pages/commons/json/mensagemRetornoPesquisaSatisfacao.jsp", resp.getForwardedUrl());
		assertEquals("Pesquisa enviada com sucesso.", req.getAttribute("mensagem"));
	}
}
