/*
 * Describes one order by its number, date and status text, with separate arrays of Equipamento and
 * Produto lines; the two arrays are independent and nothing keeps them in step.
 */
package br.com.prinevex.portal.integration.dto;

import java.io.Serializable;
import java.util.Date;

/**
 * Dados de Pedido trocados entre o portal e o middleware.
 */
public class Pedido implements Serializable {

	private static final long serialVersionUID = 1L;

	private Date dataPedido;
	/**
	 * Both arrays are stored by reference and may be null as well as empty, so loops should check
	 * for null first.
	 */
	private Equipamento[] equipamentos;
	private Long numero;
	private Produto[] produtos;
	private String status;

	public Date getDataPedido() {
		return dataPedido;
	}

	public void setDataPedido(Date dataPedido) {
		this.dataPedido = dataPedido;
	}

	public Equipamento[] getEquipamentos() {
		return equipamentos;
	}

	public void setEquipamentos(Equipamento[] equipamentos) {
		this.equipamentos = equipamentos;
	}

	public Long getNumero() {
		return numero;
	}

	public void setNumero(Long numero) {
		this.numero = numero;
	}

	public Produto[] getProdutos() {
		return produtos;
	}

	public void setProdutos(Produto[] produtos) {
		this.produtos = produtos;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
