package br.com.prinevex.middleware.service.ativacao.vinculo.equipamento.detalhe;

import br.com.prinevex.middleware.service.dto.Retorno;
import java.io.Serializable;

/**
 * Resposta do servico do middleware: cabecalho com o status e os dados devolvidos.
 */
public class RetornoDetalheEquipamentoAtivacao extends Retorno implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Reaching the equipment takes getDetalheEquipamentoDTO().getEquipamentoDTO(). Either step
	 * returns null if that level was never set.
	 */
	private DetalheEquipamentoDTO detalheEquipamentoDTO;

	public DetalheEquipamentoDTO getDetalheEquipamentoDTO() {
		return detalheEquipamentoDTO;
	}

	public void setDetalheEquipamentoDTO(DetalheEquipamentoDTO detalheEquipamentoDTO) {
		this.detalheEquipamentoDTO = detalheEquipamentoDTO;
	}
}
