/*
 * Holds the call status as two Strings, a code and a description, both null until set; Header
 * wraps one of these.
 */
package br.com.prinevex.middleware.service.dto;

import java.io.Serializable;

/**
 * Dados devolvidos pelo middleware.
 */
public class Status implements Serializable {

	private static final long serialVersionUID = 1L;

	private String codigo;
	private String descricao;

	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}
}
