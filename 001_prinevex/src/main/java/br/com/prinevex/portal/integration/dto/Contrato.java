/*
 * Aggregates a contract's parties and assets: the Contratante, its Veiculo and Equipamento,
 * Acessorio items and a Motivo. It also holds authorized and emergency contact arrays, plus
 * numbers, a cost and two text descriptors. Every field starts null and is filled only through its
 * setter, with no cross-field checks.
 */
package br.com.prinevex.portal.integration.dto;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Dados de Contrato trocados entre o portal e o middleware.
 */
public class Contrato implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The array getters and setters hand over the same array reference, so editing an element
	 * through it changes this contract.
	 */
	private Acessorio[] acessorios;
	/**
	 * Typed as Contratante rather than Pessoa, so the subclass data such as billing addresses and
	 * phones travels with the contract.
	 */
	private Contratante contratante;
	private BigDecimal custoEficiencia;
	private Equipamento equipamento;
	private Motivo motivo;
	/**
	 * Long wrapper, so null means no number was set. Compare values with equals: == compares boxed
	 * references, which differ outside the cached range -128 to 127 (for example, two separate
	 * Long objects holding 1000).
	 */
	private Long numeroContrato;
	/**
	 * A person may appear in both this array and the emergency array; nothing here removes
	 * duplicates.
	 */
	private Pessoa[] pessoasAutorizadas;
	private Pessoa[] pessoasEmergencia;
	private Long quantidadeContrato;
	private String servicoContratado;
	/**
	 * Free text; this class enforces no fixed set of contract types.
	 */
	private String tipoContrato;
	private Veiculo veiculo;

	public Acessorio[] getAcessorios() {
		return acessorios;
	}

	public void setAcessorios(Acessorio[] acessorios) {
		this.acessorios = acessorios;
	}

	public Contratante getContratante() {
		return contratante;
	}

	public void setContratante(Contratante contratante) {
		this.contratante = contratante;
	}

	public BigDecimal getCustoEficiencia() {
		return custoEficiencia;
	}

	public void setCustoEficiencia(BigDecimal custoEficiencia) {
		this.custoEficiencia = custoEficiencia;
	}

	public Equipamento getEquipamento() {
		return equipamento;
	}

	public void setEquipamento(Equipamento equipamento) {
		this.equipamento = equipamento;
	}

	public Motivo getMotivo() {
		return motivo;
	}

	public void setMotivo(Motivo motivo) {
		this.motivo = motivo;
	}

	public Long getNumeroContrato() {
		return numeroContrato;
	}

	public void setNumeroContrato(Long numeroContrato) {
		this.numeroContrato = numeroContrato;
	}

	public Pessoa[] getPessoasAutorizadas() {
		return pessoasAutorizadas;
	}

	public void setPessoasAutorizadas(Pessoa[] pessoasAutorizadas) {
		this.pessoasAutorizadas = pessoasAutorizadas;
	}

	public Pessoa[] getPessoasEmergencia() {
		return pessoasEmergencia;
	}

	public void setPessoasEmergencia(Pessoa[] pessoasEmergencia) {
		this.pessoasEmergencia = pessoasEmergencia;
	}

	public Long getQuantidadeContrato() {
		return quantidadeContrato;
	}

	public void setQuantidadeContrato(Long quantidadeContrato) {
		this.quantidadeContrato = quantidadeContrato;
	}

	public String getServicoContratado() {
		return servicoContratado;
	}

	public void setServicoContratado(String servicoContratado) {
		this.servicoContratado = servicoContratado;
	}

	public String getTipoContrato() {
		return tipoContrato;
	}

	public void setTipoContrato(String tipoContrato) {
		this.tipoContrato = tipoContrato;
	}

	public Veiculo getVeiculo() {
		return veiculo;
	}

	public void setVeiculo(Veiculo veiculo) {
		this.veiculo = veiculo;
	}
}
