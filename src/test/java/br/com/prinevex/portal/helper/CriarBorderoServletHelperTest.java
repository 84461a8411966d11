/*
 * Runs action 2 of /CriarBorderoServletHelper, which lists the orders available for a new bordero.
 * It then repeats the action with the user id changed to 599 to get the middleware's error text.
 */
package br.com.prinevex.portal.helper;

import static org.junit.Assert.assertEquals;

import javax.servlet.http.HttpSession;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

import br.com.prinevex.portal.AplicacaoWeb;
import br.com.prinevex.portal.integration.dto.OrdemServico;

public class CriarBorderoServletHelperTest {

	private final AplicacaoWeb aplicacao;

	public CriarBorderoServletHelperTest() throws Exception {
		aplicacao = new AplicacaoWeb();
	}

	private MockHttpServletRequest acao(String acao, HttpSession sessao) {
		return aplicacao.acao("/CriarBorderoServletHelper", sessao, "RepresentanteTecnico", "Corporativo/UC42/dv01", acao);
	}

	@Test
	public void ordensDisponiveisOuAMensagemDoMiddleware() throws Exception {
		HttpSession sessao = aplicacao.login("representante", "RT");
		MockHttpServletRequest req = acao("2", sessao);
		aplicacao.executar(req);
		// Index 3 means at least four available orders are expected.
		assertEquals(Long.valueOf(5204), ((OrdemServico[]) req.getAttribute("listaOrdensServicoDisponiveis"))[3].getNumero());

		// The same session is reused, and changing its user id is the only difference from the
		// first call.
		AplicacaoWeb.usuario(sessao).setIdUsuario("599");
		req = acao("2", sessao);
		aplicacao.executar(req);
		assertEquals("Nenhuma ordem de serviço disponível para borderô.", req.getAttribute("mensagem"));
	}
}
