/*
 * Checks each action of the contact-group replication helper, always as the user logged in with
 * login cliente and profile CL. The actions covered are listing contracts by plate with paging,
 * reading a contract's authorized and emergency contacts, replacing or adding contacts on
 * destination contracts, and finding destination contracts by plate. Every request is built by
 * acao. The replace and add tests then install a CadastroComRecusa on the same application, and
 * expect a single refusing destination to turn the success text into that refusal.
 */
package br.com.prinevex.portal.helper;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

import br.com.prinevex.portal.AplicacaoWeb;
import br.com.prinevex.portal.integration.dto.Contrato;
import br.com.prinevex.portal.integration.dto.Pessoa;

public class ReplicarGrupoContatoVeiculoServletHelperTest {

	/**
	 * Servlet path passed both to acao and to CadastroComRecusa.instalar, so the refusal is
	 * installed for the same path the requests reach.
	 */
	private static final String URL = "/ReplicarGrupoContatoVeiculoServletHelper";

	private final AplicacaoWeb aplicacao;

	public ReplicarGrupoContatoVeiculoServletHelperTest() throws Exception {
		aplicacao = new AplicacaoWeb();
	}

	private MockHttpServletRequest acao(String acao) throws Exception {
		// Calls login on every request. Profile "Cliente" and the page path are the same for all
		// actions; only the action code changes.
		return aplicacao.acao(URL, aplicacao.login("cliente", "CL"), "Cliente", "Corporativo/UC18/dv01", acao);
	}

	@SuppressWarnings("unchecked")
	@Test
	public void contratosPaginados() throws Exception {
		MockHttpServletRequest req = acao("1");
		req.setParameter("numeroPlaca", "ABC1D23");
		aplicacao.executar(req);
		assertEquals("ABC1D23", ((List<Contrato>) req.getAttribute("contratos")).get(0).getVeiculo().getPlaca());

		req = acao("1");
		// No plate here; page 99 lies beyond the available pages, so the helper answers with a
		// message instead of a list.
		req.setParameter("pagina", "99");
		aplicacao.executar(req);
		assertEquals("A página 99 não existe.", req.getAttribute("mensagem"));
	}

	@SuppressWarnings("unchecked")
	@Test
	public void contatosDoContrato() throws Exception {
		MockHttpServletRequest req = acao("2");
		req.setParameter("numeroContrato", "700101");
		aplicacao.executar(req);
		assertEquals("Carlos Andrade", ((List<Pessoa>) req.getAttribute("pessoasAutorizadas")).get(0).getNome());
		assertEquals("Rita Lima", ((List<Pessoa>) req.getAttribute("pessoasEmergencia")).get(1).getNome());
	}

	@Test
	public void contatosSubstituidosEUmaRecusaNaoViraSucesso() throws Exception {
		MockHttpServletRequest req = replica("3");
		assertEquals("/pages/commons/json/mensagem.jsp", aplicacao.executar(req).getForwardedUrl());
		assertEquals("Sucesso ao substituir os contatos ", req.getAttribute("mensagem"));

		// Installs a refusal for contract 700102 and Carlos Andrade, so the second action 3
		// request must report that refusal instead of the success text.
		new CadastroComRecusa(Long.valueOf(700102), "Carlos Andrade", "A", "D").instalar(aplicacao, URL);
		req = replica("3");
		aplicacao.executar(req);
		assertEquals("Contrato 700102 recusou Carlos Andrade.", req.getAttribute("mensagem"));
	}

	@Test
	public void contatosAdicionadosEUmaRecusaNaoViraSucesso() throws Exception {
		MockHttpServletRequest req = replica("4");
		assertEquals("/pages/commons/json/mensagem.jsp", aplicacao.executar(req).getForwardedUrl());
		assertEquals("Sucesso ao adicionar os contatos ", req.getAttribute("mensagem"));

		// The name argument is null this time, yet the add action must still produce the message
		// naming Carlos Andrade.
		new CadastroComRecusa(Long.valueOf(700102), null, "A", "I").instalar(aplicacao, URL);
		req = replica("4");
		aplicacao.executar(req);
		assertEquals("Contrato 700102 recusou Carlos Andrade.", req.getAttribute("mensagem"));
	}

	/**
	 * Builds a request with the source contract, the authorized and emergency contact codes and
	 * the destination contracts, shared by the replace and add tests.
	 */
	private MockHttpServletRequest replica(String acao) throws Exception {
		MockHttpServletRequest req = acao(acao);
		req.setParameter("numeroContrato", "700101");
		req.setParameter("codigoContratanteAutorizado", "81");
		req.setParameter("codigoContratanteEmergencia", "91");
		// Two destinations in this order, 700102 then 700101; the source contract 700101 is among
		// them too.
		req.setParameter("numeroContratoDestino", new String[] { "700102", "700101" });
		return req;
	}

	@Test
	public void contratoDeDestinoPelaPlaca() throws Exception {
		MockHttpServletRequest req = acao("5");
		req.setParameter("numeroPlaca", "XYZ9K87");
		assertEquals("/pages/commons/json/contrato.jsp", aplicacao.executar(req).getForwardedUrl());
		// Plate XYZ9K87 must yield two destination contracts, rendered through the contract JSON
		// page.
		assertEquals(2, ((List<?>) req.getAttribute("contratos")).size());
	}
}
