/*
 * Passes each validation-code lookup through to the middleware declaration delegate, logging the
 * incoming code before the call and an END marker after it. All three methods share one delegate
 * instance held in a field and created on first use. Each method returns the delegate's response
 * object as is and lets any exception propagate to the caller.
 */
package br.com.prinevex.portal.integration.dao.impl;

import br.com.prinevex.middleware.delegate.VisualizarDeclaracaoDelegate;
import br.com.prinevex.portal.common.LoggerUtil;
import br.com.prinevex.portal.integration.dao.VisualizarDeclaracaoDAO;
import br.com.prinevex.portal.integration.response.dto.ContratoResponse;
import br.com.prinevex.portal.integration.response.dto.ListaContratosResponse;

public class VisualizarDeclaracaoDAOImpl implements VisualizarDeclaracaoDAO {

	/**
	 * Stays null until the first call to getDelegate; every method reaches it only through that
	 * accessor.
	 */
	private VisualizarDeclaracaoDelegate delegate;

	private VisualizarDeclaracaoDelegate getDelegate() {
		if (delegate == null) {
			delegate = new VisualizarDeclaracaoDelegate();
		}
		return delegate;
	}

	/**
	 * Checks a validation code by handing it straight to the delegate method of the same name; a
	 * null code is logged as [null] and is still forwarded.
	 */
	@Override
	public ContratoResponse verificarCodigoValidador(String codigoValidador) throws Exception {
		try {
			LoggerUtil.logWarn(this.getClass(), "BEGIN");
			final StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS");
			log.append("\n\t - codigoValidador - [").append(codigoValidador).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(this.getClass(), log.toString());
			final ContratoResponse response = getDelegate().verificarCodigoValidador(codigoValidador);
			return response;
		} finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}

	/**
	 * Maps to the delegate's visualizarDeclaracao rather than a method named after this one, so a
	 * rename on either side must be matched here.
	 */
	@Override
	public ContratoResponse detalharDeclaracao(String codigoValidador) throws Exception {
		try {
			LoggerUtil.logWarn(this.getClass(), "BEGIN");
			final StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS");
			log.append("\n\t - codigoValidador - [").append(codigoValidador).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(this.getClass(), log.toString());
			final ContratoResponse response = getDelegate().visualizarDeclaracao(codigoValidador);
			return response;
		} finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}

	/**
	 * Forwards to listarContratosDeclaracaoFrota, whose name is plural where this interface
	 * method's is not.
	 */
	@Override
	public ListaContratosResponse listarContratoDeclaracaoFrota(String codigoValidador) throws Exception {
		try {
			LoggerUtil.logWarn(this.getClass(), "BEGIN");
			final StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS");
			log.append("\n\t - codigoValidador - [").append(codigoValidador).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(this.getClass(), log.toString());
			final ListaContratosResponse response = getDelegate().listarContratosDeclaracaoFrota(codigoValidador);
			return response;
		} finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}

}
