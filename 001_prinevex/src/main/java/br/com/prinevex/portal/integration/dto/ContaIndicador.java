/*
 * Groups a client Pessoa and a Veiculo with two text fields and two BigDecimal amounts for one
 * ContaIndicador entry. All fields are nullable and filled only through setters.
 */
package br.com.prinevex.portal.integration.dto;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Dados de ContaIndicador trocados entre o portal e o middleware.
 */
public class ContaIndicador implements Serializable {

	private static final long serialVersionUID = 1L;

	private Pessoa cliente;
	/**
	 * Kept as free text rather than a boolean, so whatever value is set is stored unchecked.
	 */
	private String instalado;
	private String status;
	/**
	 * BigDecimal keeps decimal amounts exact. Compare amounts with compareTo, because equals also
	 * checks scale: 2.0 and 2.00 are not equal under equals.
	 */
	private BigDecimal valorFaturado;
	private BigDecimal valorIndicacao;
	private Veiculo veiculo;

	public Pessoa getCliente() {
		return cliente;
	}

	public void setCliente(Pessoa cliente) {
		this.cliente = cliente;
	}

	public String getInstalado() {
		return instalado;
	}

	public void setInstalado(String instalado) {
		this.instalado = instalado;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public BigDecimal getValorFaturado() {
		return valorFaturado;
	}

	public void setValorFaturado(BigDecimal valorFaturado) {
		this.valorFaturado = valorFaturado;
	}

	public BigDecimal getValorIndicacao() {
		return valorIndicacao;
	}

	public void setValorIndicacao(BigDecimal valorIndicacao) {
		this.valorIndicacao = valorIndicacao;
	}

	public Veiculo getVeiculo() {
		return veiculo;
	}

	public void setVeiculo(Veiculo veiculo) {
		this.veiculo = veiculo;
	}
}
