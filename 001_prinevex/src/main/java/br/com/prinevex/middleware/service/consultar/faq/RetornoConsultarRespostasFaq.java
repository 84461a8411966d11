package br.com.prinevex.middleware.service.consultar.faq;

import br.com.prinevex.middleware.service.dto.Header;
import java.io.Serializable;

/**
 * Resposta do servico do middleware: cabecalho com o status e os dados devolvidos.
 */
public class RetornoConsultarRespostasFaq implements Serializable {

	private static final long serialVersionUID = 1L;

	private RetornoConsultarRespostasFaqBody body;
	private Header header;

	public RetornoConsultarRespostasFaqBody getBody() {
		return body;
	}

	public void setBody(RetornoConsultarRespostasFaqBody body) {
		this.body = body;
	}

	public Header getHeader() {
		return header;
	}

	public void setHeader(Header header) {
		this.header = header;
	}
}
