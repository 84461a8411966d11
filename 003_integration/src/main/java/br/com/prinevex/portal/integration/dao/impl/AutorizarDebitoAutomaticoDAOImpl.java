/*
 * Adapts the AutorizarDebitoAutomaticoDAO contract onto AutorizarDebitoAutomaticoDelegate. Every
 * method forwards its arguments unchanged to the delegate method of the same name and returns its
 * result as is. Each call is wrapped in try/finally, writing BEGIN first and END in the finally,
 * so END is logged whether the delegate returns or throws. Exceptions are not caught and reach the
 * caller. Four of the five methods also log their parameters between those markers, and the
 * delegate is created lazily and shared by all calls on one instance.
 */
package br.com.prinevex.portal.integration.dao.impl;

import br.com.prinevex.middleware.delegate.AutorizarDebitoAutomaticoDelegate;
import br.com.prinevex.portal.common.LoggerUtil;
import br.com.prinevex.portal.integration.dao.AutorizarDebitoAutomaticoDAO;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.ContratanteResponse;
import br.com.prinevex.portal.integration.response.dto.ListaCombosBancoResponse;
import br.com.prinevex.portal.integration.response.dto.ListaCombosResponse;
import br.com.prinevex.portal.integration.response.dto.ListaHistoricoCadastroDebitoAutomaticoResponse;
import br.com.prinevex.portal.integration.response.dto.Response;

import java.math.BigInteger;

public class AutorizarDebitoAutomaticoDAOImpl implements AutorizarDebitoAutomaticoDAO {

	/**
	 * Holds the single delegate for this instance. It stays null until first use and is filled
	 * only through getAutorizarDebitoAutomaticoDelegate, which every method calls instead of
	 * reading the field.
	 */
	private AutorizarDebitoAutomaticoDelegate autorizarDebitoAutomaticoDelegate;

	/**
	 * Creates the delegate on the first call and returns that same object on later calls, so no
	 * constructor wiring is needed.
	 */
	private AutorizarDebitoAutomaticoDelegate getAutorizarDebitoAutomaticoDelegate() {
		if (this.autorizarDebitoAutomaticoDelegate == null) {
			this.autorizarDebitoAutomaticoDelegate = new AutorizarDebitoAutomaticoDelegate();
		}

		return this.autorizarDebitoAutomaticoDelegate;
	}

	/**
	 * Forwards only the UsuarioRequest; the returned ContratanteResponse comes straight from the
	 * delegate with no checks or mapping.
	 */
	@Override
	public ContratanteResponse detalharContratante(UsuarioRequest usuarioRequest) throws Exception {
		try {
			LoggerUtil.logWarn(this.getClass(), "BEGIN");

			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS detalharContratante()");
			log.append("\n\t - usuario [").append(usuarioRequest).append("]");
			log.append("\n\n");

			ContratanteResponse listaContratante = this.getAutorizarDebitoAutomaticoDelegate()
					.detalharContratante(usuarioRequest);

			return listaContratante;

		} finally {
			// Runs on both normal return and exception, so each BEGIN has a matching END even when
			// the delegate fails.
			LoggerUtil.logWarn(this.getClass(), "END");
		}

	}

	@Override
	public ListaCombosBancoResponse listarBancos(UsuarioRequest usuarioRequest, String nomeBanco,
			String codigoFormaCobranca) throws Exception {
		try {
			LoggerUtil.logWarn(this.getClass(), "BEGIN");

			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS listarBancos()");
			log.append("\n\t - usuario [").append(usuarioRequest).append("]");
			log.append("\n\t - nome banco [").append(nomeBanco).append("]");
			log.append("\n\t - forma cobranca [").append(codigoFormaCobranca).append("]");
			log.append("\n\n");
			// Written as one warn entry after BEGIN and before the delegate call. Null arguments
			// show as the text null, because StringBuffer.append writes null references that way.
			LoggerUtil.logWarn(this.getClass(), log.toString());

			// nomeBanco and codigoFormaCobranca are passed as given, in that order; both are
			// Strings, so swapping them would still compile.
			ListaCombosBancoResponse listaBancos = this.getAutorizarDebitoAutomaticoDelegate().listarBancos(
					usuarioRequest, nomeBanco, codigoFormaCobranca);

			return listaBancos;
		} finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}

	@Override
	public ListaCombosResponse listarMotivosExclusaoDebitoAutomatico(UsuarioRequest usuarioRequest) throws Exception {
		try {
			LoggerUtil.logWarn(this.getClass(), "BEGIN");

			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS listarMotivosExclusaoDebitoAutomatico()");
			log.append("\n\t - usuario [").append(usuarioRequest).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(this.getClass(), log.toString());

			// Only the UsuarioRequest is needed; the combo list is returned unchanged.
			ListaCombosResponse listaCombosResponse = this.getAutorizarDebitoAutomaticoDelegate()
					.listarMotivosExclusaoDebitoAutomatico(usuarioRequest);

			return listaCombosResponse;

		} finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}

	}

	@Override
	public ListaHistoricoCadastroDebitoAutomaticoResponse pesquisarHistoricoCadastroDebitoAutomatico(
			UsuarioRequest usuarioRequest) throws Exception {

		try {
			LoggerUtil.logWarn(this.getClass(), "BEGIN");

			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS pesquisarHistoricoCadastroDebitoAutomatico()");
			log.append("\n\t - usuario [").append(usuarioRequest).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(this.getClass(), log.toString());

			// The result is returned as received with no empty or null check here, so callers must
			// handle whatever the delegate yields.
			ListaHistoricoCadastroDebitoAutomaticoResponse historicoCadastroResponse = this
					.getAutorizarDebitoAutomaticoDelegate().pesquisarHistoricoCadastroDebitoAutomatico(usuarioRequest);

			return historicoCadastroResponse;

		} finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}

	}

	/**
	 * Forwards all eight arguments in declared order. Three Strings and three Longs sit next to
	 * each other, so a swapped argument compiles without error. The boxed Long and BigInteger
	 * parameters let null reach the delegate.
	 */
	@Override
	public Response submeterPermissaoDebitoAutomatico(UsuarioRequest usuarioRequest, String canalEntrada,
			String tipoOperacao, String motivoId, Long bancoId, Long agenciaId, Long contaCorrenteId,
			BigInteger formaCobrancaId) throws Exception {

		try {
			LoggerUtil.logWarn(this.getClass(), "BEGIN");

			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS submeterPermissaoDebitoAutomatico()");
			log.append("\n\t - usuario [").append(usuarioRequest).append("]");
			log.append("\n\t - canal entrada [").append(canalEntrada).append("]");
			log.append("\n\t - tipo operacao [").append(tipoOperacao).append("]");
			log.append("\n\t - motivo [").append(motivoId).append("]");
			log.append("\n\t - codigo banco [").append(bancoId).append("]");
			log.append("\n\t - numero agencia [").append(agenciaId).append("]");
			log.append("\n\t - numero conta corrente [").append(contaCorrenteId).append("]");
			log.append("\n\t - forma cobranca [").append(formaCobrancaId).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(this.getClass(), log.toString());

			Response response = this.getAutorizarDebitoAutomaticoDelegate().submeterPermissaoDebitoAutomatico(
					usuarioRequest, canalEntrada, tipoOperacao, motivoId, bancoId, agenciaId, contaCorrenteId,
					formaCobrancaId);

			return response;
		} finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}

}
