package br.com.prinevex.middleware.integration.dao.helper;

import br.com.prinevex.portal.integration.dto.Assunto;
import br.com.prinevex.portal.integration.dto.PerguntaFAQ;

/**
 * Converte os XMLs do middleware nos DTOs do portal, e estes nos XMLs que o middleware recebe.
 */
public class ConsultarFaqDAOHelper extends XmlDAOHelper {

	/**
	 * Subjects and questions are parsed separately, each from its own XML.
	 */
	public Assunto[] createArrayAssuntoFaq(String xml) throws Exception {
		return lerLista(xml, Assunto.class);
	}

	public PerguntaFAQ[] createArrayPerguntasFrequentes(String xml) throws Exception {
		return lerLista(xml, PerguntaFAQ.class);
	}
}
