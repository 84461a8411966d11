/*
 * Forwards service-order queries to the middleware through a new MiddlewareServicesLocator per
 * call, with arguments handed to executar in declared order. detalharOrdemServico and
 * listarItensOrdensServico take the same codigoCliente and numeroOSB pair, so one order's detail
 * and items are fetched with the same key.
 */
package br.com.prinevex.middleware.integration.dao.impl;

import br.com.prinevex.middleware.integration.dao.OrdemServicoDAO;
import br.com.prinevex.middleware.service.MiddlewareServicesLocator;
import br.com.prinevex.middleware.service.dto.RetornoXML;
import br.com.prinevex.middleware.service.ordemservico.detalhe.RetornoOrdemServico;
import java.math.BigInteger;

/**
 * Cliente dos servicos do middleware: cada metodo pede ao localizador o servico de mesmo nome.
 */
public class OrdemServicoDAOImpl implements OrdemServicoDAO {

	public RetornoOrdemServico detalharOrdemServico(BigInteger codigoCliente, BigInteger numeroOSB) {
		return new MiddlewareServicesLocator().executar("detalharOrdemServico", RetornoOrdemServico.class, codigoCliente, numeroOSB);
	}

	public RetornoXML listarItensOrdensServico(BigInteger codigoCliente, BigInteger numeroOSB) {
		return new MiddlewareServicesLocator().executar("listarItensOrdensServico", RetornoXML.class, codigoCliente, numeroOSB);
	}

	/**
	 * paginaSolicitada, quantidadeRegistros and tipoOrdenacao lead the list. The dates are Strings
	 * and codigoMarca and codigoModelo are BigIntegers, all passed unconverted.
	 */
	public RetornoXML listarOrdensServico(BigInteger paginaSolicitada, BigInteger quantidadeRegistros, String tipoOrdenacao, BigInteger codigoCliente, String dataInicio, String dataFinal, String placa, String chassi, BigInteger codigoMarca, BigInteger codigoModelo) {
		return new MiddlewareServicesLocator().executar("listarOrdensServico", RetornoXML.class, paginaSolicitada, quantidadeRegistros, tipoOrdenacao, codigoCliente, dataInicio, dataFinal, placa, chassi, codigoMarca, codigoModelo);
	}
}
