package br.com.prinevex.middleware.integration.dao.helper;

import br.com.prinevex.portal.integration.dto.NotaFiscal;

/**
 * Converte os XMLs do middleware nos DTOs do portal, e estes nos XMLs que o middleware recebe.
 */
public class VisualizarPagamentosServicosExecutadosDAOHelper extends XmlDAOHelper {

	/**
	 * Returns an empty array, not null, when the root has no element children.
	 */
	public NotaFiscal[] createArrayNotasFiscais(String xml) throws Exception {
		return lerLista(xml, NotaFiscal.class);
	}
}
