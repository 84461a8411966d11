/*
 * Forwards opinion-survey calls to the middleware through a new MiddlewareServicesLocator per
 * call, with arguments in declared order. All three methods take the same codigoCliente and
 * codigoUsuario pair, and only the submission adds xmlRespostas.
 */
package br.com.prinevex.middleware.integration.dao.impl;

import br.com.prinevex.middleware.integration.dao.RealizarPesquisaOpiniaoDAO;
import br.com.prinevex.middleware.service.MiddlewareServicesLocator;
import br.com.prinevex.middleware.service.dto.RetornoXML;
import br.com.prinevex.middleware.service.pesquisa.opiniao.RetornoSubmeterPesquisaOpiniao;
import br.com.prinevex.middleware.service.pesquisa.opiniao.RetornoVerificadorPesquisa;
import java.math.BigInteger;

/**
 * Cliente dos servicos do middleware: cada metodo pede ao localizador o servico de mesmo nome.
 */
public class RealizarPesquisaOpiniaoDAOImpl implements RealizarPesquisaOpiniaoDAO {

	public RetornoXML listarPesquisaOpiniao(BigInteger codigoCliente, BigInteger codigoUsuario) {
		return new MiddlewareServicesLocator().executar("listarPesquisaOpiniao", RetornoXML.class, codigoCliente, codigoUsuario);
	}

	/**
	 * Returns a typed RetornoVerificadorPesquisa rather than RetornoXML.
	 */
	public RetornoVerificadorPesquisa verificaPesquisaOpiniao(BigInteger codigoCliente, BigInteger codigoUsuario) {
		return new MiddlewareServicesLocator().executar("verificaPesquisaOpiniao", RetornoVerificadorPesquisa.class, codigoCliente, codigoUsuario);
	}

	/**
	 * xmlRespostas is built by the caller and forwarded as the third argument without parsing.
	 */
	public RetornoSubmeterPesquisaOpiniao submetePesquisaOpiniao(BigInteger codigoCliente, BigInteger codigoUsuario, String xmlRespostas) {
		return new MiddlewareServicesLocator().executar("submetePesquisaOpiniao", RetornoSubmeterPesquisaOpiniao.class, codigoCliente, codigoUsuario, xmlRespostas);
	}
}
