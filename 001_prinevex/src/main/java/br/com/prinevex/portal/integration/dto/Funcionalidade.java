package br.com.prinevex.portal.integration.dto;

import java.io.Serializable;

/**
 * Dados de Funcionalidade trocados entre o portal e o middleware.
 */
public class Funcionalidade implements Serializable {

	private static final long serialVersionUID = 1L;

	private String useCase;

	public String getUseCase() {
		return useCase;
	}

	public void setUseCase(String useCase) {
		this.useCase = useCase;
	}
}
