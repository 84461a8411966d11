/*
 * Fetches payments for a user within a date range by forwarding to a middleware delegate that is
 * created on first use. It logs the user and both dates before the call and writes an END marker
 * in a finally block. The delegate's ListaNotasFiscaisResponse is returned as is.
 */
package br.com.prinevex.portal.integration.dao.impl;

import br.com.prinevex.middleware.delegate.VisualizarPagamentosServicosExecutadosDelegate;
import br.com.prinevex.portal.common.LoggerUtil;
import br.com.prinevex.portal.integration.dao.VisualizarPagamentosServicosExecutadosDAO;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.ListaNotasFiscaisResponse;

import java.util.Date;

public class VisualizarPagamentosServicosExecutadosDAOImpl implements VisualizarPagamentosServicosExecutadosDAO {

	/**
	 * Null until getDelegate first runs; reused afterwards.
	 */
	private VisualizarPagamentosServicosExecutadosDelegate delegate;

	private VisualizarPagamentosServicosExecutadosDelegate getDelegate() {
		if (delegate == null) {
			delegate = new VisualizarPagamentosServicosExecutadosDelegate();
		}
		return delegate;
	}

	/**
	 * A null date is logged as [null] and still forwarded; this method does no range check of its
	 * own, and any exception from the delegate propagates after END is logged.
	 */
	@Override
	public ListaNotasFiscaisResponse recuperarPagamentos(UsuarioRequest usuario, Date dataInicial, Date dataFinal)
			throws Exception {
		try {
			LoggerUtil.logWarn(this.getClass(), "BEGIN");
			final StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS recuperarPagamentos()");
			log.append("\n\t - usuario [").append(usuario).append("]");
			log.append("\n\t - dataInicial [").append(dataInicial).append("]");
			log.append("\n\t - dataFinal [").append(dataFinal).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(this.getClass(), log.toString());
			return getDelegate().recuperarPagamentos(usuario, dataInicial, dataFinal);
		} finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}

}
