/*
 * Forwards the query for whether a satisfaction survey is available to a client and user to a
 * delegate that is built on first use, and returns the delegate's response or exception unchanged,
 * with no logging.
 */
package br.com.prinevex.portal.integration.dao.impl;

import br.com.prinevex.middleware.delegate.ConsultarPesquisaDisponivelDelegate;
import br.com.prinevex.portal.integration.dao.ConsultarPesquisaDisponivelDAO;
import br.com.prinevex.portal.integration.response.dto.RespostaConsultarPesquisaDisponivelResponse;

public class ConsultarPesquisaDisponivelDAOImpl implements ConsultarPesquisaDisponivelDAO {

	private ConsultarPesquisaDisponivelDelegate delegate;

	private ConsultarPesquisaDisponivelDelegate getDelegate() {
		if (delegate == null) {
			delegate = new ConsultarPesquisaDisponivelDelegate();
		}
		return delegate;
	}

	public RespostaConsultarPesquisaDisponivelResponse consultarPesquisaSatisfacaoDisponivel(Long idCliente, Long codUsuario)
			throws Exception {
		// Both identifiers go to the delegate exactly as received, with no null checks.
		return getDelegate().consultarPesquisaSatisfacaoDisponivel(idCliente, codUsuario);
	}
}
