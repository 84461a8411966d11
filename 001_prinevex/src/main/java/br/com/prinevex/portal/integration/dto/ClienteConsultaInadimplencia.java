/*
 * Holds two results of a lookup: a day count and a flag.
 */
package br.com.prinevex.portal.integration.dto;

import java.io.Serializable;

/**
 * Dados de ClienteConsultaInadimplencia trocados entre o portal e o middleware.
 */
public class ClienteConsultaInadimplencia implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Uses wrapper types, so an unset value is null rather than 0 or false.
	 */
	private Integer dias;
	/**
	 * Unboxing a null here into a primitive boolean throws NullPointerException.
	 */
	private Boolean inadimplente;

	public Integer getDias() {
		return dias;
	}

	public void setDias(Integer dias) {
		this.dias = dias;
	}

	public Boolean getInadimplente() {
		return inadimplente;
	}

	public void setInadimplente(Boolean inadimplente) {
		this.inadimplente = inadimplente;
	}
}
