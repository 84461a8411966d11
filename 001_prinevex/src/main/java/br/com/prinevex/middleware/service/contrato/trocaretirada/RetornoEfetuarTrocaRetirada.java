package br.com.prinevex.middleware.service.contrato.trocaretirada;

import br.com.prinevex.middleware.service.dto.Retorno;
import java.io.Serializable;

/**
 * Resposta do servico do middleware: cabecalho com o status e os dados devolvidos.
 */
public class RetornoEfetuarTrocaRetirada extends Retorno implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The body is a typed object carrying numeroOS, unlike the raw String bodies of other
	 * responses.
	 */
	private RetornoEfetuarTrocaRetiradaBody body;

	public RetornoEfetuarTrocaRetiradaBody getBody() {
		return body;
	}

	public void setBody(RetornoEfetuarTrocaRetiradaBody body) {
		this.body = body;
	}
}
