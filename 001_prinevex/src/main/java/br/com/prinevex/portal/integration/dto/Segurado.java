/*
 * Extends Pessoa with endereco, estadoCivil, inscricaoEstadual, naturalidade and optanteSimples,
 * each behind a plain getter and setter.
 */
package br.com.prinevex.portal.integration.dto;

import java.io.Serializable;

/**
 * Segurado: a pessoa do seguro, com seu endereco e dados fiscais.
 */
public class Segurado extends Pessoa implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Stored by reference: getEndereco returns the same Endereco object, so changes made through
	 * it show in this Segurado.
	 */
	private Endereco endereco;
	/**
	 * A boxed Long code, null when unset.
	 */
	private Long estadoCivil;
	private String inscricaoEstadual;
	private String naturalidade;
	/**
	 * Primitive, so it reads false until set and cannot hold null.
	 */
	private boolean optanteSimples;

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

	public boolean isOptanteSimples() {
		return optanteSimples;
	}

	public void setOptanteSimples(boolean optanteSimples) {
		this.optanteSimples = optanteSimples;
	}
}
