/*
 * Bundles an equipment configuration: a resend flag, a position date kept as text, a location
 * string and an array of Combo items.
 */
package br.com.prinevex.portal.integration.dto;

import java.io.Serializable;

/**
 * Dados de ConfiguracaoEquipamento trocados entre o portal e o middleware.
 */
public class ConfiguracaoEquipamento implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Primitive, so it defaults to false and can never be null, unlike the other fields.
	 */
	private boolean obrigaReenvio;
	/**
	 * Kept as a String, not a Date, so no parsing or format check happens here.
	 */
	private String dataPosicao;
	private String localizacao;
	/**
	 * The getter hands out this same array, so edits to its elements show through in this object.
	 */
	private Combo[] itens;

	public boolean isObrigaReenvio() {
		return obrigaReenvio;
	}

	public void setObrigaReenvio(boolean obrigaReenvio) {
		this.obrigaReenvio = obrigaReenvio;
	}

	public String getDataPosicao() {
		return dataPosicao;
	}

	public void setDataPosicao(String dataPosicao) {
		this.dataPosicao = dataPosicao;
	}

	public String getLocalizacao() {
		return localizacao;
	}

	public void setLocalizacao(String localizacao) {
		this.localizacao = localizacao;
	}

	public Combo[] getItens() {
		return itens;
	}

	public void setItens(Combo[] itens) {
		this.itens = itens;
	}
}
