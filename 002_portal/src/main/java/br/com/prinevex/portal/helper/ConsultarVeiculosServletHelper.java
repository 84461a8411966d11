/*
 * Reads the numeric "acao" parameter and runs one of three lookups: a paged vehicle search, the
 * history of one contract or the list of insurers. Each lookup publishes its results, or a
 * "mensagem" text, as request attributes and forwards nowhere. The search and the history use the
 * vehicle DAO, and the insurer list uses the installation-request DAO. Each DAO is built on the
 * first call to its getter and kept for the instance. The handlers log the raw parameters, skip
 * conversion for empty strings, and leave a value null when it fails to convert.
 */
package br.com.prinevex.portal.helper;

import br.com.prinevex.portal.common.LoggerUtil;
import br.com.prinevex.portal.integration.dao.ConsultarSolicitacaoInstalacaoDAO;
import br.com.prinevex.portal.integration.dao.ConsultarVeiculosDAO;
import br.com.prinevex.portal.integration.dao.impl.ConsultarSolicitacaoInstalacaoDAOImpl;
import br.com.prinevex.portal.integration.dao.impl.ConsultarVeiculosDAOImpl;
import br.com.prinevex.portal.integration.request.dto.PaginacaoRequest;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.ListaCombosResponse;
import br.com.prinevex.portal.integration.response.dto.ListaHistoricosResponse;
import br.com.prinevex.portal.integration.response.dto.ListaSolicitacoesResponse;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;

public class ConsultarVeiculosServletHelper extends AbstractServletHelper {

	private static final long serialVersionUID = -432205398359765563L;

	/**
	 * Has no initializer, so it is null until getConsultarVeiculosDAO first runs, like the field
	 * below.
	 */
	private ConsultarVeiculosDAO consultarVeiculosDAO;
	private ConsultarSolicitacaoInstalacaoDAO consultarSolicitacaoInstalacaoDAO = null;

	private ConsultarSolicitacaoInstalacaoDAO getConsultarSolicitacaoInstalacaoDAO() {
		if (consultarSolicitacaoInstalacaoDAO == null) {
			consultarSolicitacaoInstalacaoDAO = new ConsultarSolicitacaoInstalacaoDAOImpl();
		}

		return consultarSolicitacaoInstalacaoDAO;
	}

	private ConsultarVeiculosDAO getConsultarVeiculosDAO() {
		if (consultarVeiculosDAO == null) {
			consultarVeiculosDAO = new ConsultarVeiculosDAOImpl();
		}
		return consultarVeiculosDAO;
	}

