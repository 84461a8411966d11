/*
 * Describes one product line as used in Pedido and Remessa arrays. It holds a code and group code,
 * a description, quantities for the item, stock and transit status, an Operadora, and Imobilizado
 * details such as model, serial, patrimony number, status, type and version. The class only stores
 * values. It does not relate quantidade to quantidadeEstoque or check that the Imobilizado fields
 * are filled in together.
 */
package br.com.prinevex.portal.integration.dto;

import java.io.Serializable;

/**
 * Dados de Produto trocados entre o portal e o middleware.
 */
public class Produto implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long codigo;
	private Long codigoGrupo;
	private String descricao;
	private String descricaoItemImobilizado;
	private String modeloImobilizado;
	private String numeroPatrimonioImobilizado;
	/**
	 * The Operadora object is held by reference, so changing its fields elsewhere changes what
	 * this product shows.
	 */
	private Operadora operadora;
	/**
	 * The quantities mix widths: quantidade and quantidadeEstoque are Long while
	 * quantidadeStatusTransito is Integer. Adding them needs a widening step; for example, 5L plus
	 * an Integer 3 gives 8L after unboxing.
	 */
	private Long quantidade;
	private Long quantidadeEstoque;
	private Integer quantidadeStatusTransito;
	/**
	 * Serial, patrimony number, status and version are free strings with no format check.
	 */
	private String serieImobilizado;
	private String statusImobilizado;
	/**
	 * This Integer code is null when unset, the same type GrupoImobilizado uses for
	 * tipoImobilizado.
	 */
	private Integer tipoImobilizado;
	private String versaoImobilizado;

	public Long getCodigo() {
		return codigo;
	}

	public void setCodigo(Long codigo) {
		this.codigo = codigo;
	}

	public Long getCodigoGrupo() {
		return codigoGrupo;
	}

	public void setCodigoGrupo(Long codigoGrupo) {
		this.codigoGrupo = codigoGrupo;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getDescricaoItemImobilizado() {
		return descricaoItemImobilizado;
	}

	public void setDescricaoItemImobilizado(String descricaoItemImobilizado) {
		this.descricaoItemImobilizado = descricaoItemImobilizado;
	}

	public String getModeloImobilizado() {
		return modeloImobilizado;
	}

	public void setModeloImobilizado(String modeloImobilizado) {
		this.modeloImobilizado = modeloImobilizado;
	}

	public String getNumeroPatrimonioImobilizado() {
		return numeroPatrimonioImobilizado;
	}

	public void setNumeroPatrimonioImobilizado(String numeroPatrimonioImobilizado) {
		this.numeroPatrimonioImobilizado = numeroPatrimonioImobilizado;
	}

	public Operadora getOperadora() {
		return operadora;
	}

	public void setOperadora(Operadora operadora) {
		this.operadora = operadora;
	}

	public Long getQuantidade() {
		return quantidade;
	}

	public void setQuantidade(Long quantidade) {
		this.quantidade = quantidade;
	}

	public Long getQuantidadeEstoque() {
		return quantidadeEstoque;
	}

	public void setQuantidadeEstoque(Long quantidadeEstoque) {
		this.quantidadeEstoque = quantidadeEstoque;
	}

	public Integer getQuantidadeStatusTransito() {
		return quantidadeStatusTransito;
	}

	public void setQuantidadeStatusTransito(Integer quantidadeStatusTransito) {
		this.quantidadeStatusTransito = quantidadeStatusTransito;
	}

	public String getSerieImobilizado() {
		return serieImobilizado;
	}

	public void setSerieImobilizado(String serieImobilizado) {
		this.serieImobilizado = serieImobilizado;
	}

	public String getStatusImobilizado() {
		return statusImobilizado;
	}

	public void setStatusImobilizado(String statusImobilizado) {
		this.statusImobilizado = statusImobilizado;
	}

	public Integer getTipoImobilizado() {
		return tipoImobilizado;
	}

	public void setTipoImobilizado(Integer tipoImobilizado) {
		this.tipoImobilizado = tipoImobilizado;
	}

	public String getVersaoImobilizado() {
		return versaoImobilizado;
	}

	public void setVersaoImobilizado(String versaoImobilizado) {
		this.versaoImobilizado = versaoImobilizado;
	}
}
