/*
 * Serves a client account search for the logged-in user in two forms, chosen by the numeric "acao"
 * request parameter: 1 stores the results as request attributes, and 2 streams them as an Excel
 * download. Both actions read the same four filters and parse the two dd/MM/yyyy dates into
 * nullable Date values. Both then call the same DAO method, whose DAO is built lazily and reused
 * by this instance. Every step is bracketed by BEGIN/END warn logs. executeHttp logs and swallows
 * any exception, so failures surface only through the "mensagem" attribute or the log.
 */
package br.com.prinevex.portal.helper;

import br.com.prinevex.portal.common.LoggerUtil;
import br.com.prinevex.portal.integration.dao.ContaIndicadorDAO;
import br.com.prinevex.portal.integration.dao.impl.ContaIndicadorDAOImpl;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.ListaContaIndicadorResponse;
import br.com.prinevex.portal.relatorios.excel.RelatorioContaIndicadorExcelView;
import br.com.prinevex.portal.servlet.view.document.AbstractExcelView;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;

public class SolicitarContaIndicadorServletHelper extends AbstractServletHelper {

	private static final long serialVersionUID = 2405279524960162820L;
	
	private ContaIndicadorDAO contaIndicadorDAO;
	
	/**
	 * Creates the DAO on the first call and returns that same object afterwards, so both actions
	 * share one instance per helper.
	 */
	private ContaIndicadorDAO getContaIndicadorDAO() {
		if (contaIndicadorDAO == null) {
			contaIndicadorDAO = new ContaIndicadorDAOImpl();
		}
		return contaIndicadorDAO;
	}

	@Override
	protected void executeHttp(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
		try {
			LoggerUtil.logWarn(getClass(), "BEGIN");
			String acaoExecutada = req.getParameter("acao");
			LoggerUtil.logWarn(getClass(), "Ação a ser executada " + acaoExecutada);
			// A missing or non-numeric "acao" makes Integer.parseInt throw NumberFormatException,
			// which the catch below logs; numbers other than 1 and 2 match no case and do nothing.
			switch (Integer.parseInt(acaoExecutada)) {
				case 1: pesquisarContaIndicador(req, resp); break;
				case 2: gerarRelatorioExcel(req, resp); break;
			}
		} catch (Exception e) {
			// Errors are logged and not rethrown, so the caller sees a normal return even when an
			// action failed.
			LoggerUtil.logError(getClass(), e);
		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}
	}
	
	/**
	 * Results go only into request attributes; this method neither forwards nor writes the
	 * response, so whatever renders the page must run after it returns.
	 */
	private void pesquisarContaIndicador(HttpServletRequest req, HttpServletResponse resp) throws Exception {
		try {
			LoggerUtil.logWarn(getClass(), "BEGIN");
			UsuarioRequest usuario = new UsuarioRequest(getUser(req));
			String nomeCliente = req.getParameter("nomeCliente");
			String dataInicialS = req.getParameter("dataInicial");
			String dataFinalS = req.getParameter("dataFinal");
			String status = req.getParameter("filtroStatus");
			
			// Collects every raw parameter into one multi-line warn entry; absent parameters print
			// as "null" inside the brackets.
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - usuario - [").append(usuario).append("]");
			log.append("\n\t - nomeCliente - [").append(nomeCliente).append("]");
			log.append("\n\t - dataInicial - [").append(dataInicialS).append("]");
			log.append("\n\t - dataFinal - [").append(dataFinalS).append("]");
			log.append("\n\t - status - [").append(status).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(getClass(), log.toString());
			
			// SimpleDateFormat is lenient by default, so an out-of-range day or month rolls over
			// instead of failing, and any text after a valid date prefix is ignored by parse.
			SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
			Date dataInicial = null;
			Date dataFinal = null;
			// An empty or absent date, or one that fails to parse, leaves the bound null; the
			// parse error is only logged and the DAO is still called with null for that bound.
			if (StringUtils.isNotEmpty(dataInicialS)) {
				try {
					dataInicial = sdf.parse(dataInicialS);
				} catch (ParseException parseException) {
					LoggerUtil.logError(getClass(), parseException);
				}
			}
			if (StringUtils.isNotEmpty(dataFinalS)) {
				try {
					dataFinal = sdf.parse(dataFinalS);
				} catch (ParseException parseException) {
					LoggerUtil.logError(getClass(), parseException);
				}
			}
			
			try {
				ListaContaIndicadorResponse listaContaIndicadorResponse =
						getContaIndicadorDAO().pesquisarContaIndicador(usuario, nomeCliente, dataInicial, dataFinal, status);
				// When the response reports an error, only "mensagem" is set and the list and
				// total attributes stay unset.
				if (listaContaIndicadorResponse.hasError()) {
					req.setAttribute("mensagem", listaContaIndicadorResponse.getErrorDescription());
				} else {
					req.setAttribute("listaContaIndicador", listaContaIndicadorResponse.getContasIndicador());
					req.setAttribute("valorTotalContaIndicador", listaContaIndicadorResponse.getValorTotal());
				}
			} catch (Exception e) {
				LoggerUtil.logError(getClass(), e);
				req.setAttribute("mensagem", "Erro ao carregar informações.");
			}
		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}
	}
	
