package br.com.prinevex.middleware.service.solicitacao.detalhe;

import br.com.prinevex.middleware.service.dto.Header;
import java.io.Serializable;

/**
 * Resposta do servico do middleware: cabecalho com o status e os dados devolvidos.
 */
public class RetornoDetalheSolicitacaoInstalacao implements Serializable {

	private static final long serialVersionUID = 1L;

	private DetalheSolicitacaoInstalacaoDTO detalheSolicitacaoInstalacaoDTO;
	private Header header;

	public DetalheSolicitacaoInstalacaoDTO getDetalheSolicitacaoInstalacaoDTO() {
		return detalheSolicitacaoInstalacaoDTO;
	}

	public void setDetalheSolicitacaoInstalacaoDTO(DetalheSolicitacaoInstalacaoDTO detalheSolicitacaoInstalacaoDTO) {
		this.detalheSolicitacaoInstalacaoDTO = detalheSolicitacaoInstalacaoDTO;
	}

	public Header getHeader() {
		return header;
	}

	public void setHeader(Header header) {
		this.header = header;
	}
}
