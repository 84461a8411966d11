/*
 * Carries only numeroSolicitacao, as a String, for RetornoSubmeterSolicitacaoServico. Unlike
 * DetalheSolicitacaoInstalacaoDTO, it does not extend the portal's SolicitacaoInstalacao.
 */
package br.com.prinevex.middleware.service.solicitacao.submeter;

import java.io.Serializable;

/**
 * Dados devolvidos pelo middleware.
 */
public class SolicitacaoInstalacaoDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String numeroSolicitacao;

	public String getNumeroSolicitacao() {
		return numeroSolicitacao;
	}

	public void setNumeroSolicitacao(String numeroSolicitacao) {
		this.numeroSolicitacao = numeroSolicitacao;
	}
}
