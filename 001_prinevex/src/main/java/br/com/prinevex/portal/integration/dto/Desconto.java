/*
 * One dated entry made of a Date, a description and a BigDecimal amount, all nullable and
 * unchecked.
 */
package br.com.prinevex.portal.integration.dto;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Dados de Desconto trocados entre o portal e o middleware.
 */
public class Desconto implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * getData returns this same Date object, so changing it through setTime changes the stored
	 * entry.
	 */
	private Date data;
	private String descricao;
	private BigDecimal valor;

	public Date getData() {
		return data;
	}

	public void setData(Date data) {
		this.data = data;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public BigDecimal getValor() {
		return valor;
	}

	public void setValor(BigDecimal valor) {
		this.valor = valor;
	}
}
