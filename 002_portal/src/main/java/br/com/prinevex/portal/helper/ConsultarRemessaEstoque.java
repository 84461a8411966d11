package br.com.prinevex.portal.helper;

import br.com.prinevex.portal.common.LoggerUtil;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Routes stock shipment queries by the numeric "acao" parameter. The four target methods have
 * empty bodies, so no action sets any request attribute.
 */
public class ConsultarRemessaEstoque extends AbstractServletHelper {
	
	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = -7920989784604937596L;

	/**
	 * Metodo principal, recebe e direciona todas as requisições
	 * 
	 * @param req
	 * @param resp
	 * @throws ServletException
	 * @throws IOException
	 * @throws Exception
	 */
	@Override
	protected void executeHttp(final HttpServletRequest req, final HttpServletResponse resp) throws ServletException,
			IOException, Exception {
		// There is no catch here, so a missing or non-numeric "acao" propagates its
		// NumberFormatException to the caller. Only the END log is guaranteed.
		try {
			LoggerUtil.logWarn(this.getClass(), "BEGIN");
			// Obtém a ação a ser executada
			String acaoExecutada = req.getParameter("acao");
			LoggerUtil.logWarn(this.getClass(), "Ação a ser executada " + acaoExecutada);
			// Direciona para o metodo correto de acordo com a ação enviada
			switch (Integer.parseInt(acaoExecutada)) {
			// 1 is the shipment query, 2 the main data, 3 the fixed-asset detail, 4 the material
			// detail. Any other value does nothing.
			case 1: {
				this.consultarRemessaEstoque(req);
				break;
			}
			case 2: {
				this.consultarDadosPrincipaisRemessa(req);
				break;
			}
			case 3: {
				this.consultarDetalheImobilizadoRemessa(req, resp);
				break;
			}
			case 4: {
				this.consultarDetalheMaterialRemessa(req);
				break;
			}
			default: {
				break;
			}
			}
		} finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}

	/**
	 * Consultar Detalhe Material Remessa
	 * 
	 * @param req
	 */
	private void consultarDetalheMaterialRemessa(final HttpServletRequest req) {
	}

	/**
	 * Consultar Detalhe Imobilizado Remessa
	 * 
	 * @param req
	 * @param resp
	 */
	private void consultarDetalheImobilizadoRemessa(final HttpServletRequest req, final HttpServletResponse resp) {
	}

	/**
	 * Consultar Dados Principais Remessa
	 * 
	 * @param req
	 */
	private void consultarDadosPrincipaisRemessa(final HttpServletRequest req) {
	}

	/**
	 * Consultar Remessa Estoque
	 * 
	 * @param req
	 */
	private void consultarRemessaEstoque(final HttpServletRequest req) {
	}
}
