/*
 * Describes one shipment: its number, status and movement type, the invoice-related fields nfObr
 * and nfRemessa, the volume count, a note, the Representante, the carrier Empresa, and Item and
 * Produto arrays. Values are stored as given, and no rule links quantidadeVolumes to the array
 * sizes.
 */
package br.com.prinevex.portal.integration.dto;

import java.io.Serializable;

/**
 * Dados de Remessa trocados entre o portal e o middleware.
 */
public class Remessa implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Both arrays are shared with the caller, not copied, and are null until set.
	 */
	private Item[] itens;
	/**
	 * nfObr is text while nfRemessa is an Integer, so the two are not interchangeable, and
	 * converting between them needs parsing.
	 */
	private String nfObr;
	private Integer nfRemessa;
	private Long numeroRemessa;
	private String observacaoRemessa;
	private Produto[] produtos;
	private Integer quantidadeVolumes;
	private Representante representante;
	private String statusRemessa;
	private String tipoMovimentacaoRemessa;
	/**
	 * The carrier is kept as an Empresa reference, so changes made to that object elsewhere are
	 * visible here.
	 */
	private Empresa transportadoraRemessa;

	public Item[] getItens() {
		return itens;
	}

	public void setItens(Item[] itens) {
		this.itens = itens;
	}

	public String getNfObr() {
		return nfObr;
	}

	public void setNfObr(String nfObr) {
		this.nfObr = nfObr;
	}

	public Integer getNfRemessa() {
		return nfRemessa;
	}

	public void setNfRemessa(Integer nfRemessa) {
		this.nfRemessa = nfRemessa;
	}

	public Long getNumeroRemessa() {
		return numeroRemessa;
	}

	public void setNumeroRemessa(Long numeroRemessa) {
		this.numeroRemessa = numeroRemessa;
	}

	public String getObservacaoRemessa() {
		return observacaoRemessa;
	}

	public void setObservacaoRemessa(String observacaoRemessa) {
		this.observacaoRemessa = observacaoRemessa;
	}

	public Produto[] getProdutos() {
		return produtos;
	}

	public void setProdutos(Produto[] produtos) {
		this.produtos = produtos;
	}

	public Integer getQuantidadeVolumes() {
		return quantidadeVolumes;
	}

	public void setQuantidadeVolumes(Integer quantidadeVolumes) {
		this.quantidadeVolumes = quantidadeVolumes;
	}

	public Representante getRepresentante() {
		return representante;
	}

	public void setRepresentante(Representante representante) {
		this.representante = representante;
	}

	public String getStatusRemessa() {
		return statusRemessa;
	}

	public void setStatusRemessa(String statusRemessa) {
		this.statusRemessa = statusRemessa;
	}

	public String getTipoMovimentacaoRemessa() {
		return tipoMovimentacaoRemessa;
	}

	public void setTipoMovimentacaoRemessa(String tipoMovimentacaoRemessa) {
		this.tipoMovimentacaoRemessa = tipoMovimentacaoRemessa;
	}

	public Empresa getTransportadoraRemessa() {
		return transportadoraRemessa;
	}

	public void setTransportadoraRemessa(Empresa transportadoraRemessa) {
		this.transportadoraRemessa = transportadoraRemessa;
	}
}
