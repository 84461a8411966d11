/*
 * Tests the vehicle-swap helper on the UC23 page, with most requests on one shared "cliente"
 * session. The actions covered are a paged contract search, contract detail with the brand list,
 * the brands, the models of one brand, and the swap itself as action 5. Each test checks the
 * success result and then the message for a failing input: a page out of range, no contract, a
 * brand without models, or a "novo" login. The swap request is built by troca with every vehicle
 * field filled, so the failing swap differs only in its session and the removed pagename.
 */
package br.com.prinevex.portal.helper;

import static org.junit.Assert.assertEquals;

import java.util.List;

import javax.servlet.http.HttpSession;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

import br.com.prinevex.portal.AplicacaoWeb;
import br.com.prinevex.portal.integration.dto.Combo;
import br.com.prinevex.portal.integration.dto.Contrato;
import br.com.prinevex.portal.integration.dto.OrdemServico;

public class EfetuarTrocaVeiculoRetiradaServletHelperTest {

	private final AplicacaoWeb aplicacao;
	private final HttpSession cliente;

	public EfetuarTrocaVeiculoRetiradaServletHelperTest() throws Exception {
		aplicacao = new AplicacaoWeb();
		cliente = aplicacao.login("cliente", "CL");
	}

	/**
	 * The session is a parameter so the swap test can pass a novo login while the other tests pass
	 * the shared one.
	 */
	private MockHttpServletRequest acao(String acao, HttpSession sessao) {
		return aplicacao.acao("/EfetuarTrocaVeiculoRetiradaServletHelper", sessao, "Cliente", "Corporativo/UC23/dv01", acao);
	}

	@SuppressWarnings("unchecked")
	@Test
	public void pesquisaContratosOuAMensagemDoMiddleware() throws Exception {
		MockHttpServletRequest req = acao("1", cliente);
		aplicacao.executar(req);
		assertEquals("XYZ9K87", ((List<Contrato>) req.getAttribute("contratos")).get(1).getVeiculo().getPlaca());
		assertEquals(1, req.getAttribute("totalPaginas"));

		req = acao("1", cliente);
		// Page 9 lies past the single page reported above, so a message comes back instead of
		// contracts.
		req.setParameter("pagina", "9");
		aplicacao.executar(req);
		assertEquals("Nenhum contrato encontrado para a página informada.", req.getAttribute("mensagem"));
	}

	@SuppressWarnings("unchecked")
	@Test
	public void detalhaOContratoComAsMarcas() throws Exception {
		MockHttpServletRequest req = acao("2", cliente);
		req.setParameter("numeroContrato", "700101");
		aplicacao.executar(req);
		Contrato contrato = (Contrato) req.getAttribute("contrato");
		assertEquals("9BWZZZ377VT004251", contrato.getVeiculo().getChassi());
		assertEquals("Sensor de porta", contrato.getAcessorios()[1].getDescricao());
		// Action 2 returns the contract and the brand list together, and the Combo value holds the
		// brand name.
		assertEquals("Volkswagen", ((List<Combo>) req.getAttribute("marcas")).get(1).getValue());

		req = acao("2", cliente);
		aplicacao.executar(req);
		assertEquals("Você deve selecionar um contrato.", req.getAttribute("mensagem"));
	}

	@SuppressWarnings("unchecked")
	@Test
	public void listaMarcas() throws Exception {
		MockHttpServletRequest req = acao("3", cliente);
		aplicacao.executar(req);
		assertEquals("Fiat", ((List<Combo>) req.getAttribute("marcas")).get(0).getValue());
	}

	@SuppressWarnings("unchecked")
	@Test
	public void listaModelosDaMarcaOuAMensagemDoMiddleware() throws Exception {
		MockHttpServletRequest req = acao("4", cliente);
		req.setParameter("codigoMarca", "21");
		assertEquals("/pages/commons/json/listaModelos.jsp", aplicacao.executar(req).getForwardedUrl());
		assertEquals("Toro", ((List<Combo>) req.getAttribute("modelos")).get(1).getValue());

		req = acao("4", cliente);
		// Brand 99 has no models, unlike brand 21, which is used here and in troca.
		req.setParameter("codigoMarca", "99");
		aplicacao.executar(req);
		assertEquals("Marca sem modelos cadastrados.", req.getAttribute("mensagem"));
	}

	@Test
	public void efetuaATrocaOuMostraAMensagemDoMiddleware() throws Exception {
		MockHttpServletRequest req = troca(cliente);
		aplicacao.executar(req);
		// The swap returns a service order whose number is a Long, and a success message alongside
		// it.
		assertEquals(Long.valueOf(880451), ((OrdemServico) req.getAttribute("ordemServico")).getNumero());
		assertEquals("Sucesso ao efetuar a operação.", req.getAttribute("mensagem"));

		req = troca(aplicacao.login("novo", "CL"));
		// The pagename parameter set by AplicacaoWeb.acao is removed, so this request runs without
		// page context.
		req.removeParameter("pagename");
		aplicacao.executar(req);
		assertEquals("Contrato com ordem de serviço em aberto.", req.getAttribute("mensagem"));
	}

	/**
	 * Builds action 5 with the contract, the brand and model codes, the manufacture year, the
	 * plate, the chassis, the numeroRenavan value and the colour.
	 */
	private MockHttpServletRequest troca(HttpSession sessao) {
		MockHttpServletRequest req = acao("5", sessao);
		req.setParameter("numeroContrato", "700101");
		req.setParameter("codigoMarca", "21");
		req.setParameter("codigoModelo", "2101");
		req.setParameter("anoFabricacao", "2023");
		req.setParameter("numeroPlaca", "FGH1I23");
		req.setParameter("numeroChassi", "9BD281A22NYW12345");
		req.setParameter("numeroRenavan", "01234567890");
		req.setParameter("cor", "Branco");
		return req;
	}
}
