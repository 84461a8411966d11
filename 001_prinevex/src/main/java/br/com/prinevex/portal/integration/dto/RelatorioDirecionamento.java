/*
 * One row of a redirection report, holding the client code, redirection date, plate, equipment
 * number and gerenciadora text exactly as given.
 */
package br.com.prinevex.portal.integration.dto;

import java.io.Serializable;
import java.util.Date;

/**
 * Dados de RelatorioDirecionamento trocados entre o portal e o middleware.
 */
public class RelatorioDirecionamento implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long codigoCliente;
	/**
	 * The mutable Date is stored and returned as the same instance.
	 */
	private Date dataDirecionamento;
	private String placa;
	/**
	 * The equipment number is a Long and the plate a String; both may be null, and nothing checks
	 * their format.
	 */
	private Long numeroEquipamento;
	private String gerenciadora;

	public Long getCodigoCliente() {
		return codigoCliente;
	}

	public void setCodigoCliente(Long codigoCliente) {
		this.codigoCliente = codigoCliente;
	}

	public Date getDataDirecionamento() {
		return dataDirecionamento;
	}

	public void setDataDirecionamento(Date dataDirecionamento) {
		this.dataDirecionamento = dataDirecionamento;
	}

	public String getPlaca() {
		return placa;
	}

	public void setPlaca(String placa) {
		this.placa = placa;
	}

	public Long getNumeroEquipamento() {
		return numeroEquipamento;
	}

	public void setNumeroEquipamento(Long numeroEquipamento) {
		this.numeroEquipamento = numeroEquipamento;
	}

	public String getGerenciadora() {
		return gerenciadora;
	}

	public void setGerenciadora(String gerenciadora) {
		this.gerenciadora = gerenciadora;
	}
}
