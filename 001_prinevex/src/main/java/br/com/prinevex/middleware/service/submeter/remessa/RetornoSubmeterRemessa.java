package br.com.prinevex.middleware.service.submeter.remessa;

import br.com.prinevex.middleware.service.dto.Retorno;
import java.io.Serializable;

/**
 * Resposta do servico do middleware: cabecalho com o status e os dados devolvidos.
 */
public class RetornoSubmeterRemessa extends Retorno implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Unlike the String body fields elsewhere, this body is a typed object and may be null.
	 */
	private RetornoSubmeterRemessaBody body;

	public RetornoSubmeterRemessaBody getBody() {
		return body;
	}

	public void setBody(RetornoSubmeterRemessaBody body) {
		this.body = body;
	}
}
