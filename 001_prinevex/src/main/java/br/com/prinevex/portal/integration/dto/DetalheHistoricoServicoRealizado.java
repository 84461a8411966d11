/*
 * One line of a service history: a date, a service description and a plate string, each nullable
 * and unchecked.
 */
package br.com.prinevex.portal.integration.dto;

import java.io.Serializable;
import java.util.Date;

/**
 * Dados de DetalheHistoricoServicoRealizado trocados entre o portal e o middleware.
 */
public class DetalheHistoricoServicoRealizado implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * A java.util.Date holds a full instant, so even a day-only value carries a time of day that
	 * depends on the time zone it was built in.
	 */
	private Date data;
	private String descricaoServico;
	private String placa;

	public Date getData() {
		return data;
	}

	public void setData(Date data) {
		this.data = data;
	}

	public String getDescricaoServico() {
		return descricaoServico;
	}

	public void setDescricaoServico(String descricaoServico) {
		this.descricaoServico = descricaoServico;
	}

	public String getPlaca() {
		return placa;
	}

	public void setPlaca(String placa) {
		this.placa = placa;
	}
}