	/**
	 * Rebuilds the same filters as the search action, then renders the Excel view straight into
	 * the response instead of storing attributes.
	 */
	private void gerarRelatorioExcel(HttpServletRequest req, HttpServletResponse resp) throws Exception {
		try {
			LoggerUtil.logWarn(getClass(), "BEGIN");
			UsuarioRequest usuario = new UsuarioRequest(getUser(req));
			String nomeCliente = req.getParameter("nomeCliente");
			String dataInicialS = req.getParameter("dataInicial");
			String dataFinalS = req.getParameter("dataFinal");
			String status = req.getParameter("filtroStatus");
			
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - usuario - [").append(usuario).append("]");
			log.append("\n\t - nomeCliente - [").append(nomeCliente).append("]");
			log.append("\n\t - dataInicial - [").append(dataInicialS).append("]");
			log.append("\n\t - dataFinal - [").append(dataFinalS).append("]");
			log.append("\n\t - status - [").append(status).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(getClass(), log.toString());
			
			SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
			Date dataInicial = null;
			Date dataFinal = null;
			if (StringUtils.isNotEmpty(dataInicialS)) {
				try {
					dataInicial = sdf.parse(dataInicialS);
				} catch (ParseException parseException) {
					LoggerUtil.logError(getClass(), parseException);
				}
			}
			if (StringUtils.isNotEmpty(dataFinalS)) {
				try {
					dataFinal = sdf.parse(dataFinalS);
				} catch (ParseException parseException) {
					LoggerUtil.logError(getClass(), parseException);
				}
			}
			
			try {
	            AbstractExcelView relatorioContaIndicadorExcelView = new RelatorioContaIndicadorExcelView();
	            relatorioContaIndicadorExcelView.setUrl("/WEB-INF/relatorios/relatoio_modelo_conta_indicador");
	            relatorioContaIndicadorExcelView.setDownloadName("relatoio_conta_indicador");
	            
	            ListaContaIndicadorResponse listaContaIndicadorResponse = getContaIndicadorDAO().pesquisarContaIndicador(usuario, nomeCliente, dataInicial, dataFinal, status);        
	            // The model keys are "listaContaIndicador" and "valorTotal"; the total key differs
	            // from the "valorTotalContaIndicador" request attribute set by the search action.
	            Map<String, Object> model = new HashMap<String, Object>();
	            model.put("listaContaIndicador", listaContaIndicadorResponse.getContasIndicador());
	            model.put("valorTotal", listaContaIndicadorResponse.getValorTotal());
	            
	            relatorioContaIndicadorExcelView.render(model, req, resp);
	        } catch (Exception e) {
	        	LoggerUtil.logError(getClass(), e);
	        	req.setAttribute("mensagem", "Erro ao gerar ralatório.");
	        }
		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}
	}
}
