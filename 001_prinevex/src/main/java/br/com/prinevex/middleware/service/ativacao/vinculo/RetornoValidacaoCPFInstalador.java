package br.com.prinevex.middleware.service.ativacao.vinculo;

import br.com.prinevex.middleware.service.dto.Retorno;
import java.io.Serializable;

/**
 * Resposta do servico do middleware: cabecalho com o status e os dados devolvidos.
 */
public class RetornoValidacaoCPFInstalador extends Retorno implements Serializable {

	/**
	 * Adds no fields: callers read only the inherited header and its status.
	 */
	private static final long serialVersionUID = 1L;
}
