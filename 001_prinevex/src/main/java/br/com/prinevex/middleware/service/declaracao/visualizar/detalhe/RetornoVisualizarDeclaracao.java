package br.com.prinevex.middleware.service.declaracao.visualizar.detalhe;

import br.com.prinevex.middleware.service.dto.Retorno;
import java.io.Serializable;

/**
 * Resposta do servico do middleware: cabecalho com o status e os dados devolvidos.
 */
public class RetornoVisualizarDeclaracao extends Retorno implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Carries vehicle data rather than contract data, even though it sits under declaracao. Null
	 * until set.
	 */
	private VeiculoDTO veiculoDTO;

	public VeiculoDTO getVeiculoDTO() {
		return veiculoDTO;
	}

	public void setVeiculoDTO(VeiculoDTO veiculoDTO) {
		this.veiculoDTO = veiculoDTO;
	}
}
