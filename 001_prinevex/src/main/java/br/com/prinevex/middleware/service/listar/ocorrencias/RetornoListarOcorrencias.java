package br.com.prinevex.middleware.service.listar.ocorrencias;

import br.com.prinevex.middleware.service.dto.Retorno;
import java.io.Serializable;

/**
 * Resposta do servico do middleware: cabecalho com o status e os dados devolvidos.
 */
public class RetornoListarOcorrencias extends Retorno implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Raw string body with no paging: unlike RetornoXML, this response has no bottom field.
	 */
	private String body;

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}
}
