/*
 * Carries one history entry made of a protocol number, a date, a description and a status text,
 * all nullable and stored unchecked.
 */
package br.com.prinevex.portal.integration.dto;

import java.io.Serializable;
import java.util.Date;

/**
 * Dados de Historico trocados entre o portal e o middleware.
 */
public class Historico implements Serializable {

	private static final long serialVersionUID = 1L;

	private String numeroProtocolo;
	/**
	 * The Date instance is stored and returned as is; because Date is mutable, changing it
	 * elsewhere also changes this entry.
	 */
	private Date data;
	private String descricao;
	private String situacao;

	public String getNumeroProtocolo() {
		return numeroProtocolo;
	}

	public void setNumeroProtocolo(String numeroProtocolo) {
		this.numeroProtocolo = numeroProtocolo;
	}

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

	public String getSituacao() {
		return situacao;
	}

	public void setSituacao(String situacao) {
		this.situacao = situacao;
	}
}
