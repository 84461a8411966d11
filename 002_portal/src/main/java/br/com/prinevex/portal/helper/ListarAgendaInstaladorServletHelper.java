/*
 * Serves two queries chosen by the acao parameter, and both only store request attributes: acao 1
 * lists installers, and acao 2 fetches one installer's agenda for a given day. Each path builds a
 * UsuarioRequest from getUser, calls one DAO obtained through a lazy getter, and sets either
 * mensagem or the result list under instaladores or agendas. Exceptions thrown by the DAO calls
 * are caught and turned into fixed messages, so they never reach the caller.
 */
package br.com.prinevex.portal.helper;

import br.com.prinevex.portal.common.LoggerUtil;
import br.com.prinevex.portal.integration.dao.AgendarOrdemServicoDAO;
import br.com.prinevex.portal.integration.dao.VisualizarExtratoServicosExecutadosDAO;
import br.com.prinevex.portal.integration.dao.impl.AgendarOrdemServicoDAOImpl;
import br.com.prinevex.portal.integration.dao.impl.VisualizarExtratoServicosExecutadosDAOImpl;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.ListaAgendamentoOrdemServicoResponse;
import br.com.prinevex.portal.integration.response.dto.ListaPessoasResponse;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;

public class ListarAgendaInstaladorServletHelper extends AbstractServletHelper {
	
	private static final long serialVersionUID = 4976779881025942185L;
	
	/**
	 * Both DAOs are created on first use by their getters and kept for later calls on this helper
	 * instance.
	 */
	private VisualizarExtratoServicosExecutadosDAO extratoServicosExecutadosDAO = null;
	private AgendarOrdemServicoDAO agendaDao;
	
	
	private VisualizarExtratoServicosExecutadosDAO getExtratoServicosExecutadosDAO() {
		if(extratoServicosExecutadosDAO == null) {
			extratoServicosExecutadosDAO = new VisualizarExtratoServicosExecutadosDAOImpl();
		}
		return extratoServicosExecutadosDAO;
	}
	private AgendarOrdemServicoDAO getAgendarOrdemServicoDAO() {
		if(agendaDao == null) {
			agendaDao = new AgendarOrdemServicoDAOImpl();
		}
		return agendaDao;
	}
	
	
	@Override
	protected void executeHttp(HttpServletRequest req, HttpServletResponse resp)
			throws ServletException, IOException, Exception {
		try {			
			LoggerUtil.logWarn(this.getClass(),"BEGIN");
			
			String acaoExecutada = req.getParameter("acao");
			LoggerUtil.logWarn(this.getClass(),"Ação a ser executada " + acaoExecutada);
			
			// A missing or non-numeric acao throws NumberFormatException here and is only logged,
			// and values other than 1 and 2 do nothing.
			switch(Integer.parseInt(acaoExecutada)) {				
				case 1: this.listarInstaladoresRepresentante(req,resp); break;
				case 2: this.consultarAgendaInstalador(req, resp); break;
			}						
			
		} catch (Exception e) {
			LoggerUtil.logError(this.getClass(),e);
		} finally {
    		LoggerUtil.logWarn(this.getClass(),"END");
    	}
		
	}
	
