package br.com.prinevex.portal.integration.dto;

import java.io.Serializable;

/**
 * Dados de Formulario trocados entre o portal e o middleware.
 */
public class Formulario implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The array is returned as stored and may be null or empty, so check it before indexing.
	 */
	private Pergunta[] perguntas;

	public Pergunta[] getPerguntas() {
		return perguntas;
	}

	public void setPerguntas(Pergunta[] perguntas) {
		this.perguntas = perguntas;
	}
}
