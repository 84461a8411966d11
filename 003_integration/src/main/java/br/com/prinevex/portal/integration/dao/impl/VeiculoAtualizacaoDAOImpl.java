/*
 * Passes outdated-vehicle queries and updates to a VeiculoAtualizacaoDelegate that is created on
 * first use and then shared by all four methods of the instance. The four operations list the
 * reasons for outdated vehicles, list outdated vehicles for a period, submit updated vehicles, and
 * list contracts by grace-period query type. Each method logs BEGIN and its arguments and returns
 * whatever the delegate returns. Each logs END in a finally block, so END appears whether the
 * delegate returns or throws.
 */
package br.com.prinevex.portal.integration.dao.impl;

import br.com.prinevex.middleware.delegate.VeiculoAtualizacaoDelegate;
import br.com.prinevex.portal.common.LoggerUtil;
import br.com.prinevex.portal.integration.dao.VeiculoAtualizacaoDAO;
import br.com.prinevex.portal.integration.dto.Veiculo;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.ListaContratosResponse;
import br.com.prinevex.portal.integration.response.dto.ListaMotivoVeiculosDesatualizadosResponse;
import br.com.prinevex.portal.integration.response.dto.ListaVeiculosResponse;
import br.com.prinevex.portal.integration.response.dto.Response;

public class VeiculoAtualizacaoDAOImpl implements VeiculoAtualizacaoDAO {

	private VeiculoAtualizacaoDelegate delegate;

	/**
	 * Lazy creation: the field stays null until the first call of any method, which builds the
	 * delegate once for this instance.
	 */
	private VeiculoAtualizacaoDelegate getDelegate() {
		if (delegate == null) {
			delegate = new VeiculoAtualizacaoDelegate();
		}
		return delegate;
	}

	@Override
	public  ListaMotivoVeiculosDesatualizadosResponse  consultarMotivosVeiculosDesatualizados(UsuarioRequest usuario) throws Exception {
		try {
			LoggerUtil.logWarn(getClass(), "BEGIN");
			
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS");
			log.append("\n\t - Usuario - [").append(usuario).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(getClass(), log.toString());
			
			return getDelegate().consultarMotivosVeiculosDesatualizados(usuario);

		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}
	}

	/**
	 * periodo is passed to the delegate, but only the user is written to the log.
	 */
	@Override
	public  ListaVeiculosResponse consultaVeiculosDesatualizados(UsuarioRequest usuarioRequest, String periodo) throws Exception {
		try {
			LoggerUtil.logWarn(getClass(), "BEGIN");
			
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS");
			log.append("\n\t - Usuario - [").append(usuarioRequest).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(getClass(), log.toString());
			
			return getDelegate().consultaVeiculosDesatualizados(usuarioRequest,periodo);

		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}
	}

	/**
	 * Declares no checked exceptions, so the delegate call here cannot throw any either.
	 * dataInicial goes to the delegate without being logged.
	 */
	@Override
	public Response atualizarVeiculosDesatualizados(UsuarioRequest usuarioRequest, Veiculo[] veiculos, String dataInicial) {
		try {
			LoggerUtil.logWarn(getClass(), "BEGIN");
			
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS");
			log.append("\n\t - Usuário - [").append(usuarioRequest).append("]");
			log.append("\n\t - Veículo - [").append(veiculos).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(getClass(), log.toString());
			
			return getDelegate().atualizarVeiculosDesatualizados(usuarioRequest, veiculos, dataInicial);

		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}		
	}

	/**
	 * tipoConsulta is logged and forwarded unchanged, and the delegate's contract list is returned
	 * as received.
	 */
	@Override
	public ListaContratosResponse consultarPeriodoCarencia(UsuarioRequest usuarioRequest, String tipoConsulta) throws Exception {		
		try {
			LoggerUtil.logWarn(getClass(), "BEGIN");
			
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS");
			log.append("\n\t - Usuário - [").append(usuarioRequest).append("]");
			log.append("\n\t - tipoConsulta - [").append(tipoConsulta).append("]");	
			log.append("\n\n");
			LoggerUtil.logWarn(getClass(), log.toString());
			
			return getDelegate().consultarPeriodoCarencia(usuarioRequest, tipoConsulta);

		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}				
		
	}
}
