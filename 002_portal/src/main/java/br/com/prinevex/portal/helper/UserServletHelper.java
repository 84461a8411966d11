/*
 * Handles GET and POST the same way by sending both to doGetPost, so whatever runs after this
 * servlet can read the logged-in user and profile path from request scope. On any exception it
 * redirects to the login page and then logs the error. BEGIN and END are logged in every case.
 */
package br.com.prinevex.portal.helper;

import br.com.prinevex.portal.common.LoggerUtil;
import br.com.prinevex.portal.integration.dto.Usuario;

import java.io.IOException;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class UserServletHelper extends HttpServlet{

	private static final long serialVersionUID = 2405279524960162820L;
	
	@Override
	protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {

		this.doGetPost(req, resp);
	}

	@Override
	protected void doPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
		this.doGetPost(req, resp);
	}
	
	/**
	 * Copies the session attributes "PrinevexUser" and "profilePath" into request scope so the
	 * forwarded page can read them. Nothing is written to the response on success.
	 */
	protected void doGetPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
		try {
			LoggerUtil.logWarn(this.getClass(), "BEGIN");
			LoggerUtil.logWarn(this.getClass(), "Vai recuperar o usuario da sessao");
			// getSession() creates a session when none exists, so with no login both attributes
			// are null and are copied as null. The catch is reached on failures such as an
			// attribute of the wrong type in these casts.
			Usuario user = (Usuario) req.getSession().getAttribute("PrinevexUser");
			Map<String, String> profilePath = (Map<String, String>) req.getSession().getAttribute("profilePath");

			req.setAttribute("PrinevexUser", user);
			req.setAttribute("profilePath", profilePath);
		} catch (Exception e) {
			resp.sendRedirect("/PrinevexPortalWeb/Satellite?pagename=PrinevexPortal_Corporativo/Login");
			LoggerUtil.logError(this.getClass(), e);
		} finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}

}
