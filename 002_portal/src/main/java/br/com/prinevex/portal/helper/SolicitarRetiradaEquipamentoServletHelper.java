/*
 * Handles an equipment removal request for one contract. With "acao" 1, it parses "numeroContrato"
 * into a nullable Long, sends it with the current user to a lazily created DAO, and forwards to a
 * JSON message page. Only an error sets "mensagem"; after a successful request, this code forwards
 * without setting any message attribute. Exceptions that escape are logged by executeHttp and not
 * rethrown.
 */
package br.com.prinevex.portal.helper;

import br.com.prinevex.portal.common.LoggerUtil;
import br.com.prinevex.portal.integration.dao.SolicitarRetiradaEquipamentoDAO;
import br.com.prinevex.portal.integration.dao.impl.SolicitarRetiradaEquipamentoDAOImpl;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.Response;

import java.io.IOException;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;

public class SolicitarRetiradaEquipamentoServletHelper extends AbstractServletHelper {

	private static final long serialVersionUID = -432205398359765563L;
	
	private SolicitarRetiradaEquipamentoDAO solicitarRetiradaEquipamentoDAO;
	
	/**
	 * Created on the first call and reused for later requests handled by this instance.
	 */
	private SolicitarRetiradaEquipamentoDAO getSolicitarRetiradaEquipamentoDAO() {
		if (solicitarRetiradaEquipamentoDAO == null) {
			solicitarRetiradaEquipamentoDAO = new SolicitarRetiradaEquipamentoDAOImpl();
		}
		return solicitarRetiradaEquipamentoDAO;
	}
	
	@Override
	protected void executeHttp(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException, Exception {
		try {
			LoggerUtil.logWarn(getClass(), "BEGIN");
			String acaoExecutada = req.getParameter("acao");
			LoggerUtil.logWarn(getClass(), "Ação a ser executada " + acaoExecutada);
			// Only 1 is handled; a missing or non-numeric "acao" throws NumberFormatException,
			// which the catch logs.
			switch (Integer.parseInt(acaoExecutada)) {
				case 1: solicitarRetiradaEquipamento(req, resp); break;
			}
		} catch (Exception e) {
			LoggerUtil.logError(getClass(), e);
		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}
	}
	
	private void solicitarRetiradaEquipamento(HttpServletRequest req, HttpServletResponse resp) throws Exception{
		try {
			LoggerUtil.logWarn(getClass(), "BEGIN");
			UsuarioRequest usuarioRequest = new UsuarioRequest(getUser(req));
			String numeroContratoS = req.getParameter("numeroContrato");
			
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS");
			log.append("\n\t - UsuarioRequest - [").append(usuarioRequest).append("]");
			log.append("\n\t - numeroContratoS [").append(numeroContratoS).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(getClass(), log.toString());
			
			Long numeroContrato = null;
			// A blank or non-numeric contract number stays null after the logged parse error, and
			// the DAO is still called with null.
			if (StringUtils.isNotEmpty(numeroContratoS)) {
				try {
					numeroContrato = new Long(numeroContratoS);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(getClass(), numberFormatException);
				}
			}
			try {
				Response response = getSolicitarRetiradaEquipamentoDAO().solicitarRetiradaEquipamento(usuarioRequest, numeroContrato);
				if (response.hasError()) {
					req.setAttribute("mensagem", response.getErrorDescription());
				}
			} catch (Exception e) {
				LoggerUtil.logError(getClass(), e);
				req.setAttribute("mensagem", "Erro submeter a retirada de equipamentos.");
			}
			// Forwards after both success and a handled DAO error, so the JSON page renders either
			// an error text or no message.
			RequestDispatcher dispatcher = req.getRequestDispatcher("/pages/commons/json/mensagem.jsp");
			dispatcher.forward(req, resp);
		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}
	}
}
