/*
 * Returns one ItenServicosCadastrados object with the inherited status fields and declares no
 * TypeDesc, so getTypeDesc called through this class returns Response's.
 */
package br.com.prinevex.portal.integration.response.dto;

import br.com.prinevex.portal.integration.dto.ItenServicosCadastrados;

import java.io.Serializable;

public class ServicosCadastradosResponse extends Response implements Serializable{

	private static final long serialVersionUID = 6071550384074497607L;

	/**
	 * The property is named after its accessors, not its type.
	 */
	private ItenServicosCadastrados itensServicosCadastrados;

	public void setItensServicosCadastrados(ItenServicosCadastrados itensServicosCadastrados) {
		this.itensServicosCadastrados = itensServicosCadastrados;
	}

	public ItenServicosCadastrados getItensServicosCadastrados() {
		return itensServicosCadastrados;
	}



}
