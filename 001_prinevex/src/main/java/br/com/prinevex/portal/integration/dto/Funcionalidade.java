/*
 * Pairs a useCase string with a descricao string. Both are nullable, and nothing checks that
 * useCase is non-empty or unique.
 */
package br.com.prinevex.portal.integration.dto;

import java.io.Serializable;

/**
 * Dados de Funcionalidade trocados entre o portal e o middleware.
 */
public class Funcionalidade implements Serializable {

	private static final long serialVersionUID = 1L;

	private String useCase;
	private String descricao;

	public String getUseCase() {
		return useCase;
	}

	public void setUseCase(String useCase) {
		this.useCase = useCase;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}
}
