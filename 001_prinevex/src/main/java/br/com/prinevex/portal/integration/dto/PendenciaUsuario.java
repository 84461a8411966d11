/*
 * Summarises what a user still has pending: one flag for a registration update, one for a
 * financial item, and a count of out-of-date vehicles.
 */
package br.com.prinevex.portal.integration.dto;

import java.io.Serializable;

/**
 * Dados de PendenciaUsuario trocados entre o portal e o middleware.
 */
public class PendenciaUsuario implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Both flags are nullable Boolean, so unset is not the same as false, and an if on the unboxed
	 * value throws NullPointerException when it is null.
	 */
	private Boolean atualizacaoCadastral;
	private Boolean pendenciaFinanceira;
	private Long quantidadeVeiculosDesatualizados;

	public Boolean getAtualizacaoCadastral() {
		return atualizacaoCadastral;
	}

	public void setAtualizacaoCadastral(Boolean atualizacaoCadastral) {
		this.atualizacaoCadastral = atualizacaoCadastral;
	}

	public Boolean getPendenciaFinanceira() {
		return pendenciaFinanceira;
	}

	public void setPendenciaFinanceira(Boolean pendenciaFinanceira) {
		this.pendenciaFinanceira = pendenciaFinanceira;
	}

	public Long getQuantidadeVeiculosDesatualizados() {
		return quantidadeVeiculosDesatualizados;
	}

	public void setQuantidadeVeiculosDesatualizados(Long quantidadeVeiculosDesatualizados) {
		this.quantidadeVeiculosDesatualizados = quantidadeVeiculosDesatualizados;
	}
}
