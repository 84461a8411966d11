package br.com.prinevex.middleware.service.consultar.inadimplencia;

import br.com.prinevex.portal.integration.dto.ClienteConsultaInadimplencia;
import java.io.Serializable;

/**
 * Dados devolvidos pelo middleware, no formato do {@link ClienteConsultaInadimplencia} do portal.
 */
public class ClienteConsultaInadimplenciaDTO extends ClienteConsultaInadimplencia implements Serializable {

	/**
	 * Adds no fields to ClienteConsultaInadimplencia and exists so the middleware response has its
	 * own type.
	 */
	private static final long serialVersionUID = 1L;
}
