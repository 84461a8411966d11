/*
 * Covers the permission-checking helper: the contact screen data of action 1, the contact history
 * of action 2, and the checks that reject a request. Rejections come back as a ServletException
 * whose message names the failed check, and recusa extracts it. The cliente session from the
 * constructor is shared by the tests.
 */
package br.com.prinevex.portal.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpSession;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpSession;

import br.com.prinevex.portal.AplicacaoWeb;
import br.com.prinevex.portal.integration.dto.Contrato;
import br.com.prinevex.portal.integration.dto.Historico;

public class VerificarPermissaoServletHelperTest {

	private final AplicacaoWeb aplicacao;
	private final HttpSession cliente;

	public VerificarPermissaoServletHelperTest() throws Exception {
		aplicacao = new AplicacaoWeb();
		cliente = aplicacao.login("cliente", "CL");
	}

	private MockHttpServletRequest acao(String acao, HttpSession sessao, String perfil, String pagina) {
		return aplicacao.acao("/VerificarPermissaoServletHelper", sessao, perfil, pagina, acao);
	}

	@SuppressWarnings("unchecked")
	@Test
	public void telaDeContatoTrazVeiculosMotivosEOFormularioDoSalesforce() throws Exception {
		MockHttpServletRequest req = acao("1", cliente, "Cliente", "Corporativo/UC14/dv01");
		aplicacao.executar(req);

		assertEquals("XYZ9K87", ((List<Contrato>) req.getAttribute("contratos")).get(1).getVeiculo().getPlaca());
		assertEquals(2, ((List<?>) req.getAttribute("motivos")).size());
		assertEquals("01234567000190", req.getAttribute("cpf_cnpj"));
		// Form identifier placed on the request alongside the client's document number.
		assertEquals("00D000000000000", req.getAttribute("salesforceId"));
	}

	@Test
	public void historicoDeContatos() throws Exception {
		MockHttpServletRequest req = acao("2", cliente, "Cliente", "Corporativo/UC14/dv01");
		aplicacao.executar(req);

		// Protocol of the second history entry.
		assertEquals("202612010003", ((Historico[]) req.getAttribute("historicos"))[1].getNumeroProtocolo());
	}

	private String recusa(MockHttpServletRequest req) throws Exception {
		try {
			aplicacao.executar(req);
			// fail throws AssertionError, which this catch does not take, so an accepted request
			// fails the test; return null only satisfies the compiler.
			fail("Acesso deveria ser recusado");
			return null;
		} catch (ServletException e) {
			return e.getMessage();
		}
	}

	@Test
	public void portaoDeSessaoPerfilEPermissao() throws Exception {
		// A fresh, empty session has no login, so the session check rejects it.
		assertEquals("SESSAO", recusa(acao("1", new MockHttpSession(), "Cliente", "Corporativo/UC14/dv01")));
		// Logged-in client on a page path outside its permissions.
		assertEquals("PERMISSAO", recusa(acao("1", cliente, "Cliente", "Corporativo/UC26/dv01")));
		// Insurer session with its own profile on the client's page path, also rejected by
		// permission.
		assertEquals("PERMISSAO", recusa(acao("1", aplicacao.login("seguradora", "SC"), "SegCorretora", "Corporativo/UC14/dv01")));

		// Claiming a profile the client lacks gives PROFILEDENIED and invalidates the shared
		// session. It is kept last for that reason.
		assertEquals("PROFILEDENIED", recusa(acao("1", cliente, "RepresentanteTecnico", "Corporativo/UC14/dv01")));
		assertTrue(((MockHttpSession) cliente).isInvalid());
	}
}
