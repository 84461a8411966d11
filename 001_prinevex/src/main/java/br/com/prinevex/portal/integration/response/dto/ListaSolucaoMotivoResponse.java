package br.com.prinevex.portal.integration.response.dto;

import br.com.prinevex.portal.integration.dto.Solucoes;

import java.io.Serializable;

/**
 * Classe de mapeamento da resposta.
 * */
public class ListaSolucaoMotivoResponse extends Response implements Serializable {

	/**
	 * This class has no Axis type metadata, so its serialization uses default bean rules instead
	 * of a declared mapping.
	 */
	private static final long serialVersionUID = -4947755720765453315L;

	private Solucoes solucoes;

	/**
	 * Define as solucoes
	 * */
	public void setSolucoes(Solucoes solucoes) {
		this.solucoes = solucoes;
	}

	/**
	 * Obtém as solucoes
	 * */
	public Solucoes getSolucoes() {
		return solucoes;
	}

}
