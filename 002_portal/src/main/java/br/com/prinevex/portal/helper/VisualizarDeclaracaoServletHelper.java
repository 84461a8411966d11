/*
 * Runs a declaration-viewing flow in four steps, chosen by the numeric "acao" request parameter:
 * checking a captcha answer against the Captcha stored in the session, looking up a contract by
 * validation code, fetching declaration details, and listing fleet contracts. The captcha step
 * sets a "captchaValidado" session flag that the lookup step reads and then removes, so action 1
 * must succeed before each action 2 call. Results and errors reach the view as request attributes.
 * Actions 1 and 2 (the latter only when formato is JSON) forward to a JSON message page, while 3
 * and 4 only set attributes.
 */
package br.com.prinevex.portal.helper;

import br.com.prinevex.portal.common.LoggerUtil;
import br.com.prinevex.portal.integration.dao.VisualizarDeclaracaoDAO;
import br.com.prinevex.portal.integration.dao.impl.VisualizarDeclaracaoDAOImpl;
import br.com.prinevex.portal.integration.response.dto.ContratoResponse;
import br.com.prinevex.portal.integration.response.dto.ListaContratosResponse;

import java.io.IOException;
import java.util.Arrays;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import cn.apiclub.captcha.Captcha;

public class VisualizarDeclaracaoServletHelper extends HttpServlet {
	
	private static final long serialVersionUID = -432205398359765563L;

	/**
	 * Created on first use by getVisualizarDeclaracaoDAO and then reused for later requests served
	 * by this servlet instance.
	 */
	private VisualizarDeclaracaoDAO visualizarDeclaracaoDAO = null;

	private VisualizarDeclaracaoDAO getVisualizarDeclaracaoDAO() {
		if (this.visualizarDeclaracaoDAO == null) {
			this.visualizarDeclaracaoDAO = new VisualizarDeclaracaoDAOImpl();
		}
		return visualizarDeclaracaoDAO;
	}
	
	@Override
	public void service(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
		try {
			LoggerUtil.logWarn(this.getClass(), "BEGIN");

			// Must run before any getParameter call; once parameters have been read, changing the
			// encoding no longer affects how accented input is decoded.
			req.setCharacterEncoding("UTF-8");

			// A missing or non-numeric value makes Integer.parseInt throw NumberFormatException,
			// which the outer catch only logs, so nothing is dispatched for that request.
			String acaoExecutada = req.getParameter("acao");

			LoggerUtil.logWarn(this.getClass(), "Ação a ser executada " + acaoExecutada);

			// Executa uma ação de acordo com o parametro "acao" vindo da request
			switch (Integer.parseInt(acaoExecutada)) {
			case 1:
				validarCaptcha(req, resp);
				break;
			case 2:
				verificarCodigoValidador(req, resp);
				break;
			case 3:
				detalharDeclaracao(req);
				break;
			case 4:
				listarContratoDeclaracaoFrota(req);
				break;
				
			default:
				break;
			}
		} catch (Exception e) {
			// Exceptions from any action, including a failed forward, are logged here and not
			// rethrown to the container.
			LoggerUtil.logError(this.getClass(), e);
		} finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}

	private void validarCaptcha(HttpServletRequest req, HttpServletResponse resp) throws Exception {
		try {
			LoggerUtil.logWarn(this.getClass(), "BEGIN");

			String codigoVerificador = req.getParameter("codigoVerificador");

			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS");
			log.append("\n\t - codigoVerificador - [").append(codigoVerificador).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(this.getClass(), log.toString());

			try {
				// getSession() creates a session when none exists yet.
				HttpSession session = req.getSession();
				if (session != null) {
					// Clearing the flag first means a wrong answer also revokes an earlier
					// successful validation.
					session.removeAttribute("captchaValidado");
					Captcha captcha = (Captcha) session.getAttribute("simpleCaptcha");

					// The answer is lowercased before the check, e.g. "AbC1" is compared as
					// "abc1". A missing captcha attribute or parameter throws NullPointerException
					// here, which the inner catch reports as "Erro ao validar Captcha".
					if (!captcha.isCorrect(codigoVerificador.toLowerCase())) {
						req.setAttribute("mensagem", "Os caracteres inseridos não correspondem à verificação de palavras. Tente novamente.");
					} else {
						session.setAttribute("captchaValidado", Boolean.TRUE);
					}
				}
			} catch (Exception e) {
				LoggerUtil.logError(this.getClass(), e);
				req.setAttribute("mensagem", "Erro ao validar Captcha");
			}

			// Forwarded whether or not the answer matched; on success no "mensagem" is set, so the
			// page receives no error text.
			RequestDispatcher dispatcher = req.getRequestDispatcher("/pages/commons/json/mensagem.jsp");
			dispatcher.forward(req, resp);
		} finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}

