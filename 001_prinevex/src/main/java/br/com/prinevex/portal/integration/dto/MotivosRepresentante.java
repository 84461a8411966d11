package br.com.prinevex.portal.integration.dto;

import java.io.Serializable;
import java.util.List;

/**
 * Dados de MotivosRepresentante trocados entre o portal e o middleware.
 */
public class MotivosRepresentante implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Starts null. The setter keeps the caller's list, so both share later changes.
	 */
	private List<String> motivo;

	public List<String> getMotivo() {
		return motivo;
	}

	public void setMotivo(List<String> motivo) {
		this.motivo = motivo;
	}
}
