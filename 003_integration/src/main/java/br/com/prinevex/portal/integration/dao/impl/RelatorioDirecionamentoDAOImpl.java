package br.com.prinevex.portal.integration.dao.impl;

import br.com.prinevex.middleware.delegate.RelatorioDirecionamentoDelegate;
import br.com.prinevex.portal.common.LoggerUtil;
import br.com.prinevex.portal.integration.dao.RelatorioDirecionamentoDAO;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.RelatorioDirecionamentoResponse;

import java.util.Date;

/**
 * Classe que herda das propriedades hierarquicas definidas pelo DAO de
 * RelatorioDirecionamento implementando todos os seus métodos.
 */

public class RelatorioDirecionamentoDAOImpl implements RelatorioDirecionamentoDAO {

	private RelatorioDirecionamentoDelegate delegate;
	
	/**
	 * Metodo que retorna o delegate do RelatorioDirecionamento.
	 * @return RelatorioDirecionamentoDelegate
	 */
	private RelatorioDirecionamentoDelegate getDelegate() {
		// Unsynchronized lazy creation: one delegate per instance under single-threaded use.
		if (this.delegate == null) {
			this.delegate = new RelatorioDirecionamentoDelegate();
		}
		return this.delegate;
	}
	
	/**
	 * Metodo que retorna o resultado da consulta no Relatorio de Direcionamento
	 * @param usuario
	 * @param dataInicio
	 * @param dataFinal
	 * @param numeroPlaca
	 * @param numeroEquipamento
	 * @param gerenciadoraId
	 * @return
	 * @throws Exception
	 */
	@Override
	public RelatorioDirecionamentoResponse relatorioDirecionamento(UsuarioRequest usuario, Date dataInicio, Date dataFinal,
			String numeroPlaca, String numeroEquipamento, String gerenciadoraId) throws Exception {
		
		try{
			LoggerUtil.logWarn(this.getClass(), "BEGIN");
			StringBuffer log = new StringBuffer();
				    
			
			log.append("\n\n\n PARAMETROS relatorioDirecionamento()");
			// Every argument is appended through String.valueOf, so nulls are logged as "null" and
			// never throw here.
			log.append("\n\t - usuario [").append(usuario).append("]");
			log.append("\n\t - dataInicio [").append(dataInicio).append("]");
			log.append("\n\t - dataFinal [").append(dataFinal).append("]");
			log.append("\n\t - numeroPlaca [").append(numeroPlaca).append("]");
			log.append("\n\t - numeroEquipamento [").append(numeroEquipamento).append("]");
			log.append("\n\t - gerenciadoraId [").append(gerenciadoraId).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(this.getClass(), log.toString());
			
			// Parameters are forwarded in declaration order. Three adjacent Strings mean a swap
			// would compile unnoticed.
			return getDelegate().relatorioDirecionamentoResponse(usuario, dataInicio, dataFinal, numeroPlaca, numeroEquipamento, gerenciadoraId);
		}finally{
			// Logged even if the delegate throws; the exception still reaches the caller.
			LoggerUtil.logWarn(this.getClass(), "END");
		}
		
	}

}
