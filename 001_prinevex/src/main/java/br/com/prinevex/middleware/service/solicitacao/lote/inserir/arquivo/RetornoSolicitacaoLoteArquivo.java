package br.com.prinevex.middleware.service.solicitacao.lote.inserir.arquivo;

import br.com.prinevex.middleware.service.dto.Header;
import java.io.Serializable;

/**
 * Resposta do servico do middleware: cabecalho com o status e os dados devolvidos.
 */
public class RetornoSolicitacaoLoteArquivo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String body;
	private Header header;

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public Header getHeader() {
		return header;
	}

	public void setHeader(Header header) {
		this.header = header;
	}
}
