/*
 * Serves an analytic stock query. executeHttp reads the numeric "acao" parameter and, for value 1,
 * runs consultarEstoqueAnalitico. That method turns request parameters into typed filters, calls a
 * lazily created DAO with the logged-in user, and hands the outcome to the view as request
 * attributes. No error leaves executeHttp: parse and handler exceptions are logged, and DAO
 * failures become a "mensagem" attribute in place of the list.
 */
package br.com.prinevex.portal.helper;

import br.com.prinevex.portal.common.LoggerUtil;
import br.com.prinevex.portal.integration.dao.ConsultarEstoqueAnaliticoDAO;
import br.com.prinevex.portal.integration.dao.impl.ConsultarEstoqueAnaliticoDAOImpl;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.ListaGrupoImobilizadoResponse;

import java.io.IOException;
import java.util.Arrays;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;

/**
 * ConsultarEstoqueAnaliticoServletHelper.
 */
public class ConsultarEstoqueAnaliticoServletHelper extends AbstractServletHelper {

	private static final long serialVersionUID = 2405279524960162820L;

	/**
	 * Created by the getter on first use, then reused by later actions on this helper instance.
	 */
	private ConsultarEstoqueAnaliticoDAO consultarEstoqueAnaliticoDAO;

	private ConsultarEstoqueAnaliticoDAO getConsultarEstoqueAnaliticoDAO() {
		if (consultarEstoqueAnaliticoDAO == null) {
			consultarEstoqueAnaliticoDAO = new ConsultarEstoqueAnaliticoDAOImpl();
		}
		return consultarEstoqueAnaliticoDAO;
	}

	@Override
	protected void executeHttp(HttpServletRequest req, HttpServletResponse resp) throws ServletException,
			IOException {
		try {
			LoggerUtil.logWarn(getClass(), "BEGIN");

			String acaoExecutada = req.getParameter("acao");
			LoggerUtil.logWarn(getClass(), "Ação a ser executada " + acaoExecutada);

			// Only action 1 is handled, and other numbers do nothing. A missing or non-numeric
			// value throws NumberFormatException, which the catch below logs.
			switch (Integer.parseInt(acaoExecutada)) {
				case 1:
					consultarEstoqueAnalitico(req);
					break;
			}

		} catch (Exception e) {
			LoggerUtil.logError(getClass(), e);
		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}
	}

	/**
	 * consultarEstoqueAnalitico.
	 * 
	 * @param req
	 *            Objeto de requerimento
	 */
	private void consultarEstoqueAnalitico(HttpServletRequest req) {

		UsuarioRequest usuarioRequest = new UsuarioRequest(getUser(req));
		StringBuffer log = new StringBuffer();

		String codigoRepresentante = req.getParameter("codigoRepresentante");
		String tipoProduto = req.getParameter("tipoProduto");

		LoggerUtil.logWarn(getClass(), "BEGIN");
		LoggerUtil.logWarn(getClass(), "consultarEstoqueAnalitico.");

		log.append("\n\n\n PARÂMETROS ");
		log.append("\n\t - códigoRepresentanteLogado [").append(usuarioRequest.getCodigoCliente()).append("]");
		log.append("\n\t - idUsuarioLogado [").append(usuarioRequest.getIdUsuario()).append("]");
		log.append("\n\t - códigoRepresentantePesquisa [").append(codigoRepresentante).append("]");

		Long codigoRepresentanteF = null;

		// StringUtils.isNotEmpty is false for null and "", so the filter stays null. Text that is
		// not a number, such as "12a" or " ", is logged and also leaves null, so the DAO gets the
		// same argument for a bad value as for an absent one.
		if (StringUtils.isNotEmpty(codigoRepresentante)) {
			try {
				codigoRepresentanteF = Long.valueOf(codigoRepresentante);
			} catch (NumberFormatException numberFormatException) {
				LoggerUtil.logError(getClass(), numberFormatException);
			}
		}

		try {

			ListaGrupoImobilizadoResponse response = getConsultarEstoqueAnaliticoDAO().consultarEstoqueAnalitico(
					usuarioRequest, codigoRepresentanteF, tipoProduto);

			// On a reported error only "mensagem" is set. On success the array is exposed as a
			// fixed-size List under "listaGrupoImobilizado".
			if (response.hasError()) {
				req.setAttribute("mensagem", response.getErrorDescription());
			} else {
				req.setAttribute("listaGrupoImobilizado", Arrays.asList(response.getGrupoImobilizado()));
			}

		} catch (Exception e) {
			// Any exception from the DAO call or from reading its response is logged and replaced
			// by a fixed message for the user.
			LoggerUtil.logError(getClass(), e);
			req.setAttribute("mensagem", "Erro ao consultar Estoque Analítico.");
		}
	}
	
}
