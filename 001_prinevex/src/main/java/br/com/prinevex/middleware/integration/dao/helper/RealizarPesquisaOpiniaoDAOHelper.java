package br.com.prinevex.middleware.integration.dao.helper;

import br.com.prinevex.portal.integration.dto.Pergunta;

/**
 * Converte os XMLs do middleware nos DTOs do portal, e estes nos XMLs que o middleware recebe.
 */
public class RealizarPesquisaOpiniaoDAOHelper extends XmlDAOHelper {

	/**
	 * Each answer is written as a "pergunta" element inside "perguntas". Null entries are omitted.
	 */
	public String createXmlRespostas(Pergunta[] respostas) throws Exception {
		return escreverLista("perguntas", "pergunta", respostas);
	}
}
