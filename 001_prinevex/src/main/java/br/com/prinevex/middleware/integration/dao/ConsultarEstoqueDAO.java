/*
 * Declares stock queries for analytic totals, fixed assets with their detail, and orders with
 * their detail; each returns generic RetornoXML. Parameter types differ between methods, so
 * callers convert values to match each signature.
 */
package br.com.prinevex.middleware.integration.dao;

import br.com.prinevex.middleware.service.dto.RetornoXML;
import java.math.BigInteger;

/**
 * Servicos do middleware usados pelo portal.
 */
public interface ConsultarEstoqueDAO {

	/**
	 * codigoRepresentante is Long and the user id is BigInteger here, whereas the other methods
	 * use BigInteger representative codes and String user ids.
	 */
	RetornoXML consultarEstoqueAnalitico(BigInteger codCliente, BigInteger userID, Long codigoRepresentante, String tipoProduto);

	RetornoXML consultarEstoqueImobilizado(BigInteger codCliente, String idUsuario, BigInteger codigoReprPesquisa, String tipoProduto);

	RetornoXML consultarDetalheImobilizado(BigInteger codCliente, String idUsuario, BigInteger codReprPesquisa, BigInteger status, BigInteger codigoModelo, BigInteger codigoTipoImobilizado, String tipoProduto);

	/**
	 * Order listing takes a String date range and status; numPedido is BigInteger.
	 */
	RetornoXML consultarListaPedidos(BigInteger codCliente, String idUsuario, BigInteger numPedido, String dtInicial, String dtFinal, String statusPedido);

	RetornoXML consultarDetalhePedido(BigInteger codCliente, String idUsuario, BigInteger numPedido);
}
