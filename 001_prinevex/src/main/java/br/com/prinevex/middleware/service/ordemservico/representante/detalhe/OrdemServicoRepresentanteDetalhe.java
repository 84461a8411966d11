/*
 * Wraps one OrdemServicoRepresentanteDetalheDTO so that RetornoOrdemServicoRepresentanteDetalhe
 * can carry it. It adds no data of its own.
 */
package br.com.prinevex.middleware.service.ordemservico.representante.detalhe;

import java.io.Serializable;

/**
 * Dados devolvidos pelo middleware.
 */
public class OrdemServicoRepresentanteDetalhe implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Null until the setter runs. After that the getter returns that same instance.
	 */
	private OrdemServicoRepresentanteDetalheDTO ordemServicoRepresentanteDetalheDTO;

	public OrdemServicoRepresentanteDetalheDTO getOrdemServicoRepresentanteDetalheDTO() {
		return ordemServicoRepresentanteDetalheDTO;
	}

	public void setOrdemServicoRepresentanteDetalheDTO(OrdemServicoRepresentanteDetalheDTO ordemServicoRepresentanteDetalheDTO) {
		this.ordemServicoRepresentanteDetalheDTO = ordemServicoRepresentanteDetalheDTO;
	}
}