	/**
	 * A missing or non-numeric "acao" throws in parseInt and is only logged. Values other than 1
	 * to 3 do nothing, so no attribute is set in either case.
	 */
	@Override
	protected void executeHttp(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException, Exception {
		try {
			LoggerUtil.logWarn(this.getClass(), "BEGIN");
			String acaoExecutada = req.getParameter("acao");
			LoggerUtil.logWarn(this.getClass(), "Ação a ser executada " + acaoExecutada);
			switch (Integer.parseInt(acaoExecutada)) {
				case 1:
					consultarVeiculos(req);
					break;
				case 2:
					listarHistoricos(req);
					break;
				case 3:
					listarSeguradoras(req);
					break;
			}
		}
		catch (Exception e) {
			LoggerUtil.logError(this.getClass(), e);
		}
		finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}

	/**
	 * Needs only the current user. It publishes the insurers under "listaSeguradora", the same key
	 * the installation-request detail handler uses.
	 */
	private void listarSeguradoras(HttpServletRequest req) {
		try {
			LoggerUtil.logWarn(this.getClass(), "BEGIN");

			UsuarioRequest usuarioRequest = new UsuarioRequest(getUser(req));

			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS");
			log.append("\n\t - UsuarioRequest - [").append(usuarioRequest).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(this.getClass(), log.toString());

			try {
				ListaCombosResponse responseSeguradoras = getConsultarSolicitacaoInstalacaoDAO().listarSeguradoras(usuarioRequest);
				if (responseSeguradoras.hasError()) {
					req.setAttribute("mensagem", responseSeguradoras.getErrorDescription());
				}
				else {
					req.setAttribute("listaSeguradora", Arrays.asList(responseSeguradoras.getValues()));
				}
			}
			catch (Exception e) {
				LoggerUtil.logError(this.getClass(), e);
				req.setAttribute("mensagem", "Erro ao listar as seguradoras.");
			}
		}
		finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}

	/**
	 * Paged vehicle search filtered by dates, plate, chassis, insurer type, client name and
	 * proposal. Results go to "paginacao" and "solicitacoes".
	 */
	private void consultarVeiculos(HttpServletRequest req) throws Exception {
		try {
			LoggerUtil.logWarn(this.getClass(), "BEGIN");

			UsuarioRequest usuarioRequest = new UsuarioRequest(getUser(req));
			PaginacaoRequest paginacao = new PaginacaoRequest();
			String dataInicialS = req.getParameter("dataInicial");
			String dataFinalS = req.getParameter("dataFinal");
			String numeroPlaca = req.getParameter("numeroPlaca");
			String numeroChassi = req.getParameter("numeroChassi");
			String tipoSeguradoraS = req.getParameter("tipoSeguradora");
			String nomeCliente = req.getParameter("nomeCliente");
			String numeroProposta = req.getParameter("numeroProposta");
			String numeroPaginaS = req.getParameter("pagina");

			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS");
			log.append("\n\t - UsuarioRequest - [").append(usuarioRequest).append("]");
			log.append("\n\t - dataInicialS [").append(dataInicialS).append("]");
			log.append("\n\t - dataFinalS [").append(dataFinalS).append("]");
			log.append("\n\t - numeroPlaca [").append(numeroPlaca).append("]");
			log.append("\n\t - numeroChassi [").append(numeroChassi).append("]");
			log.append("\n\t - tipoSeguradoraS [").append(tipoSeguradoraS).append("]");
			log.append("\n\t - nomeCliente [").append(nomeCliente).append("]");
			log.append("\n\t - numeroProposta [").append(numeroProposta).append("]");
			log.append("\n\t - numeroPaginaS [").append(numeroPaginaS).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(this.getClass(), log.toString());

			// Uses the same day/month/four-digit-year pattern as the other helper, and lenient
			// parsing lets an out-of-range day roll into the next month.
			SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
			Date dataInicial = null;
			Date dataFinal = null;
			Integer tipoSeguradora = null;
			Integer numeroPagina = new Integer(1);

			// A date that fails to parse is logged and left null, so the search runs without that
			// bound.
			if (StringUtils.isNotEmpty(dataInicialS)) {
				try {
					dataInicial = sdf.parse(dataInicialS);
				}
				catch (ParseException parseException) {
					LoggerUtil.logError(this.getClass(), parseException);
				}
			}

			if (StringUtils.isNotEmpty(dataFinalS)) {
				try {
					dataFinal = sdf.parse(dataFinalS);
				}
				catch (ParseException parseException) {
					LoggerUtil.logError(this.getClass(), parseException);
				}
			}

			// The insurer type arrives as text and is sent as an Integer. A value such as "x1" is
			// logged and left null.
			if (StringUtils.isNotEmpty(tipoSeguradoraS)) {
				try {
					tipoSeguradora = new Integer(tipoSeguradoraS);
				}
				catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(this.getClass(), numberFormatException);
				}
			}

			// Non-numeric pages fall back to 1. Zero or negative pages pass through unchanged.
			if (numeroPaginaS != null && StringUtils.isNotEmpty(numeroPaginaS)) {
				try {
					numeroPagina = new Integer(numeroPaginaS);
				}
				catch (Exception e) {
					numeroPagina = new Integer("1");
				}
			}

			paginacao.setNumeroPagina(numeroPagina);

			try {
				// The fifth and tenth arguments are literal nulls, so those DAO filters are never
				// filled from this page. The reply is a list of request records, and it is
				// published as "solicitacoes", not "listaSolicitacoes".
				ListaSolicitacoesResponse response =
					getConsultarVeiculosDAO().listarVeiculos(usuarioRequest, paginacao, dataInicial, dataFinal, null, tipoSeguradora, numeroPlaca, numeroChassi, nomeCliente, null, numeroProposta);
				if (response.hasError()) {
					req.setAttribute("mensagem", response.getErrorDescription());
				}
				else {
					req.setAttribute("paginacao", response.getPaginacao());
					req.setAttribute("solicitacoes", Arrays.asList(response.getSolicitacoes()));
				}
			}
			catch (Exception e) {
				LoggerUtil.logError(this.getClass(), e);
				req.setAttribute("mensagem", "Erro ao listar os veiculos.");
			}
		}
		finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}

	/**
	 * Loads the history entries of one contract, chosen by the "numeroContrato" parameter, into
	 * "historicos".
	 */
	private void listarHistoricos(HttpServletRequest req) throws Exception {
		try {
			LoggerUtil.logWarn(this.getClass(), "BEGIN");

			UsuarioRequest usuarioRequest = new UsuarioRequest(getUser(req));
			String numeroContratoS = req.getParameter("numeroContrato");

			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS");
			log.append("\n\t - UsuarioRequest - [").append(usuarioRequest).append("]");
			log.append("\n\t - numeroContratoS [").append(numeroContratoS).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(this.getClass(), log.toString());

			Long numeroContrato = null;

			// An empty or non-numeric contract number stays null, and the DAO is still called with
			// null.
			if (StringUtils.isNotEmpty(numeroContratoS)) {
				try {
					numeroContrato = new Long(numeroContratoS);
				}
				catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(this.getClass(), numberFormatException);
				}
			}

			try {
				// A null response, or a null history array in Arrays.asList, throws inside this
				// try block. Either case ends in the generic history message below.
				ListaHistoricosResponse response = getConsultarVeiculosDAO().listarHistoricosSolicitacao(usuarioRequest, numeroContrato);
				if (response.hasError()) {
					req.setAttribute("mensagem", response.getErrorDescription());
				}
				else {
					req.setAttribute("historicos", Arrays.asList(response.getHistoricos()));
				}
			}
			catch (Exception e) {
				LoggerUtil.logError(this.getClass(), e);
				req.setAttribute("mensagem", "Erro ao listar os históricos.");
			}
		}
		finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}
}
