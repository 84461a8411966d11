/*
 * Bean of nineteen fields for an apolice: codes, vigencia dates, descriptions, apolice, proposta,
 * item and sucursal numbers, tipoSeguro, observacao and seven Double amounts. It only stores
 * values, leaving every check and every total to its callers.
 */
package br.com.prinevex.portal.integration.dto;

import java.io.Serializable;
import java.util.Date;

/**
 * Dados de Apolice trocados entre o portal e o middleware.
 */
public class Apolice implements Serializable {

	/**
	 * Java serialization compares this UID. Changing it stops instances serialized under the old
	 * value from deserializing.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Codes are Long and may be null when unset. Unboxing them into a long throws
	 * NullPointerException.
	 */
	private Long codigoCia;
	private Long codigoSeguradora;
	/**
	 * The two vigencia dates are independent: nothing here checks that dataInicialVigencia comes
	 * before dataFinalVigencia. Both setters keep the caller's Date instance itself.
	 */
	private Date dataFinalVigencia;
	private Date dataInicialVigencia;
	private String descricaoAcessorio;
	private String descricaoEquipamento;
	/**
	 * numeroApolice and numeroProposta are Strings while numeroItem and numeroSucursal are Longs.
	 * Only the first two keep leading zeros or non-digit characters.
	 */
	private String numeroApolice;
	private Long numeroItem;
	private String numeroProposta;
	private Long numeroSucursal;
	private String observacao;
	private String tipoSeguro;
	/**
	 * Amounts are binary Double, not BigDecimal as in Adiantamento, so decimal values are stored
	 * approximately. For example, 0.1 + 0.2 gives 0.30000000000000004, and sums of these fields
	 * may carry such rounding error.
	 */
	private Double valorAcessorio;
	private Double valorBlindagem;
	private Double valorCarroceria;
	private Double valorEquipamento;
	private Double valorPremioLiquido;
	/**
	 * valorPremioTotal is a stored field, not computed from valorPremioLiquido or the other
	 * values. Setting one leaves the others unchanged.
	 */
	private Double valorPremioTotal;
	private Double valorVeiculo;

	public Long getCodigoCia() {
		return codigoCia;
	}

	public void setCodigoCia(Long codigoCia) {
		this.codigoCia = codigoCia;
	}

	public Long getCodigoSeguradora() {
		return codigoSeguradora;
	}

	public void setCodigoSeguradora(Long codigoSeguradora) {
		this.codigoSeguradora = codigoSeguradora;
	}

	public Date getDataFinalVigencia() {
		return dataFinalVigencia;
	}

	public void setDataFinalVigencia(Date dataFinalVigencia) {
		this.dataFinalVigencia = dataFinalVigencia;
	}

	public Date getDataInicialVigencia() {
		return dataInicialVigencia;
	}

	public void setDataInicialVigencia(Date dataInicialVigencia) {
		this.dataInicialVigencia = dataInicialVigencia;
	}

	public String getDescricaoAcessorio() {
		return descricaoAcessorio;
	}

	public void setDescricaoAcessorio(String descricaoAcessorio) {
		this.descricaoAcessorio = descricaoAcessorio;
	}

	public String getDescricaoEquipamento() {
		return descricaoEquipamento;
	}

	public void setDescricaoEquipamento(String descricaoEquipamento) {
		this.descricaoEquipamento = descricaoEquipamento;
	}

	public String getNumeroApolice() {
		return numeroApolice;
	}

	public void setNumeroApolice(String numeroApolice) {
		this.numeroApolice = numeroApolice;
	}

	public Long getNumeroItem() {
		return numeroItem;
	}

	public void setNumeroItem(Long numeroItem) {
		this.numeroItem = numeroItem;
	}

	public String getNumeroProposta() {
		return numeroProposta;
	}

	public void setNumeroProposta(String numeroProposta) {
		this.numeroProposta = numeroProposta;
	}

	public Long getNumeroSucursal() {
		return numeroSucursal;
	}

	public void setNumeroSucursal(Long numeroSucursal) {
		this.numeroSucursal = numeroSucursal;
	}

	public String getObservacao() {
		return observacao;
	}

	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}

	public String getTipoSeguro() {
		return tipoSeguro;
	}

	public void setTipoSeguro(String tipoSeguro) {
		this.tipoSeguro = tipoSeguro;
	}

	public Double getValorAcessorio() {
		return valorAcessorio;
	}

	public void setValorAcessorio(Double valorAcessorio) {
		this.valorAcessorio = valorAcessorio;
	}

	public Double getValorBlindagem() {
		return valorBlindagem;
	}

	public void setValorBlindagem(Double valorBlindagem) {
		this.valorBlindagem = valorBlindagem;
	}

	public Double getValorCarroceria() {
		return valorCarroceria;
	}

	public void setValorCarroceria(Double valorCarroceria) {
		this.valorCarroceria = valorCarroceria;
	}

	public Double getValorEquipamento() {
		return valorEquipamento;
	}

	public void setValorEquipamento(Double valorEquipamento) {
		this.valorEquipamento = valorEquipamento;
	}

	public Double getValorPremioLiquido() {
		return valorPremioLiquido;
	}

	public void setValorPremioLiquido(Double valorPremioLiquido) {
		this.valorPremioLiquido = valorPremioLiquido;
	}

	public Double getValorPremioTotal() {
		return valorPremioTotal;
	}

	public void setValorPremioTotal(Double valorPremioTotal) {
		this.valorPremioTotal = valorPremioTotal;
	}

	public Double getValorVeiculo() {
		return valorVeiculo;
	}

	public void setValorVeiculo(Double valorVeiculo) {
		this.valorVeiculo = valorVeiculo;
	}
}
