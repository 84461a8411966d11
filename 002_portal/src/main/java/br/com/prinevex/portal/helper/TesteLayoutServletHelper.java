/*
 * Runs bordero operations for the current user, chosen by "acao". Action 1 submits a new bordero
 * built from five OrdemServico objects created in code. Action 2 lists the work orders available
 * for one. Both store results or an error text in request attributes and neither forwards, leaving
 * rendering to the caller. The DAO is created lazily and shared, and exceptions are logged and not
 * rethrown.
 */
package br.com.prinevex.portal.helper;

import br.com.prinevex.portal.common.LoggerUtil;
import br.com.prinevex.portal.integration.dao.BorderoDAO;
import br.com.prinevex.portal.integration.dao.impl.BorderoDAOImpl;
import br.com.prinevex.portal.integration.dto.OrdemServico;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.BorderoResponse;
import br.com.prinevex.portal.integration.response.dto.ListaOrdensServicoResponse;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class TesteLayoutServletHelper extends AbstractServletHelper {

	private static final long serialVersionUID = -7768255721257038612L;
	
	private BorderoDAO borderoDAO;
	
	/**
	 * Builds the DAO on first use and returns the same instance thereafter.
	 */
	private BorderoDAO getBorderoDAO(){
		if(borderoDAO == null){
			borderoDAO = new BorderoDAOImpl();
		}
		return borderoDAO;
	}

	@Override
	protected void executeHttp(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException, Exception {
		
		try{
			LoggerUtil.logWarn(getClass(), "BEGIN");
			String acaoExecutada = req.getParameter("acao");
			LoggerUtil.logWarn(getClass(), "Ação a ser executada " + acaoExecutada);
			// A missing or non-numeric "acao" throws NumberFormatException, caught below;
			// unmatched numbers do nothing.
			switch (Integer.parseInt(acaoExecutada)) {
				case 1: submetarNovoBordero(req, resp); break;
				case 2: consultarOrdensServicoDisponiveis(req, resp); break;
			}
		} catch (Exception e) {
			LoggerUtil.logError(getClass(), e);
		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}
	}
	
	private void consultarOrdensServicoDisponiveis(HttpServletRequest req, HttpServletResponse resp) throws Exception{
		
		try{
			LoggerUtil.logWarn(getClass(), "BEGIN");
			UsuarioRequest usuario = new UsuarioRequest(getUser(req));
			
			try{
				// Exactly one of "mensagem" or the list attribute ends up set, depending on
				// hasError or on an exception.
				ListaOrdensServicoResponse listaOrdensServicoResponse = getBorderoDAO().consultarOrdensServicoDisponiveis(usuario);
				
				if(listaOrdensServicoResponse.hasError()){
					req.setAttribute("mensagem", listaOrdensServicoResponse.getErrorDescription());
				} else {
					req.setAttribute("listaOrdensServicoDisponiveis", listaOrdensServicoResponse.getOrdensServicos());
				}
			}catch(Exception e){
				LoggerUtil.logError(getClass(), e);
				req.setAttribute("mensagem", "Erro ao recuperar lista de Ordens de Serviço");
			}
		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}
	}
	
	
	private void submetarNovoBordero(HttpServletRequest req, HttpServletResponse resp) throws Exception{
		
		try{
			LoggerUtil.logWarn(getClass(), "BEGIN");
			
			UsuarioRequest usuario = new UsuarioRequest(getUser(req));
			
			// Fills five orders that share status "OK" and number 123123 and differ only in
			// observation text, "Observação 0" through "Observação 4"; no request parameter
			// affects them.
			OrdemServico[] listaOrdemServico = new OrdemServico[5];
			OrdemServico ordemServico = null;
			for(int i = 0; i < listaOrdemServico.length; i++){
				ordemServico = new OrdemServico();
				ordemServico.setStatus("OK");
				ordemServico.setNumero(123123l);
				ordemServico.setObservacao("Observação " + i);
				listaOrdemServico[i] = ordemServico;
			}
			
			
			// The whole array goes to the DAO in one call; a thrown exception is logged and
			// replaced by a fixed "mensagem".
			try{
				BorderoResponse borderoResponse = getBorderoDAO().submeterNovoBordero(usuario, listaOrdemServico);
				
				if(borderoResponse.hasError()){
					req.setAttribute("mensagem", borderoResponse.getErrorDescription());
				} else {
					req.setAttribute("bordero", borderoResponse.getBordero());
				}
			}catch(Exception e){
				LoggerUtil.logError(getClass(), e);
				req.setAttribute("mensagem", "Erro ao recuperar lista de Ordens de Serviço");
			}
		} finally {
			LoggerUtil.logWarn(getClass(), "END");
	}
}
}
