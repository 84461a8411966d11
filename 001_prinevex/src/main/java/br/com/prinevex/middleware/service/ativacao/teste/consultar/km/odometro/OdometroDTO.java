package br.com.prinevex.middleware.service.ativacao.teste.consultar.km.odometro;

import br.com.prinevex.portal.integration.dto.Odometro;
import java.io.Serializable;

/**
 * Dados devolvidos pelo middleware, no formato do {@link Odometro} do portal.
 */
public class OdometroDTO extends Odometro implements Serializable {

	/**
	 * Adds no fields. Every value is inherited from Odometro.
	 */
	private static final long serialVersionUID = 1L;
}
