package br.com.prinevex.middleware.service.declaracao.visualizar.detalhe;

import br.com.prinevex.middleware.service.dto.Header;
import java.io.Serializable;

/**
 * Resposta do servico do middleware: cabecalho com o status e os dados devolvidos.
 */
public class RetornoVisualizarDeclaracao implements Serializable {

	private static final long serialVersionUID = 1L;

	private Header header;
	private VeiculoDTO veiculoDTO;

	public Header getHeader() {
		return header;
	}

	public void setHeader(Header header) {
		this.header = header;
	}

	public VeiculoDTO getVeiculoDTO() {
		return veiculoDTO;
	}

	public void setVeiculoDTO(VeiculoDTO veiculoDTO) {
		this.veiculoDTO = veiculoDTO;
	}
}
