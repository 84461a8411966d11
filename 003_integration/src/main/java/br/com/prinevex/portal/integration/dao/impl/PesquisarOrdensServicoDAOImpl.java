/*
 * Passes service-order queries from the portal to two middleware delegates and logs each call's
 * inputs at warn level around the forward. Plain order searches and order detail go through
 * PesquisarOrdemServicoDelegate. The activation variants go through AtivarEquipamentoDelegate.
 * Every public method follows the same path: log BEGIN, build and log a parameter dump, return the
 * delegate's response unchanged, and log END in a finally block. Both delegates are created lazily
 * and then shared by every later call on the same instance.
 */
package br.com.prinevex.portal.integration.dao.impl;

import br.com.prinevex.middleware.delegate.AtivarEquipamentoDelegate;
import br.com.prinevex.middleware.delegate.PesquisarOrdemServicoDelegate;
import br.com.prinevex.portal.common.LoggerUtil;
import br.com.prinevex.portal.integration.dao.PesquisarOrdensServicoDAO;
import br.com.prinevex.portal.integration.request.dto.PaginacaoRequest;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.ListaOrdensServicoResponse;
import br.com.prinevex.portal.integration.response.dto.OrdemServicoResponse;

import java.util.Date;

public class PesquisarOrdensServicoDAOImpl implements PesquisarOrdensServicoDAO {

	/**
	 * Assigned only by getPesquisarOrdemServicoDelegate, so it stays null until that getter first
	 * runs; read it through the getter, never directly.
	 */
	private PesquisarOrdemServicoDelegate pesquisarOrdemServicoDelegate;
	
	private AtivarEquipamentoDelegate ativarEquipamentoDelegate;

	/**
	 * Propriedade para acesso ao Delegate.
	 */
	private PesquisarOrdemServicoDelegate getPesquisarOrdemServicoDelegate() {
		// The null check makes creation lazy: the first call builds the delegate, and every later
		// call on this instance reuses the same object.
		if (this.pesquisarOrdemServicoDelegate == null) {
			this.pesquisarOrdemServicoDelegate = new PesquisarOrdemServicoDelegate();
		}
		return this.pesquisarOrdemServicoDelegate;
	}
	
	/**
	 * Same lazy pattern as above, for the delegate that serves the three activation methods.
	 */
	private AtivarEquipamentoDelegate getAtivarEquipamentoDelegate() {
		if (this.ativarEquipamentoDelegate == null) {
			this.ativarEquipamentoDelegate = new AtivarEquipamentoDelegate();
		}
		return this.ativarEquipamentoDelegate;
	}

	@Override
	public ListaOrdensServicoResponse pesquisarOrdens(UsuarioRequest usuario, PaginacaoRequest paginacao,
			Date dataInicial, Date dataFinal, String numeroPlaca, String numeroChassi, Integer codigoMarca,
			Integer codigoModelo) throws Exception {
		// There is no catch block, so any exception from the delegate or from building the log
		// text propagates unchanged, and the finally still writes END.
		try {
			LoggerUtil.logWarn(this.getClass(), "BEGIN");

			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS listarOrdensServico() ");
			// This dereferences usuario, so a null user throws NullPointerException here, before
			// the delegate is reached; the other arguments may be null and appear as [null].
			log.append("\n\t - usuario - Codigo Cliente [").append(usuario.getCodigoCliente()).append("]");
			log.append("\n\t - Paginacao - [").append(paginacao).append("]");
			log.append("\n\t - dataInicio [").append(dataInicial).append("]");
			log.append("\n\t - dataFinal [").append(dataFinal).append("]");
			log.append("\n\t - placa [").append(numeroPlaca).append("]");
			log.append("\n\t - chassi [").append(numeroChassi).append("]");
			log.append("\n\t - codigoMarca [").append(codigoMarca).append("]");
			log.append("\n\t - codigoModelo [").append(codigoModelo).append("]");
			log.append("\n\n");

			LoggerUtil.logWarn(this.getClass(), log.toString());

			// No value is checked or converted here; every argument, including null filters,
			// reaches the delegate exactly as received and in the same order.
			return getPesquisarOrdemServicoDelegate().listarOrdensServico(usuario, paginacao, dataInicial, dataFinal,
					numeroPlaca, numeroChassi, codigoMarca, codigoModelo);
		} finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}

