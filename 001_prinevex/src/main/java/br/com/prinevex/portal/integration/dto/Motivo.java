/*
 * Pairs a reason code with its description text; both fields are reference types and stay null
 * until a setter runs.
 */
package br.com.prinevex.portal.integration.dto;

import java.io.Serializable;

/**
 * Dados de Motivo trocados entre o portal e o middleware.
 */
public class Motivo implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long codigoMotivo;
	private String descricao;

	public Long getCodigoMotivo() {
		return codigoMotivo;
	}

	public void setCodigoMotivo(Long codigoMotivo) {
		this.codigoMotivo = codigoMotivo;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}
}
