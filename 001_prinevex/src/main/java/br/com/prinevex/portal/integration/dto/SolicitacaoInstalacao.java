/*
 * Gathers what one installation request carries: the Apolice, Corretor, Segurado, Solicitante and
 * Veiculo objects, the installation address and date, two identifying numbers and contact text.
 * Accessors store and return references as given, so nested objects are shared rather than copied,
 * and nothing is validated or defaulted.
 */
package br.com.prinevex.portal.integration.dto;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Date;

/**
 * Dados de SolicitacaoInstalacao trocados entre o portal e o middleware.
 */
public class SolicitacaoInstalacao implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Each nested object that is present must itself be serializable, or Java serialization of the
	 * request fails with NotSerializableException; null nested fields serialize without trouble.
	 */
	private Apolice apolice;
	private Corretor corretor;
	/**
	 * java.util.Date is mutable and is returned without a copy, so changing the returned instance
	 * changes this request's date.
	 */
	private Date dataInstalacao;
	/**
	 * localInstalacao is a structured Endereco while localInstalacaoEquipamento is free text; the
	 * two are independent and neither is filled from the other.
	 */
	private Endereco localInstalacao;
	private String localInstalacaoEquipamento;
	private String naturezaSolicitacao;
	/**
	 * numLote is an unbounded BigInteger while numeroSolicitacao is a Long; code moving a value
	 * between them must check the long range.
	 */
	private BigInteger numLote;
	private Long numeroSolicitacao;
	private String responsavelInstalacao;
	private Segurado segurado;
	private Solicitante solicitante;
	/**
	 * Phones are text, so punctuation and leading zeros are kept exactly as set.
	 */
	private String telefoneInstalacao;
	private String telefoneResponsavelInstalacao;
	private Veiculo veiculoPlanta;

	public Apolice getApolice() {
		return apolice;
	}

	public void setApolice(Apolice apolice) {
		this.apolice = apolice;
	}

	public Corretor getCorretor() {
		return corretor;
	}

	public void setCorretor(Corretor corretor) {
		this.corretor = corretor;
	}

	public Date getDataInstalacao() {
		return dataInstalacao;
	}

	public void setDataInstalacao(Date dataInstalacao) {
		this.dataInstalacao = dataInstalacao;
	}

	public Endereco getLocalInstalacao() {
		return localInstalacao;
	}

	public void setLocalInstalacao(Endereco localInstalacao) {
		this.localInstalacao = localInstalacao;
	}

	public String getLocalInstalacaoEquipamento() {
		return localInstalacaoEquipamento;
	}

	public void setLocalInstalacaoEquipamento(String localInstalacaoEquipamento) {
		this.localInstalacaoEquipamento = localInstalacaoEquipamento;
	}

	public String getNaturezaSolicitacao() {
		return naturezaSolicitacao;
	}

	public void setNaturezaSolicitacao(String naturezaSolicitacao) {
		this.naturezaSolicitacao = naturezaSolicitacao;
	}

	public BigInteger getNumLote() {
		return numLote;
	}

	public void setNumLote(BigInteger numLote) {
		this.numLote = numLote;
	}

	public Long getNumeroSolicitacao() {
		return numeroSolicitacao;
	}

	public void setNumeroSolicitacao(Long numeroSolicitacao) {
		this.numeroSolicitacao = numeroSolicitacao;
	}

	public String getResponsavelInstalacao() {
		return responsavelInstalacao;
	}

	public void setResponsavelInstalacao(String responsavelInstalacao) {
		this.responsavelInstalacao = responsavelInstalacao;
	}

	public Segurado getSegurado() {
		return segurado;
	}

	public void setSegurado(Segurado segurado) {
		this.segurado = segurado;
	}

	public Solicitante getSolicitante() {
		return solicitante;
	}

	public void setSolicitante(Solicitante solicitante) {
		this.solicitante = solicitante;
	}

	public String getTelefoneInstalacao() {
		return telefoneInstalacao;
	}

	public void setTelefoneInstalacao(String telefoneInstalacao) {
		this.telefoneInstalacao = telefoneInstalacao;
	}

	public String getTelefoneResponsavelInstalacao() {
		return telefoneResponsavelInstalacao;
	}

	public void setTelefoneResponsavelInstalacao(String telefoneResponsavelInstalacao) {
		this.telefoneResponsavelInstalacao = telefoneResponsavelInstalacao;
	}

	public Veiculo getVeiculoPlanta() {
		return veiculoPlanta;
	}

	public void setVeiculoPlanta(Veiculo veiculoPlanta) {
		this.veiculoPlanta = veiculoPlanta;
	}
}
