/*
 * Wraps one EquipamentoDTO in a single field, adding a level of nesting around the equipment data;
 * the field stays null until its setter runs.
 */
package br.com.prinevex.middleware.service.ativacao.vinculo.equipamento.detalhe;

import java.io.Serializable;

/**
 * Dados devolvidos pelo middleware.
 */
public class DetalheEquipamentoDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private EquipamentoDTO equipamentoDTO;

	public EquipamentoDTO getEquipamentoDTO() {
		return equipamentoDTO;
	}

	public void setEquipamentoDTO(EquipamentoDTO equipamentoDTO) {
		this.equipamentoDTO = equipamentoDTO;
	}
}
