/*
 * Forwards installer, statement, service-order, discount, advance and total queries from the
 * portal to one middleware statement delegate. Every method builds a multi-line parameter dump in
 * a StringBuffer, logs it between BEGIN and END markers, and returns the delegate's response
 * untouched. The END marker sits in a finally block, so it is written whether the delegate returns
 * or throws. The delegate is created on first use and kept in a field, so later calls on the same
 * DAO instance reuse it.
 */
package br.com.prinevex.portal.integration.dao.impl;

import br.com.prinevex.middleware.delegate.VisualizarExtratoServicosExecutadosDelegate;
import br.com.prinevex.portal.common.LoggerUtil;
import br.com.prinevex.portal.integration.dao.VisualizarExtratoServicosExecutadosDAO;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.ExtratoResponse;
import br.com.prinevex.portal.integration.response.dto.ListaAdiantamentosResponse;
import br.com.prinevex.portal.integration.response.dto.ListaDescontosResponse;
import br.com.prinevex.portal.integration.response.dto.ListaOrdensServicoResponse;
import br.com.prinevex.portal.integration.response.dto.ListaPessoasResponse;

import java.util.Date;

public class VisualizarExtratoServicosExecutadosDAOImpl implements VisualizarExtratoServicosExecutadosDAO {

	/**
	 * Filled by getDelegate; null until the first query runs.
	 */
	private VisualizarExtratoServicosExecutadosDelegate delegate;

	/**
	 * Creates the delegate only when the field is still null, so one instance serves every later
	 * call on this object.
	 */
	private VisualizarExtratoServicosExecutadosDelegate getDelegate() {
		if (delegate == null) {
			delegate = new VisualizarExtratoServicosExecutadosDelegate();
		}
		return delegate;
	}

	/**
	 * Lists installers for the given user; the user is logged through its own toString, so the log
	 * shows whatever that method renders.
	 */
	@Override
	public ListaPessoasResponse listarInstaladoresRepresentante(UsuarioRequest usuario) throws Exception {
		// BEGIN is logged inside the try, so the finally block still writes END if building the
		// log or the delegate call throws.
		try {
			LoggerUtil.logWarn(this.getClass(), "BEGIN");
			final StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS listarInstaladoresRepresentante()");
			log.append("\n\t - usuario [").append(usuario).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(this.getClass(), log.toString());
			return getDelegate().listarInstaladoresRepresentante(usuario);
		} finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}

	/**
	 * Passes the filter arguments unchanged and in the order the delegate expects; the last
	 * parameter is named tipoPesquia here and must keep its position when the call is edited.
	 */
	@Override
	public ExtratoResponse recuperarExtratoSintetico(UsuarioRequest usuario, Date dataInicial, Date dataFinal,
			Long codigoInstalador, Integer codigoStatus, Long numeroOS, String tipoPesquia) throws Exception {
		try {
			LoggerUtil.logWarn(this.getClass(), "BEGIN");
			final StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS recuperarExtratoSintetico()");
			log.append("\n\t - usuario [").append(usuario).append("]");
			// Dates are written through Date.toString, and a null filter appears as [null] because
			// StringBuffer.append renders null references that way.
			log.append("\n\t - dataInicial [").append(dataInicial).append("]");
			log.append("\n\t - dataFinal [").append(dataFinal).append("]");
			log.append("\n\t - codigoInstalador [").append(codigoInstalador).append("]");
			log.append("\n\t - codigoStatus [").append(codigoStatus).append("]");
			log.append("\n\t - numeroOS [").append(numeroOS).append("]");
			log.append("\n\t - tipoPesquia [").append(tipoPesquia).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(this.getClass(), log.toString());
			return getDelegate().recuperarExtratoSintetico(usuario, dataInicial, dataFinal, codigoInstalador,
					codigoStatus, numeroOS, tipoPesquia);
		} finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}

