package br.com.prinevex.middleware.integration.dao.helper;

import br.com.prinevex.portal.integration.dto.Comunicado;
import br.com.prinevex.portal.integration.dto.Resposta;
import br.com.prinevex.portal.integration.dto.Usuario;

/**
 * Converte os XMLs do login no usuario, nas respostas e nos comunicados do portal.
 */
public class LoginDAOHelper extends XmlDAOHelper {

	/**
	 * Root children whose names match no Usuario setter are ignored.
	 */
	public Usuario createUsuario(String xml) throws Exception {
		return lerObjeto(xml, Usuario.class);
	}

	public Resposta createResposta(String xml) throws Exception {
		return lerObjeto(xml, Resposta.class);
	}

	/**
	 * Every element child of the root becomes one Comunicado, whatever its tag. A root without
	 * children gives an empty array.
	 */
	public Comunicado[] createArrayComunicados(String xml) throws Exception {
		return lerLista(xml, Comunicado.class);
	}
}
