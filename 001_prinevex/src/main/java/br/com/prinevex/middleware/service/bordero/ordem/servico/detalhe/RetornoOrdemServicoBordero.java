package br.com.prinevex.middleware.service.bordero.ordem.servico.detalhe;

import br.com.prinevex.middleware.service.dto.Header;
import java.io.Serializable;

/**
 * Resposta do servico do middleware: cabecalho com o status e os dados devolvidos.
 */
public class RetornoOrdemServicoBordero implements Serializable {

	private static final long serialVersionUID = 1L;

	private DetalheOrdemServicoBorderoDTO detalheOrdemServicoBorderoDTO;
	private Header header;

	public DetalheOrdemServicoBorderoDTO getDetalheOrdemServicoBorderoDTO() {
		return detalheOrdemServicoBorderoDTO;
	}

	public void setDetalheOrdemServicoBorderoDTO(DetalheOrdemServicoBorderoDTO detalheOrdemServicoBorderoDTO) {
		this.detalheOrdemServicoBorderoDTO = detalheOrdemServicoBorderoDTO;
	}

	public Header getHeader() {
		return header;
	}

	public void setHeader(Header header) {
		this.header = header;
	}
}
