/*
 * Groups an array of Teste under one description; the setter keeps the given array reference, so
 * this holder and the caller share it.
 */
package br.com.prinevex.portal.integration.dto;

import java.io.Serializable;

/**
 * Dados de GrupoTeste trocados entre o portal e o middleware.
 */
public class GrupoTeste implements Serializable {

	private static final long serialVersionUID = 1L;

	private String descricao;
	private Teste[] testes;

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public Teste[] getTestes() {
		return testes;
	}

	public void setTestes(Teste[] testes) {
		this.testes = testes;
	}
}
