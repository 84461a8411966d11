/*
 * Forwards satisfaction-survey calls to one lazily created RealizarPesquisaSatisfacaoDelegate. Two
 * methods serve the Formulario-based flow: they fetch the survey and submit its questions. Two
 * serve the structure-based flow: they fetch a survey structure by control code and origin, then
 * submit a FormularioSatisfacaoResposta. Every method logs BEGIN and END around the call, with END
 * in a finally block, and passes delegate results and exceptions through unchanged.
 */
package br.com.prinevex.portal.integration.dao.impl;

import br.com.prinevex.middleware.delegate.RealizarPesquisaSatisfacaoDelegate;
import br.com.prinevex.portal.common.LoggerUtil;
import br.com.prinevex.portal.integration.dao.RealizarPesquisaSatisfacaoDAO;
import br.com.prinevex.portal.integration.dto.Formulario;
import br.com.prinevex.portal.integration.dto.FormularioSatisfacaoResposta;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.FormularioResponse;
import br.com.prinevex.portal.integration.response.dto.FormularioSatisfacaoResponse;
import br.com.prinevex.portal.integration.response.dto.Response;

import java.math.BigInteger;

/**
 * Classe que herda das propriedades hierarquicas definidas pelo DAO de
 * RealizarPesquisaSatisfacao implementando todos os seus métodos.
 */

public class RealizarPesquisaSatisfacaoDAOImpl implements RealizarPesquisaSatisfacaoDAO {

	/**
	 * Assigned only by getRealizarPesquisaSatisfacaoDelegate; the explicit null is the same as the
	 * field default.
	 */
	private RealizarPesquisaSatisfacaoDelegate delegate = null;
	
	/**
	 * Metodo que retorna o delegate do RealizarPesquisaSatisfacao.
	 * @return RealizarPesquisaSatisfacaoDelegate
	 */
	private RealizarPesquisaSatisfacaoDelegate getRealizarPesquisaSatisfacaoDelegate() {
		if (this.delegate == null) {
			this.delegate = new RealizarPesquisaSatisfacaoDelegate();
		}
		return this.delegate;
	}

	
	@Override
	public FormularioResponse recuperarPesquisaSatisfacao(UsuarioRequest usuario) throws Exception {
		try{
			LoggerUtil.logWarn(this.getClass(), "BEGIN");
			StringBuffer log = new StringBuffer();
			
			log.append("\n\n\n PARAMETROS recuperarPesquisaSatisfacao()");
			log.append("\n\t - usuario [").append(usuario).append("]");
			log.append("\n\n");
		
			LoggerUtil.logWarn(this.getClass(), log.toString());
		
			// The survey comes from the delegate's listarPesquisaOpiniao operation, with usuario
			// as the only input.
			return getRealizarPesquisaSatisfacaoDelegate().listarPesquisaOpiniao(usuario);
		
		}finally{
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}
	
	@Override
	public Response submeterPesquisaSatisfacao(UsuarioRequest usuario, Formulario formulario) throws Exception {
		try{
			LoggerUtil.logWarn(this.getClass(), "BEGIN");
			StringBuffer log = new StringBuffer();
			
			log.append("\n\n\n PARAMETROS submeterPesquisaSatisfacao()");
			log.append("\n\t - usuario [").append(usuario).append("]");
			log.append("\n\t - formulario [").append(formulario).append("]");
			log.append("\n\n");
			// Only the question list of formulario is sent, so a null formulario throws
			// NullPointerException here, after BEGIN is logged and before the delegate runs.
			return getRealizarPesquisaSatisfacaoDelegate().submetePesquisaSatisfacao(usuario, formulario.getPerguntas());
			
		}finally{
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}
	
	/**
	 * Chama a delegate que consulta a estrutura da pesquisa de satisfacao
	 */
	@Override
	public FormularioSatisfacaoResponse consultarEstruturaPesquisa(UsuarioRequest usuario, BigInteger codigoControleQuestinario, String origem) throws Exception {
		try{
			// These structure-based methods log just BEGIN and END with the method name, not their
			// arguments.
			LoggerUtil.logWarn(this.getClass(), "BEGIN - consultarEstruturaPesquisa ()");
			return getRealizarPesquisaSatisfacaoDelegate().consultarEstruturaPesquisa(usuario,codigoControleQuestinario,origem);
		}finally{
			LoggerUtil.logWarn(this.getClass(), "END - consultarEstruturaPesquisa ()");
		}
	}
	
	/**
	 * Chama a delegate que submete a pesquisa de satisfacao
	 */
	@Override
	public Response submeterRespostaPesquisa(UsuarioRequest usuario, FormularioSatisfacaoResposta formulario) throws Exception {
		try{
			LoggerUtil.logWarn(this.getClass(), "BEGIN - submeterRespostaPesquisa()");
			// The whole FormularioSatisfacaoResposta goes to the delegate, not just its questions
			// as in submeterPesquisaSatisfacao.
			return getRealizarPesquisaSatisfacaoDelegate().submeterRespostaPesquisa(usuario, formulario);
			
		}finally{
			LoggerUtil.logWarn(this.getClass(), "END - submeterRespostaPesquisa()");
		}
	}

}
