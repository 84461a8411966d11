/*
 * Forwards installation-request operations to one ConsultarSolicitacaoInstalacaoDelegate that is
 * created on first use: searching, detail lookup, vehicle listing, submission and removal, insurer
 * and marital-status lists, and status changes. Every public method follows the same path. It logs
 * BEGIN at warn level, builds one multi-line block listing each argument in brackets, logs that
 * block, returns the delegate's result unchanged, and logs END in a finally block. No exception is
 * caught, so a delegate failure reaches the caller after END is written. The delegate field is the
 * only state shared between calls.
 */
package br.com.prinevex.portal.integration.dao.impl;

import br.com.prinevex.middleware.delegate.ConsultarSolicitacaoInstalacaoDelegate;
import br.com.prinevex.portal.common.LoggerUtil;
import br.com.prinevex.portal.integration.dao.ConsultarSolicitacaoInstalacaoDAO;
import br.com.prinevex.portal.integration.dto.SolicitacaoInstalacao;
import br.com.prinevex.portal.integration.dto.Veiculo;
import br.com.prinevex.portal.integration.request.dto.PaginacaoRequest;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.ListaCombosResponse;
import br.com.prinevex.portal.integration.response.dto.ListaSolicitacoesResponse;
import br.com.prinevex.portal.integration.response.dto.ListaVeiculosResponse;
import br.com.prinevex.portal.integration.response.dto.Response;
import br.com.prinevex.portal.integration.response.dto.SolicitacaoResponse;

import java.util.Date;

