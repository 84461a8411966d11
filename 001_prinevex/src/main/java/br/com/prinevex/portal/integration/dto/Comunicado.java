/*
 * Plain serializable pair of a title string and a description string. Both are null until set, and
 * nothing here checks their length or content.
 */
package br.com.prinevex.portal.integration.dto;

import java.io.Serializable;

/**
 * Dados de Comunicado trocados entre o portal e o middleware.
 */
public class Comunicado implements Serializable {

	private static final long serialVersionUID = 1L;

	private String titulo;
	private String descricao;

	public String getTitulo() {
		return titulo;
	}

	public void setTitulo(String titulo) {
		this.titulo = titulo;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}
}
