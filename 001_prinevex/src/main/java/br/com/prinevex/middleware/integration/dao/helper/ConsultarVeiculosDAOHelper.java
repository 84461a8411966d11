package br.com.prinevex.middleware.integration.dao.helper;

import br.com.prinevex.portal.integration.dto.Historico;
import br.com.prinevex.portal.integration.dto.SolicitacaoInstalacao;

/**
 * Converte os XMLs do middleware nos DTOs do portal, e estes nos XMLs que o middleware recebe.
 */
public class ConsultarVeiculosDAOHelper extends XmlDAOHelper {

	/**
	 * Same parsing as createArraySolicitacaoInstalacao in ConsultarSolicitacaoInstalacaoDAOHelper.
	 * Both expect a list of SolicitacaoInstalacao entries.
	 */
	public SolicitacaoInstalacao[] createArraySolicitacaoInstalacao(String xml) throws Exception {
		return lerLista(xml, SolicitacaoInstalacao.class);
	}

	public Historico[] createArrayHistoricoSolicitacoes(String xml) throws Exception {
		return lerLista(xml, Historico.class);
	}
}
