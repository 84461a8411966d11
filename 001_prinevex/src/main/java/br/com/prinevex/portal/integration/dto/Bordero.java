package br.com.prinevex.portal.integration.dto;

import java.io.Serializable;
import java.util.Date;

/**
 * Dados de Bordero trocados entre o portal e o middleware.
 */
public class Bordero implements Serializable {

	private static final long serialVersionUID = 1L;

	private Date dataInclusao;
	private Long numeroBordero;
	private Representante representante;

	public Date getDataInclusao() {
		return dataInclusao;
	}

	public void setDataInclusao(Date dataInclusao) {
		this.dataInclusao = dataInclusao;
	}

	public Long getNumeroBordero() {
		return numeroBordero;
	}

	public void setNumeroBordero(Long numeroBordero) {
		this.numeroBordero = numeroBordero;
	}

	public Representante getRepresentante() {
		return representante;
	}

	public void setRepresentante(Representante representante) {
		this.representante = representante;
	}
}
