package br.com.prinevex.middleware.service.servicos.extrato.sintetico;

import br.com.prinevex.portal.integration.dto.Extrato;
import java.io.Serializable;

/**
 * Dados devolvidos pelo middleware, no formato do {@link Extrato} do portal.
 */
public class ExtratoDTO extends Extrato implements Serializable {

	/**
	 * Adds nothing to the portal Extrato; all properties are inherited.
	 */
	private static final long serialVersionUID = 1L;
}
