package br.com.prinevex.middleware.service.declaracao.emitir.detalhe.frota;

import br.com.prinevex.portal.integration.dto.Contrato;
import java.io.Serializable;

/**
 * Dados devolvidos pelo middleware, no formato do {@link Contrato} do portal.
 */
public class DetalheContratoDeclaracaoFrotaDTO extends Contrato implements Serializable {

	/**
	 * Same shape as DetalheContratoDeclaracaoDTO, since both are bare Contrato subclasses, but a
	 * distinct type.
	 */
	private static final long serialVersionUID = 1L;
}
