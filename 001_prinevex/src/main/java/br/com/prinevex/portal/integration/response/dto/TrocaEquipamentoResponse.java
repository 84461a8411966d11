/*
 * Adds a Boolean troca flag to the Response fields; being a wrapper, it stays null until set.
 */
package br.com.prinevex.portal.integration.response.dto;

import java.io.Serializable;

public class TrocaEquipamentoResponse extends Response implements Serializable{

	
	private static final long serialVersionUID = -3300054219369194372L;

	private Boolean troca;

	public Boolean getTroca() {
		return troca;
	}

	public void setTroca(Boolean troca) {
		this.troca = troca;
	}
	
}
