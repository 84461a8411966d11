package br.com.prinevex.middleware.service.ordemservico.representante.detalhe;

import br.com.prinevex.middleware.service.dto.Header;
import java.io.Serializable;

/**
 * Resposta do servico do middleware: cabecalho com o status e os dados devolvidos.
 */
public class RetornoOrdemServicoRepresentanteDetalhe implements Serializable {

	private static final long serialVersionUID = 1L;

	private Header header;
	private OrdemServicoRepresentanteDetalhe ordemServicoRepresentanteDetalhe;

	public Header getHeader() {
		return header;
	}

	public void setHeader(Header header) {
		this.header = header;
	}

	public OrdemServicoRepresentanteDetalhe getOrdemServicoRepresentanteDetalhe() {
		return ordemServicoRepresentanteDetalhe;
	}

	public void setOrdemServicoRepresentanteDetalhe(OrdemServicoRepresentanteDetalhe ordemServicoRepresentanteDetalhe) {
		this.ordemServicoRepresentanteDetalhe = ordemServicoRepresentanteDetalhe;
	}
}
