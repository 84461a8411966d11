/*
 * Summary totals: a service count and four BigDecimal amounts, each set on its own.
 */
package br.com.prinevex.portal.integration.dto;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Dados de Extrato trocados entre o portal e o middleware.
 */
public class Extrato implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Long wrapper, so a missing count is null, not zero.
	 */
	private Long quantidadeServicos;
	/**
	 * BigDecimal keeps amounts exact; use compareTo, because equals treats 10.0 and 10.00 as
	 * different.
	 */
	private BigDecimal valorServicos;
	private BigDecimal valorDescontos;
	private BigDecimal valorAdiantamentos;
	/**
	 * Set independently; nothing here derives it from the other three amounts, so a caller must
	 * not assume it equals any sum of them.
	 */
	private BigDecimal valorTotal;

	public Long getQuantidadeServicos() {
		return quantidadeServicos;
	}

	public void setQuantidadeServicos(Long quantidadeServicos) {
		this.quantidadeServicos = quantidadeServicos;
	}

	public BigDecimal getValorServicos() {
		return valorServicos;
	}

	public void setValorServicos(BigDecimal valorServicos) {
		this.valorServicos = valorServicos;
	}

	public BigDecimal getValorDescontos() {
		return valorDescontos;
	}

	public void setValorDescontos(BigDecimal valorDescontos) {
		this.valorDescontos = valorDescontos;
	}

	public BigDecimal getValorAdiantamentos() {
		return valorAdiantamentos;
	}

	public void setValorAdiantamentos(BigDecimal valorAdiantamentos) {
		this.valorAdiantamentos = valorAdiantamentos;
	}

	public BigDecimal getValorTotal() {
		return valorTotal;
	}

	public void setValorTotal(BigDecimal valorTotal) {
		this.valorTotal = valorTotal;
	}
}
