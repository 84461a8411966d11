/*
 * Runs bordero actions selected by the acao parameter: 1 submits a new bordero, 2 lists the
 * service orders available for one, and 3 removes a service order from a bordero. Each action
 * wraps the request's user in a UsuarioRequest and calls a BorderoDAO that is created lazily. On
 * an error response it stores the DAO's error description in mensagem, and on success it stores
 * the result under its own attribute. A thrown DAO error is logged and replaced by fixed mensagem
 * text. Results are left as request attributes, and no method here forwards or writes the
 * response.
 */
package br.com.prinevex.portal.helper;

import br.com.prinevex.portal.common.LoggerUtil;
import br.com.prinevex.portal.integration.dao.BorderoDAO;
import br.com.prinevex.portal.integration.dao.impl.BorderoDAOImpl;
import br.com.prinevex.portal.integration.dto.OrdemServico;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.BorderoResponse;
import br.com.prinevex.portal.integration.response.dto.ListaOrdensServicoResponse;
import br.com.prinevex.portal.integration.response.dto.Response;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class CriarBorderoServletHelper extends AbstractServletHelper {

	private static final long serialVersionUID = -935771086265837153L;
	
	/**
	 * Created on first use by getBorderoDAO and shared by all three actions on this helper
	 * instance.
	 */
	private BorderoDAO borderoDAO; 
	
	private BorderoDAO getBorderoDAO() {
		if(borderoDAO == null) {
			borderoDAO = new BorderoDAOImpl();
		}
		
		return borderoDAO;
		
	}

	@Override
	protected void executeHttp(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
		try {
			LoggerUtil.logWarn(getClass(), "BEGIN");
			
			String acaoExecutada = req.getParameter("acao");
			
			// Logged before parsing, so the raw value, including null, is visible when parseInt
			// then fails.
			LoggerUtil.logWarn(getClass(), "Ação a ser executada " + acaoExecutada);
			
			// A missing or non-numeric acao throws NumberFormatException, which the catch below
			// logs. Numbers outside 1 to 3 match no case and do nothing.
			switch (Integer.parseInt(acaoExecutada)) {
				case 1: 
					submetarNovoBordero(req, resp);
					break;
					
				case 2:
					consultarOrdensServicoDisponiveis(req, resp);
					break;
					
				case 3:
					 excluirOrdemServicoBordero(req, resp);
					 break;
			}
			
		} catch (Exception e) {
			LoggerUtil.logError(getClass(), e);
		} finally {
			// The BEGIN and END lines nest, because each action logs its own pair inside this
			// outer pair.
			LoggerUtil.logWarn(getClass(), "END");
		}
	}
	
	/**
	 * On success, listaOrdensServicoDisponiveis holds whatever getOrdensServicos returns. On an
	 * error response or a thrown exception, only mensagem is set.
	 */
	private void consultarOrdensServicoDisponiveis(HttpServletRequest req, HttpServletResponse resp) throws Exception {
		try {
			LoggerUtil.logWarn(getClass(), "BEGIN");
			
			UsuarioRequest usuario = new UsuarioRequest(getUser(req));
			
			try {
				ListaOrdensServicoResponse listaOrdensServicoResponse = getBorderoDAO().consultarOrdensServicoDisponiveis(usuario);
				
				if(listaOrdensServicoResponse.hasError()) {
					req.setAttribute("mensagem", listaOrdensServicoResponse.getErrorDescription());
				} else {
					req.setAttribute("listaOrdensServicoDisponiveis", listaOrdensServicoResponse.getOrdensServicos());
				}
				
			} catch (Exception e) {
				LoggerUtil.logError(getClass(), e);
				req.setAttribute("mensagem", "Erro ao recuperar lista de Ordens de Serviço");
			}
		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}
	}

	/**
	 * Sends the user and a five-element order array to submeterNovoBordero. On success, the
	 * bordero attribute holds the response's bordero.
	 */
	private void submetarNovoBordero(HttpServletRequest req, HttpServletResponse resp) throws Exception {
		try {
			LoggerUtil.logWarn(getClass(), "BEGIN");
			
			UsuarioRequest usuario = new UsuarioRequest(getUser(req));
			
			// Fixed sample orders, not taken from the request
			OrdemServico[] listaOrdemServico = new OrdemServico[5];
			OrdemServico ordemServico = null;
			
			// Each slot gets a new OrdemServico, so the five entries are distinct objects that
			// share status and numero and differ only in observacao, from Observação 0 through
			// Observação 4.
			for(int i = 0; i < listaOrdemServico.length; i++) {
				ordemServico = new OrdemServico();
				ordemServico.setStatus("OK");
				ordemServico.setNumero(123123L);
				ordemServico.setObservacao("Observação " + i);
				
				listaOrdemServico[i] = ordemServico;
			}
			
			try {
				BorderoResponse borderoResponse = getBorderoDAO().submeterNovoBordero(usuario, listaOrdemServico);
				
				if(borderoResponse.hasError()) {
					req.setAttribute("mensagem", borderoResponse.getErrorDescription());
				} else {
					req.setAttribute("bordero", borderoResponse.getBordero());
				}
				
			} catch (Exception e) {
				LoggerUtil.logError(getClass(), e);
				req.setAttribute("mensagem", "Erro ao recuperar lista de Ordens de Serviço");
			}
		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}
	}
	
	/**
	 * On success, mensagem is set to the empty string rather than left unset, so every path that
	 * reaches the DAO call ends with mensagem present.
	 */
	private void excluirOrdemServicoBordero(HttpServletRequest req, HttpServletResponse resp) throws Exception {
		try {
			LoggerUtil.logWarn(getClass(), "BEGIN");
			
			UsuarioRequest usuario = new UsuarioRequest(getUser(req));
			
			// Fixed sample values, not taken from the request
			Long numeroOS = Long.valueOf("123456");
			Long numeroBordero = Long.valueOf("321654");
			
			try {
				// The order number is passed before the bordero number.
				Response response = getBorderoDAO().excluirOrdemServicoBordero(usuario, numeroOS, numeroBordero);
				
				if(response.hasError()) {
					req.setAttribute("mensagem", response.getErrorDescription());
				} else {
					req.setAttribute("mensagem", "");
				} 
			} catch (Exception e) {
				LoggerUtil.logError(getClass(), e);
				req.setAttribute("mensagem", "Erro ao remover Ordem de Serviço do Bordero.");
			}
		} finally {
			// END is logged even if getUser or the UsuarioRequest constructor throws, because only
			// the DAO call sits inside the inner catch.
			LoggerUtil.logWarn(getClass(), "END");
		} 
	}
	
	
	
}
