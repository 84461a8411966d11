package br.com.prinevex.portal.integration.dto;

import java.io.Serializable;

/**
 * Dados de Contato trocados entre o portal e o middleware.
 */
public class Contato implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The code is a Long, so an absent code is null, not zero.
	 */
	private Long codigo;
	private String nome;

	public Long getCodigo() {
		return codigo;
	}

	public void setCodigo(Long codigo) {
		this.codigo = codigo;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}
}
