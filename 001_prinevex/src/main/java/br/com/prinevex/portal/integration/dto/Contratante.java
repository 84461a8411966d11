/*
 * Extends Pessoa with the contract holder's founding date, main and billing addresses, billing
 * emails and phones, tax options and installation contacts. Because it is a Pessoa, an instance
 * fits anywhere a Pessoa is expected, including the Pessoa arrays of other objects. Every field is
 * set independently through its setter, and nothing here validates or derives one field from
 * another.
 */
package br.com.prinevex.portal.integration.dto;

import java.io.Serializable;
import java.util.Date;

/**
 * Contratante: a pessoa do contrato, com seus enderecos e dados de cobranca.
 */
public class Contratante extends Pessoa implements Serializable {

	/**
	 * Serialization checks this tag per class, so it is independent of any tag Pessoa declares.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Each entry is typed as Pessoa, so it may itself be a Contratante. The getter returns this
	 * same array, not a copy.
	 */
	private Pessoa[] contatosInstalacao;
	private Date dataFundacao;
	private String emailCobranca;
	private String emailNFe;
	/**
	 * The main and billing addresses are two separate Endereco references. Nothing here copies one
	 * into the other, so a caller that wants the same billing address must set both.
	 */
	private Endereco endereco;
	private Endereco enderecoCobranca;
	/**
	 * Held as text rather than a boolean, so no value check happens here.
	 */
	private String faturaSomenteEmail;
	/**
	 * Primitive, so it reads false when never set and cannot represent an unknown state.
	 */
	private boolean optanteSimples;
	/**
	 * Three independent phone slots; none is required, and any of them may be null.
	 */
	private String telefoneCobranca1;
	private String telefoneCobranca2;
	private String telefoneCobranca3;
	private String ufInscricaoEstadual;

	public Pessoa[] getContatosInstalacao() {
		return contatosInstalacao;
	}

	public void setContatosInstalacao(Pessoa[] contatosInstalacao) {
		this.contatosInstalacao = contatosInstalacao;
	}

	public Date getDataFundacao() {
		return dataFundacao;
	}

	public void setDataFundacao(Date dataFundacao) {
		this.dataFundacao = dataFundacao;
	}

	public String getEmailCobranca() {
		return emailCobranca;
	}

	public void setEmailCobranca(String emailCobranca) {
		this.emailCobranca = emailCobranca;
	}

	public String getEmailNFe() {
		return emailNFe;
	}

	public void setEmailNFe(String emailNFe) {
		this.emailNFe = emailNFe;
	}

	public Endereco getEndereco() {
		return endereco;
	}

	public void setEndereco(Endereco endereco) {
		this.endereco = endereco;
	}

	public Endereco getEnderecoCobranca() {
		return enderecoCobranca;
	}

	public void setEnderecoCobranca(Endereco enderecoCobranca) {
		this.enderecoCobranca = enderecoCobranca;
	}

	public String getFaturaSomenteEmail() {
		return faturaSomenteEmail;
	}

	public void setFaturaSomenteEmail(String faturaSomenteEmail) {
		this.faturaSomenteEmail = faturaSomenteEmail;
	}

	public boolean isOptanteSimples() {
		return optanteSimples;
	}

	public void setOptanteSimples(boolean optanteSimples) {
		this.optanteSimples = optanteSimples;
	}

	public String getTelefoneCobranca1() {
		return telefoneCobranca1;
	}

	public void setTelefoneCobranca1(String telefoneCobranca1) {
		this.telefoneCobranca1 = telefoneCobranca1;
	}

	public String getTelefoneCobranca2() {
		return telefoneCobranca2;
	}

	public void setTelefoneCobranca2(String telefoneCobranca2) {
		this.telefoneCobranca2 = telefoneCobranca2;
	}

	public String getTelefoneCobranca3() {
		return telefoneCobranca3;
	}

	public void setTelefoneCobranca3(String telefoneCobranca3) {
		this.telefoneCobranca3 = telefoneCobranca3;
	}

	public String getUfInscricaoEstadual() {
		return ufInscricaoEstadual;
	}

	public void setUfInscricaoEstadual(String ufInscricaoEstadual) {
		this.ufInscricaoEstadual = ufInscricaoEstadual;
	}
}
