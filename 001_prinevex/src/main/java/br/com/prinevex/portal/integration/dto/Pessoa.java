/*
 * Carries one person's registration data: code, the person's and parents' names, birth date,
 * numCpfCnpj, numRG with its issue date and issuer, email, three phone slots, a person type and a
 * note. It is a passive holder in which no field is validated, formatted or derived from another,
 * and each field starts null.
 */
package br.com.prinevex.portal.integration.dto;

import java.io.Serializable;
import java.util.Date;

/**
 * Dados de Pessoa trocados entre o portal e o middleware.
 */
public class Pessoa implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long codigo;
	/**
	 * The dates are stored as the mutable Date objects passed in, so a caller that changes one
	 * afterwards also changes this record.
	 */
	private Date dataEmissaoRG;
	private Date dataNascimento;
	private String email;
	private String nome;
	private String nomeMae;
	private String nomePai;
	/**
	 * The value is held as a number rather than text, so any punctuation must be stripped before
	 * it is set.
	 */
	private Long numCpfCnpj;
	private Long numRG;
	private String observacao;
	private String orgaoEmissorRG;
	/**
	 * The three phone strings are independent with no ordering rule, and an unused slot is null
	 * unless something else is set.
	 */
	private String telefone1;
	private String telefone2;
	private String telefone3;
	/**
	 * This is free text; nothing here limits it to a fixed set of values.
	 */
	private String tipoPessoa;

	public Long getCodigo() {
		return codigo;
	}

	public void setCodigo(Long codigo) {
		this.codigo = codigo;
	}

	public Date getDataEmissaoRG() {
		return dataEmissaoRG;
	}

	public void setDataEmissaoRG(Date dataEmissaoRG) {
		this.dataEmissaoRG = dataEmissaoRG;
	}

	public Date getDataNascimento() {
		return dataNascimento;
	}

	public void setDataNascimento(Date dataNascimento) {
		this.dataNascimento = dataNascimento;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public String getNomeMae() {
		return nomeMae;
	}

	public void setNomeMae(String nomeMae) {
		this.nomeMae = nomeMae;
	}

	public String getNomePai() {
		return nomePai;
	}

	public void setNomePai(String nomePai) {
		this.nomePai = nomePai;
	}

	public Long getNumCpfCnpj() {
		return numCpfCnpj;
	}

	public void setNumCpfCnpj(Long numCpfCnpj) {
		this.numCpfCnpj = numCpfCnpj;
	}

	public Long getNumRG() {
		return numRG;
	}

	public void setNumRG(Long numRG) {
		this.numRG = numRG;
	}

	public String getObservacao() {
		return observacao;
	}

	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}

	public String getOrgaoEmissorRG() {
		return orgaoEmissorRG;
	}

	public void setOrgaoEmissorRG(String orgaoEmissorRG) {
		this.orgaoEmissorRG = orgaoEmissorRG;
	}

	public String getTelefone1() {
		return telefone1;
	}

	public void setTelefone1(String telefone1) {
		this.telefone1 = telefone1;
	}

	public String getTelefone2() {
		return telefone2;
	}

	public void setTelefone2(String telefone2) {
		this.telefone2 = telefone2;
	}

	public String getTelefone3() {
		return telefone3;
	}

	public void setTelefone3(String telefone3) {
		this.telefone3 = telefone3;
	}

	public String getTipoPessoa() {
		return tipoPessoa;
	}

	public void setTipoPessoa(String tipoPessoa) {
		this.tipoPessoa = tipoPessoa;
	}
}
