/*
 * For action 1, looks up the logged-in user's contracting party through a lazily created DAO. It
 * then redirects the browser to an external invoice page, passing that party's CPF/CNPJ number and
 * person type as query parameters. A lookup error is only logged and no redirect is sent. Other
 * failures are logged and written to "mensagem".
 */
package br.com.prinevex.portal.helper;

import br.com.prinevex.portal.common.LoggerUtil;
import br.com.prinevex.portal.integration.dao.EfetuarAtualizacaoCadastralDAO;
import br.com.prinevex.portal.integration.dao.impl.EfetuarAtualizacaoCadastralDAOImpl;
import br.com.prinevex.portal.integration.dto.Contratante;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.ContratanteResponse;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ConsultarNotaFiscalEletronicaServletHelper extends AbstractServletHelper {

	private static final long serialVersionUID = 2405279524960162820L;
	
	private EfetuarAtualizacaoCadastralDAO efetuarAtualizaoCadastralDAO;
	
	/**
	 * Creates the DAO on first use and reuses it for every later call from this helper.
	 */
	private EfetuarAtualizacaoCadastralDAO getEfetuarAtualizaoCadastralDAO() {
		if (this.efetuarAtualizaoCadastralDAO == null) {
			this.efetuarAtualizaoCadastralDAO = new EfetuarAtualizacaoCadastralDAOImpl();
		}
		return this.efetuarAtualizaoCadastralDAO;
	}

	@Override
	protected void executeHttp(final HttpServletRequest req, final HttpServletResponse resp) throws ServletException, IOException {

		try {
			LoggerUtil.logWarn(this.getClass(), "BEGIN");

			String acaoExecutada = req.getParameter("acao");
			LoggerUtil.logWarn(this.getClass(), "Ação a ser executada " + acaoExecutada);

			// Only action 1 exists; any other number does nothing. A missing or non-numeric "acao"
			// throws, and the catch below logs it.
			switch (Integer.parseInt(acaoExecutada)) {
			case 1:
				this.consultarNotaFiscalEletronica(req, resp);
				break;
			}
		} catch (final Exception e) {
			LoggerUtil.logError(this.getClass(), e);
			return;
		} finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}	
	}
	
	private void consultarNotaFiscalEletronica(final HttpServletRequest req, final HttpServletResponse resp) throws Exception {
		try {
			LoggerUtil.logWarn(this.getClass(), "BEGIN");
			UsuarioRequest usuario = new UsuarioRequest(getUser(req));
			
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ")
				.append("\n\t - usuario [").append(usuario).append("]")
				.append("\n\n");
			LoggerUtil.logWarn(this.getClass(), log.toString());
			
			try {				
				final ContratanteResponse detalharContratante = this.getEfetuarAtualizaoCadastralDAO().detalharContratante(usuario);
				
				// On a DAO error the description is only logged. No redirect is sent and no
				// request attribute is set.
				if (detalharContratante.hasError()) {
					LoggerUtil.logError(this.getClass(), detalharContratante.getErrorDescription());
				} else {					
					final Contratante contratante = detalharContratante.getContratante();
					// Parameter "a" carries getNumCpfCnpj() and "p" carries getTipoPessoa(), both
					// concatenated into the address as they are.
					resp.sendRedirect("https://www.nf-eletronica.com.br/cliente_CLIENT_ID.asp?a="+contratante.getNumCpfCnpj()+"&p="+contratante.getTipoPessoa());
				}				
			} catch (final Exception e) {
				LoggerUtil.logError(this.getClass(), e);
				req.setAttribute("mensagem", "Erro ao Consultar Nota Fiscal Eletronica");
			}
			
		} finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}

}
