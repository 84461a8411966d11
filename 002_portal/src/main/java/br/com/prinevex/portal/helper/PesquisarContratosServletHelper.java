/*
 * Serves the portal's contract searches. executeHttp reads the numeric "acao" parameter and sends
 * it to one of four handlers. Each handler builds a user request and a paging request, calls the
 * DAO held by this helper, and puts either the results or a "mensagem" text on the request for the
 * view. Optional text parameters are converted leniently: a bad value is logged and left null.
 * Each handler catches DAO failures and sets a fixed message instead of rethrowing.
 */
package br.com.prinevex.portal.helper;

import br.com.prinevex.portal.common.LoggerUtil;
import br.com.prinevex.portal.integration.dao.PesquisarContratosDAO;
import br.com.prinevex.portal.integration.dao.impl.PesquisarContratosDAOImpl;
import br.com.prinevex.portal.integration.request.dto.PaginacaoRequest;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.ContratoResponse;
import br.com.prinevex.portal.integration.response.dto.ListaContratosResponse;
import br.com.prinevex.portal.integration.response.dto.ListaServicosResponse;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;

/**
 * <p>
 * Descricao: Helper que atende as requisições de pesquisa de contratos e
 * serviços de contrato.
 * </p>
 * 
 */
public class PesquisarContratosServletHelper extends AbstractServletHelper {

	private static final long serialVersionUID = 2405279524960162820L;

	/**
	 * Starts null and is created on first use by getPesquisarContratosDAO, so handlers always read
	 * it through that getter rather than directly.
	 */
	private PesquisarContratosDAO dao;

	/**
	 * Passed as the last argument of both listarContratos calls in this class, the filtered search
	 * and the recent summary.
	 */
	final static String ACAO_LISTAR_CONTRATO = "LISTAR_CONTRATO";

	/**
	 * Lazy creation: the first call builds a PesquisarContratosDAOImpl, and later calls on the
	 * same helper reuse that instance.
	 */
	private PesquisarContratosDAO getPesquisarContratosDAO() {
		if (dao == null) {
			dao = new PesquisarContratosDAOImpl();
		}
		return dao;
	}

