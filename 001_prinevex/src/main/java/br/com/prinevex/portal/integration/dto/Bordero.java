/*
 * Carries one bordero record as a mutable bean with six properties and plain getters and setters.
 * There is no validation and there are no defaults, so every field stays null until its setter is
 * called.
 */
package br.com.prinevex.portal.integration.dto;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Dados de Bordero trocados entre o portal e o middleware.
 */
public class Bordero implements Serializable {

	/**
	 * Fixed version tag for Java serialization; changing it makes instances serialized under the
	 * old value fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * getDataInclusao returns this same Date object rather than a copy, so calling setTime on the
	 * result changes the stored value.
	 */
	private Date dataInclusao;
	private Long numeroBordero;
	/**
	 * Serializing a Bordero also writes this nested object, so its class must be Serializable too,
	 * or writeObject throws NotSerializableException.
	 */
	private Representante representante;
	private Date dataPagamento;
	private String status;
	private BigDecimal valorTotal;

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

	public Date getDataPagamento() {
		return dataPagamento;
	}

	public void setDataPagamento(Date dataPagamento) {
		this.dataPagamento = dataPagamento;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public BigDecimal getValorTotal() {
		return valorTotal;
	}

	public void setValorTotal(BigDecimal valorTotal) {
		this.valorTotal = valorTotal;
	}
}
