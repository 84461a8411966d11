package br.com.prinevex.middleware.service.ativacao.teste.instrucao;

import br.com.prinevex.portal.integration.dto.Teste;
import java.io.Serializable;

/**
 * Dados devolvidos pelo middleware, no formato do {@link Teste} do portal.
 */
public class InstrucaoDTO extends Teste implements Serializable {

	/**
	 * Adds no fields. Every value is inherited from Teste.
	 */
	private static final long serialVersionUID = 1L;
}
