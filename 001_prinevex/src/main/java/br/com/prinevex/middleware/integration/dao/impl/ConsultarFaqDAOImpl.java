/*
 * Fetches FAQ content from the middleware with one executar call per method, a fresh locator each
 * time, and the method's name as key. Subjects and questions come back as RetornoXML, answers as
 * RetornoConsultarRespostasFaq.
 */
package br.com.prinevex.middleware.integration.dao.impl;

import br.com.prinevex.middleware.integration.dao.ConsultarFaqDAO;
import br.com.prinevex.middleware.service.MiddlewareServicesLocator;
import br.com.prinevex.middleware.service.consultar.faq.RetornoConsultarRespostasFaq;
import br.com.prinevex.middleware.service.dto.RetornoXML;
import java.math.BigInteger;

/**
 * Cliente dos servicos do middleware: cada metodo pede ao localizador o servico de mesmo nome.
 */
public class ConsultarFaqDAOImpl implements ConsultarFaqDAO {

	public RetornoXML consultarAssuntos(BigInteger codCliente, BigInteger userID) {
		return new MiddlewareServicesLocator().executar("consultarAssuntos", RetornoXML.class, codCliente, userID);
	}

	/**
	 * codAssunto is a Long, as is codPergunta in consultarRespostasFaq, while the customer and
	 * user codes are BigInteger. textoConsulta is sent as given.
	 */
	public RetornoXML consultarPerguntas(BigInteger codCliente, BigInteger userID, String textoConsulta, Long codAssunto) {
		return new MiddlewareServicesLocator().executar("consultarPerguntas", RetornoXML.class, codCliente, userID, textoConsulta, codAssunto);
	}

	public RetornoConsultarRespostasFaq consultarRespostasFaq(BigInteger codCliente, BigInteger userID, Long codPergunta) {
		return new MiddlewareServicesLocator().executar("consultarRespostasFaq", RetornoConsultarRespostasFaq.class, codCliente, userID, codPergunta);
	}
}
