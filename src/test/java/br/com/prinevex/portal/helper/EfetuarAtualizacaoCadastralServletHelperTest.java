/*
 * Covers the registration-update helper, one numbered action per check, with every request sharing
 * the single "cliente" session made in the constructor and the UC06 page context. Lookups
 * (contractor, contracts, contract detail, the country, state, city and district lists, and the
 * postal-code address) are checked by the attribute or JSON view they leave. Writes (saving and
 * deleting a contact, registration data and the vehicle) are checked by the forward to
 * mensagem.jsp and the success text. Actions 3, 7 and 9 are also run without their required
 * parameters to get the validation message.
 */
package br.com.prinevex.portal.helper;

import static org.junit.Assert.assertEquals;

import java.util.List;

import javax.servlet.http.HttpSession;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

import br.com.prinevex.portal.AplicacaoWeb;
import br.com.prinevex.portal.integration.dto.Combo;
import br.com.prinevex.portal.integration.dto.Contratante;
import br.com.prinevex.portal.integration.dto.Contrato;
import br.com.prinevex.portal.integration.dto.Logradouro;

public class EfetuarAtualizacaoCadastralServletHelperTest {

	/**
	 * Forward target shared by every write action, each of which reports its outcome in the
	 * mensagem attribute.
	 */
	private static final String MENSAGEM = "/pages/commons/json/mensagem.jsp";

	private final AplicacaoWeb aplicacao;
	/**
	 * One session per test instance, reused by every request that acao builds.
	 */
	private final HttpSession cliente;

	public EfetuarAtualizacaoCadastralServletHelperTest() throws Exception {
		aplicacao = new AplicacaoWeb();
		cliente = aplicacao.login("cliente", "CL");
	}

	private MockHttpServletRequest acao(String acao) {
		return aplicacao.acao("/EfetuarAtualizacaoCadastralServletHelper", cliente, "Cliente", "Corporativo/UC06/dv01", acao);
	}

	/**
	 * Returns the value of the Combo at index 1 of the named list, so each list checked here must
	 * have at least two entries.
	 */
	private String valor(MockHttpServletRequest req, String lista) {
		return AplicacaoWeb.<Combo>lista(req, lista).get(1).getValue();
	}

	@Test
	public void telaTrazContratanteEPaises() throws Exception {
		MockHttpServletRequest req = acao("1");
		aplicacao.executar(req);

		assertEquals("Transportes Andrade Ltda", ((Contratante) req.getAttribute("contratante")).getNome());
		assertEquals("Argentina", valor(req, "paises"));
	}

	@SuppressWarnings("unchecked")
	@Test
	public void contratosComPaginacao() throws Exception {
		MockHttpServletRequest req = acao("2");
		aplicacao.executar(req);

		assertEquals("XYZ9K87", ((List<Contrato>) req.getAttribute("contratos")).get(1).getVeiculo().getPlaca());
		// Comparing with the int 1 autoboxes to Integer and calls assertEquals(Object,Object), so
		// the attribute must be an Integer, not a Long, for this to pass.
		assertEquals(1, req.getAttribute("totalPaginas"));
	}

	@Test
	public void detalheDoContratoComPessoasEAcessorios() throws Exception {
		MockHttpServletRequest req = acao("3");
		req.setParameter("numeroContrato", "700101");
		aplicacao.executar(req);

		Contrato contrato = (Contrato) req.getAttribute("contrato");
		assertEquals("ABC1D23", contrato.getVeiculo().getPlaca());
		assertEquals("Beatriz Andrade", contrato.getPessoasAutorizadas()[1].getNome());
		assertEquals("Rita Lima", contrato.getPessoasEmergencia()[1].getNome());
		assertEquals("Sensor de porta", contrato.getAcessorios()[1].getDescricao());

		// The same action without numeroContrato returns the selection message.
		req = acao("3");
		aplicacao.executar(req);
		assertEquals("Você deve selecionar um contrato.", req.getAttribute("mensagem"));
	}

