/*
 * Describes one group of Imobilizado items by model code, description, type and count, in a
 * serializable bean that stores values without checking them.
 */
package br.com.prinevex.portal.integration.dto;

import java.io.Serializable;

/**
 * Dados de GrupoImobilizado trocados entre o portal e o middleware.
 */
public class GrupoImobilizado implements Serializable {

	/**
	 * Fixed at 1, so Java serialization still reads older streams after fields are added; changing
	 * it makes previously serialized instances fail to load.
	 */
	private static final long serialVersionUID = 1L;

	private Long codigoModelo;
	private String descricao;
	/**
	 * This is a boxed Integer, so null means the type was never set, and unboxing it into an int
	 * would throw.
	 */
	private Integer tipoImobilizado;
	private Long quantidade;

	public Long getCodigoModelo() {
		return codigoModelo;
	}

	public void setCodigoModelo(Long codigoModelo) {
		this.codigoModelo = codigoModelo;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public Integer getTipoImobilizado() {
		return tipoImobilizado;
	}

	public void setTipoImobilizado(Integer tipoImobilizado) {
		this.tipoImobilizado = tipoImobilizado;
	}

	public Long getQuantidade() {
		return quantidade;
	}

	public void setQuantidade(Long quantidade) {
		this.quantidade = quantidade;
	}
}