	private void verificarCodigoValidador(HttpServletRequest req, HttpServletResponse resp) throws Exception {
		try {
			LoggerUtil.logWarn(this.getClass(), "BEGIN");

			String codigoValidador = req.getParameter("codigoValidador");
			String formato = req.getParameter("formato");

			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS");
			log.append("\n\t - codigoValidador - [").append(codigoValidador).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(this.getClass(), log.toString());

			// getSession(false) never creates a session, so a request without one is treated as
			// not validated.
			HttpSession session = req.getSession(false);
			boolean captchaValidado = session != null && Boolean.TRUE.equals(session.getAttribute("captchaValidado"));
			// The flag is consumed before the DAO call, so one captcha validation allows one
			// lookup even when that lookup fails.
			if (session != null) {
				session.removeAttribute("captchaValidado");
			}

			try {
				if (!captchaValidado) {
					req.setAttribute("mensagem", "Os caracteres inseridos não correspondem à verificação de palavras. Tente novamente.");
				} else {
				// Reached only after a validated captcha; the DAO result carries either an error
				// description or the contract.
				ContratoResponse response = getVisualizarDeclaracaoDAO().verificarCodigoValidador(codigoValidador);
				if (response.hasError()) {
					req.setAttribute("mensagem", response.getErrorDescription());
				} else {
					req.setAttribute("contrato", response.getContrato());
				}
				}
			} catch (Exception e) {
				LoggerUtil.logError(this.getClass(), e);
				req.setAttribute("mensagem", "Erro ao recuperar os detalhes do contrato.");
			}

			// For any other formato value, this method only sets attributes and dispatches nothing
			// itself.
			if ("JSON".equalsIgnoreCase(formato)) {
				RequestDispatcher dispatcher = req.getRequestDispatcher("/pages/commons/json/mensagem.jsp");
				dispatcher.forward(req, resp);
			}
		} finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}
	
	/**
	 * Unlike verificarCodigoValidador, this lookup does not read the captcha flag and forwards
	 * nothing; it only fills request attributes.
	 */
	private void detalharDeclaracao(HttpServletRequest req) throws Exception {
		try {
			LoggerUtil.logWarn(this.getClass(), "BEGIN");
			
			String codigoValidador = req.getParameter("codigoValidador");
			
			StringBuffer log = new StringBuffer();			
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - codigoValidador - [").append(codigoValidador).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(this.getClass(), log.toString());
			
			try {
				ContratoResponse response = getVisualizarDeclaracaoDAO().detalharDeclaracao(codigoValidador);
				if (response.hasError()) {
					req.setAttribute("mensagem", response.getErrorDescription());
				} else {
					// Stored under "detalheContrato", a different name from the "contrato"
					// attribute used by action 2.
					req.setAttribute("detalheContrato", response.getContrato());
				}
			} catch (Exception e) {
				LoggerUtil.logError(this.getClass(), e);
				req.setAttribute("mensagem", "Erro buscar os dados do contrato.");
			}
			
		} finally {
			LoggerUtil.logWarn(this.getClass(),"END");
		}		
	}

	private void listarContratoDeclaracaoFrota(HttpServletRequest req) throws Exception {
		try {
			LoggerUtil.logWarn(this.getClass(), "BEGIN");

			String codigoValidador = req.getParameter("codigoValidador");

			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS RECEBIDO DA TELA ");
			log.append("\n\t - codigoValidador - [").append(codigoValidador).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(this.getClass(), log.toString());

			try {
				ListaContratosResponse response = getVisualizarDeclaracaoDAO().listarContratoDeclaracaoFrota(codigoValidador);

				if (response.hasError()) {
					req.setAttribute("mensagem", response.getErrorDescription());
				} else {
					// The contracts returned by the DAO are wrapped with Arrays.asList so the view
					// receives them under "contratos" as a List.
					req.setAttribute("contratos", Arrays.asList(response.getContratos()));
				}
			} catch (Exception e) {
				LoggerUtil.logError(this.getClass(), e);
				// Any failure in the DAO call or the wrapping above ends up as this message rather
				// than propagating.
				req.setAttribute("mensagem", "Erro ao listar os contratos.");
			}

		} finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}
}
