package br.com.prinevex.middleware.service.cliente.dadoscadastrais.recuperar;

import br.com.prinevex.portal.integration.dto.Contratante;
import java.io.Serializable;

/**
 * Dados devolvidos pelo middleware, no formato do {@link Contratante} do portal.
 */
public class ClienteDTO extends Contratante implements Serializable {

	/**
	 * Extends Contratante like DetalheContratante, but the two are separate types that cannot be
	 * assigned to each other.
	 */
	private static final long serialVersionUID = 1L;
}
