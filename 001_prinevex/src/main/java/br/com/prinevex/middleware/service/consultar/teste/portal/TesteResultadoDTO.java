package br.com.prinevex.middleware.service.consultar.teste.portal;

import br.com.prinevex.portal.integration.dto.TestePortal;
import java.io.Serializable;

/**
 * Dados devolvidos pelo middleware, no formato do {@link TestePortal} do portal.
 */
public class TesteResultadoDTO extends TestePortal implements Serializable {

	/**
	 * Adds no fields to TestePortal and only gives the response its own type.
	 */
	private static final long serialVersionUID = 1L;
}
