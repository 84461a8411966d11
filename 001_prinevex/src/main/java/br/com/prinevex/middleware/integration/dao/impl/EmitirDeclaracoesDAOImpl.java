/*
 * Forwards declaration-related requests to the middleware, building a new
 * MiddlewareServicesLocator for each and passing the arguments to executar in declared order. The
 * single and fleet variants differ in input. detalharContratoDeclaracao takes one numeroContrato,
 * while detalharContratoDeclaracaoFrota takes its contracts as the XML string xmlContratosFrota.
 */
package br.com.prinevex.middleware.integration.dao.impl;

import br.com.prinevex.middleware.integration.dao.EmitirDeclaracoesDAO;
import br.com.prinevex.middleware.service.MiddlewareServicesLocator;
import br.com.prinevex.middleware.service.declaracao.emitir.detalhe.RetornoContratoDeclaracao;
import br.com.prinevex.middleware.service.declaracao.emitir.detalhe.frota.RetornoContratoDeclaracaoFrota;
import br.com.prinevex.middleware.service.dto.RetornoXML;
import java.math.BigInteger;

/**
 * Cliente dos servicos do middleware: cada metodo pede ao localizador o servico de mesmo nome.
 */
public class EmitirDeclaracoesDAOImpl implements EmitirDeclaracoesDAO {

	public RetornoContratoDeclaracao detalharContratoDeclaracao(BigInteger codigoCliente, BigInteger codigoUsuario, BigInteger numeroContrato) {
		return new MiddlewareServicesLocator().executar("detalharContratoDeclaracao", RetornoContratoDeclaracao.class, codigoCliente, codigoUsuario, numeroContrato);
	}

	/**
	 * Page, count and ordering lead, followed by codigoCliente and then the plate and chassis
	 * filters.
	 */
	public RetornoXML listarContratosDeclaracao(BigInteger numeroPagina, BigInteger totalRegistros, String tipoOrdenacao, BigInteger codigoCliente, String numeroPlaca, String numeroChassi) {
		return new MiddlewareServicesLocator().executar("listarContratosDeclaracao", RetornoXML.class, numeroPagina, totalRegistros, tipoOrdenacao, codigoCliente, numeroPlaca, numeroChassi);
	}

	public RetornoContratoDeclaracaoFrota detalharContratoDeclaracaoFrota(BigInteger codigoCliente, BigInteger codigoUsuario, String xmlContratosFrota) {
		return new MiddlewareServicesLocator().executar("detalharContratoDeclaracaoFrota", RetornoContratoDeclaracaoFrota.class, codigoCliente, codigoUsuario, xmlContratosFrota);
	}

	/**
	 * Only codigoValidador is sent; no client or user code goes with this call.
	 */
	public RetornoXML listarContratosDeclaracaoFrota(String codigoValidador) {
		return new MiddlewareServicesLocator().executar("listarContratosDeclaracaoFrota", RetornoXML.class, codigoValidador);
	}
}
