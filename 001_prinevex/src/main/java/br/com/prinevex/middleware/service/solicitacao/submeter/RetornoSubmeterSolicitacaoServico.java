package br.com.prinevex.middleware.service.solicitacao.submeter;

import br.com.prinevex.middleware.service.dto.Retorno;
import java.io.Serializable;

/**
 * Resposta do servico do middleware: cabecalho com o status e os dados devolvidos.
 */
public class RetornoSubmeterSolicitacaoServico extends Retorno implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * This is the local SolicitacaoInstalacaoDTO holding only numeroSolicitacao, not the portal
	 * SolicitacaoInstalacao type.
	 */
	private SolicitacaoInstalacaoDTO solicitacaoInstalacaoDTO;

	public SolicitacaoInstalacaoDTO getSolicitacaoInstalacaoDTO() {
		return solicitacaoInstalacaoDTO;
	}

	public void setSolicitacaoInstalacaoDTO(SolicitacaoInstalacaoDTO solicitacaoInstalacaoDTO) {
		this.solicitacaoInstalacaoDTO = solicitacaoInstalacaoDTO;
	}
}
