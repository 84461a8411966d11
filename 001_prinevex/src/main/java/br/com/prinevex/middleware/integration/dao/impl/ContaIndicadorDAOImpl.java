package br.com.prinevex.middleware.integration.dao.impl;

import br.com.prinevex.middleware.integration.dao.ContaIndicadorDAO;
import br.com.prinevex.middleware.service.MiddlewareServicesLocator;
import br.com.prinevex.middleware.service.dto.RetornoXML;
import java.math.BigInteger;

/**
 * Cliente dos servicos do middleware: cada metodo pede ao localizador o servico de mesmo nome.
 */
public class ContaIndicadorDAOImpl implements ContaIndicadorDAO {

	/**
	 * Filters are forwarded as received, including nulls. No default for an absent name, date or
	 * status is applied in this method.
	 */
	public RetornoXML listarContaIndicador(BigInteger codigoVendedor, String nomeCliente, String dataInicial, String dataFinal, String status) {
		return new MiddlewareServicesLocator().executar("listarContaIndicador", RetornoXML.class, codigoVendedor, nomeCliente, dataInicial, dataFinal, status);
	}
}
