package br.com.prinevex.middleware.integration.dao.helper;

import br.com.prinevex.portal.integration.dto.FormularioSatisfacao;
import br.com.prinevex.portal.integration.dto.FormularioSatisfacaoResposta;

/**
 * Converte os XMLs do middleware nos DTOs do portal, e estes nos XMLs que o middleware recebe.
 */
public class FormularioSatisfacaoDAOHelper extends XmlDAOHelper {

	/**
	 * Writes the answer as one "formulario" element with a child per non-null property. A null
	 * formulario gives an empty string.
	 */
	public String getStringXmlRespostaPesquisa(FormularioSatisfacaoResposta formulario) throws Exception {
		return escreverObjeto("formulario", formulario);
	}

	/**
	 * The root element's name is not checked. Its children fill FormularioSatisfacao by property
	 * name.
	 */
	public FormularioSatisfacao getFormularioSatisfacao(String xml) throws Exception {
		return lerObjeto(xml, FormularioSatisfacao.class);
	}
}
