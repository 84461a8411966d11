package br.com.prinevex.middleware.service.ordemservico.representante.detalhe;

import br.com.prinevex.portal.integration.dto.OrdemServico;
import java.io.Serializable;

/**
 * Dados devolvidos pelo middleware, no formato do {@link OrdemServico} do portal.
 */
public class OrdemServicoRepresentanteDetalheDTO extends OrdemServico implements Serializable {

	/**
	 * Adds no fields; this ID covers only the subclass's own serialized descriptor.
	 */
	private static final long serialVersionUID = 1L;
}
