/*
 * Four strings for a contact record: email, name, numeroSusep and one phone, each null until set.
 */
package br.com.prinevex.portal.integration.dto;

import java.io.Serializable;

/**
 * Dados de Corretor trocados entre o portal e o middleware.
 */
public class Corretor implements Serializable {

	private static final long serialVersionUID = 1L;

	private String email;
	private String nome;
	/**
	 * Kept as a String, so leading zeros and any formatting survive unchanged.
	 */
	private String numeroSusep;
	private String telefone1;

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

	public String getNumeroSusep() {
		return numeroSusep;
	}

	public void setNumeroSusep(String numeroSusep) {
		this.numeroSusep = numeroSusep;
	}

	public String getTelefone1() {
		return telefone1;
	}

	public void setTelefone1(String telefone1) {
		this.telefone1 = telefone1;
	}
}
