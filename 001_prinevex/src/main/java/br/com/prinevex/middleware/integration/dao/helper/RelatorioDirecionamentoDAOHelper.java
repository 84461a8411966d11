package br.com.prinevex.middleware.integration.dao.helper;

import br.com.prinevex.portal.integration.dto.RelatorioDirecionamento;

/**
 * Converte os XMLs do middleware nos DTOs do portal, e estes nos XMLs que o middleware recebe.
 */
public class RelatorioDirecionamentoDAOHelper extends XmlDAOHelper {

	/**
	 * Each element child of the root becomes one RelatorioDirecionamento. No children gives an
	 * empty array.
	 */
	public RelatorioDirecionamento[] createArrayRelatorioDirecionamento(String xml) throws Exception {
		return lerLista(xml, RelatorioDirecionamento.class);
	}
}
