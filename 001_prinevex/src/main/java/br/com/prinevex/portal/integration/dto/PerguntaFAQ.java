package br.com.prinevex.portal.integration.dto;

import java.io.Serializable;

/**
 * Dados de PerguntaFAQ trocados entre o portal e o middleware.
 */
public class PerguntaFAQ implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Boxed Long that may be null. Compare with equals rather than ==.
	 */
	private Long codigo;
	private String pergunta;

	public Long getCodigo() {
		return codigo;
	}

	public void setCodigo(Long codigo) {
		this.codigo = codigo;
	}

	public String getPergunta() {
		return pergunta;
	}

	public void setPergunta(String pergunta) {
		this.pergunta = pergunta;
	}
}
