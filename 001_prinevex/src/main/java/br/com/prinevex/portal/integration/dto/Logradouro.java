/*
 * Holds one address lookup result: the cep value, the street, district and city descriptions, and
 * the uf value, all as plain strings.
 */
package br.com.prinevex.portal.integration.dto;

import java.io.Serializable;

/**
 * Dados de Logradouro trocados entre o portal e o middleware.
 */
public class Logradouro implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The cep is kept as a String, so any formatting such as separators or leading zeros is stored
	 * exactly as received; nothing here normalises it.
	 */
	private String cep;
	private String descricaoLogradouro;
	private String descricaoBairro;
	private String descricaoCidade;
	/**
	 * The uf value is stored without any length or case check.
	 */
	private String uf;

	public String getCep() {
		return cep;
	}

	public void setCep(String cep) {
		this.cep = cep;
	}

	public String getDescricaoLogradouro() {
		return descricaoLogradouro;
	}

	public void setDescricaoLogradouro(String descricaoLogradouro) {
		this.descricaoLogradouro = descricaoLogradouro;
	}

	public String getDescricaoBairro() {
		return descricaoBairro;
	}

	public void setDescricaoBairro(String descricaoBairro) {
		this.descricaoBairro = descricaoBairro;
	}

	public String getDescricaoCidade() {
		return descricaoCidade;
	}

	public void setDescricaoCidade(String descricaoCidade) {
		this.descricaoCidade = descricaoCidade;
	}

	public String getUf() {
		return uf;
	}

	public void setUf(String uf) {
		this.uf = uf;
	}
}
