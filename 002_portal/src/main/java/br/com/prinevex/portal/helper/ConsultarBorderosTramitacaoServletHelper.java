/*
 * Routes a request to one of four private handlers, chosen by the numeric "acao" request parameter
 * (1 to 4), and writes BEGIN and END warnings around the work. Any exception from parsing the
 * action or from a handler is logged and swallowed, so the caller never sees it.
 */
package br.com.prinevex.portal.helper;

import br.com.prinevex.portal.common.LoggerUtil;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * ConsultarBordero.
 * 
 *
 */
public class ConsultarBorderosTramitacaoServletHelper extends AbstractServletHelper {

	private static final long serialVersionUID = 2405279524960162820L;
	
	@Override
	protected void executeHttp(HttpServletRequest req,
			HttpServletResponse resp) throws ServletException, IOException {

		try {
			LoggerUtil.logWarn(getClass(), "BEGIN");

			String acaoExecutada = req.getParameter("acao");
			LoggerUtil.logWarn(getClass(), "Ação a ser executada " + acaoExecutada);

			// A missing or non-numeric "acao" makes Integer.parseInt throw NumberFormatException,
			// which the catch below logs. A number outside 1 to 4 matches no case, so nothing runs
			// before END is logged.
			switch (Integer.parseInt(acaoExecutada)) {
			case 1:
				consultarBordero(req);
				break;
			case 2:
				consultarTodasOSBordero(req);
				break;				
			case 3:
				excluirOSBordero(req);
				break;				
			case 4:
				consultarDetalheOSBordero(req, resp);
				break;
			}

		} catch (Exception e) {
			LoggerUtil.logError(getClass(), e);
		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}

	}	
	

	private void consultarDetalheOSBordero(HttpServletRequest req,
			HttpServletResponse resp) {
	}	
	
	
	private void excluirOSBordero(HttpServletRequest req) {
	}	
	
	
	private void consultarTodasOSBordero(HttpServletRequest req) {
	}	
	
	
	private void consultarBordero(HttpServletRequest req) {
	}
	
	
}
