package br.com.prinevex.middleware.service.bordero.ordem.servico.detalhe;

import br.com.prinevex.portal.integration.dto.OrdemServico;
import java.io.Serializable;

/**
 * Dados devolvidos pelo middleware, no formato do {@link OrdemServico} do portal.
 */
public class DetalheOrdemServicoBorderoDTO extends OrdemServico implements Serializable {

	/**
	 * A third OrdemServico subclass, not assignable to or from the other two detail DTOs.
	 */
	private static final long serialVersionUID = 1L;
}
