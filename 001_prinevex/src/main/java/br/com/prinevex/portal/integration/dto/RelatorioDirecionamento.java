package br.com.prinevex.portal.integration.dto;

import java.io.Serializable;

/**
 * Dados de RelatorioDirecionamento trocados entre o portal e o middleware.
 */
public class RelatorioDirecionamento implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long codigoCliente;

	public Long getCodigoCliente() {
		return codigoCliente;
	}

	public void setCodigoCliente(Long codigoCliente) {
		this.codigoCliente = codigoCliente;
	}
}
