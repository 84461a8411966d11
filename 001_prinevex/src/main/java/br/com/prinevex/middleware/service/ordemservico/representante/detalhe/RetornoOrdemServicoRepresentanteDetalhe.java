/*
 * Adds a two-step payload to the inherited Retorno header:
 * getOrdemServicoRepresentanteDetalhe().getOrdemServicoRepresentanteDetalheDTO(). Either step
 * yields null if its setter was never called, so callers must check both before reading the DTO.
 */
package br.com.prinevex.middleware.service.ordemservico.representante.detalhe;

import br.com.prinevex.middleware.service.dto.Retorno;
import java.io.Serializable;

/**
 * Resposta do servico do middleware: cabecalho com o status e os dados devolvidos.
 */
public class RetornoOrdemServicoRepresentanteDetalhe extends Retorno implements Serializable {

	private static final long serialVersionUID = 1L;

	private OrdemServicoRepresentanteDetalhe ordemServicoRepresentanteDetalhe;

	public OrdemServicoRepresentanteDetalhe getOrdemServicoRepresentanteDetalhe() {
		return ordemServicoRepresentanteDetalhe;
	}

	public void setOrdemServicoRepresentanteDetalhe(OrdemServicoRepresentanteDetalhe ordemServicoRepresentanteDetalhe) {
		this.ordemServicoRepresentanteDetalhe = ordemServicoRepresentanteDetalhe;
	}
}
