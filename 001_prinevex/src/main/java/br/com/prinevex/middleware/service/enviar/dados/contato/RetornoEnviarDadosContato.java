package br.com.prinevex.middleware.service.enviar.dados.contato;

import br.com.prinevex.middleware.service.dto.Retorno;
import java.io.Serializable;

/**
 * Resposta do servico do middleware: cabecalho com o status e os dados devolvidos.
 */
public class RetornoEnviarDadosContato extends Retorno implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Typed body carrying a protocolo number. Null until set, unlike the plain String bodies of
	 * the listing responses.
	 */
	private RetornoEnviarDadosContatoBody body;

	public RetornoEnviarDadosContatoBody getBody() {
		return body;
	}

	public void setBody(RetornoEnviarDadosContatoBody body) {
		this.body = body;
	}
}
