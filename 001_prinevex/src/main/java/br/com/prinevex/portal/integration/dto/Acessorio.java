/*
 * Mutable bean for an accessory: codes, installation place and port, install date, numeroSerial,
 * numeroRF, sensorPneu data, quantidade and situacao. It has plain get/set pairs and no checks
 * between fields.
 */
package br.com.prinevex.portal.integration.dto;

import java.io.Serializable;
import java.util.Date;

/**
 * Dados de Acessorio trocados entre o portal e o middleware.
 */
public class Acessorio implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * This is a primitive boolean, so it defaults to false and can never be null, unlike the
	 * Boolean flags below. Its getter is named isAlterar, following the JavaBeans rule for a
	 * primitive boolean.
	 */
	private boolean alterar;
	private Long codigo;
	private Long codigoItem;
	private Integer codigoLocalInstalacao;
	private Integer codigoPorta;
	/**
	 * The setter stores, and the getter returns, the caller's Date instance itself. A later change
	 * to that Date object therefore also changes this field.
	 */
	private Date dataInstalacao;
	private String descricao;
	private String descricaoLocalInstalacao;
	/**
	 * Boxed Boolean, which may be null. Writing if (a.getIndicadorSerial()) unboxes it and throws
	 * NullPointerException when it is unset.
	 */
	private Boolean indicadorSerial;
	private Long numeroRF;
	/**
	 * numeroSerial is a String while numeroRF is a Long, so leading zeros survive only in the
	 * serial.
	 */
	private String numeroSerial;
	private Long posicaoSensorPneu;
	/**
	 * Long rather than a primitive, so an unset quantidade reads as null, not 0.
	 */
	private Long quantidade;
	private Boolean sensorPneu;
	private String situacao;

	public boolean isAlterar() {
		return alterar;
	}

	public void setAlterar(boolean alterar) {
		this.alterar = alterar;
	}

	public Long getCodigo() {
		return codigo;
	}

	public void setCodigo(Long codigo) {
		this.codigo = codigo;
	}

	public Long getCodigoItem() {
		return codigoItem;
	}

	public void setCodigoItem(Long codigoItem) {
		this.codigoItem = codigoItem;
	}

	public Integer getCodigoLocalInstalacao() {
		return codigoLocalInstalacao;
	}

	public void setCodigoLocalInstalacao(Integer codigoLocalInstalacao) {
		this.codigoLocalInstalacao = codigoLocalInstalacao;
	}

	public Integer getCodigoPorta() {
		return codigoPorta;
	}

	public void setCodigoPorta(Integer codigoPorta) {
		this.codigoPorta = codigoPorta;
	}

	public Date getDataInstalacao() {
		return dataInstalacao;
	}

	public void setDataInstalacao(Date dataInstalacao) {
		this.dataInstalacao = dataInstalacao;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getDescricaoLocalInstalacao() {
		return descricaoLocalInstalacao;
	}

	public void setDescricaoLocalInstalacao(String descricaoLocalInstalacao) {
		this.descricaoLocalInstalacao = descricaoLocalInstalacao;
	}

	public Boolean getIndicadorSerial() {
		return indicadorSerial;
	}

	public void setIndicadorSerial(Boolean indicadorSerial) {
		this.indicadorSerial = indicadorSerial;
	}

	public Long getNumeroRF() {
		return numeroRF;
	}

	public void setNumeroRF(Long numeroRF) {
		this.numeroRF = numeroRF;
	}

	public String getNumeroSerial() {
		return numeroSerial;
	}

	public void setNumeroSerial(String numeroSerial) {
		this.numeroSerial = numeroSerial;
	}

	public Long getPosicaoSensorPneu() {
		return posicaoSensorPneu;
	}

	public void setPosicaoSensorPneu(Long posicaoSensorPneu) {
		this.posicaoSensorPneu = posicaoSensorPneu;
	}

	public Long getQuantidade() {
		return quantidade;
	}

	public void setQuantidade(Long quantidade) {
		this.quantidade = quantidade;
	}

	public Boolean getSensorPneu() {
		return sensorPneu;
	}

	public void setSensorPneu(Boolean sensorPneu) {
		this.sensorPneu = sensorPneu;
	}

	public String getSituacao() {
		return situacao;
	}

	public void setSituacao(String situacao) {
		this.situacao = situacao;
	}
}
