/*
 * Tests two helpers the page layouts call. One is reached through a page-less action and the other
 * is requested directly with a session attached.
 */
package br.com.prinevex.portal.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import javax.servlet.http.HttpSession;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

import br.com.prinevex.portal.AplicacaoWeb;
import br.com.prinevex.portal.integration.dto.Usuario;

/**
 * O que a pagina inicial e os layouts incluem: o parametro de servico do perfil, o usuario da
 * sessao e a limpeza dos indicadores do usuario.
 */
public class PaginaInicialTest {

	private final AplicacaoWeb aplicacao;

	public PaginaInicialTest() throws Exception {
		aplicacao = new AplicacaoWeb();
	}

	/**
	 * Logs in as the given user and type, runs action 1 and returns the service text the helper
	 * put on the request.
	 */
	private String parametroServico(String usuario, String tipo) throws Exception {
		MockHttpServletRequest req = aplicacao.acaoSemPagina("/RetornaParametroServletHelper", aplicacao.login(usuario, tipo), "1");
		aplicacao.executar(req);
		return (String) req.getAttribute("parametroServico");
	}

	@Test
	public void parametroDeServicoPorPerfil() throws Exception {
		assertEquals("Central de atendimento: 0800 000 1000", parametroServico("cliente", "CL"));
		assertEquals("Central do representante: 0800 000 2000", parametroServico("representante", "RT"));
	}

	@Test
	public void usuarioDaSessaoParaOLayout() throws Exception {
		HttpSession sessao = aplicacao.login("vendedor", "VD");
		MockHttpServletRequest req = aplicacao.requisicao("/UserServletHelper");
		req.setSession(sessao);
		aplicacao.executar(req);

		// assertSame requires the very objects held by the session, not copies, on the request for
		// the layout.
		assertSame(sessao.getAttribute("PrinevexUser"), req.getAttribute("PrinevexUser"));
		assertSame(sessao.getAttribute("profilePath"), req.getAttribute("profilePath"));
	}

	@Test
	public void linkDoComunicadoLimpaOIndicador() throws Exception {
		HttpSession sessao = aplicacao.login("cliente", "CL");
		Usuario usuario = AplicacaoWeb.usuario(sessao);
		MockHttpServletRequest req = aplicacao.requisicao("/UserServletHelper");
		req.setSession(sessao);
		// The parameter names the indicator to clear. The user object is read before the call, so
		// the helper must change that session object in place.
		req.setParameter("usuarioIndicadorId", "indicadorComunicados");
		aplicacao.executar(req);

		assertFalse(usuario.isIndicadorComunicados());
	}
}
