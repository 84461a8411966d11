package br.com.prinevex.middleware.service.autorizardebito.automatico.detalhe;

import br.com.prinevex.portal.integration.dto.Contratante;
import java.io.Serializable;

/**
 * Dados devolvidos pelo middleware, no formato do {@link Contratante} do portal.
 */
public class DetalheContratante extends Contratante implements Serializable {

	/**
	 * Adds nothing to Contratante. ClienteDTO extends the same class but is a separate type.
	 */
	private static final long serialVersionUID = 1L;
}
