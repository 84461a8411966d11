package br.com.prinevex.middleware.service.enviar.dados.contato;

import br.com.prinevex.middleware.service.dto.Header;
import java.io.Serializable;

/**
 * Resposta do servico do middleware: cabecalho com o status e os dados devolvidos.
 */
public class RetornoEnviarDadosContato implements Serializable {

	private static final long serialVersionUID = 1L;

	private RetornoEnviarDadosContatoBody body;
	private Header header;

	public RetornoEnviarDadosContatoBody getBody() {
		return body;
	}

	public void setBody(RetornoEnviarDadosContatoBody body) {
		this.body = body;
	}

	public Header getHeader() {
		return header;
	}

	public void setHeader(Header header) {
		this.header = header;
	}
}
