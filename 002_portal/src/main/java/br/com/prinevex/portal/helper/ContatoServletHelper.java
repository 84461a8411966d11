/*
 * Handles a contact-form request in which the acao parameter selects the action, and only action 1
 * is handled. Action 1 reads the form fields, logs them and sends them through a ContatoDAO that
 * is created lazily. It then forwards to a JSP that renders the outcome. The DAO result becomes
 * either a mensagem attribute holding error text or a numeroProtocolo attribute holding the
 * contract number from the response.
 */
package br.com.prinevex.portal.helper;

import br.com.prinevex.portal.common.LoggerUtil;
import br.com.prinevex.portal.integration.dao.ContatoDAO;
import br.com.prinevex.portal.integration.dao.impl.ContatoDAOImpl;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.ContratoResponse;

import java.io.IOException;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ContatoServletHelper extends AbstractServletHelper {

	private static final long serialVersionUID = 5186245386897959076L;
	
	/**
	 * Created on first use by getContatoDao and reused for later calls on this helper instance.
	 */
	private ContatoDAO contatoDao;
	
	private ContatoDAO getContatoDao() {
		if(contatoDao == null) {
			contatoDao = new ContatoDAOImpl();
		}
		
		return contatoDao;
	}

	@Override
	protected void executeHttp(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException, Exception {
		try {
			String acaoExecutada = req.getParameter("acao");
			
			// A missing or non-numeric acao makes parseInt throw, and the catch below only prints
			// the stack trace, so nothing is forwarded. Numbers other than 1 match no case and do
			// nothing.
			switch (Integer.parseInt(acaoExecutada)) {
				case 1:
					enviarMensagem(req, resp);
					break;
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The forward runs after the DAO call whether that call reported an error, threw or succeeded.
	 * Failures before the inner try, such as building the user, reach the finally block and skip
	 * the forward.
	 */
	private void enviarMensagem(HttpServletRequest req, HttpServletResponse resp) throws Exception {
		try {
			LoggerUtil.logWarn(getClass(), "BEGIN");
			
			// Built from getUser(req), inherited from AbstractServletHelper, and passed as the
			// first argument to enviarEmail.
			UsuarioRequest usuario = new UsuarioRequest(getUser(req));
			
			String nome = req.getParameter("nome");
			String email = req.getParameter("email");
			String telefone = req.getParameter("telefone");
			String placaNumero = req.getParameter("veiculoPlaca");
			String tipo = req.getParameter("motivos");
			String mensagem = req.getParameter("mensagem");
			
			// StringBuffer.append writes a null reference as the text null, so an absent parameter
			// shows as [null] in this log.
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - usuario [").append(usuario).append("]");
			log.append("\n\t - nome [").append(nome).append("]");
			log.append("\n\t - email [").append(email).append("]");
			log.append("\n\t - telefone [").append(telefone).append("]");
			log.append("\n\t - placaNumero [").append(placaNumero).append("]");
			log.append("\n\t - mensagem [").append(mensagem).append("]");
			log.append("\n\t - tipo [").append(tipo).append("]");
			log.append("\n\n");
			
			LoggerUtil.logWarn(getClass(), log.toString());
			
			try {
				// mensagem is passed before tipo here, the reverse of the order in which they are
				// read above.
				ContratoResponse response = getContatoDao().enviarEmail(usuario, nome, email, telefone, placaNumero, mensagem, tipo);
				if(response.hasError()) {
					req.setAttribute("mensagem", response.getErrorDescription());
				} else {
					req.setAttribute("numeroProtocolo", response.getContrato().getNumeroContrato());
				}
			} catch (Exception e) {
				// A thrown DAO error is logged and replaced by fixed text, so the forward below
				// still runs.
				req.setAttribute("mensagem", "Erro ao enviar o email.");
				LoggerUtil.logError(getClass(), e);
			}
			
			RequestDispatcher dispatcher = req.getRequestDispatcher("/pages/commons/json/recuperarProtocoloContato.jsp");
			dispatcher.forward(req, resp);
			
		} finally {
			// END is logged even when the user lookup or the forward throws.
			LoggerUtil.logWarn(getClass(), "END");
		}
	}
	
	
	
	
	
}
