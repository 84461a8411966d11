/*
 * Company data made of a numeric code, a name, a phone, an instruction text and a nested Endereco.
 * All fields are mutable and start null.
 */
package br.com.prinevex.portal.integration.dto;

import java.io.Serializable;

/**
 * Dados de Empresa trocados entre o portal e o middleware.
 */
public class Empresa implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Long wrapper, so an unset code is null; unboxing it into a long throws NullPointerException.
	 */
	private Long codigoEmpresa;
	/**
	 * Holds a reference rather than a copy, so two Empresa instances set with the same Endereco
	 * share it and see each other's changes.
	 */
	private Endereco enderecoEmpresa;
	private String instrucao;
	private String nomeEmpresa;
	private String telefoneEmpresa;

	public Long getCodigoEmpresa() {
		return codigoEmpresa;
	}

	public void setCodigoEmpresa(Long codigoEmpresa) {
		this.codigoEmpresa = codigoEmpresa;
	}

	public Endereco getEnderecoEmpresa() {
		return enderecoEmpresa;
	}

	public void setEnderecoEmpresa(Endereco enderecoEmpresa) {
		this.enderecoEmpresa = enderecoEmpresa;
	}

	public String getInstrucao() {
		return instrucao;
	}

	public void setInstrucao(String instrucao) {
		this.instrucao = instrucao;
	}

	public String getNomeEmpresa() {
		return nomeEmpresa;
	}

	public void setNomeEmpresa(String nomeEmpresa) {
		this.nomeEmpresa = nomeEmpresa;
	}

	public String getTelefoneEmpresa() {
		return telefoneEmpresa;
	}

	public void setTelefoneEmpresa(String telefoneEmpresa) {
		this.telefoneEmpresa = telefoneEmpresa;
	}
}