	/**
	 * Never writes to resp. Every outcome, including errors, is left as request attributes for
	 * whatever renders the view afterwards.
	 */
	@Override
	protected void executeHttp(HttpServletRequest req, HttpServletResponse resp) throws ServletException,
			IOException {
		try {
			LoggerUtil.logWarn(this.getClass(), "BEGIN");

			String acaoExecutada = req.getParameter("acao");
			LoggerUtil.logWarn(this.getClass(), "Ação a ser executada: " + acaoExecutada);

			// Codes are 1 = full service list, 2 = filtered contract search, 3 = contract detail,
			// 4 = recent summary; any other number does nothing. A missing or non-numeric "acao"
			// makes parseInt throw NumberFormatException, which reaches the catch below.
			switch (Integer.parseInt(acaoExecutada)) {
			case 1:
				listarServicosContratados(req);
				break;
			case 2:
				pesquisarContratos(req);
				break;
			case 3:
				detalharContrato(req);
				break;
			case 4:
				listarServicosContratadosResumido(req);
				break;
			default:
				break;
			}

		} catch (Exception e) {
			// Exceptions from dispatch are only logged, so the request ends with no attributes set
			// rather than an error page.
			LoggerUtil.logError(this.getClass(), e);
		} finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}

	}

	private void listarServicosContratados(HttpServletRequest req) throws Exception {
		try {
			LoggerUtil.logWarn(this.getClass(), "BEGIN");

			UsuarioRequest usuarioRequest = new UsuarioRequest(getUser(req));

			PaginacaoRequest paginacaoRequest = new PaginacaoRequest();
			// Asks for up to 500 records in one request; no page number is set, so paging relies
			// on PaginacaoRequest's defaults.
			paginacaoRequest.setTotalRegistros(new Integer(500));

			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - usuarioRequest - [").append(usuarioRequest).append("]");
			log.append("\n\t - paginacaoRequest [").append(paginacaoRequest).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(this.getClass(), log.toString());

			try {
				ListaServicosResponse response = getPesquisarContratosDAO().listarServicosContratados(usuarioRequest,
						paginacaoRequest);

				// On an error response only "mensagem" is set. A successful response with a null
				// service array sets nothing, so the view must treat a missing "servicosContrados"
				// as empty.
				if (response.hasError()) {
					req.setAttribute("mensagem", response.getErrorDescription());
				} else if (response.getServicos() != null) {
					req.setAttribute("servicosContrados", Arrays.asList(response.getServicos()));
				}

			} catch (Exception e) {
				LoggerUtil.logError(this.getClass(), e);
				// A DAO failure becomes a fixed user message instead of propagating to
				// executeHttp.
				req.setAttribute("mensagem", "Erro buscar os serviços do contrato.");
			}
		} finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}

	private void pesquisarContratos(HttpServletRequest req) throws Exception {
		try {
			LoggerUtil.logWarn(this.getClass(), "BEGIN");

			UsuarioRequest usuarioRequest = new UsuarioRequest(getUser(req));
			PaginacaoRequest paginacao = new PaginacaoRequest();
			// Created per call, so no instance is shared between requests. Parsing is lenient by
			// default, so an out-of-range day such as 32 rolls into the next month instead of
			// failing.
			SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

			// get todos os parâmetros
			String dataInicialS = req.getParameter("dataInicial");
			String dataFinalS = req.getParameter("dataFinal");
			String codigoServicoContratadoS = req.getParameter("codigoServicocontratado");
			String statusContrato = req.getParameter("statusContrato");
			String numeroPlaca = req.getParameter("numeroPlaca");
			String numeroChassi = req.getParameter("numeroChassi");
			String nomeCliente = req.getParameter("nomeCliente");
			String numeroCpfCnpjS = req.getParameter("numeroCpfCnpj");
			String numeroPropostaS = req.getParameter("numeroProposta");
			String numeroPaginaS = req.getParameter("pagina");
			// Boolean.valueOf gives true only for "true", ignoring case; an absent or any other
			// value gives false.
			boolean valida_contrato = Boolean.valueOf(req.getParameter("valida_contrato")).booleanValue();

			// set nos parâmetros
			Date dataInicial = null;
			Date dataFinal = null;
			Long numeroCpfCnpj = null;
			Long numeroProposta = null;
			// The page stays 1 unless "pagina" holds a valid integer.
			Integer numeroPagina = new Integer(1);
			Integer codigoServicoContratado = null;

			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS RECEBIDO DA TELA ");
			log.append("\n\t - UsuarioRequest - [").append(usuarioRequest).append("]");
			log.append("\n\t - Paginacao [").append(paginacao).append("]");
			log.append("\n\t - dataInicialS [").append(dataInicialS).append("]");
			log.append("\n\t - dataFinalS [").append(dataFinalS).append("]");
			log.append("\n\t - codigoServicoContratadoS [").append(codigoServicoContratadoS).append("]");
			log.append("\n\t - statusContrato [").append(statusContrato).append("]");
			log.append("\n\t - numeroPlaca [").append(numeroPlaca).append("]");
			log.append("\n\t - numeroChassi [").append(numeroChassi).append("]");
			log.append("\n\t - nomeCliente [").append(nomeCliente).append("]");
			log.append("\n\t - numeroCpfCnpjS [").append(numeroCpfCnpjS).append("]");
			log.append("\n\t - numeroPropostaS [").append(numeroPropostaS).append("]");
			log.append("\n\t - numeroPaginaS [").append(numeroPaginaS).append("]");
			log.append("\n\t - valida_contrato [").append(valida_contrato).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(this.getClass(), log.toString());

			// ------------------------------------------------------------------
			// Conversão dos parâmetros
			// ------------------------------------------------------------------
			if (StringUtils.isNotEmpty(dataInicialS)) {
				try {
					dataInicial = sdf.parse(dataInicialS);
				} catch (ParseException parseException) {
					LoggerUtil.logError(this.getClass(), parseException);
				}
			}

			if (StringUtils.isNotEmpty(dataFinalS)) {
				try {
					dataFinal = sdf.parse(dataFinalS);
				} catch (ParseException parseException) {
					LoggerUtil.logError(this.getClass(), parseException);
				}
			}

			if (StringUtils.isNotEmpty(numeroCpfCnpjS)) {
				try {
					// new Long accepts only an optional sign and digits, so a CPF/CNPJ typed with
					// dots, dashes or slashes fails here and is dropped from the search.
					numeroCpfCnpj = new Long(numeroCpfCnpjS);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(this.getClass(), numberFormatException);
				}
			}

			if (StringUtils.isNotEmpty(numeroPropostaS)) {
				try {
					numeroProposta = new Long(numeroPropostaS);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(this.getClass(), numberFormatException);
				}
			}

			if (StringUtils.isNotEmpty(codigoServicoContratadoS)) {
				try {
					codigoServicoContratado = new Integer(codigoServicoContratadoS);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(this.getClass(), numberFormatException);
				}
			}
			// Any failure, including a value too large for an int, resets the page to 1 rather
			// than skipping the search.
			if (numeroPaginaS != null && StringUtils.isNotEmpty(numeroPaginaS)) {
				try {
					numeroPagina = new Integer(numeroPaginaS);
				} catch (Exception numberFormatException) {
					numeroPagina = new Integer("1");
				}
			}
			paginacao.setNumeroPagina(numeroPagina);
			// ------------------------------------------------------------------

			try {
				// Argument order must match the DAO signature. The ninth argument is fixed to an
				// empty string, and filters the user did not supply go as null.
				ListaContratosResponse response = getPesquisarContratosDAO().listarContratos(usuarioRequest,
						paginacao, dataInicial, dataFinal, codigoServicoContratado, statusContrato, numeroPlaca,
						numeroChassi, "", nomeCliente, numeroCpfCnpj, numeroProposta, valida_contrato,
						ACAO_LISTAR_CONTRATO);

				if (response.hasError()) {
					req.setAttribute("mensagem", response.getErrorDescription());
				} else {
					// On success both the paging data returned by the DAO and the contract list
					// are published, so the view can render page links.
					req.setAttribute("paginacao", response.getPaginacao());
					req.setAttribute("contratos", Arrays.asList(response.getContratos()));
				}

			} catch (Exception e) {
				LoggerUtil.logError(this.getClass(), e);
				req.setAttribute("mensagem", "Erro pesquisar os contratos.");
			}
		} finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}

	private void detalharContrato(HttpServletRequest req) throws Exception {

		try {
			LoggerUtil.logWarn(this.getClass(), "BEGIN");

			// Tratamento para pegar parâmetros
			String numeroContratoS = req.getParameter("numeroContrato");

			UsuarioRequest usuarioRequest = new UsuarioRequest(getUser(req));
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - usuarioRequest - [").append(usuarioRequest).append("]");
			log.append("\n\t - numeroContratoS - [").append(numeroContratoS).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(this.getClass(), log.toString());

			// set nos parâmetros
			Long numeroContrato = null;

			try {
				// A missing "numeroContrato" makes new Long(null) throw NumberFormatException; it
				// is logged and the DAO is still called with a null number.
				numeroContrato = new Long(numeroContratoS);
			} catch (NumberFormatException numberFormatException) {
				LoggerUtil.logError(this.getClass(), numberFormatException);
			}

			try {
				// The DAO's result decides the outcome: its error description goes to "mensagem",
				// otherwise the contract goes to "contrato".
				ContratoResponse response = getPesquisarContratosDAO().detalharContrato(usuarioRequest, numeroContrato);

				if (response.hasError()) {
					req.setAttribute("mensagem", response.getErrorDescription());
				} else {
					req.setAttribute("contrato", response.getContrato());
				}

			} catch (Exception e) {
				LoggerUtil.logError(this.getClass(), e);
				// Uses the same "mensagem" attribute as a DAO-reported error, so the view cannot
				// tell the two apart.
				req.setAttribute("mensagem", "Erro buscar os dados do contrato.");
			}

		} finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}

	/**
	 * Unlike the other handlers this one declares no checked exception. DAO failures are caught
	 * inside, and anything else escapes to executeHttp's catch.
	 */
	private void listarServicosContratadosResumido(HttpServletRequest req) {
		try {
			LoggerUtil.logWarn(this.getClass(), "BEGIN");

			UsuarioRequest usuarioRequest = new UsuarioRequest(getUser(req));
			PaginacaoRequest paginacaoRequest = new PaginacaoRequest();
			paginacaoRequest.setTipoOrdenacao("DC");
			// Summary mode asks for five records with ordering type "DC" and no page number.
			paginacaoRequest.setTotalRegistros(new Integer(5));
			boolean valida_contrato = Boolean.valueOf(req.getParameter("valida_contrato")).booleanValue();

			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - usuarioRequest - [").append(usuarioRequest).append("]");
			log.append("\n\t - paginacaoRequest - [").append(paginacaoRequest).append("]");
			log.append("\n\t - valida_contrato - [").append(valida_contrato).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(this.getClass(), log.toString());

			// Busca apenas os contratos dos últimos 60 dias.
			Calendar calendar = Calendar.getInstance();
			Date dataFinal = calendar.getTime();
			calendar.add(Calendar.DATE, -60);
			Date dataInicial = calendar.getTime();

			try {
				// Only the date window and valida_contrato filter this search. The service code,
				// status, plate and chassis are null, both text filters are empty strings, and the
				// CPF/CNPJ and proposal numbers are null.
				ListaContratosResponse response = getPesquisarContratosDAO().listarContratos(usuarioRequest,
						paginacaoRequest, dataInicial, dataFinal, null, null, null, null, "", "", null, null,
						valida_contrato, ACAO_LISTAR_CONTRATO);
				if (response.hasError()) {
					req.setAttribute("mensagem", response.getErrorDescription());
				} else {
					// Publishes contracts, not services, under "servicosContradosResumido", the
					// attribute name the summary view reads.
					req.setAttribute("servicosContradosResumido", Arrays.asList(response.getContratos()));
				}
			} catch (Exception e) {
				LoggerUtil.logError(this.getClass(), e);
				// Uses a different fixed message from the full service listing, so logs and the
				// screen can show which handler failed.
				req.setAttribute("mensagem", "Erro ao buscar os serviços contratados.");
			}
		} finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}

}
