/*
 * Reports one test by testeId, nome, indicador and resultado, with indicador and resultado kept as
 * free text.
 */
package br.com.prinevex.portal.integration.dto;

import java.io.Serializable;

/**
 * Dados de TestePortal trocados entre o portal e o middleware.
 */
public class TestePortal implements Serializable {

	private static final long serialVersionUID = 1L;

	private String indicador;
	private String nome;
	private String resultado;
	/**
	 * testeId is a boxed Long, so it starts null; nothing here ties it to Teste.codigo.
	 */
	private Long testeId;

	public String getIndicador() {
		return indicador;
	}

	public void setIndicador(String indicador) {
		this.indicador = indicador;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public String getResultado() {
		return resultado;
	}

	public void setResultado(String resultado) {
		this.resultado = resultado;
	}

	public Long getTesteId() {
		return testeId;
	}

	public void setTesteId(Long testeId) {
		this.testeId = testeId;
	}
}
