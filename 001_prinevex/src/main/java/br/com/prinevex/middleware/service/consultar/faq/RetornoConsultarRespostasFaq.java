package br.com.prinevex.middleware.service.consultar.faq;

import br.com.prinevex.middleware.service.dto.Retorno;
import java.io.Serializable;

/**
 * Resposta do servico do middleware: cabecalho com o status e os dados devolvidos.
 */
public class RetornoConsultarRespostasFaq extends Retorno implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Unlike the String bodies elsewhere, this body is a typed object holding the answer text.
	 * Null until set.
	 */
	private RetornoConsultarRespostasFaqBody body;

	public RetornoConsultarRespostasFaqBody getBody() {
		return body;
	}

	public void setBody(RetornoConsultarRespostasFaqBody body) {
		this.body = body;
	}
}
