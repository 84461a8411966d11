package br.com.prinevex.middleware.service.submeter.teste.portal;

import br.com.prinevex.portal.integration.dto.TestePortal;
import java.io.Serializable;

/**
 * Dados devolvidos pelo middleware, no formato do {@link TestePortal} do portal.
 */
public class TestePortalDTO extends TestePortal implements Serializable {

	/**
	 * Adds no fields; it is only a middleware-side subtype of TestePortal.
	 */
	private static final long serialVersionUID = 1L;
}
