/*
 * Checks that the /Satellite dispatcher turns the pagename parameter into a JSP path under
 * /WEB-INF/views/layout/. Names that climb folders with ".." resolve to the empty layout ".jsp"
 * and stay inside that folder.
 */
package br.com.prinevex.portal.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

import br.com.prinevex.portal.AplicacaoWeb;

public class DispatcherServletTest {

	/**
	 * Each call builds its own AplicacaoWeb, so the two cases share no state.
	 */
	private String layout(String pagename) throws Exception {
		AplicacaoWeb aplicacao = new AplicacaoWeb();
		MockHttpServletRequest req = aplicacao.requisicao("/Satellite");
		req.setParameter("pagename", pagename);
		return aplicacao.executar(req).getForwardedUrl();
	}

	@Test
	public void pagenameLevaAoLayoutDoPerfil() throws Exception {
		String layout = layout("PrinevexPortal_Corporativo/Login");
		assertEquals("/WEB-INF/views/layout/login.jsp", layout);
		// The resolved path must also exist as a real file under the web app root, not just match
		// the expected string.
		assertTrue(new File(AplicacaoWeb.WEBAPP, layout).isFile());
	}

	@Test
	public void nomeQueSobeDePastaCaiNoLayoutVazio() throws Exception {
		assertEquals("/WEB-INF/views/layout/.jsp", layout("/..script/home"));
		assertEquals("/WEB-INF/views/layout/.jsp", layout("PrinevexPortal_Corporativo/.."));
	}
}
