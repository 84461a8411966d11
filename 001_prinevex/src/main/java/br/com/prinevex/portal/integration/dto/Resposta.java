package br.com.prinevex.portal.integration.dto;

import java.io.Serializable;

/**
 * Dados de Resposta trocados entre o portal e o middleware.
 */
public class Resposta implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Null until set; the class adds no default or check of its own.
	 */
	private String resposta;

	public String getResposta() {
		return resposta;
	}

	public void setResposta(String resposta) {
		this.resposta = resposta;
	}
}
