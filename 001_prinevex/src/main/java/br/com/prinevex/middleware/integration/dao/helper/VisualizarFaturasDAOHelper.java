package br.com.prinevex.middleware.integration.dao.helper;

import br.com.prinevex.middleware.service.faturas.visualizar.detalhe.RetornoNotaFiscal;
import br.com.prinevex.portal.integration.dto.NotaFiscal;

/**
 * Converte os XMLs do middleware nos DTOs do portal, e estes nos XMLs que o middleware recebe.
 */
public class VisualizarFaturasDAOHelper extends XmlDAOHelper {

	public NotaFiscal createNotaFiscal(RetornoNotaFiscal retorno) throws Exception {
		// retorno must be non-null. Its body is parsed with the root taken as the NotaFiscal.
		return lerObjeto(retorno.getBody(), NotaFiscal.class);
	}
}
