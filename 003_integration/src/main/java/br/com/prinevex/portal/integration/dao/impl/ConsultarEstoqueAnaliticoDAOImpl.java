/*
 * Forwards an analytic stock query to ConsultarEstoqueDelegate. It logs BEGIN, then writes the
 * logged-in user's client code and id with the searched codigoRepresentante and tipoProduto as one
 * warn entry. It then calls the delegate and returns its ListaGrupoImobilizadoResponse unchanged.
 * END is logged from a finally on every path, and the delegate is created on first use.
 */
package br.com.prinevex.portal.integration.dao.impl;

import br.com.prinevex.middleware.delegate.ConsultarEstoqueDelegate;
import br.com.prinevex.portal.common.LoggerUtil;
import br.com.prinevex.portal.integration.dao.ConsultarEstoqueAnaliticoDAO;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.ListaGrupoImobilizadoResponse;

public class ConsultarEstoqueAnaliticoDAOImpl implements ConsultarEstoqueAnaliticoDAO {

    private ConsultarEstoqueDelegate delegate;
    
    /**
     * Creates the delegate once per instance, on the first call, and returns the same object
     * afterwards.
     */
    private ConsultarEstoqueDelegate getDelegate() {
    	if(this.delegate==null) {
    		this.delegate = new ConsultarEstoqueDelegate();
    	}
    	
    	return this.delegate;
    }
    
    /**
     * Lista o detalhamento de estoque analitico.
     * 
     * @param codigoRepresentante, tipoProduto
     * @return listaGrupoEstoqueImobilizado
     * @throws Exception 
     */
    @Override
    public ListaGrupoImobilizadoResponse consultarEstoqueAnalitico(UsuarioRequest usuarioRequest, Long codigoRepresentante,
    		String tipoProduto) throws Exception {
    	
    	try{

    	StringBuffer log = new StringBuffer();
    	LoggerUtil.logWarn(this.getClass(), "BEGIN");
    	log.append("\n\n\n PARAMETROS consultarEstoqueAnalitico()");
    	// Reads getCodigoCliente and getIdUsuario from usuarioRequest, so a null request throws
    	// NullPointerException here, before the delegate call, with END still logged by the
    	// finally.
    	log.append("\n\t - c\u00f3digoRepresentanteLogado ["+ usuarioRequest.getCodigoCliente()+"]");
    	log.append("\n\t - idUsuarioLogado ["+ usuarioRequest.getIdUsuario()+"]");
    	log.append("\n\t - representantePesquisaC\u00f3digo ["+ codigoRepresentante+"]");
    	log.append("\n\t - tipoProduto["+tipoProduto+"]");

    	LoggerUtil.logWarn(this.getClass(), log.toString());

		ListaGrupoImobilizadoResponse response = this.getDelegate().consultarEstoqueAnalitico(usuarioRequest, codigoRepresentante, tipoProduto);
		
		return response;
		
    	} finally {
    		LoggerUtil.logWarn(this.getClass(), "END");
    	}
    }
}
