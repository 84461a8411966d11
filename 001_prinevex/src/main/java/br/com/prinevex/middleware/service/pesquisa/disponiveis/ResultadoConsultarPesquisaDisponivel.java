package br.com.prinevex.middleware.service.pesquisa.disponiveis;

import br.com.prinevex.portal.integration.dto.RespostaConsultarPesquisaDisponivel;
import java.io.Serializable;

/**
 * Dados devolvidos pelo middleware, no formato do {@link RespostaConsultarPesquisaDisponivel} do portal.
 */
public class ResultadoConsultarPesquisaDisponivel extends RespostaConsultarPesquisaDisponivel implements Serializable {

	/**
	 * Adds no fields; it only gives the portal response its own middleware type.
	 */
	private static final long serialVersionUID = 1L;
}
