/*
 * Handles the fatura screens. executeHttp reads the numeric "acao" parameter and dispatches to one
 * of three actions: a nota fiscal search, a detail lookup for one record, or a print-history
 * submission. Each handler builds a UsuarioRequest from the current user and converts request
 * parameters into typed values. It then calls the shared, lazily created VisualizarFaturasDAO and
 * stores the results, or an error text under "mensagem", as request attributes. Only the
 * print-history action forwards to a JSP; the search and detail actions fill attributes and write
 * nothing to the response here.
 */
package br.com.prinevex.portal.helper;

import br.com.prinevex.portal.common.LoggerUtil;
import br.com.prinevex.portal.integration.dao.VisualizarFaturasDAO;
import br.com.prinevex.portal.integration.dao.impl.VisualizarFaturasDAOImpl;
import br.com.prinevex.portal.integration.request.dto.PaginacaoRequest;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.ListaContratosResponse;
import br.com.prinevex.portal.integration.response.dto.ListaNotasFiscaisResponse;
import br.com.prinevex.portal.integration.response.dto.NotaFiscalResponse;
import br.com.prinevex.portal.integration.response.dto.Response;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;

public class VisualizarFaturasServletHelper extends AbstractServletHelper {

	private static final long serialVersionUID = -2556617454749880831L;

	/**
	 * Created on first use by getVisualizarFaturasDAO and then reused by every action this helper
	 * instance handles, so read it only through that getter.
	 */
	private VisualizarFaturasDAO visualizarFaturasDAO = null;
	
	private VisualizarFaturasDAO getVisualizarFaturasDAO() {
		if (visualizarFaturasDAO == null){
			visualizarFaturasDAO = new VisualizarFaturasDAOImpl();
		}
		return visualizarFaturasDAO;
	}
	
	
	/**
	 * Dispatches on "acao": 1 runs the search, 2 runs the detail lookup and 3 submits print
	 * history, while any other number does nothing. A missing or non-numeric value makes
	 * Integer.parseInt throw NumberFormatException, which the catch below only logs, so no
	 * attribute is set.
	 */
	@Override
	protected void executeHttp(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException, Exception {
		try {
			LoggerUtil.logWarn(this.getClass(), "BEGIN");
			
			final String acaoExecutada = req.getParameter("acao");
		
			LoggerUtil.logWarn(this.getClass(), "Ação a ser executada: " + acaoExecutada);
			
			switch (Integer.parseInt(acaoExecutada)) {
			case 1:
				pesquisarNotasFiscais(req);
				break;
			case 2:
				detalharFatura(req);
				break;	
			case 3:
				submeteHistoricoImpressaoFaturas(req, resp);
				break;		
			default:
				break;
			}

		} catch (final Exception e) {
			// Handler failures and forward errors stop here and appear only in the log; none
			// reaches the servlet container.
			LoggerUtil.logError(this.getClass(), e);
		} finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}

	/**
	 * Submits print history for the "itemMenu" parameter and then forwards to the JSON message
	 * page. The message is empty when the DAO call succeeds, the DAO's error description when it
	 * reports an error, or a fixed text when it throws.
	 */
	private void submeteHistoricoImpressaoFaturas(HttpServletRequest req, HttpServletResponse resp) throws ServletException,
	IOException {
		try {
			LoggerUtil.logWarn(this.getClass(), "BEGIN");
			
			final UsuarioRequest usuarioRequest = new UsuarioRequest(getUser(req));
			
			final String itemMenu = req.getParameter("itemMenu");
			
			final StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - usuarioRequest - [").append(usuarioRequest).append("]");
			log.append("\n\t - itemMenu - [").append(itemMenu).append("]");
			
			log.append("\n\n");
			LoggerUtil.logWarn(this.getClass(), log.toString());
			
			try {
				final Response response = this.getVisualizarFaturasDAO().submeteHistoricoImpressaoFaturas(usuarioRequest, itemMenu);
				
				if (response.hasError()) {
					req.setAttribute("mensagem", response.getErrorDescription());
				}else{
					// Set explicitly so the message page still receives a value on success.
					req.setAttribute("mensagem", "");
				}
				
			}catch (final Exception e) {
				LoggerUtil.logError(this.getClass(), e);
				req.setAttribute("mensagem", "Erro ao buscar os dados da nota fiscal.");
			}
			
			// Placed after the inner try so the forward runs in all three outcomes of the DAO
			// call.
			final RequestDispatcher dispatcher = req.getRequestDispatcher("/pages/commons/json/mensagem.jsp");
			dispatcher.forward(req, resp);
		} finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}
		
	}
	
