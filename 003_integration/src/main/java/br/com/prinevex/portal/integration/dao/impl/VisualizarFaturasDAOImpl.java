/*
 * Bridges the portal's invoice screens to one middleware invoice delegate. It covers searching
 * invoices with paging and date filters, detailing one invoice by reference number and series,
 * listing the contracts under an invoice, and recording that invoices were printed. Each method
 * logs its arguments between BEGIN and END markers and returns the delegate's result unchanged.
 * The finally block writes END on both a normal return and an exception. The delegate lives in a
 * field created on first use and is shared by all four methods.
 */
package br.com.prinevex.portal.integration.dao.impl;

import br.com.prinevex.middleware.delegate.VisualizarFaturasDelegate;
import br.com.prinevex.portal.common.LoggerUtil;
import br.com.prinevex.portal.integration.dao.VisualizarFaturasDAO;
import br.com.prinevex.portal.integration.request.dto.PaginacaoRequest;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.ListaContratosResponse;
import br.com.prinevex.portal.integration.response.dto.ListaNotasFiscaisResponse;
import br.com.prinevex.portal.integration.response.dto.NotaFiscalResponse;
import br.com.prinevex.portal.integration.response.dto.Response;

import java.util.Date;

public class VisualizarFaturasDAOImpl implements VisualizarFaturasDAO {

	/**
	 * Null until getDelegate first runs; afterwards every method uses this same instance.
	 */
	private VisualizarFaturasDelegate delegate;

	private VisualizarFaturasDelegate getDelegate() {
		if (delegate == null) {
			delegate = new VisualizarFaturasDelegate();
		}
		return delegate;
	}

	/**
	 * Hands all nine filters to the delegate's listarNotasFiscais in declaration order; the four
	 * Date bounds share one type, so their position is the only thing keeping the due-date range
	 * apart from the issue-date range.
	 */
	@Override
	public ListaNotasFiscaisResponse pesquisarNotasFiscais(final UsuarioRequest usuario, final PaginacaoRequest paginacao,
			final String numeroPlaca, final Date dataVencimentoInicial, final Date dataVencimentoFinal,
			final Date dataEmissaoInicial, final Date dataEmissaoFinal, final Long acao, final String opcaoVencimento) throws Exception {
		try {
			LoggerUtil.logWarn(this.getClass(), "BEGIN");
			// A null argument, such as an absent plate or an open date bound, is logged as [null]
			// and passed on unchanged; this method filters nothing itself.
			final StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS");
			log.append("\n\t - usuario - [").append(usuario).append("]");
			log.append("\n\t - paginacao - [").append(paginacao).append("]");
			log.append("\n\t - numeroPlaca - [").append(numeroPlaca).append("]");
			log.append("\n\t - dataVencimentoInicial - [").append(dataVencimentoInicial).append("]");
			log.append("\n\t - dataVencimentoFinal - [").append(dataVencimentoFinal).append("]");
			log.append("\n\t - dataEmissaoInicial - [").append(dataEmissaoInicial).append("]");
			log.append("\n\t - dataEmissaoFinal - [").append(dataEmissaoFinal).append("]");
			log.append("\n\t - dataEmissaoFinal - [").append(dataEmissaoFinal).append("]");
			log.append("\n\t - acao - [").append(acao).append("]");
			log.append("\n\t - opcao Vencimento - [").append(opcaoVencimento).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(this.getClass(), log.toString());
			final ListaNotasFiscaisResponse response = getDelegate().listarNotasFiscais(usuario, paginacao, numeroPlaca,
					dataVencimentoInicial, dataVencimentoFinal, dataEmissaoInicial, dataEmissaoFinal, acao, opcaoVencimento);
			return response;
		} finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}

	/**
	 * Looks up a single invoice by reference number and series and returns the delegate's
	 * NotaFiscalResponse.
	 */
	@Override
	public NotaFiscalResponse detalharFatura(final UsuarioRequest usuario, final Long numeroReferencia,
			final String serieNota) throws Exception {
		try {
			LoggerUtil.logWarn(this.getClass(), "BEGIN");
			final StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS");
			log.append("\n\t - usuario - [").append(usuario).append("]");
			log.append("\n\t - numeroReferencia - [").append(numeroReferencia).append("]");
			log.append("\n\t - serieNota - [").append(serieNota).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(this.getClass(), log.toString());
			final NotaFiscalResponse response = getDelegate().detalharFatura(usuario, numeroReferencia, serieNota);
			return response;
		} finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}

	/**
	 * Returns a paged ListaContratosResponse from the delegate's listarFaturas rather than a
	 * single invoice, keyed by the same reference number and series that detalharFatura uses.
	 */
	@Override
	public ListaContratosResponse detalharFaturaLista(final UsuarioRequest usuario, final PaginacaoRequest paginacao,
			final Long numeroReferencia, final String serieNota) throws Exception {
		try {
			LoggerUtil.logWarn(this.getClass(), "BEGIN");
			final StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS");
			log.append("\n\t - usuario - [").append(usuario).append("]");
			log.append("\n\t - paginacao - [").append(paginacao).append("]");
			log.append("\n\t - numeroReferencia - [").append(numeroReferencia).append("]");
			log.append("\n\t - serieNota - [").append(serieNota).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(this.getClass(), log.toString());
			final ListaContratosResponse response = getDelegate().listarFaturas(usuario, paginacao, numeroReferencia,
					serieNota);
			return response;
		} finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}

	/**
	 * Declares no checked exception, unlike the other methods, so the delegate call inside can
	 * only fail with an unchecked one; the result is a plain Response.
	 */
	@Override
	public Response submeteHistoricoImpressaoFaturas(final UsuarioRequest usuario, final String itemMenu) {
		try {
			LoggerUtil.logWarn(this.getClass(), "BEGIN");
			final StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS");
			log.append("\n\t - usuario - [").append(usuario).append("]");
			log.append("\n\t - itemMenu - [").append(itemMenu).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(this.getClass(), log.toString());
			final Response response = getDelegate().submeteHistoricoImpressaoFaturas(usuario, itemMenu);
			return response;
		} finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}

}
