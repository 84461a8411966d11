package br.com.prinevex.middleware.service.submeter.agendamento.representante;

import br.com.prinevex.middleware.service.dto.Retorno;
import java.io.Serializable;

/**
 * Resposta do servico do middleware: cabecalho com o status e os dados devolvidos.
 */
public class RetornoSubmeterAgendamentoRepresentante extends Retorno implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Stored as a plain String; nothing here checks that it is non-null or a well-formed URL.
	 */
	private String urlOrdemServico;

	public String getUrlOrdemServico() {
		return urlOrdemServico;
	}

	public void setUrlOrdemServico(String urlOrdemServico) {
		this.urlOrdemServico = urlOrdemServico;
	}
}
