package br.com.prinevex.middleware.integration.dao.helper;

import br.com.prinevex.middleware.service.cliente.dadoscadastrais.recuperar.ClienteDTO;
import br.com.prinevex.portal.integration.dto.Contratante;

/**
 * Converte os XMLs do middleware nos DTOs do portal, e estes nos XMLs que o middleware recebe.
 */
public class AtualizacaoCadastralDAOHelper extends XmlDAOHelper {

	/**
	 * Builds a new Contratante from the middleware ClienteDTO. No existing portal object is
	 * updated.
	 */
	public Contratante createContratante(ClienteDTO cliente) throws Exception {
		return copiar(cliente, new Contratante());
	}
}
