/*
 * Tests actions 1 and 2 of /ConsultarPedidoEstoqueServletHelper: listing stock orders for a
 * period, and showing one order with its equipment and materials. executar logs in under the given
 * representative code, sends one named parameter, and returns the request after it has run.
 * Representative 3999 is used to get the middleware error texts.
 */
package br.com.prinevex.portal.helper;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

import br.com.prinevex.portal.AplicacaoWeb;
import br.com.prinevex.portal.integration.dto.Equipamento;
import br.com.prinevex.portal.integration.dto.Pedido;

public class ConsultarPedidoEstoqueServletHelperTest {

	private final AplicacaoWeb aplicacao;

	public ConsultarPedidoEstoqueServletHelperTest() throws Exception {
		aplicacao = new AplicacaoWeb();
	}

	/**
	 * Each call opens a new session, so no session state carries from one call to the next.
	 */
	private MockHttpServletRequest executar(long representante, String acao, String parametro, String valor) throws Exception {
		MockHttpServletRequest req = aplicacao.acao("/ConsultarPedidoEstoqueServletHelper", aplicacao.login("representante", "RT", representante),
				"RepresentanteTecnico", "Corporativo/UC37/dv01", acao, parametro, valor);
		aplicacao.executar(req);
		return req;
	}

	@Test
	@SuppressWarnings("unchecked")
	public void pedidosDoPeriodo() throws Exception {
		List<Pedido> pedidos = (List<Pedido>) executar(3001L, "1", "dataInicial", "01/03/2025").getAttribute("listaPedidos");
		assertEquals(Long.valueOf(77002), pedidos.get(1).getNumero());
	}

	@Test
	@SuppressWarnings("unchecked")
	public void detalheDoPedido() throws Exception {
		MockHttpServletRequest req = executar(3001L, "2", "numeroPedidoLink", "77001");
		assertEquals(Long.valueOf(77001), req.getAttribute("pedidoNumero"));
		assertEquals("Aberto", req.getAttribute("pedidoStatus"));
		assertEquals("RX-300", ((List<Equipamento>) req.getAttribute("equipamentos")).get(1).getModelo());
		assertEquals(2, ((List<?>) req.getAttribute("materiais")).size());
	}

	@Test
	public void errosDoMiddlewareViramMensagem() throws Exception {
		// With 3999, action 1 is given statusPedido instead of a date and is still expected to
		// return the empty-result text.
		assertEquals("Nenhum pedido encontrado.", executar(3999L, "1", "statusPedido", "A").getAttribute("mensagem"));
		assertEquals("Pedido não encontrado.", executar(3999L, "2", "numeroPedidoLink", "77001").getAttribute("mensagem"));
	}
}
