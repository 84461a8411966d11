/*
 * Forwards stock-order calls to the middleware, each through a new MiddlewareServicesLocator with
 * its arguments in declared order.
 */
package br.com.prinevex.middleware.integration.dao.impl;

import br.com.prinevex.middleware.integration.dao.RealizarPedidoEstoqueDAO;
import br.com.prinevex.middleware.service.MiddlewareServicesLocator;
import br.com.prinevex.middleware.service.dto.RetornoXML;
import br.com.prinevex.middleware.service.submeter.pedido.estoque.RetornoSubmeterPedidoEstoque;
import java.math.BigInteger;

/**
 * Cliente dos servicos do middleware: cada metodo pede ao localizador o servico de mesmo nome.
 */
public class RealizarPedidoEstoqueDAOImpl implements RealizarPedidoEstoqueDAO {

	/**
	 * Takes codUsuario as a BigInteger, while listarEquipamento and submeterPedidos take idUsuario
	 * as a String.
	 */
	public RetornoXML listarMateriais(BigInteger codRepresentante, BigInteger codUsuario) {
		return new MiddlewareServicesLocator().executar("listarMateriais", RetornoXML.class, codRepresentante, codUsuario);
	}

	public RetornoXML listarEquipamento(BigInteger codRepresentante, String idUsuario) {
		return new MiddlewareServicesLocator().executar("listarEquipamento", RetornoXML.class, codRepresentante, idUsuario);
	}

	/**
	 * Equipment and materials travel as two separate XML strings, passed unparsed in that order.
	 * Swapping them still compiles, because both are String.
	 */
	public RetornoSubmeterPedidoEstoque submeterPedidos(BigInteger codRepresentante, String idUsuario, String xmlListaEquipamentos, String xmlListaMateriais) {
		return new MiddlewareServicesLocator().executar("submeterPedidos", RetornoSubmeterPedidoEstoque.class, codRepresentante, idUsuario, xmlListaEquipamentos, xmlListaMateriais);
	}
}
