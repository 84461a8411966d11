/*
 * Answers the stock-summary screens. executeHttp reads the numeric "acao" parameter and runs one
 * of five private actions: list stock representatives, query fixed-asset groups, query materials,
 * or fetch asset detail and totals. Each action parses its request parameters into typed filters
 * (Long for the representative, int for the rest), calls one shared, lazily created DAO with the
 * logged-in user, and publishes the outcome as request attributes, with "mensagem" carrying any
 * error. The fixed-asset query also stores its product type and representative in the HTTP
 * session, so that action needs an existing session.
 */
package br.com.prinevex.portal.helper;

import br.com.prinevex.portal.common.LoggerUtil;
import br.com.prinevex.portal.integration.dao.ConsultarEstoqueSinteticoDAO;
import br.com.prinevex.portal.integration.dao.impl.ConsultarEstoqueSinteticoDAOImpl;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.ListaDetalheImobilizadosResponse;
import br.com.prinevex.portal.integration.response.dto.ListaGrupoImobilizadoResponse;
import br.com.prinevex.portal.integration.response.dto.ListaProdutosResponse;
import br.com.prinevex.portal.integration.response.dto.ListaRepresentantesResponse;

import java.io.IOException;
import java.util.Arrays;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.lang.StringUtils;

/**
 * ConsultarEstoqueSinteticoServletHelper.
 */
public class ConsultarEstoqueSinteticoServletHelper extends AbstractServletHelper {

	private static final long serialVersionUID = -7920989784604937596L;

	/**
	 * Created on the first getter call and then reused by every action run through this helper
	 * instance.
	 */
	private ConsultarEstoqueSinteticoDAO consultarEstoqueSinteticoDAO;

	private ConsultarEstoqueSinteticoDAO getConsultarEstoqueSinteticoDAO() {
		if (consultarEstoqueSinteticoDAO == null) {
			consultarEstoqueSinteticoDAO = new ConsultarEstoqueSinteticoDAOImpl();
		}
		return consultarEstoqueSinteticoDAO;
	}

