package br.com.prinevex.middleware.service.autorizardebito.automatico.detalhe;

import br.com.prinevex.middleware.service.dto.Retorno;
import java.io.Serializable;

/**
 * Resposta do servico do middleware: cabecalho com o status e os dados devolvidos.
 */
public class RetornoContratante extends Retorno implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Null until set. The bean property is named detalheContratante, so renaming the accessors
	 * changes that name.
	 */
	private DetalheContratante detalheContratante;

	public DetalheContratante getDetalheContratante() {
		return detalheContratante;
	}

	public void setDetalheContratante(DetalheContratante detalheContratante) {
		this.detalheContratante = detalheContratante;
	}
}
