/*
 * A survey form holding a type string and the array of Pergunta entries, which is passed by
 * reference.
 */
package br.com.prinevex.portal.integration.dto;

import java.io.Serializable;

/**
 * Dados de FormularioSatisfacao trocados entre o portal e o middleware.
 */
public class FormularioSatisfacao implements Serializable {

	private static final long serialVersionUID = 1L;

	private String tipoPesquisa;
	/**
	 * Both null and an empty array are possible, so code that iterates over it must handle null.
	 */
	private Pergunta[] perguntas;

	public String getTipoPesquisa() {
		return tipoPesquisa;
	}

	public void setTipoPesquisa(String tipoPesquisa) {
		this.tipoPesquisa = tipoPesquisa;
	}

	public Pergunta[] getPerguntas() {
		return perguntas;
	}

	public void setPerguntas(Pergunta[] perguntas) {
		this.perguntas = perguntas;
	}
}
