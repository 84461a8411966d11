package br.com.prinevex.middleware.service.declaracao.visualizar;

import br.com.prinevex.middleware.service.dto.Retorno;
import java.io.Serializable;

/**
 * Resposta do servico do middleware: cabecalho com o status e os dados devolvidos.
 */
public class RetornoCodigoValidador extends Retorno implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Null until set. This class holds no validity flag, only the contract and the header.
	 */
	private ContratoDTO contratoDTO;

	public ContratoDTO getContratoDTO() {
		return contratoDTO;
	}

	public void setContratoDTO(ContratoDTO contratoDTO) {
		this.contratoDTO = contratoDTO;
	}
}
