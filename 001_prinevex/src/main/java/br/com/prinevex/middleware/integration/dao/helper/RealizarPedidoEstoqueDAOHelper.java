/*
 * Turns equipment and product arrays into list XML, reads option lists back as Combo arrays and
 * wraps an order number in a Pedido, keeping no state between calls.
 */
package br.com.prinevex.middleware.integration.dao.helper;

import br.com.prinevex.portal.integration.dto.Combo;
import br.com.prinevex.portal.integration.dto.Equipamento;
import br.com.prinevex.portal.integration.dto.Pedido;
import br.com.prinevex.portal.integration.dto.Produto;
import java.math.BigInteger;

/**
 * Converte os XMLs do middleware nos DTOs do portal, e estes nos XMLs que o middleware recebe.
 */
public class RealizarPedidoEstoqueDAOHelper extends XmlDAOHelper {

	public String createXmlListaEquipamentos(Equipamento[] equipamentos) throws Exception {
		// A null array yields only the empty equipamentos element, and null items and null
		// properties are skipped.
		return escreverLista("equipamentos", "equipamento", equipamentos);
	}

	public String createXmlListaMateriais(Produto[] produtos) throws Exception {
		return escreverLista("produtos", "produto", produtos);
	}

	public Combo[] createListaEquipamentos(String xml) throws Exception {
		return lerLista(xml, Combo.class);
	}

	public Combo[] createListaMateriais(String xml) throws Exception {
		return lerLista(xml, Combo.class);
	}

	public Pedido createPedido(BigInteger numeroPedido) throws Exception {
		Pedido pedido = new Pedido();
		// Null stays null, and longValue keeps only the low 64 bits of numbers beyond the long
		// range.
		pedido.setNumero(numeroPedido == null ? null : Long.valueOf(numeroPedido.longValue()));
		return pedido;
	}
}
