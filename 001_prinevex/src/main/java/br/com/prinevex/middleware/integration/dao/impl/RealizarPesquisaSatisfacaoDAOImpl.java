/*
 * Forwards satisfaction-survey calls to the middleware, building a new MiddlewareServicesLocator
 * for each and passing the arguments in declared order. There are two submission paths.
 * submeterRespostaPesquisa sends xmlRespostas with a codigoControleQuestionario, while
 * submetePesquisaSatisfacao sends xmlRespostas with only the client and user codes. Only
 * listarPesquisaSatisfacao returns RetornoXML.
 */
package br.com.prinevex.middleware.integration.dao.impl;

import br.com.prinevex.middleware.integration.dao.RealizarPesquisaSatisfacaoDAO;
import br.com.prinevex.middleware.service.MiddlewareServicesLocator;
import br.com.prinevex.middleware.service.dto.RetornoXML;
import br.com.prinevex.middleware.service.pesquisa.estrutura.RetornoConsultarEstruturaPesquisa;
import br.com.prinevex.middleware.service.pesquisa.resposta.RetornoSubmeterRespostaPesquisa;
import br.com.prinevex.middleware.service.pesquisa.satisfacao.RetornoSubmeterPesquisaSatisfacao;
import java.math.BigInteger;

/**
 * Cliente dos servicos do middleware: cada metodo pede ao localizador o servico de mesmo nome.
 */
public class RealizarPesquisaSatisfacaoDAOImpl implements RealizarPesquisaSatisfacaoDAO {

	public RetornoXML listarPesquisaSatisfacao(BigInteger codigoCliente, BigInteger codigoUsuario) {
		return new MiddlewareServicesLocator().executar("listarPesquisaSatisfacao", RetornoXML.class, codigoCliente, codigoUsuario);
	}

	/**
	 * codigoCtrlQuest and indOrigem follow the client and user codes, and indOrigem is a String
	 * passed as given.
	 */
	public RetornoConsultarEstruturaPesquisa consultarEstruturaPesquisa(BigInteger codigoCliente, BigInteger codigoUsuario, BigInteger codigoCtrlQuest, String indOrigem) {
		return new MiddlewareServicesLocator().executar("consultarEstruturaPesquisa", RetornoConsultarEstruturaPesquisa.class, codigoCliente, codigoUsuario, codigoCtrlQuest, indOrigem);
	}

	/**
	 * codigoControleQuestionario precedes xmlRespostas in the argument list; xmlRespostas is not
	 * parsed here.
	 */
	public RetornoSubmeterRespostaPesquisa submeterRespostaPesquisa(BigInteger codigoCliente, BigInteger codigoUsuario, BigInteger codigoControleQuestionario, String xmlRespostas) {
		return new MiddlewareServicesLocator().executar("submeterRespostaPesquisa", RetornoSubmeterRespostaPesquisa.class, codigoCliente, codigoUsuario, codigoControleQuestionario, xmlRespostas);
	}

	public RetornoSubmeterPesquisaSatisfacao submetePesquisaSatisfacao(BigInteger codigoCliente, BigInteger codigoUsuario, String xmlRespostas) {
		return new MiddlewareServicesLocator().executar("submetePesquisaSatisfacao", RetornoSubmeterPesquisaSatisfacao.class, codigoCliente, codigoUsuario, xmlRespostas);
	}
}