	/**
	 * Reads the filter parameters and converts each optional one separately, so a bad value drops
	 * only that filter instead of aborting the search. The DAO's page of results goes into
	 * "paginacao" and "notasFiscais", or an error goes into "mensagem".
	 */
	private void pesquisarNotasFiscais(HttpServletRequest req) {
		try {
			LoggerUtil.logWarn(this.getClass(), "BEGIN");
			final UsuarioRequest usuarioRequest = new UsuarioRequest(getUser(req));
			final PaginacaoRequest paginacao = new PaginacaoRequest();
			final SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
			
			final String dataVencimentoInicialS = req.getParameter("dataVencimentoInicial");
			final String dataVencimentoFinalS = req.getParameter("dataVencimentoFinal");
			final String dataEmissaoInicialS = req.getParameter("dataEmissaoInicial");
			final String dataEmissaoFinalS = req.getParameter("dataEmissaoFinal");
			final String numeroPlaca = req.getParameter("numeroPlaca");
			final String numeroPaginaS = req.getParameter("pagina");
			final String acao = req.getParameter("menu");
            final String opcaoBoleto1 = req.getParameter("opcaoBoleto1");
            final String opcaoBoleto2 = req.getParameter("opcaoBoleto2");
            final String opcaoBoleto3 = req.getParameter("opcaoBoleto3");
            
            // Joins the filled-in boleto options into a ';'-separated list
            final String[] opcaoBoleto = (opcaoBoleto1+";"+opcaoBoleto2+";"+opcaoBoleto3).split(";");
            String opcaoBoletoS = "";
            String opcaoBoletoF = "";
            
            // A missing parameter concatenates as the text "null", which is why such entries are
            // skipped, and split also drops trailing empty pieces. A value that itself contains
            // ';' becomes several entries. Example: opcaoBoleto1="A", opcaoBoleto2 absent and
            // opcaoBoleto3="C" give "A;null;C", then opcaoBoletoS "A;C;" and opcaoBoletoF "A;C".
            if(opcaoBoleto != null){
            	for(int i =0; i < opcaoBoleto.length; i++){            		           		
            		if(!opcaoBoleto[i].equals("null") && !opcaoBoleto[i].equals(""))
            			opcaoBoletoS += opcaoBoleto[i]+";";
            	}
            	// Removes the trailing ';'; the second substring starts at the string's length, so
            	// it adds nothing. With no option given, opcaoBoletoF stays "".
            	if(!opcaoBoletoS.equals(""))
            		opcaoBoletoF = opcaoBoletoS.substring(0,opcaoBoletoS.length()-1)+""+opcaoBoletoS.substring(opcaoBoletoS.length());
     
            }
			Date dataVencimentoInicial = null;
			Date dataVencimentoFinal = null;
			Date dataEmissaoInicial = null;
			Date dataEmissaoFinal = null;
			
			// Page 1 is used when "pagina" is absent or not a valid integer; zero or negative
			// numbers are passed on unchanged.
			Integer numeroPagina = new Integer(1);
			
			final StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS");
			log.append("\n\t - usuarioRequest - [").append(usuarioRequest).append("]");
			log.append("\n\t - paginacao - [").append(paginacao).append("]");
			log.append("\n\t - dataVencimentoInicialS - [").append(dataVencimentoInicialS).append("]");
			log.append("\n\t - dataVencimentoFinalS - [").append(dataVencimentoFinalS).append("]");
			log.append("\n\t - dataEmissaoInicialS - [").append(dataEmissaoInicialS).append("]");
			log.append("\n\t - dataEmissaoFinalS - [").append(dataEmissaoFinalS).append("]");
			log.append("\n\t - numeroPlaca - [").append(numeroPlaca).append("]");
			log.append("\n\t - numeroPaginaS - [").append(numeroPaginaS).append("]");
			log.append("\n\t - opcao Vencimento - [").append(opcaoBoletoF).append("]");			
			log.append("\n\n");
			LoggerUtil.logWarn(this.getClass(), log.toString());

			// Stays null when "menu" is empty or not a valid long; the parse error is only logged.
			Long acaoB = null;
			
			if (StringUtils.isNotEmpty(acao)) {
				try {
					acaoB = Long.valueOf(acao);
				}catch (Exception e) {
					LoggerUtil.logError(this.getClass(), e);
				}
			}

			// Each of the four date bounds is optional and independent, so an empty or unparsable
			// value leaves that bound null. SimpleDateFormat is lenient by default, so an
			// out-of-range day such as 32 rolls into the next month instead of failing.
			if(StringUtils.isNotEmpty(dataVencimentoInicialS)){
				try {
					dataVencimentoInicial = sdf.parse(dataVencimentoInicialS);
				} catch (ParseException parseException) {
					LoggerUtil.logError(this.getClass(), parseException);
				}
			}
			
			if(StringUtils.isNotEmpty(dataVencimentoFinalS)){
				try {
					dataVencimentoFinal = sdf.parse(dataVencimentoFinalS);
				} catch (ParseException parseException) {
					LoggerUtil.logError(this.getClass(), parseException);
				}
			}
			
			if(StringUtils.isNotEmpty(dataEmissaoInicialS)){
				try {
					dataEmissaoInicial = sdf.parse(dataEmissaoInicialS);
				} catch (ParseException parseException) {
					LoggerUtil.logError(this.getClass(), parseException);
				}
			}
			
			if(StringUtils.isNotEmpty(dataEmissaoFinalS)){
				try {
					dataEmissaoFinal = sdf.parse(dataEmissaoFinalS);
				} catch (ParseException parseException) {
					LoggerUtil.logError(this.getClass(), parseException);
				}
			}
			
			if (numeroPaginaS != null && StringUtils.isNotEmpty(numeroPaginaS)) {
				try{
					numeroPagina = new Integer(numeroPaginaS);						
				}catch (Exception e) {
					numeroPagina = new Integer("1");
				}
			}
			
			// Only the page number is set; the other paging fields keep whatever
			// PaginacaoRequest's constructor gives them.
			paginacao.setNumeroPagina(numeroPagina);
			
			try {
				final ListaNotasFiscaisResponse response = this.getVisualizarFaturasDAO().pesquisarNotasFiscais(usuarioRequest, paginacao, numeroPlaca, dataVencimentoInicial,
						dataVencimentoFinal, dataEmissaoInicial, dataEmissaoFinal, acaoB, opcaoBoletoF);
				
				// The result attributes are set only on success, so the page sees either the
				// results or "mensagem", not both.
				if (response.hasError()) {
					req.setAttribute("mensagem", response.getErrorDescription());
				}else{
					req.setAttribute("paginacao", response.getPaginacao());
					req.setAttribute("notasFiscais", Arrays.asList(response.getNotasFiscais()));
				}
				
			}catch (final Exception e) {
				LoggerUtil.logError(this.getClass(), e);
				req.setAttribute("mensagem", "Erro ao listar as notas fiscais.");
			}
		} finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}
	
