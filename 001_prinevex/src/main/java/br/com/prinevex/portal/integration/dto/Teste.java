/*
 * Describes one test with a codigo, nome, instrucao, precisaoOdometro text and an executado flag,
 * through plain accessors.
 */
package br.com.prinevex.portal.integration.dto;

import java.io.Serializable;

/**
 * Dados de Teste trocados entre o portal e o middleware.
 */
public class Teste implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long codigo;
	/**
	 * Primitive boolean, so a new Teste reads as not executado until setExecutado(true) is called.
	 */
	private boolean executado;
	/**
	 * precisaoOdometro is text, not a number; any numeric use must parse it.
	 */
	private String precisaoOdometro;
	private String nome;
	private String instrucao;

	public Long getCodigo() {
		return codigo;
	}

	public void setCodigo(Long codigo) {
		this.codigo = codigo;
	}

	public boolean isExecutado() {
		return executado;
	}

	public void setExecutado(boolean executado) {
		this.executado = executado;
	}

	public String getPrecisaoOdometro() {
		return precisaoOdometro;
	}

	public void setPrecisaoOdometro(String precisaoOdometro) {
		this.precisaoOdometro = precisaoOdometro;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public String getInstrucao() {
		return instrucao;
	}

	public void setInstrucao(String instrucao) {
		this.instrucao = instrucao;
	}
}
