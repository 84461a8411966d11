package br.com.prinevex.middleware.service.ativacao.vinculo.acessorio;

import br.com.prinevex.portal.integration.dto.Acessorio;
import java.io.Serializable;

/**
 * Resposta do servico do middleware: cabecalho com o status e os dados devolvidos.
 */
public class RetornoAcessorioInclusao extends Acessorio implements Serializable {

	/**
	 * Extends Acessorio, not Retorno, so it has no header of its own.
	 */
	private static final long serialVersionUID = 1L;
}
