/*
 * Passes stock and purchase-order queries to the middleware. Each method creates its own locator
 * and calls executar with its own name as key, RetornoXML as the result class and its parameters
 * in order. All five send the customer code first.
 */
package br.com.prinevex.middleware.integration.dao.impl;

import br.com.prinevex.middleware.integration.dao.ConsultarEstoqueDAO;
import br.com.prinevex.middleware.service.MiddlewareServicesLocator;
import br.com.prinevex.middleware.service.dto.RetornoXML;
import java.math.BigInteger;

/**
 * Cliente dos servicos do middleware: cada metodo pede ao localizador o servico de mesmo nome.
 */
public class ConsultarEstoqueDAOImpl implements ConsultarEstoqueDAO {

	/**
	 * The representative code is a Long and the user id a BigInteger userID here. The other
	 * methods take a String idUsuario and BigInteger codes, and each type is forwarded unchanged.
	 */
	public RetornoXML consultarEstoqueAnalitico(BigInteger codCliente, BigInteger userID, Long codigoRepresentante, String tipoProduto) {
		return new MiddlewareServicesLocator().executar("consultarEstoqueAnalitico", RetornoXML.class, codCliente, userID, codigoRepresentante, tipoProduto);
	}

	/**
	 * This call and consultarDetalheImobilizado share the leading customer, user and
	 * representative values; the detail call inserts status, model and asset-type codes before
	 * tipoProduto.
	 */
	public RetornoXML consultarEstoqueImobilizado(BigInteger codCliente, String idUsuario, BigInteger codigoReprPesquisa, String tipoProduto) {
		return new MiddlewareServicesLocator().executar("consultarEstoqueImobilizado", RetornoXML.class, codCliente, idUsuario, codigoReprPesquisa, tipoProduto);
	}

	public RetornoXML consultarDetalheImobilizado(BigInteger codCliente, String idUsuario, BigInteger codReprPesquisa, BigInteger status, BigInteger codigoModelo, BigInteger codigoTipoImobilizado, String tipoProduto) {
		return new MiddlewareServicesLocator().executar("consultarDetalheImobilizado", RetornoXML.class, codCliente, idUsuario, codReprPesquisa, status, codigoModelo, codigoTipoImobilizado, tipoProduto);
	}

	/**
	 * Six values are sent: customer, user and order number, then the date range and status as
	 * strings, which the caller must already have formatted.
	 */
	public RetornoXML consultarListaPedidos(BigInteger codCliente, String idUsuario, BigInteger numPedido, String dtInicial, String dtFinal, String statusPedido) {
		return new MiddlewareServicesLocator().executar("consultarListaPedidos", RetornoXML.class, codCliente, idUsuario, numPedido, dtInicial, dtFinal, statusPedido);
	}

	public RetornoXML consultarDetalhePedido(BigInteger codCliente, String idUsuario, BigInteger numPedido) {
		return new MiddlewareServicesLocator().executar("consultarDetalhePedido", RetornoXML.class, codCliente, idUsuario, numPedido);
	}
}
