package br.com.prinevex.portal.integration.dto;

import java.io.Serializable;

/**
 * Dados de HistoricoCadastroDebitoAutomatico trocados entre o portal e o middleware.
 */
public class HistoricoCadastroDebitoAutomatico implements Serializable {

	private static final long serialVersionUID = 1L;

	private String tipoOperacao;

	public String getTipoOperacao() {
		return tipoOperacao;
	}

	public void setTipoOperacao(String tipoOperacao) {
		this.tipoOperacao = tipoOperacao;
	}
}
