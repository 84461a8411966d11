/*
 * Checks the test-layout helper for the technical representative: action 1 puts a test bordero on
 * the request and action 2 the orders available for it. The session from the constructor login is
 * reused, and setting its user id to 599 makes both actions report a message instead of data.
 */
package br.com.prinevex.portal.helper;

import static org.junit.Assert.assertEquals;

import javax.servlet.http.HttpSession;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

import br.com.prinevex.portal.AplicacaoWeb;
import br.com.prinevex.portal.integration.dto.Bordero;
import br.com.prinevex.portal.integration.dto.OrdemServico;

public class TesteLayoutServletHelperTest {

	private final AplicacaoWeb aplicacao;
	private final HttpSession representante;

	public TesteLayoutServletHelperTest() throws Exception {
		aplicacao = new AplicacaoWeb();
		representante = aplicacao.login("representante", "RT");
	}

	private MockHttpServletRequest acao(String acao, HttpSession sessao) {
		return aplicacao.acao("/TesteLayoutServletHelper", sessao, "RepresentanteTecnico", "Corporativo/UC49/dv01", acao);
	}

	@Test
	public void borderoDeTeste() throws Exception {
		MockHttpServletRequest req = acao("1", representante);
		aplicacao.executar(req);

		// Bordero number expected for the default representative.
		assertEquals(Long.valueOf(7003), ((Bordero) req.getAttribute("bordero")).getNumeroBordero());
	}

	@Test
	public void ordensDisponiveis() throws Exception {
		MockHttpServletRequest req = acao("2", representante);
		aplicacao.executar(req);

		// Four orders must be available.
		assertEquals(4, ((OrdemServico[]) req.getAttribute("listaOrdensServicoDisponiveis")).length);
	}

	@Test
	public void erroDoMiddlewareVaiParaAMensagem() throws Exception {
		// Changes the id of the user in the session, so it holds for both requests below.
		AplicacaoWeb.usuario(representante).setIdUsuario("599");
		MockHttpServletRequest req = acao("1", representante);
		aplicacao.executar(req);
		assertEquals("Representante não autorizado a criar borderô.", req.getAttribute("mensagem"));

		req = acao("2", representante);
		aplicacao.executar(req);
		assertEquals("Nenhuma ordem de serviço disponível para borderô.", req.getAttribute("mensagem"));
	}
}
