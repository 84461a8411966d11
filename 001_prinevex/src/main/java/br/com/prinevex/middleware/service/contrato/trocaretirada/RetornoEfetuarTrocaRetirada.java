package br.com.prinevex.middleware.service.contrato.trocaretirada;

import br.com.prinevex.middleware.service.dto.Header;
import java.io.Serializable;

/**
 * Resposta do servico do middleware: cabecalho com o status e os dados devolvidos.
 */
public class RetornoEfetuarTrocaRetirada implements Serializable {

	private static final long serialVersionUID = 1L;

	private RetornoEfetuarTrocaRetiradaBody body;
	private Header header;

	public RetornoEfetuarTrocaRetiradaBody getBody() {
		return body;
	}

	public void setBody(RetornoEfetuarTrocaRetiradaBody body) {
		this.body = body;
	}

	public Header getHeader() {
		return header;
	}

	public void setHeader(Header header) {
		this.header = header;
	}
}
