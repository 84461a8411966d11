package br.com.prinevex.middleware.service.servicos.extrato.totais;

import br.com.prinevex.middleware.service.dto.Retorno;
import java.io.Serializable;

/**
 * Resposta do servico do middleware: cabecalho com o status e os dados devolvidos.
 */
public class RetornoExtratoTotais extends Retorno implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Typed as ExtratoTotaisDTO, so an ExtratoDTO cannot be set here even though both extend
	 * Extrato.
	 */
	private ExtratoTotaisDTO extratoTotaisDTO;

	public ExtratoTotaisDTO getExtratoTotaisDTO() {
		return extratoTotaisDTO;
	}

	public void setExtratoTotaisDTO(ExtratoTotaisDTO extratoTotaisDTO) {
		this.extratoTotaisDTO = extratoTotaisDTO;
	}
}
