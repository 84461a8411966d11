package br.com.prinevex.middleware.service.declaracao.emitir.detalhe;

import br.com.prinevex.portal.integration.dto.Contrato;
import java.io.Serializable;

/**
 * Dados devolvidos pelo middleware, no formato do {@link Contrato} do portal.
 */
public class DetalheContratoDeclaracaoDTO extends Contrato implements Serializable {

	/**
	 * Adds no fields to Contrato, and is separate from both the frota variant and
	 * DetalheContratoDTO.
	 */
	private static final long serialVersionUID = 1L;
}
