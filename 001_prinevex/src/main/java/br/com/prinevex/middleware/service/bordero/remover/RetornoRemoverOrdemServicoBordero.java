package br.com.prinevex.middleware.service.bordero.remover;

import br.com.prinevex.middleware.service.dto.Retorno;
import java.io.Serializable;

/**
 * Resposta do servico do middleware: cabecalho com o status e os dados devolvidos.
 */
public class RetornoRemoverOrdemServicoBordero extends Retorno implements Serializable {

	/**
	 * Adds no fields; the removal outcome is read from the inherited header.
	 */
	private static final long serialVersionUID = 1L;
}
