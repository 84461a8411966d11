/*
 * Adds one DetalheSolicitacaoInstalacaoDTO to the inherited Retorno header. That DTO extends the
 * portal's SolicitacaoInstalacao, so the getter's result can be passed wherever portal code takes
 * a SolicitacaoInstalacao. The field is null until the setter runs.
 */
package br.com.prinevex.middleware.service.solicitacao.detalhe;

import br.com.prinevex.middleware.service.dto.Retorno;
import java.io.Serializable;

/**
 * Resposta do servico do middleware: cabecalho com o status e os dados devolvidos.
 */
public class RetornoDetalheSolicitacaoInstalacao extends Retorno implements Serializable {

	private static final long serialVersionUID = 1L;

	private DetalheSolicitacaoInstalacaoDTO detalheSolicitacaoInstalacaoDTO;

	public DetalheSolicitacaoInstalacaoDTO getDetalheSolicitacaoInstalacaoDTO() {
		return detalheSolicitacaoInstalacaoDTO;
	}

	public void setDetalheSolicitacaoInstalacaoDTO(DetalheSolicitacaoInstalacaoDTO detalheSolicitacaoInstalacaoDTO) {
		this.detalheSolicitacaoInstalacaoDTO = detalheSolicitacaoInstalacaoDTO;
	}
}
