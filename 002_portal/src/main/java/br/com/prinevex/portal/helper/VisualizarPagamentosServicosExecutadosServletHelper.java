/*
 * Handles the pagamentos screen. executeHttp reads the numeric "acao" parameter and runs
 * recuperarPagamentos only for 1; other values do nothing. recuperarPagamentos parses optional
 * start and end dates and asks the lazily created DAO for the user's payments. It stores the list
 * under "pagamentos", or an error text under "mensagem", and writes nothing to the response
 * itself.
 */
package br.com.prinevex.portal.helper;

import br.com.prinevex.portal.common.LoggerUtil;
import br.com.prinevex.portal.integration.dao.VisualizarPagamentosServicosExecutadosDAO;
import br.com.prinevex.portal.integration.dao.impl.VisualizarPagamentosServicosExecutadosDAOImpl;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.ListaNotasFiscaisResponse;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;

public class VisualizarPagamentosServicosExecutadosServletHelper extends AbstractServletHelper {

	private static final long serialVersionUID = -2556617454749880831L;

	/**
	 * Created on first use by getPagamentosServicosExecutadosDAO and reused afterwards, so read it
	 * only through that getter.
	 */
	private VisualizarPagamentosServicosExecutadosDAO pagamentosServicosExecutadosDAO = null;
	
	private VisualizarPagamentosServicosExecutadosDAO getPagamentosServicosExecutadosDAO() {
		if (pagamentosServicosExecutadosDAO == null){
			pagamentosServicosExecutadosDAO = new VisualizarPagamentosServicosExecutadosDAOImpl();
		}
		return pagamentosServicosExecutadosDAO;
	}
	
	
	/**
	 * A missing or non-numeric "acao" throws NumberFormatException from parseInt; the catch only
	 * logs it, leaving the request without attributes.
	 */
	@Override
	protected void executeHttp(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException, Exception {
		try {
			LoggerUtil.logWarn(this.getClass(), "BEGIN");
			
			final String acaoExecutada = req.getParameter("acao");
		
			LoggerUtil.logWarn(this.getClass(), "Ação a ser executada: " + acaoExecutada);
			
			switch (Integer.parseInt(acaoExecutada)) {
			case 1:
				recuperarPagamentos(req);
				break;
			default:
				break;
			}

		} catch (final Exception e) {
			LoggerUtil.logError(this.getClass(), e);
		} finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}
	
	private void recuperarPagamentos(HttpServletRequest req) {
		try {
			LoggerUtil.logWarn(this.getClass(), "BEGIN");
			
			final UsuarioRequest usuarioRequest = new UsuarioRequest(getUser(req));
			final SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
			
			final String dataInicialS = req.getParameter("dataInicial");
			final String dataFinalS = req.getParameter("dataFinal");

			Date dataInicial = null;
			Date dataFinal = null;
			
			final StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS");
			log.append("\n\t - usuarioRequest - [").append(usuarioRequest).append("]");
			log.append("\n\t - dataInicialS - [").append(dataInicialS).append("]");
			log.append("\n\t - dataFinalS - [").append(dataFinalS).append("]");
			
			log.append("\n\n");
			LoggerUtil.logWarn(this.getClass(), log.toString());
			
			// Either date may be omitted or unparsable, leaving that bound null for the DAO. The
			// lenient default parsing turns an out-of-range day such as 32 into a day of the next
			// month.
			if(StringUtils.isNotEmpty(dataInicialS)){
				try {
					dataInicial = sdf.parse(dataInicialS);
				} catch (ParseException parseException) {
					LoggerUtil.logError(this.getClass(), parseException);
				}
			}
			
			if(StringUtils.isNotEmpty(dataFinalS)){
				try {
					dataFinal = sdf.parse(dataFinalS);
				} catch (ParseException parseException) {
					LoggerUtil.logError(this.getClass(), parseException);
				}
			}
			
			try {
				final ListaNotasFiscaisResponse response = this.getPagamentosServicosExecutadosDAO().recuperarPagamentos(usuarioRequest, dataInicial, dataFinal);
				
				// The payments list comes from the response's getNotasFiscais and is set only when
				// no error is reported.
				if (response.hasError()) {
					req.setAttribute("mensagem", response.getErrorDescription());
				}else{
					req.setAttribute("pagamentos", Arrays.asList(response.getNotasFiscais()));
				}
				
			}catch (final Exception e) {
				LoggerUtil.logError(this.getClass(), e);
				req.setAttribute("mensagem", "Erro ao listar os pagamentos.");
			}
		} finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}
}
