package br.com.prinevex.middleware.service.ordemservico.detalhe;

import br.com.prinevex.middleware.service.dto.Header;
import java.io.Serializable;

/**
 * Resposta do servico do middleware: cabecalho com o status e os dados devolvidos.
 */
public class RetornoOrdemServico implements Serializable {

	private static final long serialVersionUID = 1L;

	private DetalheOrdemServicoDTO detalheOrdemServicoDTO;
	private Header header;

	public DetalheOrdemServicoDTO getDetalheOrdemServicoDTO() {
		return detalheOrdemServicoDTO;
	}

	public void setDetalheOrdemServicoDTO(DetalheOrdemServicoDTO detalheOrdemServicoDTO) {
		this.detalheOrdemServicoDTO = detalheOrdemServicoDTO;
	}

	public Header getHeader() {
		return header;
	}

	public void setHeader(Header header) {
		this.header = header;
	}
}
