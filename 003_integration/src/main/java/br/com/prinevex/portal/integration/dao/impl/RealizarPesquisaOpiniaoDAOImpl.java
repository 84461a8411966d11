package br.com.prinevex.portal.integration.dao.impl;

import br.com.prinevex.middleware.delegate.RealizarPesquisaOpiniaoDelegate;
import br.com.prinevex.portal.common.LoggerUtil;
import br.com.prinevex.portal.integration.dao.RealizarPesquisaOpiniaoDAO;
import br.com.prinevex.portal.integration.dto.Formulario;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.FormularioResponse;
import br.com.prinevex.portal.integration.response.dto.Response;

/**
 * Classe que herda das propriedades hierarquicas definidas pelo DAO de
 * RealizarPesquisaOpiniao implementando todos os seus métodos.
 */

public class RealizarPesquisaOpiniaoDAOImpl implements RealizarPesquisaOpiniaoDAO {

	/**
	 * Starts null and is filled in by the getter on first use.
	 */
	private RealizarPesquisaOpiniaoDelegate delegate = null;
	
	/**
	 * Metodo que retorna o delegate do RealizarPesquisaOpiniao.
	 * @return RealizarPesquisaOpiniaoDelegate
	 */
	private RealizarPesquisaOpiniaoDelegate getRealizarPesquisaOpiniaoDelegate() {
		if (this.delegate == null) {
			this.delegate = new RealizarPesquisaOpiniaoDelegate();
		}
		return this.delegate;
	}
		
	/**
	 * Metodo que consulta os dados da pesquisa de opiniao
	 * @param usuario
	 * @return
	 * @throws Exception
	 */
	@Override
	public FormularioResponse verificarPesquisaOpiniao(UsuarioRequest usuario) throws Exception {
		try{
			LoggerUtil.logWarn(this.getClass(), "BEGIN");
			StringBuffer log = new StringBuffer();
			
			log.append("\n\n\n PARAMETROS verificarPesquisaOpiniao()");
			log.append("\n\t - usuario [").append(usuario).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(this.getClass(), log.toString());
		
			// The delegate method is named verificaPesquisaOpiniao, without the "r".
			return getRealizarPesquisaOpiniaoDelegate().verificaPesquisaOpiniao(usuario);
		
		}finally{
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}
	
	@Override
	public FormularioResponse recuperarPesquisaOpiniao(UsuarioRequest usuario) throws Exception {
		try{
			// This method logs no BEGIN, only the parameters and END.
			StringBuffer log = new StringBuffer();
				    
			log.append("\n\n\n PARAMETROS recuperarPesquisaOpiniao()");
			log.append("\n\t - usuario [").append(usuario).append("]");
			log.append("\n\n");
		
			LoggerUtil.logWarn(this.getClass(), log.toString());
		
			// Recovery goes through the delegate's listarPesquisaOpiniao.
			return getRealizarPesquisaOpiniaoDelegate().listarPesquisaOpiniao(usuario);
		
		}finally{
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}

	/**
	 * Metodo que chama o delegate para submeter a pesquisa de opiniao
	 * @param usuario
	 * @param formulario
	 * @return
	 * @throws Exception
	 */
	@Override
	public Response submeterPesquisaOpiniao(UsuarioRequest usuario, Formulario formulario) throws Exception {
		try{
			LoggerUtil.logWarn(this.getClass(), "BEGIN");
			StringBuffer log = new StringBuffer();
			
			log.append("\n\n\n PARAMETROS submeterPesquisaOpiniao()");
			log.append("\n\t - usuario [").append(usuario).append("]");
			log.append("\n\t - formulario [").append(formulario).append("]");
			// The built log is never written, so only BEGIN and END appear for this call.
			log.append("\n\n");
			// formulario is dereferenced, so a null formulario throws NullPointerException. Only
			// its perguntas reach the delegate.
			return getRealizarPesquisaOpiniaoDelegate().submetePesquisaOpiniao(usuario, formulario.getPerguntas());
			
		}finally{
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}

}
