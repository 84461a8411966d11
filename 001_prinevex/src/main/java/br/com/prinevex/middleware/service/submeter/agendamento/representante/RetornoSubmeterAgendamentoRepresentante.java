package br.com.prinevex.middleware.service.submeter.agendamento.representante;

import br.com.prinevex.middleware.service.dto.Header;
import java.io.Serializable;

/**
 * Resposta do servico do middleware: cabecalho com o status e os dados devolvidos.
 */
public class RetornoSubmeterAgendamentoRepresentante implements Serializable {

	private static final long serialVersionUID = 1L;

	private Header header;
	private String urlOrdemServico;

	public Header getHeader() {
		return header;
	}

	public void setHeader(Header header) {
		this.header = header;
	}

	public String getUrlOrdemServico() {
		return urlOrdemServico;
	}

	public void setUrlOrdemServico(String urlOrdemServico) {
		this.urlOrdemServico = urlOrdemServico;
	}
}
