/*
 * Forwards three calls to middleware services, each keyed only by codigoValidador. Each call uses
 * a new MiddlewareServicesLocator with a service name equal to the method name.
 */
package br.com.prinevex.middleware.integration.dao.impl;

import br.com.prinevex.middleware.integration.dao.VisualizarDeclaracaoDAO;
import br.com.prinevex.middleware.service.MiddlewareServicesLocator;
import br.com.prinevex.middleware.service.declaracao.visualizar.RetornoCodigoValidador;
import br.com.prinevex.middleware.service.declaracao.visualizar.detalhe.RetornoVisualizarDeclaracao;
import br.com.prinevex.middleware.service.dto.RetornoXML;

/**
 * Cliente dos servicos do middleware: cada metodo pede ao localizador o servico de mesmo nome.
 */
public class VisualizarDeclaracaoDAOImpl implements VisualizarDeclaracaoDAO {

	/**
	 * codigoValidador is passed unchanged. An empty or null string is not rejected here.
	 */
	public RetornoCodigoValidador verificarCodigoValidador(String codigoValidador) {
		return new MiddlewareServicesLocator().executar("verificarCodigoValidador", RetornoCodigoValidador.class, codigoValidador);
	}

	public RetornoVisualizarDeclaracao visualizarDeclaracao(String codigoValidador) {
		return new MiddlewareServicesLocator().executar("visualizarDeclaracao", RetornoVisualizarDeclaracao.class, codigoValidador);
	}

	/**
	 * Unlike the other two calls, the answer is the generic RetornoXML rather than a dedicated
	 * response class.
	 */
	public RetornoXML listarContratosDeclaracaoFrota(String codigoValidador) {
		return new MiddlewareServicesLocator().executar("listarContratosDeclaracaoFrota", RetornoXML.class, codigoValidador);
	}
}
