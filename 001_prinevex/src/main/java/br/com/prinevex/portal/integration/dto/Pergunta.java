/*
 * Models one question with its code, description, type text, a Combo array of options and a String
 * value, all stored without checks.
 */
package br.com.prinevex.portal.integration.dto;

import java.io.Serializable;

/**
 * Dados de Pergunta trocados entre o portal e o middleware.
 */
public class Pergunta implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long codigo;
	/**
	 * The options are kept as the caller's array, and nothing here ties valor to one of these
	 * options or to tipo.
	 */
	private Combo[] opcoes;
	private String valor;
	private String descricao;
	private String tipo;

	public Long getCodigo() {
		return codigo;
	}

	public void setCodigo(Long codigo) {
		this.codigo = codigo;
	}

	public Combo[] getOpcoes() {
		return opcoes;
	}

	public void setOpcoes(Combo[] opcoes) {
		this.opcoes = opcoes;
	}

	public String getValor() {
		return valor;
	}

	public void setValor(String valor) {
		this.valor = valor;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getTipo() {
		return tipo;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}
}
