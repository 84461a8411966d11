package br.com.prinevex.middleware.service.ativacao.teste.execucao;

import java.io.Serializable;

/**
 * Resposta do servico do middleware: cabecalho com o status e os dados devolvidos.
 */
public class RetornoComandoTrava5Roda implements Serializable {

	/**
	 * Unlike most retornos here, this one does not extend Retorno. Its only content is the field
	 * below.
	 */
	private static final long serialVersionUID = 1L;

	private ComandoTrava5RodaResultadoDTO comandoTrava5RodaResultadoDTO;

	public ComandoTrava5RodaResultadoDTO getComandoTrava5RodaResultadoDTO() {
		return comandoTrava5RodaResultadoDTO;
	}

	public void setComandoTrava5RodaResultadoDTO(ComandoTrava5RodaResultadoDTO comandoTrava5RodaResultadoDTO) {
		this.comandoTrava5RodaResultadoDTO = comandoTrava5RodaResultadoDTO;
	}
}
