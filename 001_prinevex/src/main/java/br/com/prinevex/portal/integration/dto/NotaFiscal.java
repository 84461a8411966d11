/*
 * Describes one invoice by number, series, issue and due dates, amount and a reference number,
 * with no cross-checks such as the due date falling after the issue date.
 */
package br.com.prinevex.portal.integration.dto;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Dados de NotaFiscal trocados entre o portal e o middleware.
 */
public class NotaFiscal implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long numero;
	/**
	 * Both dates are mutable Date objects shared with the caller.
	 */
	private Date dataEmissao;
	/**
	 * BigDecimal keeps the amount exact, without the rounding a double would add. Compare amounts
	 * with compareTo, because equals also checks scale, so 10.0 and 10.00 are not equal.
	 */
	private BigDecimal valor;
	private Long numeroReferencia;
	private String serieNota;
	private Date dataVencimento;

	public Long getNumero() {
		return numero;
	}

	public void setNumero(Long numero) {
		this.numero = numero;
	}

	public Date getDataEmissao() {
		return dataEmissao;
	}

	public void setDataEmissao(Date dataEmissao) {
		this.dataEmissao = dataEmissao;
	}

	public BigDecimal getValor() {
		return valor;
	}

	public void setValor(BigDecimal valor) {
		this.valor = valor;
	}

	public Long getNumeroReferencia() {
		return numeroReferencia;
	}

	public void setNumeroReferencia(Long numeroReferencia) {
		this.numeroReferencia = numeroReferencia;
	}

	public String getSerieNota() {
		return serieNota;
	}

	public void setSerieNota(String serieNota) {
		this.serieNota = serieNota;
	}

	public Date getDataVencimento() {
		return dataVencimento;
	}

	public void setDataVencimento(Date dataVencimento) {
		this.dataVencimento = dataVencimento;
	}
}
