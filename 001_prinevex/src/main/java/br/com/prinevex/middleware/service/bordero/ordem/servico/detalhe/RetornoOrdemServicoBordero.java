/*
 * Pairs the status header inherited from Retorno with one service-order record shaped like the
 * portal's OrdemServico.
 */
package br.com.prinevex.middleware.service.bordero.ordem.servico.detalhe;

import br.com.prinevex.middleware.service.dto.Retorno;
import java.io.Serializable;

/**
 * Resposta do servico do middleware: cabecalho com o status e os dados devolvidos.
 */
public class RetornoOrdemServicoBordero extends Retorno implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Holds a direct reference: the setter stores the given object without copying, so later
	 * changes to it show through the getter. Null until set.
	 */
	private DetalheOrdemServicoBorderoDTO detalheOrdemServicoBorderoDTO;

	public DetalheOrdemServicoBorderoDTO getDetalheOrdemServicoBorderoDTO() {
		return detalheOrdemServicoBorderoDTO;
	}

	public void setDetalheOrdemServicoBorderoDTO(DetalheOrdemServicoBorderoDTO detalheOrdemServicoBorderoDTO) {
		this.detalheOrdemServicoBorderoDTO = detalheOrdemServicoBorderoDTO;
	}
}
