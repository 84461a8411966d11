/*
 * Gathers one service order: its number, status, priority, registration date and notes, the linked
 * Agendamento, Contrato and Veiculo, its Item array, and the travel, toll and total amounts. The
 * class stores each value as given and derives nothing. valorTotal is therefore not computed from
 * the other amounts here and need not match them. Every field is a reference type and starts null.
 */
package br.com.prinevex.portal.integration.dto;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Dados de OrdemServico trocados entre o portal e o middleware.
 */
public class OrdemServico implements Serializable {

	private static final long serialVersionUID = 1L;

	private Agendamento agendamento;
	/**
	 * This boxed Boolean has three states: true, false, and null when unset. Test it with
	 * Boolean.TRUE.equals(...) rather than unboxing, which throws on null.
	 */
	private Boolean bloquearPorFoto;
	private Contrato contrato;
	private Date dataCadastro;
	/**
	 * The setter and getter pass the array reference through, so edits the caller makes after
	 * setItens show up in this order.
	 */
	private Item[] itens;
	private String justificativaPendencia;
	private String localInstalacaoEquipamento;
	private Long numero;
	private String observacao;
	private String observacaoConferencia;
	private String prioridade;
	/**
	 * Unlike the money fields, this is a Double, so it carries binary floating-point rounding;
	 * combining it with a BigDecimal amount needs an explicit conversion.
	 */
	private Double quantidadeDeslocamento;
	private String status;
	/**
	 * The value is stored verbatim as text; nothing here builds or checks the address.
	 */
	private String urlImpressaoOrdemServico;
	/**
	 * The three amounts are BigDecimal for exact decimal arithmetic; for example, adding 0.10 and
	 * 0.20 gives exactly 0.30, which doubles do not.
	 */
	private BigDecimal valorDeslocamento;
	private BigDecimal valorPedagio;
	private BigDecimal valorTotal;
	private Veiculo veiculo;

	public Agendamento getAgendamento() {
		return agendamento;
	}

	public void setAgendamento(Agendamento agendamento) {
		this.agendamento = agendamento;
	}

	public Boolean getBloquearPorFoto() {
		return bloquearPorFoto;
	}

	public void setBloquearPorFoto(Boolean bloquearPorFoto) {
		this.bloquearPorFoto = bloquearPorFoto;
	}

	public Contrato getContrato() {
		return contrato;
	}

	public void setContrato(Contrato contrato) {
		this.contrato = contrato;
	}

	public Date getDataCadastro() {
		return dataCadastro;
	}

	public void setDataCadastro(Date dataCadastro) {
		this.dataCadastro = dataCadastro;
	}

	public Item[] getItens() {
		return itens;
	}

	public void setItens(Item[] itens) {
		this.itens = itens;
	}

	public String getJustificativaPendencia() {
		return justificativaPendencia;
	}

	public void setJustificativaPendencia(String justificativaPendencia) {
		this.justificativaPendencia = justificativaPendencia;
	}

	public String getLocalInstalacaoEquipamento() {
		return localInstalacaoEquipamento;
	}

	public void setLocalInstalacaoEquipamento(String localInstalacaoEquipamento) {
		this.localInstalacaoEquipamento = localInstalacaoEquipamento;
	}

	public Long getNumero() {
		return numero;
	}

	public void setNumero(Long numero) {
		this.numero = numero;
	}

	public String getObservacao() {
		return observacao;
	}

	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}

	public String getObservacaoConferencia() {
		return observacaoConferencia;
	}

	public void setObservacaoConferencia(String observacaoConferencia) {
		this.observacaoConferencia = observacaoConferencia;
	}

	public String getPrioridade() {
		return prioridade;
	}

	public void setPrioridade(String prioridade) {
		this.prioridade = prioridade;
	}

	public Double getQuantidadeDeslocamento() {
		return quantidadeDeslocamento;
	}

	public void setQuantidadeDeslocamento(Double quantidadeDeslocamento) {
		this.quantidadeDeslocamento = quantidadeDeslocamento;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getUrlImpressaoOrdemServico() {
		return urlImpressaoOrdemServico;
	}

	public void setUrlImpressaoOrdemServico(String urlImpressaoOrdemServico) {
		this.urlImpressaoOrdemServico = urlImpressaoOrdemServico;
	}

	public BigDecimal getValorDeslocamento() {
		return valorDeslocamento;
	}

	public void setValorDeslocamento(BigDecimal valorDeslocamento) {
		this.valorDeslocamento = valorDeslocamento;
	}

	public BigDecimal getValorPedagio() {
		return valorPedagio;
	}

	public void setValorPedagio(BigDecimal valorPedagio) {
		this.valorPedagio = valorPedagio;
	}

	public BigDecimal getValorTotal() {
		return valorTotal;
	}

	public void setValorTotal(BigDecimal valorTotal) {
		this.valorTotal = valorTotal;
	}

	public Veiculo getVeiculo() {
		return veiculo;
	}

	public void setVeiculo(Veiculo veiculo) {
		this.veiculo = veiculo;
	}
}
