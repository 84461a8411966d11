package br.com.prinevex.middleware.service.ativacao.teste;

import br.com.prinevex.middleware.service.dto.Retorno;
import java.io.Serializable;

/**
 * Resposta do servico do middleware: cabecalho com o status e os dados devolvidos.
 */
public class RetornoRecuperarTesteAutomatico extends Retorno implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Null until set. The getter returns the stored reference and creates no default.
	 */
	private EquipamentoDTO equipamentoDTO;

	public EquipamentoDTO getEquipamentoDTO() {
		return equipamentoDTO;
	}

	public void setEquipamentoDTO(EquipamentoDTO equipamentoDTO) {
		this.equipamentoDTO = equipamentoDTO;
	}
}
