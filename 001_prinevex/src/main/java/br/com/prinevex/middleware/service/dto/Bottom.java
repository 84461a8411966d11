/*
 * Holds one Paginacao, stored by reference and null until set, so a response can carry paging data
 * apart from its header.
 */
package br.com.prinevex.middleware.service.dto;

import java.io.Serializable;

/**
 * Dados devolvidos pelo middleware.
 */
public class Bottom implements Serializable {

	private static final long serialVersionUID = 1L;

	private Paginacao paginacao;

	public Paginacao getPaginacao() {
		return paginacao;
	}

	public void setPaginacao(Paginacao paginacao) {
		this.paginacao = paginacao;
	}
}
