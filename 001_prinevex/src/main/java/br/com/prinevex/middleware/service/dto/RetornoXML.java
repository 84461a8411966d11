/*
 * Extends Retorno with the response body as a raw String, a Bottom with paging data, and a boolean
 * flag.
 */
package br.com.prinevex.middleware.service.dto;

import java.io.Serializable;

/**
 * Resposta do servico do middleware: cabecalho com o status e os dados devolvidos.
 */
public class RetornoXML extends Retorno implements Serializable {

	private static final long serialVersionUID = 1L;

	private String body;
	private Bottom bottom;
	/**
	 * A primitive, so it reads false until setObrigaReenvio(true) is called, unlike the other
	 * fields, which start null.
	 */
	private boolean obrigaReenvio;

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public Bottom getBottom() {
		return bottom;
	}

	public void setBottom(Bottom bottom) {
		this.bottom = bottom;
	}

	public boolean isObrigaReenvio() {
		return obrigaReenvio;
	}

	public void setObrigaReenvio(boolean obrigaReenvio) {
		this.obrigaReenvio = obrigaReenvio;
	}
}
