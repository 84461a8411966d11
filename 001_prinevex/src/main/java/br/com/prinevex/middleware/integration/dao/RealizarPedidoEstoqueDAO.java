/*
 * Declares material and equipment listings returned as RetornoXML and one order submit with a
 * dedicated result.
 */
package br.com.prinevex.middleware.integration.dao;

import br.com.prinevex.middleware.service.dto.RetornoXML;
import br.com.prinevex.middleware.service.submeter.pedido.estoque.RetornoSubmeterPedidoEstoque;
import java.math.BigInteger;

/**
 * Servicos do middleware usados pelo portal.
 */
public interface RealizarPedidoEstoqueDAO {

	RetornoXML listarMateriais(BigInteger codRepresentante, BigInteger codUsuario);

	RetornoXML listarEquipamento(BigInteger codRepresentante, String idUsuario);

	/**
	 * Equipment and materials come as two separate XML Strings, and the user id is a String.
	 */
	RetornoSubmeterPedidoEstoque submeterPedidos(BigInteger codRepresentante, String idUsuario, String xmlListaEquipamentos, String xmlListaMateriais);
}
