/*
 * Declares three FAQ lookups: subjects, questions filtered by text and subject, and the answers to
 * one question through a dedicated result type.
 */
package br.com.prinevex.middleware.integration.dao;

import br.com.prinevex.middleware.service.consultar.faq.RetornoConsultarRespostasFaq;
import br.com.prinevex.middleware.service.dto.RetornoXML;
import java.math.BigInteger;

/**
 * Servicos do middleware usados pelo portal.
 */
public interface ConsultarFaqDAO {

	RetornoXML consultarAssuntos(BigInteger codCliente, BigInteger userID);

	/**
	 * codAssunto is Long, unlike the BigInteger client and user codes.
	 */
	RetornoXML consultarPerguntas(BigInteger codCliente, BigInteger userID, String textoConsulta, Long codAssunto);

	/**
	 * codPergunta is Long, and this is the only method here with a typed result instead of
	 * RetornoXML.
	 */
	RetornoConsultarRespostasFaq consultarRespostasFaq(BigInteger codCliente, BigInteger userID, Long codPergunta);
}
