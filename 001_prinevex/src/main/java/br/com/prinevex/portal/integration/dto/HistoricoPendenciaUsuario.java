/*
 * Pairs a date with a description for one entry in a user's pending-item history.
 */
package br.com.prinevex.portal.integration.dto;

import java.io.Serializable;
import java.util.Date;

/**
 * Dados de HistoricoPendenciaUsuario trocados entre o portal e o middleware.
 */
public class HistoricoPendenciaUsuario implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The getter returns the same mutable Date object that was set, not a copy.
	 */
	private Date data;
	private String descricao;

	public Date getData() {
		return data;
	}

	public void setData(Date data) {
		this.data = data;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}
}
