/*
 * Pairs one question code with the text of its answer, both kept as Strings through plain
 * accessors.
 */
package br.com.prinevex.portal.integration.dto;

import java.io.Serializable;

/**
 * Dados de RespostaPesquisaSatisfacao trocados entre o portal e o middleware.
 */
public class RespostaPesquisaSatisfacao implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The question code is text, not a number, so leading zeros or letters are kept exactly as
	 * set; both fields start null.
	 */
	private String codigoPergunta;
	private String descricaoResposta;

	public String getCodigoPergunta() {
		return codigoPergunta;
	}

	public void setCodigoPergunta(String codigoPergunta) {
		this.codigoPergunta = codigoPergunta;
	}

	public String getDescricaoResposta() {
		return descricaoResposta;
	}

	public void setDescricaoResposta(String descricaoResposta) {
		this.descricaoResposta = descricaoResposta;
	}
}