	/**
	 * Looks up one record by "numeroReferencia" and "serieNota", and only if that lookup succeeds
	 * fetches its contract list. An exception in either DAO call replaces everything with a fixed
	 * error message.
	 */
	private void detalharFatura(HttpServletRequest req) {
		try {
			LoggerUtil.logWarn(this.getClass(), "BEGIN");
			final UsuarioRequest usuarioRequest = new UsuarioRequest(getUser(req));
			final PaginacaoRequest paginacao = new PaginacaoRequest();
			final String numeroReferenciaS = req.getParameter("numeroReferencia");
			final String serieNota = req.getParameter("serieNota");
			
			final StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - usuarioRequest - [").append(usuarioRequest).append("]");
			log.append("\n\t - numeroReferenciaS - [").append(numeroReferenciaS).append("]");
			log.append("\n\t - serieNota - [").append(serieNota).append("]");
			
			log.append("\n\n");
			LoggerUtil.logWarn(this.getClass(), log.toString());
			
			// Stays null when the parameter is missing or not a long, because new Long throws
			// NumberFormatException in both cases. The DAO is then still called with null.
			Long numeroReferencia = null;
			
			try {
				numeroReferencia = new Long(numeroReferenciaS);
			} catch (NumberFormatException numberFormatException) {
				LoggerUtil.logError(this.getClass(), numberFormatException);
			}
			
			try {
				final NotaFiscalResponse response = this.getVisualizarFaturasDAO().detalharFatura(usuarioRequest, numeroReferencia, serieNota);
				
				if (response.hasError()) {
					req.setAttribute("mensagem", response.getErrorDescription());
				}else{
					// Uses a fresh PaginacaoRequest whose page number is never set.
					final ListaContratosResponse responseFatura = this.getVisualizarFaturasDAO().detalharFaturaLista(usuarioRequest, paginacao, numeroReferencia, serieNota);
					
					if (responseFatura.hasError()) {
						req.setAttribute("mensagem", responseFatura.getErrorDescription());
					}else{
						req.setAttribute("contratos", Arrays.asList(responseFatura.getContratos()));
					}
					// Set whenever the first lookup succeeds, even when the contract list reported
					// an error, so "notaFiscal" and "mensagem" can both be present.
					req.setAttribute("notaFiscal", response.getNotaFiscal());
				}
				
			} catch (final Exception e) {
				LoggerUtil.logError(this.getClass(), e);
				req.setAttribute("mensagem", "Erro ao buscar os dados da nota fiscal.");
			}
		} finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}
}
