/*
 * Holds departamento, email, filial, nome and telefone1 as plain Strings, with no format checks on
 * any of them.
 */
package br.com.prinevex.portal.integration.dto;

import java.io.Serializable;

/**
 * Dados de Solicitante trocados entre o portal e o middleware.
 */
public class Solicitante implements Serializable {

	private static final long serialVersionUID = 1L;

	private String departamento;
	/**
	 * email and telefone1 are stored exactly as passed, including null or empty values.
	 */
	private String email;
	/**
	 * filial is text rather than a numeric code.
	 */
	private String filial;
	private String nome;
	private String telefone1;

	public String getDepartamento() {
		return departamento;
	}

	public void setDepartamento(String departamento) {
		this.departamento = departamento;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getFilial() {
		return filial;
	}

	public void setFilial(String filial) {
		this.filial = filial;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public String getTelefone1() {
		return telefone1;
	}

	public void setTelefone1(String telefone1) {
		this.telefone1 = telefone1;
	}
}
