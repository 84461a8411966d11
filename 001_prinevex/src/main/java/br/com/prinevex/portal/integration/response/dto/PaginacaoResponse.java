/*
 * Returns paging data as four independent nullable Integers: paginaAtual, registroPagina,
 * totalPaginas and totalRegistros.
 */
package br.com.prinevex.portal.integration.response.dto;

import java.io.Serializable;

/**
 * Paginação devolvida ao portal.
 */
public class PaginacaoResponse implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer paginaAtual;
	private Integer registroPagina;
	/**
	 * totalPaginas is set directly and never computed from totalRegistros or registroPagina, so
	 * whoever fills this object must keep them consistent.
	 */
	private Integer totalPaginas;
	private Integer totalRegistros;

	public Integer getPaginaAtual() {
		return paginaAtual;
	}

	public void setPaginaAtual(Integer paginaAtual) {
		this.paginaAtual = paginaAtual;
	}

	public Integer getRegistroPagina() {
		return registroPagina;
	}

	public void setRegistroPagina(Integer registroPagina) {
		this.registroPagina = registroPagina;
	}

	public Integer getTotalPaginas() {
		return totalPaginas;
	}

	public void setTotalPaginas(Integer totalPaginas) {
		this.totalPaginas = totalPaginas;
	}

	public Integer getTotalRegistros() {
		return totalRegistros;
	}

	public void setTotalRegistros(Integer totalRegistros) {
		this.totalRegistros = totalRegistros;
	}
}
