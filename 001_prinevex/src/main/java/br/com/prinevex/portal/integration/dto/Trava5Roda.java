/*
 * Pairs numeroSerieSmart with veioid, both as Strings set and read through plain accessors.
 */
package br.com.prinevex.portal.integration.dto;

import java.io.Serializable;

/**
 * Dados de Trava5Roda trocados entre o portal e o middleware.
 */
public class Trava5Roda implements Serializable {

	private static final long serialVersionUID = 1L;

	private String numeroSerieSmart;
	/**
	 * veioid is text here, while VeiculoComSensorDePneuResponse holds its veioid as an Integer, so
	 * moving a value between them needs parsing.
	 */
	private String veioid;

	public String getNumeroSerieSmart() {
		return numeroSerieSmart;
	}

	public void setNumeroSerieSmart(String numeroSerieSmart) {
		this.numeroSerieSmart = numeroSerieSmart;
	}

	public String getVeioid() {
		return veioid;
	}

	public void setVeioid(String veioid) {
		this.veioid = veioid;
	}
}
