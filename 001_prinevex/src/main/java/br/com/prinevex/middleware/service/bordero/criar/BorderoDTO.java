package br.com.prinevex.middleware.service.bordero.criar;

import br.com.prinevex.portal.integration.dto.Bordero;
import java.io.Serializable;

/**
 * Dados devolvidos pelo middleware, no formato do {@link Bordero} do portal.
 */
public class BorderoDTO extends Bordero implements Serializable {

	/**
	 * Adds no fields to Bordero and only gives the response its own type.
	 */
	private static final long serialVersionUID = 1L;
}
