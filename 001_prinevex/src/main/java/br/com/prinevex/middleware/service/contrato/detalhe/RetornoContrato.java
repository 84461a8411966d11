package br.com.prinevex.middleware.service.contrato.detalhe;

import br.com.prinevex.middleware.service.dto.Retorno;
import java.io.Serializable;

/**
 * Resposta do servico do middleware: cabecalho com o status e os dados devolvidos.
 */
public class RetornoContrato extends Retorno implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Typed as DetalheContratoDTO, so the declaracao and frota Contrato subclasses cannot be
	 * stored here. Null until set.
	 */
	private DetalheContratoDTO detalheContratoDTO;

	public DetalheContratoDTO getDetalheContratoDTO() {
		return detalheContratoDTO;
	}

	public void setDetalheContratoDTO(DetalheContratoDTO detalheContratoDTO) {
		this.detalheContratoDTO = detalheContratoDTO;
	}
}
