package br.com.prinevex.middleware.service.ordemservico.detalhe;

import br.com.prinevex.middleware.service.dto.Retorno;
import java.io.Serializable;

/**
 * Resposta do servico do middleware: cabecalho com o status e os dados devolvidos.
 */
public class RetornoOrdemServico extends Retorno implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Null until the setter runs, so callers check it before reading the inherited OrdemServico
	 * fields.
	 */
	private DetalheOrdemServicoDTO detalheOrdemServicoDTO;

	public DetalheOrdemServicoDTO getDetalheOrdemServicoDTO() {
		return detalheOrdemServicoDTO;
	}

	public void setDetalheOrdemServicoDTO(DetalheOrdemServicoDTO detalheOrdemServicoDTO) {
		this.detalheOrdemServicoDTO = detalheOrdemServicoDTO;
	}
}
