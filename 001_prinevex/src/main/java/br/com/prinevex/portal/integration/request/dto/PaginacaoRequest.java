/*
 * Carries the requested numeroPagina, tipoOrdenacao and totalRegistros as plain nullable values.
 */
package br.com.prinevex.portal.integration.request.dto;

import java.io.Serializable;

/**
 * Paginação pedida pelo portal.
 */
public class PaginacaoRequest implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Nothing here checks range or sets defaults: a null or negative numeroPagina is passed on as
	 * is, and tipoOrdenacao accepts any text.
	 */
	private Integer numeroPagina;
	private String tipoOrdenacao;
	private Integer totalRegistros;

	public Integer getNumeroPagina() {
		return numeroPagina;
	}

	public void setNumeroPagina(Integer numeroPagina) {
		this.numeroPagina = numeroPagina;
	}

	public String getTipoOrdenacao() {
		return tipoOrdenacao;
	}

	public void setTipoOrdenacao(String tipoOrdenacao) {
		this.tipoOrdenacao = tipoOrdenacao;
	}

	public Integer getTotalRegistros() {
		return totalRegistros;
	}

	public void setTotalRegistros(Integer totalRegistros) {
		this.totalRegistros = totalRegistros;
	}
}
