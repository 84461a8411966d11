/*
 * Describes one vehicle: identifiers such as placa, chassi, renavan and codigo, marca and modelo
 * each as a code and description pair, cor, anoFabricacao, a zeroKM flag, a dataPrevisaoSaida and
 * linked Contrato and Gerenciadora objects. SolicitacaoInstalacao holds one of these as
 * veiculoPlanta; all accessors store and return values as given.
 */
package br.com.prinevex.portal.integration.dto;

import java.io.Serializable;
import java.util.Date;

/**
 * Dados de Veiculo trocados entre o portal e o middleware.
 */
public class Veiculo implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Boxed Integer, so an unknown year stays null instead of zero.
	 */
	private Integer anoFabricacao;
	private String chassi;
	private Long codigo;
	/**
	 * codigoMarca and codigoModelo are Strings while codigo is a Long; they sit apart from
	 * descricaoMarca and descricaoModelo, which nothing here keeps in step with them.
	 */
	private String codigoMarca;
	private String codigoModelo;
	/**
	 * When set, Contrato and Gerenciadora must be serializable for Java serialization of the
	 * vehicle to succeed.
	 */
	private Contrato contrato;
	private String cor;
	/**
	 * Returned without a copy, so mutating the returned Date changes the stored one.
	 */
	private Date dataPrevisaoSaida;
	private String descricaoMarca;
	private String descricaoModelo;
	private Gerenciadora gerenciadora;
	private String placa;
	private String renavan;
	/**
	 * Primitive, so it reads false until set.
	 */
	private boolean zeroKM;

	public Integer getAnoFabricacao() {
		return anoFabricacao;
	}

	public void setAnoFabricacao(Integer anoFabricacao) {
		this.anoFabricacao = anoFabricacao;
	}

	public String getChassi() {
		return chassi;
	}

	public void setChassi(String chassi) {
		this.chassi = chassi;
	}

	public Long getCodigo() {
		return codigo;
	}

	public void setCodigo(Long codigo) {
		this.codigo = codigo;
	}

	public String getCodigoMarca() {
		return codigoMarca;
	}

	public void setCodigoMarca(String codigoMarca) {
		this.codigoMarca = codigoMarca;
	}

	public String getCodigoModelo() {
		return codigoModelo;
	}

	public void setCodigoModelo(String codigoModelo) {
		this.codigoModelo = codigoModelo;
	}

	public Contrato getContrato() {
		return contrato;
	}

	public void setContrato(Contrato contrato) {
		this.contrato = contrato;
	}

	public String getCor() {
		return cor;
	}

	public void setCor(String cor) {
		this.cor = cor;
	}

	public Date getDataPrevisaoSaida() {
		return dataPrevisaoSaida;
	}

	public void setDataPrevisaoSaida(Date dataPrevisaoSaida) {
		this.dataPrevisaoSaida = dataPrevisaoSaida;
	}

	public String getDescricaoMarca() {
		return descricaoMarca;
	}

	public void setDescricaoMarca(String descricaoMarca) {
		this.descricaoMarca = descricaoMarca;
	}

	public String getDescricaoModelo() {
		return descricaoModelo;
	}

	public void setDescricaoModelo(String descricaoModelo) {
		this.descricaoModelo = descricaoModelo;
	}

	public Gerenciadora getGerenciadora() {
		return gerenciadora;
	}

	public void setGerenciadora(Gerenciadora gerenciadora) {
		this.gerenciadora = gerenciadora;
	}

	public String getPlaca() {
		return placa;
	}

	public void setPlaca(String placa) {
		this.placa = placa;
	}

	public String getRenavan() {
		return renavan;
	}

	public void setRenavan(String renavan) {
		this.renavan = renavan;
	}

	public boolean isZeroKM() {
		return zeroKM;
	}

	public void setZeroKM(boolean zeroKM) {
		this.zeroKM = zeroKM;
	}
}
