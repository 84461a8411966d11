package br.com.prinevex.portal.integration.dto;

import java.io.Serializable;

/**
 * Dados de Contato trocados entre o portal e o middleware.
 */
public class Contato implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long codigo;

	public Long getCodigo() {
		return codigo;
	}

	public void setCodigo(Long codigo) {
		this.codigo = codigo;
	}
}
