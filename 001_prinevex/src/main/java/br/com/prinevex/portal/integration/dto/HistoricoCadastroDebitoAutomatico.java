/*
 * Records one operation on an automatic-debit registration: its type and date, plus the bank code,
 * bank name, branch number and account number it applied to. Values are kept exactly as set, with
 * no validation.
 */
package br.com.prinevex.portal.integration.dto;

import java.io.Serializable;
import java.util.Date;

/**
 * Dados de HistoricoCadastroDebitoAutomatico trocados entre o portal e o middleware.
 */
public class HistoricoCadastroDebitoAutomatico implements Serializable {

	private static final long serialVersionUID = 1L;

	private String tipoOperacao;
	/**
	 * The caller's mutable Date is shared rather than copied.
	 */
	private Date dataOperacao;
	private Long codigoBanco;
	private String descricaoBanco;
	/**
	 * The branch and account are held as Long values, not text, and stay null until set.
	 */
	private Long numeroAgencia;
	private Long numeroConta;

	public String getTipoOperacao() {
		return tipoOperacao;
	}

	public void setTipoOperacao(String tipoOperacao) {
		this.tipoOperacao = tipoOperacao;
	}

	public Date getDataOperacao() {
		return dataOperacao;
	}

	public void setDataOperacao(Date dataOperacao) {
		this.dataOperacao = dataOperacao;
	}

	public Long getCodigoBanco() {
		return codigoBanco;
	}

	public void setCodigoBanco(Long codigoBanco) {
		this.codigoBanco = codigoBanco;
	}

	public String getDescricaoBanco() {
		return descricaoBanco;
	}

	public void setDescricaoBanco(String descricaoBanco) {
		this.descricaoBanco = descricaoBanco;
	}

	public Long getNumeroAgencia() {
		return numeroAgencia;
	}

	public void setNumeroAgencia(Long numeroAgencia) {
		this.numeroAgencia = numeroAgencia;
	}

	public Long getNumeroConta() {
		return numeroConta;
	}

	public void setNumeroConta(Long numeroConta) {
		this.numeroConta = numeroConta;
	}
}
