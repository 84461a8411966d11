/*
 * Describes a piece of equipment: identity fields (code, serial, model, type, version),
 * installation location codes for the unit and its GPS and GSM antennas, an Operadora, a quantity
 * and an observation. A primitive flag marks the no-equipment case, while every other field may be
 * null. Fields are independent, and nothing here keeps them consistent with one another.
 */
package br.com.prinevex.portal.integration.dto;

import java.io.Serializable;

/**
 * Dados de Equipamento trocados entre o portal e o middleware.
 */
public class Equipamento implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * A numeric code separate from codigoSascarga below, which is text; neither is derived from
	 * the other.
	 */
	private Long codigo;
	/**
	 * One of three separate location codes, for the GPS antenna, the GSM antenna and the unit;
	 * each can be null on its own.
	 */
	private Long codigoLocalInstalacaoAntenaGPS;
	private Long codigoLocalInstalacaoAntenaGSM;
	private Long codigoLocalInstalacaoEquipamento;
	private String codigoSascarga;
	private String modelo;
	/**
	 * Kept as text, so leading zeros and letters survive.
	 */
	private String numeroSerial;
	private String observacaoEquipamento;
	/**
	 * Serialized along with the equipment, so the Operadora class must also be Serializable or
	 * writeObject fails.
	 */
	private Operadora operadora;
	/**
	 * An Integer wrapper, while semEquipamento is a primitive boolean, so a null quantity and a
	 * false flag can coexist.
	 */
	private Integer quantidadeEquipamento;
	/**
	 * Defaults to false when never set, so an unfilled instance reads as having equipment.
	 */
	private boolean semEquipamento;
	private String tipoEquipamento;
	private String versao;

	public Long getCodigo() {
		return codigo;
	}

	public void setCodigo(Long codigo) {
		this.codigo = codigo;
	}

	public Long getCodigoLocalInstalacaoAntenaGPS() {
		return codigoLocalInstalacaoAntenaGPS;
	}

	public void setCodigoLocalInstalacaoAntenaGPS(Long codigoLocalInstalacaoAntenaGPS) {
		this.codigoLocalInstalacaoAntenaGPS = codigoLocalInstalacaoAntenaGPS;
	}

	public Long getCodigoLocalInstalacaoAntenaGSM() {
		return codigoLocalInstalacaoAntenaGSM;
	}

	public void setCodigoLocalInstalacaoAntenaGSM(Long codigoLocalInstalacaoAntenaGSM) {
		this.codigoLocalInstalacaoAntenaGSM = codigoLocalInstalacaoAntenaGSM;
	}

	public Long getCodigoLocalInstalacaoEquipamento() {
		return codigoLocalInstalacaoEquipamento;
	}

	public void setCodigoLocalInstalacaoEquipamento(Long codigoLocalInstalacaoEquipamento) {
		this.codigoLocalInstalacaoEquipamento = codigoLocalInstalacaoEquipamento;
	}

	public String getCodigoSascarga() {
		return codigoSascarga;
	}

	public void setCodigoSascarga(String codigoSascarga) {
		this.codigoSascarga = codigoSascarga;
	}

	public String getModelo() {
		return modelo;
	}

	public void setModelo(String modelo) {
		this.modelo = modelo;
	}

	public String getNumeroSerial() {
		return numeroSerial;
	}

	public void setNumeroSerial(String numeroSerial) {
		this.numeroSerial = numeroSerial;
	}

	public String getObservacaoEquipamento() {
		return observacaoEquipamento;
	}

	public void setObservacaoEquipamento(String observacaoEquipamento) {
		this.observacaoEquipamento = observacaoEquipamento;
	}

	public Operadora getOperadora() {
		return operadora;
	}

	public void setOperadora(Operadora operadora) {
		this.operadora = operadora;
	}

	public Integer getQuantidadeEquipamento() {
		return quantidadeEquipamento;
	}

	public void setQuantidadeEquipamento(Integer quantidadeEquipamento) {
		this.quantidadeEquipamento = quantidadeEquipamento;
	}

	public boolean isSemEquipamento() {
		return semEquipamento;
	}

	public void setSemEquipamento(boolean semEquipamento) {
		this.semEquipamento = semEquipamento;
	}

	public String getTipoEquipamento() {
		return tipoEquipamento;
	}

	public void setTipoEquipamento(String tipoEquipamento) {
		this.tipoEquipamento = tipoEquipamento;
	}

	public String getVersao() {
		return versao;
	}

	public void setVersao(String versao) {
		this.versao = versao;
	}
}
