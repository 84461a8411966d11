package br.com.prinevex.portal.integration.dto;

import java.io.Serializable;

/**
 * Dados de Servico trocados entre o portal e o middleware.
 */
public class Servico implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * codigo is a Long wrapper, so an unset code is null. Both fields start null.
	 */
	private Long codigo;
	private String descricao;

	public Long getCodigo() {
		return codigo;
	}

	public void setCodigo(Long codigo) {
		this.codigo = codigo;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}
}
