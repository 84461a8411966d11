package br.com.prinevex.portal.integration.dto;

import java.io.Serializable;
import java.util.Date;

/**
 * Dados de Segurado trocados entre o portal e o middleware.
 */
public class Segurado implements Serializable {

	private static final long serialVersionUID = 1L;

	private Date dataNascimento;
	private Endereco endereco;
	private Long estadoCivil;
	private String inscricaoEstadual;
	private String naturalidade;
	private String nome;
	private Long numCpfCnpj;
	private Long numRG;
	private boolean optanteSimples;
	private String telefone1;
	private String telefone2;
	private String telefone3;
	private String tipoPessoa;

	public Date getDataNascimento() {
		return dataNascimento;
	}

	public void setDataNascimento(Date dataNascimento) {
		this.dataNascimento = dataNascimento;
	}

	public Endereco getEndereco() {
		return endereco;
	}

	public void setEndereco(Endereco endereco) {
		this.endereco = endereco;
	}

	public Long getEstadoCivil() {
		return estadoCivil;
	}

	public void setEstadoCivil(Long estadoCivil) {
		this.estadoCivil = estadoCivil;
	}

	public String getInscricaoEstadual() {
		return inscricaoEstadual;
	}

	public void setInscricaoEstadual(String inscricaoEstadual) {
		this.inscricaoEstadual = inscricaoEstadual;
	}

	public String getNaturalidade() {
		return naturalidade;
	}

	public void setNaturalidade(String naturalidade) {
		this.naturalidade = naturalidade;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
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

	public boolean isOptanteSimples() {
		return optanteSimples;
	}

	public void setOptanteSimples(boolean optanteSimples) {
		this.optanteSimples = optanteSimples;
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
