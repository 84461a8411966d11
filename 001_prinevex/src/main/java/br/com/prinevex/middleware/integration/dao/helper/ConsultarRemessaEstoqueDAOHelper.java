package br.com.prinevex.middleware.integration.dao.helper;

import br.com.prinevex.portal.integration.dto.Produto;

/**
 * Converte os XMLs do middleware nos DTOs do portal, e estes nos XMLs que o middleware recebe.
 */
public class ConsultarRemessaEstoqueDAOHelper extends XmlDAOHelper {

	/**
	 * Immobilized items and materials both produce the same produtos and produto elements. Only
	 * the entries differ.
	 */
	public String createXMLListaImobilizado(Produto[] listaImobilizado) throws Exception {
		return escreverLista("produtos", "produto", listaImobilizado);
	}

	public String createXMLListaMaterial(Produto[] listaMaterial) throws Exception {
		return escreverLista("produtos", "produto", listaMaterial);
	}
}