	/**
	 * Parses the agenda filters, each falling back to null after logging when absent or
	 * unparsable, then asks AgendarOrdemServicoDAO for the matching agendas.
	 */
	private void consultarAgendaInstalador(HttpServletRequest req, HttpServletResponse resp){
		try {
			UsuarioRequest usuario = new UsuarioRequest(this.getUser(req));
			LoggerUtil.logWarn(this.getClass(),"BEGIN");
			LoggerUtil.logWarn(this.getClass(),"consultarAgendaInstalador");
						
			// Only dataInicial and codigoInstalador come from the request; these region values are
			// fixed, so their isNotEmpty checks below fail and UF, city, district and zone reach
			// the DAO as null, while localAtendimento is passed as it stands.
			String codigoUFS = "";
			String codigoCidadeS = ""; 
			String codigoBairroS = ""; 
		    String codigoZonaS = "";
			String localAtendimento = "";
			
			String dataAgendaS = req.getParameter("dataInicial");
			String codigoInstaladorS = req.getParameter("codigoInstalador");
			
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n	 - usuario [").append(usuario).append("]");
			log.append("\n	 - siglaUF [").append(codigoUFS).append("]");
			log.append("\n	 - codigoCidadeS [").append(codigoCidadeS).append("]");
			log.append("\n	 - codigoBairroS [").append(codigoBairroS).append("]");
			log.append("\n	 - codigoZonaS [").append(codigoZonaS).append("]");
			log.append("\n	 - localAtendimento [").append(localAtendimento).append("]");
			log.append("\n	 - DataAgenda [").append(dataAgendaS).append("]");
			log.append("\n	 - codigoInstaladorS [").append(codigoInstaladorS).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(this.getClass(),log.toString());
			
			
			Integer codigoUF = null;
			Integer codigoCidade = null;
			Integer codigoZona = null;
		    Integer codigoBairro = null;
		    Long codigoInstalador = null;
		    Date dataAgenda = null;
		    // Expects day/month/four-digit-year input; SimpleDateFormat is lenient by default, so
		    // an out-of-range day rolls into the following month instead of failing, and text
		    // after a valid date is ignored.
		    SimpleDateFormat sdf =  new SimpleDateFormat("dd/MM/yyyy");
		    
		    if(StringUtils.isNotEmpty(codigoCidadeS)) {
				try {
					codigoCidade = new Integer(codigoCidadeS);
					
				} catch(NumberFormatException numberFormatException) {
					LoggerUtil.logError(this.getClass(),numberFormatException);
				}
			}
		    
		    if(StringUtils.isNotEmpty(codigoZonaS)) {
				try {
					codigoZona = new Integer(codigoZonaS);
					
				} catch(NumberFormatException numberFormatException) {
					LoggerUtil.logError(this.getClass(),numberFormatException);
				}
			}
		    
		    if(StringUtils.isNotEmpty(codigoBairroS)) {
				try {
					codigoBairro = new Integer(codigoBairroS);
					
				} catch(NumberFormatException numberFormatException) {
					LoggerUtil.logError(this.getClass(),numberFormatException);
				}
			}
		    
		    // A non-numeric codigoInstalador leaves it null, so the DAO receives null instead of
		    // the request failing.
		    if(StringUtils.isNotEmpty(codigoInstaladorS)) {
				try {
					codigoInstalador = new Long(codigoInstaladorS);
					
				} catch(NumberFormatException numberFormatException) {
					LoggerUtil.logError(this.getClass(),numberFormatException);
				}
			}
		    
		    if(StringUtils.isNotEmpty(dataAgendaS)){
				try {
					dataAgenda = sdf.parse(dataAgendaS);
				
				} catch(ParseException parseException) {
					LoggerUtil.logError(this.getClass(),parseException);
				}			
			} 
		    
		    if(StringUtils.isNotEmpty(codigoUFS)) {
				try {
					codigoUF = new Integer(codigoUFS);
					
				} catch(NumberFormatException numberFormatException) {
					LoggerUtil.logError(this.getClass(),numberFormatException);
				}
			}
			
		    // Any exception from the DAO, including a null response reaching hasError, is reduced
		    // to a fixed message, so the page still gets a mensagem.
		    try {
				ListaAgendamentoOrdemServicoResponse response = getAgendarOrdemServicoDAO().consultarAgendaInstalador(usuario, 
						                                                                                               codigoUF, 
						                                                                                               codigoCidade, 
						                                                                                               codigoBairro, 
						                                                                                               codigoZona, 
						                                                                                               localAtendimento, 
						                                                                                               dataAgenda, 
						                                                                                               codigoInstalador);
				
				 if(response.hasError()) {
		            	req.setAttribute("mensagem", response.getErrorDescription());
		         } else {
		            	req.setAttribute("agendas",response.getAgendamentos());
		         }
			} catch(Exception e) {
				LoggerUtil.logError(this.getClass(),e);
				req.setAttribute("mensagem", "Erro ao Consultar Agenda Instalador");
			}			
		} finally {
			LoggerUtil.logWarn(this.getClass(),"END");
		}
	}
	
	
	/**
	 * Needs no request parameters: the list depends only on the UsuarioRequest built from getUser,
	 * and the returned array is wrapped with Arrays.asList before it is stored.
	 */
	private void listarInstaladoresRepresentante(HttpServletRequest req, HttpServletResponse resp){
		try {
			LoggerUtil.logWarn(this.getClass(),"BEGIN");
			UsuarioRequest usuarioRequest = new UsuarioRequest(this.getUser(req));
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS");
			log.append("\n	 - usuarioRequest - [").append(usuarioRequest).append("]");			
			log.append("\n\n");
			LoggerUtil.logWarn(this.getClass(),log.toString());
			
			try {
				ListaPessoasResponse response = getExtratoServicosExecutadosDAO().listarInstaladoresRepresentante(usuarioRequest);
				
				 if(response.hasError()) {
		            	req.setAttribute("mensagem", response.getErrorDescription());
		         } else {
		            	req.setAttribute("instaladores",Arrays.asList(response.getPessoas()));
		         }
				
			}catch(Exception e) {
				LoggerUtil.logError(this.getClass(),e);
				req.setAttribute("mensagem", "Erro ao listar os instaladores.");
			}
			
		} finally {
			LoggerUtil.logWarn(this.getClass(),"END");
		}
	}	
	
}