	@Override
	public OrdemServicoResponse detalharOrdemServico(UsuarioRequest usuario, Long numeroOS) throws Exception {
		try {
			LoggerUtil.logWarn(this.getClass(), "BEGIN");

			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS detalharOrdemServico() ");
			log.append("\n\t - usuario - Codigo Cliente [").append(usuario.getCodigoCliente()).append("]");
			log.append("\n\t - numeroOS [").append(numeroOS).append("]");
			log.append("\n\n");

			LoggerUtil.logWarn(this.getClass(), log.toString());

			return getPesquisarOrdemServicoDelegate().detalharOrdemServico(usuario, numeroOS);
		} finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}

	@Override
	public ListaOrdensServicoResponse listarOrdensServicoAtivacao(UsuarioRequest usuario, PaginacaoRequest paginacao,
			Date dataInicial, Date dataFinal, String tipoDataPesquisa, Long numeroOS, String numeroPlaca,
			String numeroChassi, String nomeCliente) throws Exception {
		try {
			LoggerUtil.logWarn(this.getClass(), "BEGIN");

			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS listarOrdensServicoAtivacao() ");
			log.append("\n\t - usuario - Codigo Cliente [").append(usuario.getCodigoCliente()).append("]");
			log.append("\n\t - Paginacao - [").append(paginacao).append("]");
			log.append("\n\t - dataInicio [").append(dataInicial).append("]");
			log.append("\n\t - dataFinal [").append(dataFinal).append("]");
			log.append("\n\t - tipoDataPesquisa [").append(tipoDataPesquisa).append("]");
			log.append("\n\t - numeroOS [").append(numeroOS).append("]");
			log.append("\n\t - placa [").append(numeroPlaca).append("]");
			log.append("\n\t - chassi [").append(numeroChassi).append("]");
			log.append("\n\t - nomeCliente [").append(nomeCliente).append("]");
			log.append("\n\n");

			LoggerUtil.logWarn(this.getClass(), log.toString());

			// Activation listing goes to the equipment-activation delegate rather than the
			// order-search delegate, carrying the extra tipoDataPesquisa, numeroOS and nomeCliente
			// filters.
			return getAtivarEquipamentoDelegate()
					.listarOrdensServicoAtivacao(usuario, paginacao, dataInicial, dataFinal, tipoDataPesquisa,
							numeroOS, numeroPlaca, numeroChassi, nomeCliente);
		} finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}

	@Override
	public OrdemServicoResponse detalharOrdemServicoAtivacao(UsuarioRequest usuario, Long numeroOS) throws Exception {
		try {
			LoggerUtil.logWarn(this.getClass(), "BEGIN");

			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS detalharOrdemServicoAtivacao()");
			// Unlike the non-activation methods, this appends the whole usuario object, so a null
			// user logs as [null] instead of throwing before the delegate call.
			log.append("\n\t - usuario [").append(usuario).append("]");
			log.append("\n\t - numeroOS [").append(numeroOS).append("]");
			log.append("\n\n");

			LoggerUtil.logWarn(this.getClass(), log.toString());

			return getAtivarEquipamentoDelegate().detalharOrdemServicoAtivacao(usuario, numeroOS);
		} finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}

	@Override
	public OrdemServicoResponse detalharOrdemServicoAtivacaoResumida(UsuarioRequest usuario, Long numeroOS)
			throws Exception {
		try {
			LoggerUtil.logWarn(this.getClass(), "BEGIN");

			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS detalharOrdemServicoResumida()");
			log.append("\n\t - usuario [").append(usuario).append("]");
			log.append("\n\t - numeroOS [").append(numeroOS).append("]");
			log.append("\n\n");

			LoggerUtil.logWarn(this.getClass(), log.toString());

			// Uses the summarised-detail operation of the activation delegate; the inputs are the
			// same as for the full detail call, only the delegate method differs.
			return getAtivarEquipamentoDelegate().detalharOrdemServicoResumidaAtivacao(usuario, numeroOS);
		} finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}

}