public class ConsultarSolicitacaoInstalacaoDAOImpl implements
		ConsultarSolicitacaoInstalacaoDAO {

	/**
	 * Cached delegate, left null until the first call through getDelegate.
	 */
	private ConsultarSolicitacaoInstalacaoDelegate delegate;
	
	/**
	 * Creates the delegate on first use and returns that same instance afterwards, so all methods
	 * of one DAO object share it.
	 */
	private ConsultarSolicitacaoInstalacaoDelegate getDelegate() {
		if (this.delegate == null) {
			this.delegate = new ConsultarSolicitacaoInstalacaoDelegate();
		}
		return delegate;
	}
	/**
	 * Searches requests by the given filters plus paging. Every argument goes to the delegate in
	 * the same order, so nulls pass through as they are and any filtering rules are decided by the
	 * delegate.
	 */
	public ListaSolicitacoesResponse consultarSolicitacoesServico(
			UsuarioRequest usuario, PaginacaoRequest paginacao,
			Date dataInicial, Date dataFinal, String numeroPlaca,
			String numeroChassi, String nomeCliente,
			Long numeroSolicitacao, String numeroProposta,
			String tipoSeguro, String statusSolicitacao) throws Exception {
		try {
			LoggerUtil.logWarn(getClass(), "BEGIN");
			// StringBuffer.append writes a null argument as the text null, so a missing filter
			// shows as numeroPlaca [null] rather than failing.
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS consultarSolicitacoesServico()");
			log.append("\n\t - usuario [").append(usuario).append("]");
			log.append("\n\t - paginacao [").append(paginacao).append("]");
			log.append("\n\t - dataInicial [").append(dataInicial).append("]");
			log.append("\n\t - dataFinal [").append(dataFinal).append("]");
			log.append("\n\t - numeroPlaca [").append(numeroPlaca).append("]");
			log.append("\n\t - numeroChassi [").append(numeroChassi).append("]");
			log.append("\n\t - nomeCliente [").append(nomeCliente).append("]");
			log.append("\n\t - numeroSolicitacao [").append(numeroSolicitacao).append("]");
			log.append("\n\t - numeroProposta [").append(numeroProposta).append("]");
			log.append("\n\t - tipoSeguro [").append(tipoSeguro).append("]");
			log.append("\n\t - statusSolicitacao [").append(statusSolicitacao).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(this.getClass(), log.toString());
			
			// Returns whatever the delegate gives back; this layer adds no mapping or checks.
			return getDelegate().consultarSolicitacoesServico(usuario, paginacao,
					dataInicial, dataFinal, numeroPlaca, numeroChassi, nomeCliente,
					numeroSolicitacao, numeroProposta, tipoSeguro, statusSolicitacao);
		}
		finally {
			// Runs after a normal return or a thrown exception, so every BEGIN written by this
			// method is followed by an END.
			LoggerUtil.logWarn(getClass(), "END");
		}
	}

	/**
	 * Looks up a single request by its number for the given user.
	 */
	public SolicitacaoResponse consultarDetalhesSolicitacaoServico(
			UsuarioRequest usuario, Long numeroSolicitacao) throws Exception {
		try {
			LoggerUtil.logWarn(getClass(), "BEGIN");
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS consultarDetalhesSolicitacaoServico()");
			log.append("\n\t - usuario [").append(usuario).append("]");
			log.append("\n\t - numeroSolicitacao [").append(numeroSolicitacao).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(this.getClass(), log.toString());
			
			return getDelegate().consultarDetalhesSolicitacaoServico(usuario, numeroSolicitacao);
		}
		finally {
			LoggerUtil.logWarn(getClass(), "END");
		}
	}

	/**
	 * Lists the vehicles attached to one request, identified by numeroSolicitacao.
	 */
	public ListaVeiculosResponse listarVeiculos(UsuarioRequest usuario,
			Long numeroSolicitacao) throws Exception {
		try {
			LoggerUtil.logWarn(getClass(), "BEGIN");
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS listarVeiculos()");
			log.append("\n\t - usuario [").append(usuario).append("]");
			log.append("\n\t - numeroSolicitacao [").append(numeroSolicitacao).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(this.getClass(), log.toString());
			
			return getDelegate().listarVeiculos(usuario, numeroSolicitacao);
		}
		finally {
			LoggerUtil.logWarn(getClass(), "END");
		}
	}

	/**
	 * Takes only the user and returns the insurer list in a ListaCombosResponse, the same type
	 * that listarEstadoCivil returns.
	 */
	public ListaCombosResponse listarSeguradoras(UsuarioRequest usuario)
			throws Exception {
		try {
			LoggerUtil.logWarn(getClass(), "BEGIN");
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS listarSeguradoras()");
			log.append("\n\t - usuario [").append(usuario).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(this.getClass(), log.toString());
			
			return getDelegate().listarSeguradoras(usuario);
		}
		finally {
			LoggerUtil.logWarn(getClass(), "END");
		}
	}

	/**
	 * tipoTransacao is passed to the delegate untouched, so its meaning is decided there. The
	 * solicitacao object appears in the log through its own toString.
	 */
	public SolicitacaoResponse submeterSolicitacaoServico(
			UsuarioRequest usuario, Integer tipoTransacao,
			SolicitacaoInstalacao solicitacao) throws Exception {
		try {
			LoggerUtil.logWarn(getClass(), "BEGIN");
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS submeterSolicitacaoServico()");
			log.append("\n\t - usuario [").append(usuario).append("]");
			log.append("\n\t - tipoTransacao [").append(tipoTransacao).append("]");
			log.append("\n\t - solicitacao [").append(solicitacao).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(this.getClass(), log.toString());
			
			return getDelegate().submeterSolicitacaoServico(usuario, tipoTransacao, solicitacao);
		}
		finally {
			LoggerUtil.logWarn(getClass(), "END");
		}
	}

	/**
	 * Sends the vehicle array for request codigoSolicitacao. The delegate method called is
	 * submeteSolicitacaoServicoListaVeiculos, whose name differs from this one.
	 */
	public Response submeterListaVeiculos(UsuarioRequest usuario,
			Integer tipoTransacao, Long codigoSolicitacao, Veiculo[] veiculos)
			throws Exception {
		try {
			LoggerUtil.logWarn(getClass(), "BEGIN");
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS submeterListaVeiculos()");
			log.append("\n\t - usuario [").append(usuario).append("]");
			log.append("\n\t - tipoTransacao [").append(tipoTransacao).append("]");
			log.append("\n\t - codigoSolicitacao [").append(codigoSolicitacao).append("]");
			// Appending an array writes its type and identity hash, not the vehicles it holds.
			log.append("\n\t - veiculos [").append(veiculos).append("]");	
			log.append("\n\n");
			LoggerUtil.logWarn(this.getClass(), log.toString());
			
			return getDelegate().submeteSolicitacaoServicoListaVeiculos(usuario, tipoTransacao, codigoSolicitacao, veiculos);
		}
		finally {
			LoggerUtil.logWarn(getClass(), "END");
		}
	}
	/**
	 * Returns the marital-status options for the user as a ListaCombosResponse.
	 */
	public ListaCombosResponse listarEstadoCivil(UsuarioRequest usuario)
			throws Exception {
		try {
			LoggerUtil.logWarn(getClass(), "BEGIN");
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS listarEstadoCivil()");
			log.append("\n\t - usuario [").append(usuario).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(this.getClass(), log.toString());
			
			return getDelegate().listarEstadoCivil(usuario);
		}
		finally {
			LoggerUtil.logWarn(getClass(), "END");
		}
	}
	/**
	 * Removes the vehicle codigoVeiculo from request codigoSolicitacao. Both codes go to the
	 * delegate in that order, and because both are Long the compiler would not catch them being
	 * swapped at a call site.
	 */
	public Response excluirVeiculoSolicitacao(UsuarioRequest usuario,
			Long codigoVeiculo, Long codigoSolicitacao) throws Exception {
		try {
			LoggerUtil.logWarn(getClass(), "BEGIN");
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS excluirVeiculoSolicitacao()");
			log.append("\n\t - usuario [").append(usuario).append("]");
			log.append("\n\t - codigoVeiculo [").append(codigoVeiculo).append("]");
			log.append("\n\t - codigoSolicitacao [").append(codigoSolicitacao).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(this.getClass(), log.toString());
			
			return getDelegate().excluirVeiculoSolicitacao(usuario, codigoVeiculo, codigoSolicitacao);
		}
		finally {
			LoggerUtil.logWarn(getClass(), "END");
		}
	}
	/**
	 * Sends a new status for a request. The status string is passed as given, with no check of
	 * allowed values in this method.
	 */
	public Response submeterStatusSolicitacao(UsuarioRequest usuario,
			Long codigoSolicitacao, String statusSolicitacao) throws Exception {
		try {
			LoggerUtil.logWarn(getClass(), "BEGIN");
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS submeterStatusSolicitacao()");
			log.append("\n\t - usuario [").append(usuario).append("]");
			log.append("\n\t - codigoSolicitacao [").append(codigoSolicitacao).append("]");
			log.append("\n\t - statusSolicitacao [").append(statusSolicitacao).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(this.getClass(), log.toString());
			
			return getDelegate().submeterStatusSolicitacao(usuario, codigoSolicitacao, statusSolicitacao);
		}
		finally {
			LoggerUtil.logWarn(getClass(), "END");
		}
	}
}
