/*
 * Carries an address in two forms at once: numeric codes for bairro, cidade, logradouro and pais,
 * alongside text descriptions. It also holds a postal code, a number, a complement, a contact and
 * a reference point. Nothing links a code to its description, so a caller that changes one must
 * keep the other consistent.
 */
package br.com.prinevex.portal.integration.dto;

import java.io.Serializable;

/**
 * Dados de Endereco trocados entre o portal e o middleware.
 */
public class Endereco implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Kept as a String, so leading zeros and hyphens are preserved exactly as given.
	 */
	private String cep;
	private Long codigoBairro;
	private Long codigoCidade;
	private Long codigoLogradouro;
	private Long codigoPais;
	private String complemento;
	/**
	 * A plain String, unrelated to the Contato type.
	 */
	private String contato;
	private String descricaoBairro;
	private String descricaoCidade;
	private String descricaoLogradouro;
	/**
	 * descricaoUf and uf are set independently; nothing checks that they agree.
	 */
	private String descricaoUf;
	/**
	 * Long rather than String, so an address number that contains letters cannot be stored here.
	 * It is null when absent.
	 */
	private Long numero;
	private String pontoReferencia;
	private String uf;

	public String getCep() {
		return cep;
	}

	public void setCep(String cep) {
		this.cep = cep;
	}

	public Long getCodigoBairro() {
		return codigoBairro;
	}

	public void setCodigoBairro(Long codigoBairro) {
		this.codigoBairro = codigoBairro;
	}

	public Long getCodigoCidade() {
		return codigoCidade;
	}

	public void setCodigoCidade(Long codigoCidade) {
		this.codigoCidade = codigoCidade;
	}

	public Long getCodigoLogradouro() {
		return codigoLogradouro;
	}

	public void setCodigoLogradouro(Long codigoLogradouro) {
		this.codigoLogradouro = codigoLogradouro;
	}

	public Long getCodigoPais() {
		return codigoPais;
	}

	public void setCodigoPais(Long codigoPais) {
		this.codigoPais = codigoPais;
	}

	public String getComplemento() {
		return complemento;
	}

	public void setComplemento(String complemento) {
		this.complemento = complemento;
	}

	public String getContato() {
		return contato;
	}

	public void setContato(String contato) {
		this.contato = contato;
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

	public String getDescricaoLogradouro() {
		return descricaoLogradouro;
	}

	public void setDescricaoLogradouro(String descricaoLogradouro) {
		this.descricaoLogradouro = descricaoLogradouro;
	}

	public String getDescricaoUf() {
		return descricaoUf;
	}

	public void setDescricaoUf(String descricaoUf) {
		this.descricaoUf = descricaoUf;
	}

	public Long getNumero() {
		return numero;
	}

	public void setNumero(Long numero) {
		this.numero = numero;
	}

	public String getPontoReferencia() {
		return pontoReferencia;
	}

	public void setPontoReferencia(String pontoReferencia) {
		this.pontoReferencia = pontoReferencia;
	}

	public String getUf() {
		return uf;
	}

	public void setUf(String uf) {
		this.uf = uf;
	}
}
