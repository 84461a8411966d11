package br.com.prinevex.middleware.service.solicitacao.submeter;

import br.com.prinevex.middleware.service.dto.Header;
import java.io.Serializable;

/**
 * Resposta do servico do middleware: cabecalho com o status e os dados devolvidos.
 */
public class RetornoSubmeterSolicitacaoServico implements Serializable {

	private static final long serialVersionUID = 1L;

	private Header header;
	private SolicitacaoInstalacaoDTO solicitacaoInstalacaoDTO;

	public Header getHeader() {
		return header;
	}

	public void setHeader(Header header) {
		this.header = header;
	}

	public SolicitacaoInstalacaoDTO getSolicitacaoInstalacaoDTO() {
		return solicitacaoInstalacaoDTO;
	}

	public void setSolicitacaoInstalacaoDTO(SolicitacaoInstalacaoDTO solicitacaoInstalacaoDTO) {
		this.solicitacaoInstalacaoDTO = solicitacaoInstalacaoDTO;
	}
}
