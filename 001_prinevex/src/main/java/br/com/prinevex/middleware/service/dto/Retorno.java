package br.com.prinevex.middleware.service.dto;

import java.io.Serializable;

/**
 * Resposta de um servico do middleware: o cabecalho com o status da chamada.
 */
public abstract class Retorno implements Serializable {

	/**
	 * Abstract base class. Every subclass serializes this header along with its own fields.
	 */
	private static final long serialVersionUID = 1L;

	private Header header;

	public Header getHeader() {
		return header;
	}

	public void setHeader(Header header) {
		this.header = header;
	}
}
