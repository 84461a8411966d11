package br.com.prinevex.middleware.service.submeter.remessa;

import br.com.prinevex.middleware.service.dto.Header;
import java.io.Serializable;

/**
 * Resposta do servico do middleware: cabecalho com o status e os dados devolvidos.
 */
public class RetornoSubmeterRemessa implements Serializable {

	private static final long serialVersionUID = 1L;

	private RetornoSubmeterRemessaBody body;
	private Header header;

	public RetornoSubmeterRemessaBody getBody() {
		return body;
	}

	public void setBody(RetornoSubmeterRemessaBody body) {
		this.body = body;
	}

	public Header getHeader() {
		return header;
	}

	public void setHeader(Header header) {
		this.header = header;
	}
}
