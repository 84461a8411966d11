/*
 * Forwards two vehicle queries to the middleware. Each call builds a fresh
 * MiddlewareServicesLocator and hands executar the service name, the expected result class and the
 * caller's arguments in parameter order. No state is kept between calls, and no argument is
 * checked or converted before it is passed on.
 */
package br.com.prinevex.middleware.integration.dao.impl;

import br.com.prinevex.middleware.integration.dao.ConsultarVeiculosDAO;
import br.com.prinevex.middleware.service.MiddlewareServicesLocator;
import br.com.prinevex.middleware.service.dto.RetornoXML;
import java.math.BigInteger;

/**
 * Cliente dos servicos do middleware: cada metodo pede ao localizador o servico de mesmo nome.
 */
public class ConsultarVeiculosDAOImpl implements ConsultarVeiculosDAO {

	public RetornoXML listarHistoricoSolicitacao(BigInteger codigoSeguradora, BigInteger numeroContrato) {
		return new MiddlewareServicesLocator().executar("listarHistoricoSolicitacao", RetornoXML.class, codigoSeguradora, numeroContrato);
	}

	/**
	 * The thirteen arguments go positionally from numeroPagina through numeroProposta. Swapping
	 * two parameters of the same type still compiles but shifts what executar receives at each
	 * position.
	 */
	public RetornoXML listarConsultarVeiculo(BigInteger numeroPagina, BigInteger totalRegistros, String tipoOrdenacao, BigInteger codigoSeguradora, String dataInicial, String dataFinal, String statusCadastro, BigInteger tipoSeguradora, String numeroPlaca, String numeroChassi, String nomeCliente, String numeroCpfCnpj, String numeroProposta) {
		return new MiddlewareServicesLocator().executar("listarConsultarVeiculo", RetornoXML.class, numeroPagina, totalRegistros, tipoOrdenacao, codigoSeguradora, dataInicial, dataFinal, statusCadastro, tipoSeguradora, numeroPlaca, numeroChassi, nomeCliente, numeroCpfCnpj, numeroProposta);
	}
}