	/**
	 * Calls listarOrdensServicoExtrato, passing consultaDetalhada before tipoPesquisa; both are
	 * String, so swapping them would still compile but would send each value in the other's slot.
	 */
	@Override
	public ListaOrdensServicoResponse listarOrdensServico(UsuarioRequest usuario, Date dataInicial, Date dataFinal,
			Long codigoInstalador, Integer codigoStatus, Long numeroOS, String consultaDetalhada, String tipoPesquisa)
			throws Exception {
		try {
			LoggerUtil.logWarn(this.getClass(), "BEGIN");
			final StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS listarOrdensServico()");
			log.append("\n\t - usuario [").append(usuario).append("]");
			log.append("\n\t - dataInicial [").append(dataInicial).append("]");
			log.append("\n\t - dataFinal [").append(dataFinal).append("]");
			log.append("\n\t - codigoInstalador [").append(codigoInstalador).append("]");
			log.append("\n\t - codigoStatus [").append(codigoStatus).append("]");
			log.append("\n\t - numeroOS [").append(numeroOS).append("]");
			log.append("\n\t - consultaDetalhada [").append(consultaDetalhada).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(this.getClass(), log.toString());
			return getDelegate().listarOrdensServicoExtrato(usuario, dataInicial, dataFinal, codigoInstalador,
					codigoStatus, numeroOS, consultaDetalhada, tipoPesquisa);
		} finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}

	/**
	 * Sends the same five filters as listarAdiantamentos and recuperarTotais; only the delegate
	 * method and the response type differ.
	 */
	@Override
	public ListaDescontosResponse listarDescontos(UsuarioRequest usuario, Date dataInicial, Date dataFinal,
			Long codigoInstalador, Integer codigoStatus) throws Exception {
		try {
			LoggerUtil.logWarn(this.getClass(), "BEGIN");
			final StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS listarDescontos()");
			log.append("\n\t - usuario [").append(usuario).append("]");
			log.append("\n\t - dataInicial [").append(dataInicial).append("]");
			log.append("\n\t - dataFinal [").append(dataFinal).append("]");
			log.append("\n\t - codigoInstalador [").append(codigoInstalador).append("]");
			log.append("\n\t - codigoStatus [").append(codigoStatus).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(this.getClass(), log.toString());
			return getDelegate().listarDescontos(usuario, dataInicial, dataFinal, codigoInstalador, codigoStatus);
		} finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}

	@Override
	public ListaAdiantamentosResponse listarAdiantamentos(UsuarioRequest usuario, Date dataInicial, Date dataFinal,
			Long codigoInstalador, Integer codigoStatus) throws Exception {
		try {
			LoggerUtil.logWarn(this.getClass(), "BEGIN");
			final StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS listarAdiantamentos()");
			log.append("\n\t - usuario [").append(usuario).append("]");
			log.append("\n\t - dataInicial [").append(dataInicial).append("]");
			log.append("\n\t - dataFinal [").append(dataFinal).append("]");
			log.append("\n\t - codigoInstalador [").append(codigoInstalador).append("]");
			log.append("\n\t - codigoStatus [").append(codigoStatus).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(this.getClass(), log.toString());
			return getDelegate().listarAdiantamentos(usuario, dataInicial, dataFinal, codigoInstalador, codigoStatus);
		} finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}

	/**
	 * Returns totals as an ExtratoResponse, the same type recuperarExtratoSintetico returns, but
	 * obtains them from the delegate's recuperarExtratoTotais.
	 */
	@Override
	public ExtratoResponse recuperarTotais(UsuarioRequest usuario, Date dataInicial, Date dataFinal,
			Long codigoInstalador, Integer codigoStatus) throws Exception {
		try {
			LoggerUtil.logWarn(this.getClass(), "BEGIN");
			final StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS recuperarTotais()");
			log.append("\n\t - usuario [").append(usuario).append("]");
			log.append("\n\t - dataInicial [").append(dataInicial).append("]");
			log.append("\n\t - dataFinal [").append(dataFinal).append("]");
			log.append("\n\t - codigoInstalador [").append(codigoInstalador).append("]");
			log.append("\n\t - codigoStatus [").append(codigoStatus).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(this.getClass(), log.toString());
			return getDelegate().recuperarExtratoTotais(usuario, dataInicial, dataFinal, codigoInstalador,
					codigoStatus);
		} finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}

}