	@Test
	public void listasDePaisesEstadosCidadesEBairros() throws Exception {
		// Each row holds the action number, the JSON view name, the attribute name and the
		// expected value at index 1. Action 11 serves the country list.
		String[][] listas = { { "11", "listaPaises", "paises", "Argentina" }, { "4", "listaEstados", "estados", "Rio de Janeiro" },
				{ "5", "listaCidades", "cidades", "Campinas" }, { "6", "listaBairros", "bairros", "Sé" } };
		for (String[] lista : listas) {
			MockHttpServletRequest req = acao(lista[0]);
			// All three filters are set on every request whatever the row, so no row depends on
			// which parameter its action reads.
			req.setParameter("codigoPais", "1");
			req.setParameter("siglaUF", "SP");
			req.setParameter("codigoCidade", "9668");
			assertEquals("/pages/commons/json/" + lista[1] + ".jsp", aplicacao.executar(req).getForwardedUrl());
			assertEquals(lista[3], valor(req, lista[2]));
		}
	}

	@Test
	public void enderecoDoCep() throws Exception {
		MockHttpServletRequest req = acao("7");
		// The postal code is sent with a hyphen here and as bare digits in action 10.
		req.setParameter("numeroCep", "01001-000");
		assertEquals("/pages/commons/json/detalheLogradouro.jsp", aplicacao.executar(req).getForwardedUrl());
		assertEquals("Praça da Sé", ((Logradouro) req.getAttribute("endereco")).getDescricaoLogradouro());

		// Without numeroCep, action 7 returns its validation message.
		req = acao("7");
		aplicacao.executar(req);
		assertEquals("Você deve selecionar informar um cep.", req.getAttribute("mensagem"));
	}

	@Test
	public void contatoGravadoEExcluido() throws Exception {
		MockHttpServletRequest req = acao("8");
		req.setParameter("numeroContrato", "700101");
		req.setParameter("tipoContato", "A");
		req.setParameter("nomeContato", "Carlos Andrade");
		req.setParameter("cpfContato", "123.456.789-09");
		assertEquals(MENSAGEM, aplicacao.executar(req).getForwardedUrl());
		assertEquals("Sucesso ao salvar o contato.", req.getAttribute("mensagem"));

		req = acao("9");
		req.setParameter("numeroContrato", "700101");
		req.setParameter("tipoContato", "A");
		// The delete is identified by contract, contact type and codigoContato together.
		req.setParameter("codigoContato", "81");
		aplicacao.executar(req);
		assertEquals("Sucesso ao excluir o contato.", req.getAttribute("mensagem"));

		// Without numeroContrato and codigoContato, the delete is refused as an invalid contact.
		req = acao("9");
		req.setParameter("tipoContato", "A");
		aplicacao.executar(req);
		assertEquals("Contato inválido", req.getAttribute("mensagem"));
	}

	@Test
	public void dadosCadastraisSemCepDeCobranca() throws Exception {
		// No billing postal code parameter is sent, and the update still succeeds.
		MockHttpServletRequest req = acao("10");
		req.setParameter("email", "contato@andrade.exemplo");
		req.setParameter("numeroCep", "01001000");
		MockHttpServletResponse resp = aplicacao.executar(req);

		assertEquals(MENSAGEM, resp.getForwardedUrl());
		assertEquals("Sucesso ao atualizar os dados cadastrais.", req.getAttribute("mensagem"));
	}

	@Test
	public void veiculoGravadoEAtualizacaoAdiada() throws Exception {
		MockHttpServletRequest req = acao("12");
		req.setParameter("numeroContrato", "700101");
		req.setParameter("numeroPlaca", "ABC1D23");
		assertEquals(MENSAGEM, aplicacao.executar(req).getForwardedUrl());
		assertEquals("Sucesso ao atualizar o veículo.", req.getAttribute("mensagem"));

		// Action 13 takes no parameters and returns the same success text as action 12.
		req = acao("13");
		assertEquals(MENSAGEM, aplicacao.executar(req).getForwardedUrl());
		assertEquals("Sucesso ao atualizar o veículo.", req.getAttribute("mensagem"));
	}
}
