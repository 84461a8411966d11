package br.com.prinevex.middleware.service.solicitacao.detalhe;

import br.com.prinevex.portal.integration.dto.SolicitacaoInstalacao;
import java.io.Serializable;

/**
 * Dados devolvidos pelo middleware, no formato do {@link SolicitacaoInstalacao} do portal.
 */
public class DetalheSolicitacaoInstalacaoDTO extends SolicitacaoInstalacao implements Serializable {

	/**
	 * Adds no fields; all data comes from the portal SolicitacaoInstalacao.
	 */
	private static final long serialVersionUID = 1L;
}
