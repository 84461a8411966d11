/*
 * Runs the stock-order helper with a representative code given per call, so one test can act as
 * both a representative with quota and one without. Actions 1, 2 and 4 fill the equipment and
 * material combos, and action 3 submits an order and returns its number. Errors from the
 * middleware stub reach the view as a message.
 */
package br.com.prinevex.portal.helper;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

import br.com.prinevex.portal.AplicacaoWeb;
import br.com.prinevex.portal.integration.dto.Combo;

public class RealizarPedidoEstoqueServletHelperTest {

	private final AplicacaoWeb aplicacao;

	public RealizarPedidoEstoqueServletHelperTest() throws Exception {
		aplicacao = new AplicacaoWeb();
	}

	/**
	 * The third login argument sets the representative code, and every call builds a new session
	 * for it.
	 */
	private MockHttpServletRequest requisicao(long representante, String acao) throws Exception {
		return aplicacao.acao("/RealizarPedidoEstoqueServletHelper", aplicacao.login("representante", "RT", representante), "RepresentanteTecnico",
				"Corporativo/UC38/dv01", acao);
	}

	private MockHttpServletRequest executar(long representante, String acao) throws Exception {
		MockHttpServletRequest req = requisicao(representante, acao);
		aplicacao.executar(req);
		return req;
	}

	/**
	 * Every submission must forward to the order-number JSON view, whether it succeeds or fails.
	 */
	private MockHttpServletRequest submeter(long representante, String equipamentos, String materiais) throws Exception {
		MockHttpServletRequest req = requisicao(representante, "3");
		req.setParameter("listaEquipamentos", equipamentos);
		req.setParameter("listaMateriais", materiais);
		MockHttpServletResponse resp = aplicacao.executar(req);
		assertEquals("/pages/commons/json/recuperaNumeroPedidoEstoque.jsp", resp.getForwardedUrl());
		return req;
	}

	@Test
	@SuppressWarnings("unchecked")
	public void equipamentosDoRepresentante() throws Exception {
		assertEquals("Rastreador RX-300", ((List<Combo>) executar(3001L, "1").getAttribute("equipamentos")).get(1).getValue());
	}

	@Test
	@SuppressWarnings("unchecked")
	public void materiaisDoRepresentante() throws Exception {
		assertEquals("902", ((List<Combo>) executar(3001L, "2").getAttribute("materiais")).get(1).getIdentifier());
	}

	@Test
	public void pedidoDevolveONumero() throws Exception {
		// Equipment entries are separated by '|' and their fields by apostrophes, while materials
		// use commas. Either way the stub answers with order 77003.
		assertEquals(Long.valueOf(77003), submeter(3001L, "501'3'5'urgente|503'4'2", "901,20").getAttribute("pedido"));
	}

	@Test
	public void pedidoSemItensTambemTemResposta() throws Exception {
		// Empty equipment and material lists are still submitted and get the same order number, so
		// the helper does not reject an empty order.
		assertEquals(Long.valueOf(77003), submeter(3001L, "", "").getAttribute("pedido"));
	}

	@Test
	public void combosDaTela() throws Exception {
		MockHttpServletRequest req = executar(3001L, "4");
		assertEquals(2, ((List<?>) req.getAttribute("equipamentos")).size());
		assertEquals(2, ((List<?>) req.getAttribute("materiais")).size());
	}

	@Test
	public void errosDoMiddlewareViramMensagem() throws Exception {
		// The stub treats this representative code as having no quota, so each action below gives
		// its own message.
		long semEstoque = 3999L;
		assertEquals("Representante sem cota de equipamentos.", executar(semEstoque, "1").getAttribute("mensagem"));
		assertEquals("Representante sem cota de materiais.", executar(semEstoque, "2").getAttribute("mensagem"));
		assertEquals("Pedido acima da cota do representante.", submeter(semEstoque, "", "901,20").getAttribute("mensagem"));
		// Action 4 loads both combos but reports only the materials message, as the assertion
		// pins.
		assertEquals("Representante sem cota de materiais.", executar(semEstoque, "4").getAttribute("mensagem"));
	}
}
