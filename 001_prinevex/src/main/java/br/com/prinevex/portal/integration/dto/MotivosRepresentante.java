package br.com.prinevex.portal.integration.dto;

import java.io.Serializable;

/**
 * Dados de MotivosRepresentante trocados entre o portal e o middleware.
 */
public class MotivosRepresentante implements Serializable {

	private static final long serialVersionUID = 1L;

	private String[] motivo;

	public String[] getMotivo() {
		return motivo;
	}

	public void setMotivo(String[] motivo) {
		this.motivo = motivo;
	}
}
