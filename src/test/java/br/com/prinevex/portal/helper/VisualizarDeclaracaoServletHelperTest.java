/*
 * Tests the public declaration helper, called without a login. Action 1 checks a typed captcha
 * against the one stored in the session under simpleCaptcha. Action 2 looks up a contract by
 * validator code only after that check passed in the same session, and actions 3 and 4 return the
 * vehicle and fleet declarations. depoisDoCaptcha runs action 1 and builds the next request on its
 * session, the order action 2 needs. One test uses a request subclass that decodes parameters with
 * the encoding current at their first read, to check an accented answer.
 */
package br.com.prinevex.portal.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

import br.com.prinevex.portal.AplicacaoWeb;
import br.com.prinevex.portal.integration.dto.Contrato;
import cn.apiclub.captcha.Captcha;
import cn.apiclub.captcha.text.producer.DefaultTextProducer;

public class VisualizarDeclaracaoServletHelperTest {

	private static final String URL = "/VisualizarDeclaracaoServletHelper";

	private final AplicacaoWeb aplicacao;

	public VisualizarDeclaracaoServletHelperTest() throws Exception {
		aplicacao = new AplicacaoWeb();
	}

	private MockHttpServletRequest acao(String acao, String codigoValidador) {
		// Null session, so no login is attached to the request.
		return aplicacao.acaoSemPagina(URL, null, acao, "codigoValidador", codigoValidador);
	}

	@Test
	public void captchaConferidoComOQueFoiGuardadoNaSessao() throws Exception {
		Captcha captcha = new Captcha.Builder(150, 50).addText().build();
		MockHttpServletRequest req = acao("1", null);
		// The captcha is stored after the request exists; the helper compares against this stored
		// copy.
		req.getSession().setAttribute("simpleCaptcha", captcha);
		// An upper-cased answer must still pass.
		req.setParameter("codigoVerificador", captcha.getAnswer().toUpperCase());
		assertEquals("/pages/commons/json/mensagem.jsp", aplicacao.executar(req).getForwardedUrl());
		assertNull(req.getAttribute("mensagem"));

		req = acao("1", null);
		req.getSession().setAttribute("simpleCaptcha", captcha);
		// One extra character fails with the fixed retry text.
		req.setParameter("codigoVerificador", captcha.getAnswer() + "x");
		aplicacao.executar(req);
		assertEquals("Os caracteres inseridos não correspondem à verificação de palavras. Tente novamente.", req.getAttribute("mensagem"));
	}

	/**
	 * Como no container, o corpo e decodificado uma vez, na primeira leitura de parametro, com a
	 * codificacao definida ate ali. O servlet e chamado sem o filtro do web.xml, que le um parametro
	 * antes dele.
	 */
	@Test
	public void captchaComAcentoLidoEmUtf8() throws Exception {
		MockHttpServletRequest req = new MockHttpServletRequest("POST", "/PrinevexPortalWeb" + URL) {
			private Charset lida;

			@Override
			public String getParameter(String nome) {
				if (lida == null) {
					// The charset is fixed at the first getParameter call, from the encoding set
					// at that moment or ISO-8859-1 if none; later changes are ignored.
					lida = Charset.forName(getCharacterEncoding() == null ? "ISO-8859-1" : getCharacterEncoding());
				}
				String corpo = super.getParameter(nome);
				// The stored text is turned back into its ISO-8859-1 bytes and decoded with the
				// fixed charset. A ç sent as two UTF-8 bytes therefore becomes ç only if UTF-8 was
				// set before the first read.
				return corpo == null ? null : new String(corpo.getBytes(StandardCharsets.ISO_8859_1), lida);
			}
		};
		// A four-character captcha built only from ç, so the answer is çççç.
		req.getSession().setAttribute("simpleCaptcha", new Captcha.Builder(150, 50).addText(new DefaultTextProducer(4, new char[] { 'ç' })).build());
		req.setParameter("acao", "1");
		// Sends çççç as its UTF-8 bytes read as ISO-8859-1 chars, the way an undecoded body
		// arrives.
		req.setParameter("codigoVerificador", new String("çççç".getBytes(StandardCharsets.UTF_8), StandardCharsets.ISO_8859_1));
		// Calls service directly instead of executar, with no filter reading a parameter first;
		// the null message then requires the servlet itself to set UTF-8 before its first read.
		aplicacao.servlet(URL).service(req, new MockHttpServletResponse());
		assertNull(req.getAttribute("mensagem"));
	}

	@Test
	public void codigoValidadorConferido() throws Exception {
		MockHttpServletRequest req = depoisDoCaptcha("2", "DV2026A1B2");
		// On success action 2 forwards nowhere and leaves the contract on the request.
		assertNull(aplicacao.executar(req).getForwardedUrl());
		assertEquals(Long.valueOf(700101), ((Contrato) req.getAttribute("contrato")).getNumeroContrato());

		req = depoisDoCaptcha("2", "DV0000000000");
		// With formato JSON the not-found message goes to the JSON message page.
		req.setParameter("formato", "JSON");
		assertEquals("/pages/commons/json/mensagem.jsp", aplicacao.executar(req).getForwardedUrl());
		assertEquals("Código validador não encontrado.", req.getAttribute("mensagem"));
	}

	@Test
	public void codigoValidadorSoDepoisDoCaptcha() throws Exception {
		MockHttpServletRequest req = acao("2", "DV2026A1B2");
		aplicacao.executar(req);
		// Without the captcha step the same valid code gives no contract, only the captcha
		// message.
		assertNull(req.getAttribute("contrato"));
		assertEquals("Os caracteres inseridos não correspondem à verificação de palavras. Tente novamente.", req.getAttribute("mensagem"));
	}

	/**
	 * A acao dada, na sessao em que o captcha acabou de ser conferido pela acao 1.
	 */
	private MockHttpServletRequest depoisDoCaptcha(String acao, String codigoValidador) throws Exception {
		Captcha captcha = new Captcha.Builder(150, 50).addText().build();
		MockHttpServletRequest req = acao("1", null);
		req.getSession().setAttribute("simpleCaptcha", captcha);
		// Exact answer, with no case change.
		req.setParameter("codigoVerificador", captcha.getAnswer());
		aplicacao.executar(req);
		// Passes the same session on; a fresh one would send action 2 back to the captcha message,
		// as codigoValidadorSoDepoisDoCaptcha shows.
		return aplicacao.acaoSemPagina(URL, req.getSession(), acao, "codigoValidador", codigoValidador);
	}

	@Test
	public void declaracaoDoVeiculo() throws Exception {
		// Actions 3 and 4 run with no captcha step, unlike action 2.
		MockHttpServletRequest req = acao("3", "DV2026A1B2");
		aplicacao.executar(req);
		assertEquals("ABC1D23", ((Contrato) req.getAttribute("detalheContrato")).getVeiculo().getPlaca());

		req = acao("3", "DV0000000000");
		aplicacao.executar(req);
		assertEquals("Código validador não encontrado.", req.getAttribute("mensagem"));
	}

	@SuppressWarnings("unchecked")
	@Test
	public void contratosDaDeclaracaoDeFrota() throws Exception {
		MockHttpServletRequest req = acao("4", "DV2026A1B2");
		aplicacao.executar(req);
		assertEquals("XYZ9K87", ((List<Contrato>) req.getAttribute("contratos")).get(1).getVeiculo().getPlaca());

		req = acao("4", "DV0000000000");
		aplicacao.executar(req);
		assertEquals("Código validador não encontrado.", req.getAttribute("mensagem"));
	}
}
