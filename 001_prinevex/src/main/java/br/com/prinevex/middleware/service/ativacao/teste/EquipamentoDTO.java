package br.com.prinevex.middleware.service.ativacao.teste;

import br.com.prinevex.portal.integration.dto.Equipamento;
import java.io.Serializable;

/**
 * Dados devolvidos pelo middleware, no formato do {@link Equipamento} do portal.
 */
public class EquipamentoDTO extends Equipamento implements Serializable {

	/**
	 * Adds no fields. Every value is inherited from Equipamento.
	 */
	private static final long serialVersionUID = 1L;
}
