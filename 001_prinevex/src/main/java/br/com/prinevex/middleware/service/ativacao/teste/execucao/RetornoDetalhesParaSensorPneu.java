package br.com.prinevex.middleware.service.ativacao.teste.execucao;

import br.com.prinevex.middleware.service.dto.Header;
import java.io.Serializable;

/**
 * Resposta do servico do middleware: cabecalho com o status e os dados devolvidos.
 */
public class RetornoDetalhesParaSensorPneu implements Serializable {

	private static final long serialVersionUID = 1L;

	private Dto dto;
	private Header header;

	public Dto getDto() {
		return dto;
	}

	public void setDto(Dto dto) {
		this.dto = dto;
	}

	public Header getHeader() {
		return header;
	}

	public void setHeader(Header header) {
		this.header = header;
	}
}
