package br.com.prinevex.middleware.service.servicos.extrato.totais;

import br.com.prinevex.portal.integration.dto.Extrato;
import java.io.Serializable;

/**
 * Dados devolvidos pelo middleware, no formato do {@link Extrato} do portal.
 */
public class ExtratoTotaisDTO extends Extrato implements Serializable {

	/**
	 * Same fields as ExtratoDTO through Extrato, yet not assignable to it.
	 */
	private static final long serialVersionUID = 1L;
}
