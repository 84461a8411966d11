/*
 * The middle level of the RetornoComandoTrava5Roda response, wrapping one ComandoTrava5RodaDTO.
 * The path getComandoTrava5RodaResultadoDTO().getComandoTrava5RodaDTO() can be null at either
 * step.
 */
package br.com.prinevex.middleware.service.ativacao.teste.execucao;

import java.io.Serializable;

/**
 * Dados devolvidos pelo middleware.
 */
public class ComandoTrava5RodaResultadoDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private ComandoTrava5RodaDTO comandoTrava5RodaDTO;

	public ComandoTrava5RodaDTO getComandoTrava5RodaDTO() {
		return comandoTrava5RodaDTO;
	}

	public void setComandoTrava5RodaDTO(ComandoTrava5RodaDTO comandoTrava5RodaDTO) {
		this.comandoTrava5RodaDTO = comandoTrava5RodaDTO;
	}
}
