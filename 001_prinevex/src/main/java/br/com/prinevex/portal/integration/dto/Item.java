package br.com.prinevex.portal.integration.dto;

import java.io.Serializable;

/**
 * Dados de Item trocados entre o portal e o middleware.
 */
public class Item implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The only field. It is null until set and has no default text.
	 */
	private String descricao;

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}
}
