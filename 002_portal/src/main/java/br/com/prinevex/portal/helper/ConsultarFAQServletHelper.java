/*
 * Handles the FAQ screen. executeHttp reads the numeric "acao" parameter and sends 1 to
 * carregarTela, which loads the subject list and the questions filtered by text and subject, and 2
 * to consultarRespostas, which fetches one answer and forwards to a JSON page. Both actions build
 * a UsuarioRequest from the logged-in user and call the DAO that this helper instance creates
 * lazily and then keeps. DAO failures do not reach the caller; they are logged and shown as text
 * in the "mensagem" request attribute.
 */
package br.com.prinevex.portal.helper;

import br.com.prinevex.portal.common.LoggerUtil;
import br.com.prinevex.portal.integration.dao.ConsultarFaqDAO;
import br.com.prinevex.portal.integration.dao.impl.ConsultarFaqDAOImpl;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.ListaAssuntosResponse;
import br.com.prinevex.portal.integration.response.dto.ListaPerguntasFrequentesResponse;
import br.com.prinevex.portal.integration.response.dto.RespostaResponse;

import java.io.IOException;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;

public class ConsultarFAQServletHelper extends AbstractServletHelper {

	private static final long serialVersionUID = 2405279524960162820L;
	
	private ConsultarFaqDAO consultarFaqDAO;
	
	/**
	 * Creates the DAO on first use and returns the same instance on every later call from this
	 * helper.
	 */
	private ConsultarFaqDAO getConsultarFaqDAO() {
		if (this.consultarFaqDAO == null) {
			this.consultarFaqDAO = new ConsultarFaqDAOImpl();
		}
		return this.consultarFaqDAO;
	}

	@Override
	protected void executeHttp(final HttpServletRequest req, final HttpServletResponse resp) throws ServletException, IOException {

		try {
			LoggerUtil.logWarn(this.getClass(), "BEGIN");

			String acaoExecutada = req.getParameter("acao");
			LoggerUtil.logWarn(this.getClass(), "Ação a ser executada " + acaoExecutada);

			// Integer.parseInt throws NumberFormatException when "acao" is missing or not numeric,
			// and the catch below logs it and returns without writing anything. Any number other
			// than 1 or 2 matches no case and does nothing.
			switch (Integer.parseInt(acaoExecutada)) {
			case 1:
				this.carregarTela(req, resp);
				break;

			case 2:
				this.consultarRespostas(req, resp);
				break;
			}
		} catch (final Exception e) {
			// Every exception from the actions is logged and swallowed here, including
			// ServletException or IOException from forwarding, so executeHttp never rethrows them.
			// The finally block still logs END.
			LoggerUtil.logError(this.getClass(), e);
			return;
		} finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}	
	}
	
	private void carregarTela(final HttpServletRequest req, final HttpServletResponse resp) throws Exception {
		try {
			LoggerUtil.logWarn(this.getClass(), "BEGIN");
			UsuarioRequest usuario = new UsuarioRequest(getUser(req));
			String textoConsulta = req.getParameter("textoConsulta");
			String codAssunto = req.getParameter("codAssunto");
			
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ")
				.append("\n\t - usuario [").append(usuario).append("]")
				.append("\n\t - textoConsulta [").append(textoConsulta).append("]")
				.append("\n\t - codAssunto [").append(codAssunto).append("]")
				.append("\n\n");
			LoggerUtil.logWarn(this.getClass(), log.toString());
			
			// Stays 0 when codAssunto is empty or not a number, so the DAO gets 0 rather than
			// null. For example, "abc" logs a NumberFormatException and sends 0.
			Long codAssuntoS  = 0L;
			if (StringUtils.isNotEmpty(codAssunto)) {
				try {
					codAssuntoS = new Long(codAssunto);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(this.getClass(), numberFormatException);
				}
			}
			
			try {
				final ListaAssuntosResponse listaAssuntosResponse = this.getConsultarFaqDAO().consultarAssuntos(usuario);
				
				// The subject lookup sets "mensagem" first, to its error text or to blank. A
				// failing question lookup below can then overwrite it.
				if (listaAssuntosResponse.hasError()) {
					req.setAttribute("mensagem", listaAssuntosResponse.getErrorDescription());
				} else {
					req.setAttribute("mensagem", "");
					req.setAttribute("assuntosPerguntasFaq", listaAssuntosResponse.getAssuntos());
				}
				
				final ListaPerguntasFrequentesResponse response = this.getConsultarFaqDAO().consultarPerguntas(usuario, textoConsulta, codAssuntoS);
				
				// When the questions load, "mensagem" is left as the subject step set it, so a
				// subject error still shows next to a valid question list.
				if (response.hasError()) {
					req.setAttribute("mensagem", response.getErrorDescription());
				} else {
					req.setAttribute("perguntasFrequentes", response.getPerguntasFrequentes());
				}
			} catch (final Exception e) {
				LoggerUtil.logError(this.getClass(), e);
				req.setAttribute("mensagem", "Erro ao carregar perguntas.");
			}
		} finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}
	
	private void consultarRespostas(final HttpServletRequest req, final HttpServletResponse resp) throws Exception {
		try {
			LoggerUtil.logWarn(this.getClass(), "BEGIN");
			UsuarioRequest usuario = new UsuarioRequest(getUser(req));
			String codPergunta = req.getParameter("codigoPergunta");
			
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ")
				.append("\n\t - usuario [").append(usuario).append("]")
				.append("\n\t - codPergunta [").append(codPergunta).append("]")
				.append("\n\n");
			LoggerUtil.logWarn(this.getClass(), log.toString());
			
			// Unlike the subject code in carregarTela, this stays null when the parameter is empty
			// or not a number, so the DAO receives null.
			Long codPerguntaS = null;
			if (StringUtils.isNotEmpty(codPergunta)) {
				try {
					codPerguntaS = new Long(codPergunta);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(this.getClass(), numberFormatException);
				}
			}
			
			try {				
				final RespostaResponse response = this.getConsultarFaqDAO().consultarRespostas(usuario, codPerguntaS);
				
				if (response.hasError()) {
					req.setAttribute("mensagem", response.getErrorDescription());
				} else {
					req.setAttribute("mensagem", "");
					// If getResposta() returns null, the chained call throws NullPointerException.
					// The catch below then sets the generic error text.
					req.setAttribute("resposta", response.getResposta().getResposta());
				}
			} catch (final Exception e) {
				LoggerUtil.logError(this.getClass(), e);
				req.setAttribute("mensagem", "Erro ao recuperar a resposta");
			}
			
			// The forward sits outside the inner try, so it runs both after a success and after a
			// handled DAO error. Only exceptions from forwarding itself reach executeHttp.
			final RequestDispatcher dispatcher = req.getRequestDispatcher("/pages/commons/json/recuperarRespostaFaq.jsp");
			dispatcher.forward(req, resp);
						
		} finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}

}
