package br.com.prinevex.portal.helper;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Routes on "acao", but every value falls to the default branch, so no action is performed.
 */
public class ConsultarPesquisaDisponivelServletHelper extends AbstractServletHelper {
	private static final long serialVersionUID = 2405279524960162820L;

	@Override
	protected void executeHttp(final HttpServletRequest req, final HttpServletResponse resp) throws ServletException,
			IOException {
		// A missing or non-numeric "acao" throws inside this try. The trace goes to standard error
		// and not to LoggerUtil.
		try {
			// Obtém a ação a ser executada
			String acaoExecutada = req.getParameter("acao");

			// Direciona para o metodo correto de acordo com a ação enviada
			switch (Integer.parseInt(acaoExecutada)) {
			default: {
				break;
			}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
