package br.com.prinevex.portal.integration.dto;

import java.io.Serializable;

/**
 * Dados de Odometro trocados entre o portal e o middleware.
 */
public class Odometro implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Kept as text. Nothing here parses it or checks that it is numeric.
	 */
	private String valorKm;

	public String getValorKm() {
		return valorKm;
	}

	public void setValorKm(String valorKm) {
		this.valorKm = valorKm;
	}
}
