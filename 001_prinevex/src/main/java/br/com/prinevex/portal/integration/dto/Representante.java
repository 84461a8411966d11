/*
 * Plain serializable holder for a representative's codigo, nome and four related codes, with one
 * getter and one setter per field and no logic linking any of them.
 */
package br.com.prinevex.portal.integration.dto;

import java.io.Serializable;

/**
 * Dados de Representante trocados entre o portal e o middleware.
 */
public class Representante implements Serializable {

	/**
	 * Fixed at 1L, so Java serialization still reads streams written before fields were added or
	 * removed; fields missing from the stream come back as null or false.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Every code is a boxed Long, so an unset code stays null rather than zero.
	 */
	private Long codigo;
	/**
	 * The four codes pair destinatario or remetente with estoque or responsavel; each is stored
	 * and returned on its own.
	 */
	private Long codigoDestinatarioRepreEstoque;
	private Long codigoDestinatarioRepreResponsavel;
	private Long codigoRemetenteRepreEstoque;
	private Long codigoRemetenteRepreResponsavel;
	/**
	 * remetenteReprResponsavel is a text field separate from codigoRemetenteRepreResponsavel, and
	 * setting one never updates the other.
	 */
	private String nome;
	private String remetenteReprResponsavel;

	public Long getCodigo() {
		return codigo;
	}

	public void setCodigo(Long codigo) {
		this.codigo = codigo;
	}

	public Long getCodigoDestinatarioRepreEstoque() {
		return codigoDestinatarioRepreEstoque;
	}

	public void setCodigoDestinatarioRepreEstoque(Long codigoDestinatarioRepreEstoque) {
		this.codigoDestinatarioRepreEstoque = codigoDestinatarioRepreEstoque;
	}

	public Long getCodigoDestinatarioRepreResponsavel() {
		return codigoDestinatarioRepreResponsavel;
	}

	public void setCodigoDestinatarioRepreResponsavel(Long codigoDestinatarioRepreResponsavel) {
		this.codigoDestinatarioRepreResponsavel = codigoDestinatarioRepreResponsavel;
	}

	public Long getCodigoRemetenteRepreEstoque() {
		return codigoRemetenteRepreEstoque;
	}

	public void setCodigoRemetenteRepreEstoque(Long codigoRemetenteRepreEstoque) {
		this.codigoRemetenteRepreEstoque = codigoRemetenteRepreEstoque;
	}

	public Long getCodigoRemetenteRepreResponsavel() {
		return codigoRemetenteRepreResponsavel;
	}

	public void setCodigoRemetenteRepreResponsavel(Long codigoRemetenteRepreResponsavel) {
		this.codigoRemetenteRepreResponsavel = codigoRemetenteRepreResponsavel;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public String getRemetenteReprResponsavel() {
		return remetenteReprResponsavel;
	}

	public void setRemetenteReprResponsavel(String remetenteReprResponsavel) {
		this.remetenteReprResponsavel = remetenteReprResponsavel;
	}
}
