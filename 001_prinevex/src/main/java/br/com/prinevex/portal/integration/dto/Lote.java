package br.com.prinevex.portal.integration.dto;

import java.io.Serializable;

/**
 * Dados de Lote trocados entre o portal e o middleware.
 */
public class Lote implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Boxed, so auto-unboxing a null value throws NullPointerException.
	 */
	private Integer nrLote;

	public Integer getNrLote() {
		return nrLote;
	}

	public void setNrLote(Integer nrLote) {
		this.nrLote = nrLote;
	}
}