	/**
	 * Nothing is caught here, only a finally block. A missing or non-numeric "acao"
	 * (NumberFormatException), or any exception a handler lets escape, propagates to the caller
	 * after END is logged.
	 */
	@Override
	protected void executeHttp(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException,
			Exception {
		try {
			LoggerUtil.logWarn(getClass(), "BEGIN");

			String acaoExecutada = req.getParameter("acao");
			LoggerUtil.logWarn(getClass(), "Ação a ser executada " + acaoExecutada);

			// Values 1 to 5 select an action. Any other number matches no case, and the request
			// ends with no attributes set.
			switch (Integer.parseInt(acaoExecutada)) {
				case 1:
					listarRepresentanteEstoque(req);
					break;
				case 2:
					consultarEstoqueImobilizado(req);
					break;
				case 3:
					consultarEstoqueMateriais(req, resp);
					break;
				case 4:
					consultarDetalheImobilizado(req);
					break;
				case 5:
					consultarDetalheTotal(req, resp);
					break;
			}
		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}
	}

	/**
	 * Fetches the detail totals for a representative, filtered by status and asset type. On
	 * success the product array is exposed as a List under "listaImobilizados".
	 */
	private void consultarDetalheTotal(HttpServletRequest req, HttpServletResponse resp) {

		UsuarioRequest usuarioRequest = new UsuarioRequest(getUser(req));
		StringBuffer log = new StringBuffer();

		String codigoRepresentante = req.getParameter("codigoRepresentante");
		String statusPesquisa = req.getParameter("status");
		String tipoImobilizado = req.getParameter("tipoImobilizado");

		LoggerUtil.logWarn(getClass(), "BEGIN");
		LoggerUtil.logWarn(getClass(), "consultarDetalheTotal.");

		log.append("\n\n\n PARÂMETROS ");
		log.append("\n\t - códigoRepresentanteLogado [").append(usuarioRequest.getCodigoCliente()).append("]");
		log.append("\n\t - idUsuarioLogado [").append(usuarioRequest.getIdUsuario()).append("]");
		log.append("\n\t - representantePesquisaCódigo [").append(codigoRepresentante).append("]");
		log.append("\n\t - statusPesquisa [").append(codigoRepresentante).append("]");
		log.append("\n\t - tipoImobilizado [").append(tipoImobilizado).append("]");

		// A missing or unparseable numeric filter falls back to 0 for the ints and to null for the
		// representative. For example, status "x" logs a NumberFormatException and 0 is sent.
		int statusPesquisaF = 0;
		int tipoImobilizadoF = 0;

		Long codigoRepresentanteF = null;

		if (StringUtils.isNotEmpty(statusPesquisa)) {
			try {
				statusPesquisaF = Integer.parseInt(statusPesquisa);
			} catch (NumberFormatException numberFormatException) {
				LoggerUtil.logError(getClass(), numberFormatException);
			}
		}

		if (StringUtils.isNotEmpty(tipoImobilizado)) {
			try {
				tipoImobilizadoF = Integer.parseInt(tipoImobilizado);
			} catch (NumberFormatException numberFormatException) {
				LoggerUtil.logError(getClass(), numberFormatException);
			}
		}

		if (StringUtils.isNotEmpty(codigoRepresentante)) {
			try {
				codigoRepresentanteF = Long.valueOf(codigoRepresentante);
			} catch (NumberFormatException numberFormatException) {
				LoggerUtil.logError(getClass(), numberFormatException);
			}
		}

		try {

			ListaProdutosResponse response = getConsultarEstoqueSinteticoDAO().consultarDetalheTotal(usuarioRequest, codigoRepresentanteF, statusPesquisaF,
					tipoImobilizadoF);

			if (response.hasError()) {
				req.setAttribute("mensagem", response.getErrorDescription());
			} else {
				req.setAttribute("listaImobilizados", Arrays.asList(response.getProdutos()));
			}

		} catch (Exception e) {
			LoggerUtil.logError(getClass(), e);
			// The fallback message here is just the method name, not a readable error text.
			req.setAttribute("mensagem", "consultarDetalheTotal.");
		}

	}

	/**
	 * Follows the same parsing pattern as consultarDetalheTotal, plus a model code and a product
	 * type that is passed through as raw text. Success sets the asset name, its status and the
	 * product list.
	 */
	private void consultarDetalheImobilizado(HttpServletRequest req) {

		UsuarioRequest usuarioRequest = new UsuarioRequest(getUser(req));
		StringBuffer log = new StringBuffer();

		String codigoRepresentante = req.getParameter("codigoRepresentante");
		String statusPesquisa = req.getParameter("status");
		String codigoModeloImobilizado = req.getParameter("codigoModelo");
		String tipoImobilizado = req.getParameter("tipoImobilizado");
		String tipoProduto = req.getParameter("tipoProduto");

		LoggerUtil.logWarn(getClass(), "BEGIN");
		LoggerUtil.logWarn(getClass(), "consultarDetalheImobilizado.");

		log.append("\n\n\n PARÂMETROS ");
		log.append("\n\t - códigoRepresentanteLogado [").append(usuarioRequest.getCodigoCliente()).append("]");
		log.append("\n\t - idUsuarioLogado [").append(usuarioRequest.getIdUsuario()).append("]");
		log.append("\n\t - representantePesquisaCódigo [").append(codigoRepresentante).append("]");
		log.append("\n\t - statusPesquisa [").append(codigoRepresentante).append("]");
		log.append("\n\t - códigoModeloImobilizado [").append(codigoModeloImobilizado).append("]");
		log.append("\n\t - tipoImobilizado [").append(tipoImobilizado).append("]");

		// Each int filter stays 0 when its parameter is null, empty or not a valid int. For
		// example, codigoModelo "99999999999" overflows int, is logged, and stays 0.
		int statusPesquisaF = 0;
		int codigoModeloImobilizadoF = 0;
		int tipoImobilizadoF = 0;

		Long codigoRepresentanteF = null;

		if (StringUtils.isNotEmpty(statusPesquisa)) {
			try {
				statusPesquisaF = Integer.parseInt(statusPesquisa);
			} catch (NumberFormatException numberFormatException) {
				LoggerUtil.logError(getClass(), numberFormatException);
			}
		}

		if (StringUtils.isNotEmpty(codigoModeloImobilizado)) {
			try {
				codigoModeloImobilizadoF = Integer.parseInt(codigoModeloImobilizado);
			} catch (NumberFormatException numberFormatException) {
				LoggerUtil.logError(getClass(), numberFormatException);
			}
		}

		if (StringUtils.isNotEmpty(tipoImobilizado)) {
			try {
				tipoImobilizadoF = Integer.parseInt(tipoImobilizado);
			} catch (NumberFormatException numberFormatException) {
				LoggerUtil.logError(getClass(), numberFormatException);
			}
		}

		if (StringUtils.isNotEmpty(codigoRepresentante)) {
			try {
				codigoRepresentanteF = Long.valueOf(codigoRepresentante);
			} catch (NumberFormatException numberFormatException) {
				LoggerUtil.logError(getClass(), numberFormatException);
			}
		}

		try {

			ListaDetalheImobilizadosResponse response = getConsultarEstoqueSinteticoDAO().consultarDetalheImobilizado(usuarioRequest, codigoRepresentanteF,
					statusPesquisaF, codigoModeloImobilizadoF, tipoImobilizadoF, tipoProduto);

			if (response.hasError()) {
				req.setAttribute("mensagem", response.getErrorDescription());
			} else {
				req.setAttribute("nomeImobilizado", response.getNomeImobilizado());
				req.setAttribute("statusImobilizado", response.getStatusImobilizado());
				req.setAttribute("listaImobilizados", Arrays.asList(response.getProdutos()));
			}

		} catch (Exception e) {
			LoggerUtil.logError(getClass(), e);
			req.setAttribute("mensagem", "consultarDetalheImobilizado.");
		}

	}

	/**
	 * consultarEstoqueMateriais.
	 * 
	 * @param req
	 *            Objeto de requerimento
	 * @param resp
	 *            Objeto de resposta
	 */
	private void consultarEstoqueMateriais(HttpServletRequest req, HttpServletResponse resp) {

		// Queries material stock for a representative and product type, and exposes the result
		// under "listarEstoqueMateriais".
		UsuarioRequest usuarioRequest = new UsuarioRequest(getUser(req));
		StringBuffer log = new StringBuffer();

		LoggerUtil.logWarn(getClass(), "BEGIN");
		LoggerUtil.logWarn(getClass(), "consultarEstoqueMateriais.");

		// Here the representative comes from "representanteEstoque", a different parameter name
		// from the one the other actions use.
		String codigoRepresentante = req.getParameter("representanteEstoque");
		// Fixed at null, so the isNotEmpty check below is false and the DAO receives 0 as the
		// sub-group code on every call.
		String codigoSubGrupoMaterial = null;
		String tipoProduto = req.getParameter("tipoProduto");

		log.append("\n\n\n PARÂMETROS ");
		log.append("\n\t - códigoRepresentanteLogado [").append(usuarioRequest.getCodigoCliente()).append("]");
		log.append("\n\t - idUsuarioLogado [").append(usuarioRequest.getIdUsuario()).append("]");
		log.append("\n\t - representantePesquisaCódigo [").append(codigoRepresentante).append("]");
		log.append("\n\t - codigoSubgrupoMaterial [").append(codigoSubGrupoMaterial).append("]");

		Long codigoRepresentanteF = null;
		int codigoSubGrupoMaterialF = 0;

		if (StringUtils.isNotEmpty(codigoRepresentante)) {
			try {
				codigoRepresentanteF = Long.valueOf(codigoRepresentante);
			} catch (NumberFormatException numberFormatException) {
				LoggerUtil.logError(getClass(), numberFormatException);
			}
		}

		if (StringUtils.isNotEmpty(codigoSubGrupoMaterial)) {
			try {
				codigoSubGrupoMaterialF = Integer.parseInt(codigoSubGrupoMaterial);
			} catch (NumberFormatException numberFormatException) {
				LoggerUtil.logError(getClass(), numberFormatException);
			}
		}

		try {
			ListaProdutosResponse response = getConsultarEstoqueSinteticoDAO().consultarEstoqueMateriais(usuarioRequest, codigoRepresentanteF,
					codigoSubGrupoMaterialF, tipoProduto);

			if (response.hasError()) {
				req.setAttribute("mensagem", response.getErrorDescription());
			} else {
				// Stored as the raw array rather than wrapped in a List as the other actions do,
				// so the view reads an array under this name.
				req.setAttribute("listarEstoqueMateriais", response.getProdutos());
			}

		} catch (Exception e) {
			LoggerUtil.logError(getClass(), e);
			req.setAttribute("mensagem", "consultarEstoqueMateriais.");
		}

	}

	/**
	 * consultarEstoqueImobilizado.
	 * 
	 * @param req
	 *            Objeto de requerimento
	 */
	private void consultarEstoqueImobilizado(HttpServletRequest req) {
		UsuarioRequest usuarioRequest = new UsuarioRequest(getUser(req));
		// getSession(false) returns null when the client has no session. Session attributes are
		// written before any query, so this action relies on a session that already exists.
		HttpSession session = req.getSession(false);

		StringBuffer log = new StringBuffer();

		String tipoProduto = req.getParameter("tipoProduto");
		// Reads the representative from "listarRepresentanteEstoque", the same name action 1 uses
		// for its representative list attribute.
		String codigoRepresentante = req.getParameter("listarRepresentanteEstoque");

		// The product type and representative are kept in the session as raw text, before parsing,
		// so they outlive this request even if the code is not a valid number.
		session.setAttribute("tipoProduto", tipoProduto);
		session.setAttribute("codigoRepresentante", codigoRepresentante);

		LoggerUtil.logWarn(getClass(), "BEGIN");
		LoggerUtil.logWarn(getClass(), "consultarEstoqueImobilizado.");

		log.append("\n\n\n PARÂMETROS ");
		log.append("\n\t - códigoRepresentanteLogado [").append(usuarioRequest.getCodigoCliente()).append("]");
		log.append("\n\t - idUsuarioLogado [").append(usuarioRequest.getIdUsuario()).append("]");
		log.append("\n\t - códigoRepresentantePesquisa [").append(codigoRepresentante).append("]");

		Long codigoRepresentanteF = null;

		if (StringUtils.isNotEmpty(codigoRepresentante)) {
			try {
				codigoRepresentanteF = Long.valueOf(codigoRepresentante);
			} catch (NumberFormatException numberFormatException) {
				LoggerUtil.logError(getClass(), numberFormatException);
			}
		}

		try {

			ListaGrupoImobilizadoResponse response = getConsultarEstoqueSinteticoDAO().consultarEstoqueImobilizado(usuarioRequest, codigoRepresentanteF,
					tipoProduto);

			if (response.hasError()) {
				req.setAttribute("mensagem", response.getErrorDescription());
			} else {
				req.setAttribute("listaGrupoImobilizado", Arrays.asList(response.getGrupoImobilizado()));
				// Success also sets "mensagem" to an empty string, overwriting any value already
				// on the request under that name.
				req.setAttribute("mensagem", "");
			}

		} catch (Exception e) {
			LoggerUtil.logError(getClass(), e);
			req.setAttribute("mensagem", "consultarEstoqueImobilizado.");
		}

	}

	/**
	 * listarRepresentanteEstoque.
	 * 
	 * @param req
	 *            Objeto de requerimento
	 */
	private void listarRepresentanteEstoque(HttpServletRequest req) {

		// Lists the stock representatives the DAO returns for the logged-in user, with no other
		// filters. On success they are exposed as a List under "listarRepresentanteEstoque".
		UsuarioRequest usuarioRequest = new UsuarioRequest(getUser(req));
		StringBuffer log = new StringBuffer();

		LoggerUtil.logWarn(getClass(), "BEGIN");
		LoggerUtil.logWarn(getClass(), "Listar Representante Estoque.");

		log.append("\n\n\n PARÂMETROS ");
		log.append("\n\t - códigoRepresentanteLogado [").append(usuarioRequest.getCodigoCliente()).append("]");
		log.append("\n\t - idUsuarioLogado [").append(usuarioRequest.getIdUsuario()).append("]");

		try {

			ListaRepresentantesResponse response = getConsultarEstoqueSinteticoDAO().listarRepresentanteEstoque(usuarioRequest);

			if (response.hasError()) {
				req.setAttribute("mensagem", response.getErrorDescription());
			} else {
				req.setAttribute("listarRepresentanteEstoque", Arrays.asList(response.getRepresentantes()));
			}

		} catch (Exception e) {
			LoggerUtil.logError(getClass(), e);
			// Errors from the DAO call are logged and reported with a fixed message, and the list
			// attribute is then not set.
			req.setAttribute("mensagem", "Erro ao listarRepresentanteEstoque.");
		}

	}

}
