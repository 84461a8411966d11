/*
 * Drives the contact-group helper through its four numbered actions as a logged-in client and
 * checks what each action leaves on the request. Action 1 returns a paged contract list for a
 * plate and chosen people, action 3 finds contracts by plate, and actions 2 and 4 copy or add
 * contacts across destination contracts. The two refusal tests run a request once, install a
 * rejecting stub on the same application object, then run a fresh request, so that order of calls
 * inside them matters.
 */
package br.com.prinevex.portal.helper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

import br.com.prinevex.portal.AplicacaoWeb;
import br.com.prinevex.portal.integration.dto.Contrato;

public class IncluirGrupoContatoVeiculoServletHelperTest {

	/**
	 * The same path is passed to the refusal stub's install call, so the stub attaches to the
	 * helper these requests reach.
	 */
	private static final String URL = "/IncluirGrupoContatoVeiculoServletHelper";

	private final AplicacaoWeb aplicacao;

	public IncluirGrupoContatoVeiculoServletHelperTest() throws Exception {
		aplicacao = new AplicacaoWeb();
	}

	/**
	 * Logs in again on every call instead of keeping a session field, and sends the client profile
	 * and page path that this helper's screen uses.
	 */
	private MockHttpServletRequest acao(String acao) throws Exception {
		return aplicacao.acao(URL, aplicacao.login("cliente", "CL"), "Cliente", "Corporativo/UC16/dv01", acao);
	}

	@SuppressWarnings("unchecked")
	@Test
	public void contratosComAsPessoasEscolhidas() throws Exception {
		MockHttpServletRequest req = acao("1");
		req.setParameter("numeroPlaca", "ABC1D23");
		req.setParameter("pessoas", "Ana,11,12");
		aplicacao.executar(req);
		assertEquals(Long.valueOf(700102), ((List<Contrato>) req.getAttribute("contratos")).get(1).getNumeroContrato());
		assertEquals(Integer.valueOf(1), req.getAttribute("totalPaginas"));
		// The people parameter comes back as the one string that was sent, so the helper stores
		// the raw value and does not split it into fields.
		assertArrayEquals(new String[] { "Ana,11,12" }, (String[]) req.getAttribute("pessoas"));

		// The first request reported a single page, so asking for page 99 must produce the
		// missing-page message instead of a list.
		req = acao("1");
		req.setParameter("pagina", "99");
		aplicacao.executar(req);
		assertEquals("A página 99 não existe.", req.getAttribute("mensagem"));
	}

	@Test
	public void contatosCopiadosEUmaRecusaNaoViraSucesso() throws Exception {
		MockHttpServletRequest req = copia();
		assertEquals("/pages/commons/json/mensagem.jsp", aplicacao.executar(req).getForwardedUrl());
		assertEquals("Sucesso ao adicionar os contatos ", req.getAttribute("mensagem"));

		// From here on contract 700102 refuses the contact. The second run must report that
		// refusal even though the other destination accepts.
		new CadastroComRecusa(Long.valueOf(700102), null, "A", null).instalar(aplicacao, URL);
		req = copia();
		aplicacao.executar(req);
		assertEquals("Contrato 700102 recusou Carlos Andrade.", req.getAttribute("mensagem"));
	}

	private MockHttpServletRequest copia() throws Exception {
		MockHttpServletRequest req = acao("2");
		req.setParameter("numeroContrato", "700101");
		req.setParameter("codigoContratanteAutorizado", "81");
		req.setParameter("codigoContratanteEmergencia", "91");
		// Two destinations are sent, and the source contract 700101 is one of them. The success
		// case therefore also covers copying onto the source itself.
		req.setParameter("numeroContratoDestino", new String[] { "700102", "700101" });
		return req;
	}

	@SuppressWarnings("unchecked")
	@Test
	public void contratoDeDestinoPelaPlaca() throws Exception {
		MockHttpServletRequest req = acao("3");
		req.setParameter("numeroPlaca", "XYZ9K87");
		assertEquals("/pages/commons/json/contrato.jsp", aplicacao.executar(req).getForwardedUrl());
		assertEquals("XYZ9K87", ((List<Contrato>) req.getAttribute("contratos")).get(1).getVeiculo().getPlaca());
	}

	@Test
	public void novosContatosEUmaRecusaNaoViraSucesso() throws Exception {
		MockHttpServletRequest req = novosContatos();
		assertEquals("/pages/commons/json/mensagem.jsp", aplicacao.executar(req).getForwardedUrl());
		assertEquals("Contato(s) adicionado(s) com sucesso", req.getAttribute("mensagem"));

		// This stub fills the second argument, where the copy test filled the third, to match the
		// name carried by the new-contact records.
		new CadastroComRecusa(Long.valueOf(700102), "Ana", null, null).instalar(aplicacao, URL);
		req = novosContatos();
		aplicacao.executar(req);
		assertEquals("Contrato 700102 recusou Ana.", req.getAttribute("mensagem"));
	}

	private MockHttpServletRequest novosContatos() throws Exception {
		MockHttpServletRequest req = acao("4");
		// Each value is a comma-separated person record. The second record carries extra fields
		// after the two phones, so records of different lengths share one request.
		req.setParameter("pessoas", new String[] { "Ana,1133330001,1133330002", "Beto,1133330003,1133330004,11999990003,123.456.789-01,12345678" });
		req.setParameter("numeroDestino", new String[] { "700102", "700101" });
		req.setParameter("tipoContato", "E");
		return req;
	}
}
