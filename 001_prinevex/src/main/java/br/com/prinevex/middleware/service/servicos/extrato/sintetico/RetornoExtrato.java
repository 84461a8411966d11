package br.com.prinevex.middleware.service.servicos.extrato.sintetico;

import br.com.prinevex.middleware.service.dto.Retorno;
import java.io.Serializable;

/**
 * Resposta do servico do middleware: cabecalho com o status e os dados devolvidos.
 */
public class RetornoExtrato extends Retorno implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Null until set; ExtratoTotaisDTO shares the same Extrato base but is a separate type.
	 */
	private ExtratoDTO extratoDTO;

	public ExtratoDTO getExtratoDTO() {
		return extratoDTO;
	}

	public void setExtratoDTO(ExtratoDTO extratoDTO) {
		this.extratoDTO = extratoDTO;
	}
}
