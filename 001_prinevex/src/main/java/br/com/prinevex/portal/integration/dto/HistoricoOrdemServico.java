/*
 * Links an action code and a historical service-order number with a free-text observation, in a
 * serializable bean with no behaviour beyond its accessors.
 */
package br.com.prinevex.portal.integration.dto;

import java.io.Serializable;

/**
 * Dados de HistoricoOrdemServico trocados entre o portal e o middleware.
 */
public class HistoricoOrdemServico implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long codigoAcaoRealizada;
	/**
	 * Both identifiers are boxed Long, so an unset value is null rather than zero, and callers
	 * must check before unboxing.
	 */
	private Long numeroOrdemServicoHistorico;
	private String observacao;

	public Long getCodigoAcaoRealizada() {
		return codigoAcaoRealizada;
	}

	public void setCodigoAcaoRealizada(Long codigoAcaoRealizada) {
		this.codigoAcaoRealizada = codigoAcaoRealizada;
	}

	public Long getNumeroOrdemServicoHistorico() {
		return numeroOrdemServicoHistorico;
	}

	public void setNumeroOrdemServicoHistorico(Long numeroOrdemServicoHistorico) {
		this.numeroOrdemServicoHistorico = numeroOrdemServicoHistorico;
	}

	public String getObservacao() {
		return observacao;
	}

	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}
}
