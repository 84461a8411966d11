/*
 * Covers the login helper's actions, most of them without a page path and some with no session at
 * all. Action 1 logs a user in and either forwards to the home view or redirects to the login page
 * or the password-change page. Other actions cover password recovery, sign-up, password change,
 * the session hash, logout, the invoice e-mail and a PDF download. Tests that need a logged-in
 * user get a session from the application's login and pass it into later actions.
 */
package br.com.prinevex.portal.helper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.servlet.http.HttpSession;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockHttpSession;

import br.com.prinevex.portal.AplicacaoWeb;
import br.com.prinevex.portal.integration.dto.Usuario;

public class LoginUsuarioServletHelperTest {

	/**
	 * The login page URL that failed logins and logout redirect to. The forced password change
	 * appends a page parameter to this same URL.
	 */
	private static final String LOGIN = "/PrinevexPortalWeb/Satellite?pagename=PrinevexPortal_Corporativo/Login";

	private final AplicacaoWeb aplicacao;

	public LoginUsuarioServletHelperTest() throws Exception {
		aplicacao = new AplicacaoWeb();
	}

	private MockHttpServletRequest acao(String acao, HttpSession sessao) {
		return aplicacao.acaoSemPagina("/LoginUsuarioServletHelper", sessao, acao);
	}

	/**
	 * Logs in as a client-type user with a null session, so the helper has to create the session
	 * itself.
	 */
	private MockHttpServletResponse entrar(String usuario) throws Exception {
		MockHttpServletRequest req = acao("1", null);
		req.setParameter("usuario", usuario);
		req.setParameter("tipoUsuario", "CL");
		return aplicacao.executar(req);
	}

	@Test
	public void clienteEntraNaPaginaInicialComComunicadosEPendencias() throws Exception {
		MockHttpServletRequest req = acao("1", null);
		req.setParameter("usuario", "cliente");
		req.setParameter("tipoUsuario", "CL");
		MockHttpServletResponse resp = aplicacao.executar(req);

		assertEquals("/WEB-INF/views/Corporativo/UC12/dv04.jsp", resp.getForwardedUrl());
		HttpSession sessao = req.getSession();
		Usuario usuario = AplicacaoWeb.usuario(sessao);
		assertEquals("CL", usuario.getPerfil());
		assertEquals(2, ((List<?>) sessao.getAttribute("mensagemComunicados")).size());
		// The client has one overdue invoice in the stub data, so the pending-payment warning
		// stored in the session begins with that count.
		assertTrue(((String) sessao.getAttribute("mensagemPendenciaFinanceira")).startsWith("Há 1 fatura vencida"));
	}

	@Test
	public void usuarioDesconhecidoVoltaAoLoginEQuemPrecisaTrocarASenhaVaiParaATroca() throws Exception {
		assertEquals(LOGIN, entrar("desconhecido").getRedirectedUrl());
		// The user named novo exists but must change its password, so it lands on the change page
		// rather than back at login.
		assertEquals(LOGIN + "&page=Corporativo/UC09/dv01", entrar("novo").getRedirectedUrl());

		// The environment system property is saved, set to prod for the check and put back in
		// finally, so other tests never run under prod.
		String ambiente = System.getProperty("PrinevexEnvironment");
		System.setProperty("PrinevexEnvironment", "prod");
		try {
			assertEquals(LOGIN, entrar("desconhecido").getRedirectedUrl());
		} finally {
			System.setProperty("PrinevexEnvironment", ambiente);
		}
	}

	@Test
	public void esqueciMinhaSenhaTrazOErroDoUsuarioDesconhecido() throws Exception {
		MockHttpServletRequest req = acao("2", null);
		req.setParameter("usuario", "desconhecido");
		MockHttpServletResponse resp = aplicacao.executar(req);

		assertEquals("/pages/commons/json/recuperarSenha.jsp", resp.getForwardedUrl());
		// An unknown user still gets the recovery JSON view, carrying error code 2 and the
		// not-found message instead of a redirect.
		assertEquals(Long.valueOf(2), req.getAttribute("erroCode"));
		assertEquals("Usuário não encontrado.", req.getAttribute("mensagem"));
	}

	@Test
	public void novoCadastroDevolveOEmailDeConfirmacao() throws Exception {
		MockHttpServletRequest req = acao("3", null);
		req.setParameter("contratanteNome", "Pedro");
		req.setParameter("contratanteCpfCnpj", "123.456.789-09");
		req.setParameter("ano", "2020");
		aplicacao.executar(req);

		assertEquals("cadastro@cliente.exemplo", req.getAttribute("email"));
	}

	@Test
	public void trocaDeSenhaEEmailDaNotaFiscalDoUsuarioLogado() throws Exception {
		// The user novo is on its first access, which action 4 reports as the string "true" with
		// no message.
		HttpSession sessao = aplicacao.login("novo", "CL");

		MockHttpServletRequest req = acao("4", sessao);
		assertEquals("/pages/commons/json/alterarSenha.jsp", aplicacao.executar(req).getForwardedUrl());
		assertEquals("true", req.getAttribute("primeiroAcesso"));
		assertNull(req.getAttribute("mensagem"));

		Usuario usuario = AplicacaoWeb.usuario(sessao);
		// The flag is set by hand first so the test can see action 10 clear it on the same user
		// object held by the session.
		usuario.setCadastrarEmailNFe(true);
		req = acao("10", sessao);
		req.setParameter("email", "nfe@cliente.exemplo");
		aplicacao.executar(req);
		assertFalse(usuario.getCadastrarEmailNFe());
	}

	@Test
	public void sessaoLigadaAoUsuarioEEncerradaNoLogout() throws Exception {
		MockHttpSession sessao = (MockHttpSession) aplicacao.login("cliente", "CL");

		MockHttpServletRequest req = acao("8", sessao);
		assertEquals("/pages/commons/json/retornoHashSessao.jsp", aplicacao.executar(req).getForwardedUrl());
		// Action 8 copies the session's stored ID onto the request for the hash view to render.
		assertEquals(sessao.getAttribute("sessionID"), req.getAttribute("jSessionID"));

		// Logout redirects to the login page and must also invalidate the session passed in.
		assertEquals(LOGIN, aplicacao.executar(acao("5", sessao)).getRedirectedUrl());
		assertTrue(sessao.isInvalid());
	}

	@Test
	public void manualEmPdfBaixadoDaPastaDeDownload() throws Exception {
		MockHttpServletRequest req = acao("14", null);
		// The parameter starts with "../", yet the served bytes must equal the file inside the
		// download folder. That relative path only resolves when tests run from the directory that
		// contains the 002_portal module.
		req.setParameter("download", "../manual-cliente.pdf");
		MockHttpServletResponse resp = aplicacao.executar(req);

		assertEquals("application/pdf", resp.getContentType());
		assertArrayEquals(Files.readAllBytes(new File("002_portal/src/main/config/download/manual-cliente.pdf").toPath()),
				resp.getContentAsByteArray());
	}
}
