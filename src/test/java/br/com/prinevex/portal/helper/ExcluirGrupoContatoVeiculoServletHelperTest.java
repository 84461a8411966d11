/*
 * Covers the helper that removes contacts from vehicle contracts on the UC17 page: contact search,
 * contract lookup by plate, paged contracts, removal from chosen contracts and removal from all
 * contracts. Contacts are sent as "code;name" pairs and destinations as "contract;plate" pairs.
 * After a CadastroComRecusa is installed for contract 700102, the same removal returns an HTML
 * message naming that contract's plate and the emergency contact.
 */
package br.com.prinevex.portal.helper;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

import br.com.prinevex.portal.AplicacaoWeb;
import br.com.prinevex.portal.integration.dto.Contrato;
import br.com.prinevex.portal.integration.dto.GrupoContato;

public class ExcluirGrupoContatoVeiculoServletHelperTest {

	private static final String URL = "/ExcluirGrupoContatoVeiculoServletHelper";

	private final AplicacaoWeb aplicacao;

	public ExcluirGrupoContatoVeiculoServletHelperTest() throws Exception {
		aplicacao = new AplicacaoWeb();
	}

	private MockHttpServletRequest acao(String acao) throws Exception {
		return aplicacao.acao(URL, aplicacao.login("cliente", "CL"), "Cliente", "Corporativo/UC17/dv01", acao);
	}

	@Test
	public void contatosPesquisados() throws Exception {
		MockHttpServletRequest req = acao("1");
		req.setParameter("contatoAutorizado", "S");
		req.setParameter("numCpfCnpj", "123.456.789-01");
		// The name is sent with surrounding spaces and the search still returns contacts.
		req.setParameter("nome", " Carlos ");
		aplicacao.executar(req);
		GrupoContato grupo = (GrupoContato) req.getAttribute("grupoContato");
		assertEquals("Beatriz Andrade", grupo.getContatosAutorizado()[1].getNome());
		assertEquals(Long.valueOf(92), grupo.getContatosEmergencia()[1].getCodigo());

		// The novo login is built with acaoSemPagina and no filters, and gets the no-contacts
		// message.
		req = aplicacao.acaoSemPagina(URL, aplicacao.login("novo", "CL"), "1");
		aplicacao.executar(req);
		assertEquals("Nenhum contato encontrado.", req.getAttribute("mensagem"));
	}

	@SuppressWarnings("unchecked")
	@Test
	public void contratoDeDestinoPelaPlaca() throws Exception {
		MockHttpServletRequest req = acao("2");
		req.setParameter("numeroPlaca", "ABC1D23");
		assertEquals("/pages/commons/json/contrato.jsp", aplicacao.executar(req).getForwardedUrl());
		assertEquals("ABC1D23", ((List<Contrato>) req.getAttribute("contratos")).get(0).getVeiculo().getPlaca());
	}

	@SuppressWarnings("unchecked")
	@Test
	public void contratosPaginados() throws Exception {
		MockHttpServletRequest req = acao("3");
		aplicacao.executar(req);
		assertEquals(Long.valueOf(700102), ((List<Contrato>) req.getAttribute("contratos")).get(1).getNumeroContrato());
		// Here totalPaginas is compared with an Integer object, and page 99 below gets a message
		// that embeds the page number.
		assertEquals(Integer.valueOf(1), req.getAttribute("totalPaginas"));

		req = acao("3");
		req.setParameter("pagina", "99");
		aplicacao.executar(req);
		assertEquals("A página 99 não existe.", req.getAttribute("mensagem"));
	}

	@Test
	public void contatosExcluidosOuAsPlacasRecusadas() throws Exception {
		MockHttpServletRequest req = exclusao();
		assertEquals("/pages/commons/json/mensagem.jsp", aplicacao.executar(req).getForwardedUrl());
		// An empty mensagem means no contract refused the removal.
		assertEquals("", req.getAttribute("mensagem"));

		// Sets up a refusal for contract 700102 on this helper's URL before the same removal is
		// repeated.
		new CadastroComRecusa(Long.valueOf(700102), null, "E", "D").instalar(aplicacao, URL);
		req = exclusao();
		aplicacao.executar(req);
		// Only the emergency section appears, listing plate XYZ9K87 of contract 700102 and the
		// name taken from the "91;Paulo Lima" pair.
		assertEquals("Não foi possível excluir contatos selecionados <br><br> Emergência : <ul><br> <li>Placa: XYZ9K87 Nome: Paulo Lima</li></ul><br>",
				req.getAttribute("mensagem"));
	}

	private MockHttpServletRequest exclusao() throws Exception {
		MockHttpServletRequest req = acao("4");
		req.setParameter("codigoContratanteAutorizado", "81;Carlos Andrade");
		req.setParameter("codigoContratanteEmergencia", "91;Paulo Lima");
		// Two destinations, each made of a contract number and a plate joined by a semicolon.
		req.setParameter("numerosDestino", new String[] { "700101;ABC1D23", "700102;XYZ9K87" });
		return req;
	}

	@Test
	public void contatosExcluidosDeTodosOsContratos() throws Exception {
		MockHttpServletRequest req = acao("5");
		// An empty authorized value next to one emergency pair still succeeds, and action 5 needs
		// no numerosDestino.
		req.setParameter("codigoContratanteAutorizado", "");
		req.setParameter("codigoContratanteEmergencia", "91;Paulo Lima");
		assertEquals("/pages/commons/json/mensagem.jsp", aplicacao.executar(req).getForwardedUrl());
		assertEquals("", req.getAttribute("mensagem"));
	}
}
