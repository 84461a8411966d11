package br.com.prinevex.middleware.service.declaracao.visualizar.detalhe;

import br.com.prinevex.portal.integration.dto.Veiculo;
import java.io.Serializable;

/**
 * Dados devolvidos pelo middleware, no formato do {@link Veiculo} do portal.
 */
public class VeiculoDTO extends Veiculo implements Serializable {

	/**
	 * Adds no fields to Veiculo and only gives the response its own type.
	 */
	private static final long serialVersionUID = 1L;
}
