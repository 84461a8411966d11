/*
 * Carries only the answer text as a String; it is null until set and is stored and returned
 * unchanged.
 */
package br.com.prinevex.middleware.service.consultar.faq;

import java.io.Serializable;

/**
 * Dados devolvidos pelo middleware.
 */
public class RetornoConsultarRespostasFaqBody implements Serializable {

	private static final long serialVersionUID = 1L;

	private String resposta;

	public String getResposta() {
		return resposta;
	}

	public void setResposta(String resposta) {
		this.resposta = resposta;
	}
}
