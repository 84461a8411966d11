/*
 * Serves four actions of an executed-services statement screen, chosen by the numeric "acao"
 * request parameter: listing the current user's installers, a summary statement, a detailed
 * statement, and the detail of selected service orders. Each action builds a UsuarioRequest from
 * getUser, reads its filters from request parameters, converts them to dates and numbers, and
 * calls one shared DAO that is created on first use. Results go onto the request as attributes,
 * with arrays wrapped by Arrays.asList, and DAO errors become message attributes instead. Only the
 * summary action forwards, to a page under /pages/commons/json; the others end after setting
 * attributes. Parse failures and exceptions are logged and are not rethrown from executeHttp.
 */
package br.com.prinevex.portal.helper;

import br.com.prinevex.portal.common.LoggerUtil;
import br.com.prinevex.portal.integration.dao.VisualizarExtratoServicosExecutadosDAO;
import br.com.prinevex.portal.integration.dao.impl.VisualizarExtratoServicosExecutadosDAOImpl;
import br.com.prinevex.portal.integration.dto.OrdemServico;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.ExtratoResponse;
import br.com.prinevex.portal.integration.response.dto.ListaAdiantamentosResponse;
import br.com.prinevex.portal.integration.response.dto.ListaDescontosResponse;
import br.com.prinevex.portal.integration.response.dto.ListaOrdensServicoResponse;
import br.com.prinevex.portal.integration.response.dto.ListaPessoasResponse;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;

/**
 * Overrides executeHttp from AbstractServletHelper and uses its getUser to identify the caller of
 * every action.
 */
public class VisualizarExtratoServicosExecutadosServletHelper extends
		AbstractServletHelper {

	private static final long serialVersionUID = 4051646961062644836L;

	/**
	 * Starts null and is filled by the getter below, then reused by every later action on the same
	 * helper instance, so code should read it through the getter.
	 */
	private VisualizarExtratoServicosExecutadosDAO extratoServicosExecutadosDAO = null;

	/**
	 * Returns the cached DAO, building a VisualizarExtratoServicosExecutadosDAOImpl the first time
	 * one is asked for.
	 */
	private VisualizarExtratoServicosExecutadosDAO getExtratoServicosExecutadosDAO() {
		if (this.extratoServicosExecutadosDAO == null) {
			this.extratoServicosExecutadosDAO = new VisualizarExtratoServicosExecutadosDAOImpl();
		}

		return this.extratoServicosExecutadosDAO;
	}

	/**
	 * Runs one action per request and absorbs its failures: any exception, including one from
	 * parsing "acao", is logged and the method returns normally, with BEGIN and END logged around
	 * it.
	 */
	@Override
	protected void executeHttp(HttpServletRequest req, HttpServletResponse resp)
			throws ServletException, IOException, Exception {
		try {
			LoggerUtil.logWarn(this.getClass(), "BEGIN");

			String acaoExecutada = req.getParameter("acao");

			LoggerUtil.logWarn(this.getClass(), "Acao a ser executada: "
					+ acaoExecutada);

			// A missing or non-numeric "acao" makes parseInt throw NumberFormatException, which
			// the catch below logs. A number outside 1 to 4 matches no case, so nothing is set on
			// the request. For example "acao=3" runs the detailed statement.
			switch (Integer.parseInt(acaoExecutada)) {
				case 1:
					this.listarInstaladoresRepresentante(req);
					break;
				case 2:
					this.recuperarExtratoSintetico(req, resp);
					break;
				case 3:
					this.recuperarExtratoDetalhado(req);
					break;
				case 4:
					this.detalharOrdemServico(req);
					break;
			}
		} catch (Exception e) {
			LoggerUtil.logError(this.getClass(), e);
		} finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}

	/**
	 * Puts the installers for the current user in "instaladores", or the DAO's error text in
	 * "mensagem"; it reads no filter parameters.
	 */
	private void listarInstaladoresRepresentante(HttpServletRequest req) {

		try {
			LoggerUtil.logWarn(this.getClass(), "BEGIN");

			UsuarioRequest usuarioRequest = new UsuarioRequest(getUser(req));

			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS");
			log.append("\n\t - usuarioRequest - [").append(usuarioRequest)
					.append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(this.getClass(), log.toString());

			try {
				ListaPessoasResponse response = this
						.getExtratoServicosExecutadosDAO()
						.listarInstaladoresRepresentante(usuarioRequest);

				if (response.hasError()) {
					req
							.setAttribute("mensagem", response
									.getErrorDescription());
				} else {
					// If getPessoas returned null, Arrays.asList would throw NullPointerException
					// and the catch below would set the fixed message instead.
					req.setAttribute("instaladores", Arrays.asList(response
							.getPessoas()));
				}
			} catch (Exception e) {
				LoggerUtil.logError(this.getClass(), e);
				// Any exception from the DAO call or from reading its answer leads to this fixed
				// message; the exception itself is only logged.
				req.setAttribute("mensagem",
						"Erro ao listar os instaladores.");
			}
		} finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}

	/**
	 * Loads the summary statement for the given filters into "extrato", or the error text into
	 * "mensagem", then forwards to the JSON page so that page can read those attributes.
	 */
	private void recuperarExtratoSintetico(HttpServletRequest req,
			HttpServletResponse resp) {

		try {
			LoggerUtil.logWarn(this.getClass(), "BEGIN");

			UsuarioRequest usuarioRequest = new UsuarioRequest(getUser(req));

			req.getSession(false);

			// Dates are expected as day/month/four-digit year. SimpleDateFormat is lenient by
			// default, so an out-of-range day rolls over into the following month instead of
			// failing. A new formatter is built on each call.
			SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

			String dataInicialS = req.getParameter("dataInicial");
			String dataFinalS = req.getParameter("dataFinal");
			String codigoInstaladorS = req.getParameter("codigoInstalador");
			String codigoStatusS = req.getParameter("codigoStatus");
			String numeroOS = req.getParameter("numeroOS");
			// The search type is read from "tipoPesquisa", as in actions 3 and 4.
			String tipoPesquia = req.getParameter("tipoPesquisa");

			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS");
			log.append("\n\t - usuarioRequest - [").append(usuarioRequest)
					.append("]");
			log.append("\n\t - dataInicialS - [").append(dataInicialS).append(
					"]");
			log.append("\n\t - dataFinalS - [").append(dataFinalS).append(
					"]");
			log.append("\n\t - codigoInstaladorS - [").append(
					codigoInstaladorS).append("]");
			log
					.append("\n\t - codigoStatusS - [").append(
							codigoStatusS).append("]");
			log.append("\n\t - numeroOS - [").append(numeroOS).append("]");
			log.append("\n\t - tipoPesquia - [").append(tipoPesquia)
					.append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(this.getClass(), log.toString());

			// Each filter starts null and stays null when its parameter is absent, empty, or fails
			// to convert; the DAO then receives null for that filter.
			Date dataInicial = null;
			Date dataFinal = null;
			Long codigoInstalador = null;
			Integer codigoStatus = null;
			Long numOS = null;

			// Each conversion has its own try, so one malformed parameter is logged and dropped
			// without affecting the others. For instance a codigoInstalador of "12a" throws
			// NumberFormatException and is passed as null, while valid dates still apply. A
			// parameter holding only a space is not empty, so it also goes through the parse and
			// fails.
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

			if (StringUtils.isNotEmpty(codigoInstaladorS)) {
				try {
					codigoInstalador = new Long(codigoInstaladorS);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(this.getClass(),
							numberFormatException);
				}
			}

			if (StringUtils.isNotEmpty(codigoStatusS)) {
				try {
					codigoStatus = new Integer(codigoStatusS);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(this.getClass(),
							numberFormatException);
				}
			}

			if (StringUtils.isNotEmpty(numeroOS)) {
				try {
					numOS = new Long(numeroOS);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(this.getClass(),
							numberFormatException);
				}
			}

			// tipoPesquia is handed on as the raw parameter string, which may be null.
			try {
				ExtratoResponse response = this
						.getExtratoServicosExecutadosDAO()
						.recuperarExtratoSintetico(usuarioRequest,
								dataInicial, dataFinal, codigoInstalador,
								codigoStatus, numOS, tipoPesquia);

				if (response.hasError()) {
					req
							.setAttribute("mensagem", response
									.getErrorDescription());
				} else {
					req.setAttribute("extrato", response.getExtrato());
				}

				// Reached only when the DAO call returns; if it throws, the catch below sets
				// "mensagem" and the method returns without forwarding.
				RequestDispatcher dispatcher = req
						.getRequestDispatcher("/pages/commons/json/recuperarExtratoSintetico.jsp");
				dispatcher.forward(req, resp);

			} catch (Exception e) {
				LoggerUtil.logError(this.getClass(), e);
				req.setAttribute("mensagem",
						"Erro ao recuperar o extrato sintetico.");
			}
		} finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}

	/**
	 * Fills the detailed statement with service orders in two forms, discounts, advances and
	 * totals, each from its own DAO call inside its own try, so one failing query does not stop
	 * the rest. Nothing is forwarded here.
	 */
	private void recuperarExtratoDetalhado(HttpServletRequest req) {
		try {
			LoggerUtil.logWarn(this.getClass(), "BEGIN");

			UsuarioRequest usuarioRequest = new UsuarioRequest(getUser(req));

			SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

			String dataInicialS = req.getParameter("dataInicial");
			String dataFinalS = req.getParameter("dataFinal");
			String codigoInstaladorS = req.getParameter("codigoInstalador");
			String codigoStatusS = req.getParameter("codigoStatus");
			String numeroOsS = req.getParameter("numeroOS");
			String tipoPesquisa = req.getParameter("tipoPesquisa");

			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS");
			log.append("\n\t - usuarioRequest - [").append(usuarioRequest)
					.append("]");
			log.append("\n\t - dataInicialS - [").append(dataInicialS).append(
					"]");
			log.append("\n\t - dataFinalS - [").append(dataFinalS).append(
					"]");
			log.append("\n\t - codigoInstaladorS - [").append(
					codigoInstaladorS).append("]");
			log
					.append("\n\t - codigoStatusS - [").append(codigoStatusS)
					.append("]");
			log.append("\n\t - codigoOS - [").append(numeroOsS).append("]");
			log.append("\n\t - tipoPesquisa - [").append(tipoPesquisa).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(this.getClass(), log.toString());

			// Same conversion as in the summary action: a missing, empty or unparseable parameter
			// leaves its filter null and only logs the error.
			Date dataInicial = null;
			Date dataFinal = null;
			Long codigoInstalador = null;
			Integer codigoStatus = null;
			Long numeroOS = null;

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
			if (StringUtils.isNotEmpty(codigoInstaladorS)) {
				try {
					codigoInstalador = new Long(codigoInstaladorS);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(this.getClass(),
							numberFormatException);
				}
			}
			if (StringUtils.isNotEmpty(codigoStatusS)) {
				try {
					codigoStatus = new Integer(codigoStatusS);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(this.getClass(),
							numberFormatException);
				}
			}
			if (StringUtils.isNotEmpty(numeroOsS)) {
				try {
					numeroOS = new Long(numeroOsS);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(this.getClass(),
							numberFormatException);
				}
			}

			// The two calls differ only in the seventh argument: "N" for the list stored as
			// "ordensServico" and "S" for the one stored as "ordensServicoDetalhe". If the first
			// call throws, the second is not made and neither list is set.
			try {
				ListaOrdensServicoResponse responseOrdensServico = this
				.getExtratoServicosExecutadosDAO()
				.listarOrdensServico(usuarioRequest,
						dataInicial, dataFinal, codigoInstalador,
						codigoStatus, numeroOS, "N", tipoPesquisa);
				ListaOrdensServicoResponse responseOrdensServicoDetalhe = this
				.getExtratoServicosExecutadosDAO()
				.listarOrdensServico(usuarioRequest,
						dataInicial, dataFinal, codigoInstalador,
						codigoStatus, numeroOS, "S", tipoPesquisa);

				// Both answers report errors through the same "mensagemOrdensServico" attribute;
				// the "N" answer is checked second, so when both fail its description is the one
				// that remains.
				if (responseOrdensServicoDetalhe.hasError()) {
					req.setAttribute("mensagemOrdensServico",
							responseOrdensServicoDetalhe.getErrorDescription());
				} else {
					req.setAttribute(
							"ordensServicoDetalhe",
							Arrays.asList(responseOrdensServicoDetalhe
									.getOrdensServicos()));
				}
				if (responseOrdensServico.hasError()) {
					req
							.setAttribute("mensagemOrdensServico",
									responseOrdensServico
											.getErrorDescription());
				} else {
					req.setAttribute("ordensServico", Arrays
							.asList(responseOrdensServico.getOrdensServicos()));
				}
			} catch (Exception e) {
				LoggerUtil.logError(this.getClass(), e);
				// Each of the four inner catches writes the shared "mensagem" attribute, so when
				// several blocks fail, the text of the last failing block is the one left on the
				// request.
				req.setAttribute("mensagem",
						"Erro ao recuperar o extrato detalhado.");
			}
			// Discounts, advances and totals receive only the user, the two dates, the installer
			// and the status; the service-order number and tipoPesquisa are not passed to them.
			try {
				ListaDescontosResponse responseDescontos = this
						.getExtratoServicosExecutadosDAO().listarDescontos(
								usuarioRequest, dataInicial, dataFinal,
								codigoInstalador, codigoStatus);

				if (responseDescontos.hasError()) {
					req.setAttribute("mensagemDesconto", responseDescontos
							.getErrorDescription());
				} else {
					req.setAttribute("descontos", Arrays
							.asList(responseDescontos.getDescontos()));
				}
			} catch (Exception e) {
				LoggerUtil.logError(this.getClass(), e);
				req.setAttribute("mensagem",
						"Erro ao recuperar descontos.");
			}
			try {
				ListaAdiantamentosResponse responseAdiantamentos = this
						.getExtratoServicosExecutadosDAO()
						.listarAdiantamentos(usuarioRequest, dataInicial,
								dataFinal, codigoInstalador, codigoStatus);

				if (responseAdiantamentos.hasError()) {
					req.setAttribute("mensagemAdiantamento",
							responseAdiantamentos.getErrorDescription());
				} else {
					req.setAttribute("adiantamentos", Arrays
							.asList(responseAdiantamentos.getAdiantamentos()));
				}
			} catch (Exception e) {
				LoggerUtil.logError(this.getClass(), e);
				req.setAttribute("mensagem",
						"Erro ao recuperar adiantamentos.");
			}
			// The totals come back in an ExtratoResponse and are stored from its getExtrato as
			// "totais", the accessor the summary action also uses for "extrato".
			try {
				ExtratoResponse responseTotais = this
						.getExtratoServicosExecutadosDAO().recuperarTotais(
								usuarioRequest, dataInicial, dataFinal,
								codigoInstalador, codigoStatus);

				if (responseTotais.hasError()) {
					req.setAttribute("mensagemTotais", responseTotais
							.getErrorDescription());
				} else {
					req.setAttribute("totais",
							responseTotais.getExtrato());
				}
			} catch (Exception e) {
				LoggerUtil.logError(this.getClass(), e);
				req.setAttribute("mensagem", "Erro ao recuperar totais.");
			}
		} catch (Exception e) {
			// Covers the code outside the four inner blocks, which is everything before the first
			// DAO call, and sets the summary-statement message text.
			LoggerUtil.logError(this.getClass(), e);
			req.setAttribute("mensagem",
					"Erro ao recuperar o extrato sintetico.");
		} finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}

	/**
	 * Lists the orders that match the filters with the "S" flag and sums their
	 * quantidadeDeslocamento, valorDeslocamento, valorPedagio and valorTotal for display. The
	 * order number comes from "numeroOrdemServicoSelecionada" instead of "numeroOS", so the caller
	 * passes the selected order here.
	 */
	private void detalharOrdemServico(HttpServletRequest req) {
		try {
			LoggerUtil.logWarn(this.getClass(), "BEGIN");

			UsuarioRequest usuarioRequest = new UsuarioRequest(getUser(req));

			SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

			String dataInicialS = req.getParameter("dataInicial");
			String dataFinalS = req.getParameter("dataFinal");
			String codigoInstaladorS = req.getParameter("codigoInstalador");
			String codigoStatusS = req.getParameter("codigoStatus");
			String numeroOsS = req
					.getParameter("numeroOrdemServicoSelecionada");
			String tipoPesquisa = req.getParameter("tipoPesquisa");

			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS");
			log.append("\n\t - usuarioRequest - [").append(usuarioRequest)
					.append("]");
			log.append("\n\t - dataInicialS - [").append(dataInicialS).append(
					"]");
			log.append("\n\t - dataFinalS - [").append(dataFinalS).append(
					"]");
			log.append("\n\t - codigoInstaladorS - [").append(
					codigoInstaladorS).append("]");
			log
					.append("\n\t - codigoStatusS - [").append(codigoStatusS)
					.append("]");
			log.append("\n\t - numeroOrdemServicoSelecionada - [").append(
					numeroOsS).append("]");
			log.append("\n\t - tipoPesquisa - [").append(tipoPesquisa)
			.append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(this.getClass(), log.toString());

			Date dataInicial = null;
			Date dataFinal = null;
			Long codigoInstalador = null;
			Integer codigoStatus = null;
			Long numeroOS = null;
			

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
			if (StringUtils.isNotEmpty(codigoInstaladorS)) {
				try {
					codigoInstalador = new Long(codigoInstaladorS);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(this.getClass(),
							numberFormatException);
				}
			}
			if (StringUtils.isNotEmpty(codigoStatusS)) {
				try {
					codigoStatus = new Integer(codigoStatusS);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(this.getClass(),
							numberFormatException);
				}
			}
			if (StringUtils.isNotEmpty(numeroOsS)) {
				try {
					numeroOS = new Long(numeroOsS);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(this.getClass(),
							numberFormatException);
				}
			}

			ListaOrdensServicoResponse responseOrdensServico = null;

			// This call has no inner try: if it throws, the outer catch sets the detail error
			// message and neither the list nor the sums are published.
			responseOrdensServico = this.getExtratoServicosExecutadosDAO()
					.listarOrdensServico(usuarioRequest, dataInicial,
							dataFinal, codigoInstalador, codigoStatus,
							numeroOS, "S", tipoPesquisa);

			// On an error answer the loop sees an empty array, so the sums keep their starting
			// values; they are not published in that case, since the error branch below sets only
			// the message.
			OrdemServico[] listaOordensServico = responseOrdensServico.hasError() ? new OrdemServico[0]
					: responseOrdensServico.getOrdensServicos();

			// quantidadeDeslocamento starts at 0.0, so it is 0.0 when there are no orders; the
			// three value sums start at null and stay null until some order supplies a non-null
			// value.
			Double quantidadeDeslocamento = 0.0;
			Double valorTotalServicoS = null;
			Double valorDeslocamentoS = null;
			Double valorPedagioS = null;

			BigDecimal aux = null;
			Double auxDouble = null;
			
			// An error answer carries no array: the loop then runs over no order.
			for (OrdemServico ordemServico : listaOordensServico) {
				try {
					// A null quantity throws NullPointerException when unboxed; the catch sets the
					// message and the other orders are still summed.
					quantidadeDeslocamento = quantidadeDeslocamento
							+ ordemServico.getQuantidadeDeslocamento();

				} catch (NumberFormatException | NullPointerException nfe) {
					LoggerUtil.logError(this.getClass(), nfe);
					req.setAttribute("mensagem",
							"Erro ao recuperar a quantidade do deslocamento.");

				}
				// Example: valorDeslocamento of 10.50 and 4.25 gives 14.75 as a Double. The
				// BigDecimal values are converted with doubleValue, so the sums can carry binary
				// rounding error. A null BigDecimal is left out of the sum, with the message.
				try {
					// When an order's value is null, doubleValue throws before the assignment, so
					// the sum stays null and the next order takes the first branch again. Example:
					// valorDeslocamento of null, 2.00 and 3.50 over three orders leaves the sum at
					// null, then 2.0, then 5.5, with the error message set once.
					if (valorDeslocamentoS == null) {
						aux = ordemServico.getValorDeslocamento();
						valorDeslocamentoS = aux.doubleValue();
					} else {
						aux = ordemServico.getValorDeslocamento();
						auxDouble = aux.doubleValue();
						valorDeslocamentoS = valorDeslocamentoS + auxDouble;
					}
				} catch (NumberFormatException | NullPointerException nfe) {
					LoggerUtil.logError(this.getClass(), nfe);
					req
							.setAttribute("mensagem",
									"Erro ao recuperar o valor total do deslocamento.");
				}
				try {
					// Same null-tolerant pattern as the valorDeslocamento sum, applied to
					// valorPedagio.
					if (valorPedagioS == null) {
						aux = ordemServico.getValorPedagio();
						valorPedagioS = aux.doubleValue();
					} else {
						aux = ordemServico.getValorPedagio();
						auxDouble = aux.doubleValue();
						valorPedagioS = valorPedagioS + auxDouble;
					}
				} catch (NumberFormatException | NullPointerException nfe) {
					LoggerUtil.logError(this.getClass(), nfe);
					req.setAttribute("mensagem",							
							"Erro ao recuperar o valor total do pedagio.");
				}
				// Same pattern for valorTotal; the three sums fail independently, so one order can
				// add to some sums and not to others.
				try {
					if (valorTotalServicoS == null) {
						aux = ordemServico.getValorTotal();
						valorTotalServicoS = aux.doubleValue();
					} else {
						aux = ordemServico.getValorTotal();
						auxDouble = aux.doubleValue();
						valorTotalServicoS = valorTotalServicoS + auxDouble;
					}
				} catch (NumberFormatException | NullPointerException nfe) {
					LoggerUtil.logError(this.getClass(), nfe);
					req.setAttribute("mensagem",
							"Erro ao recuperar o valor total do total do servico.");
				}

			}

			// The list and the sums are published only when the DAO answered without error; any
			// "mensagem" set in the loop stays on the request beside them.
			if (responseOrdensServico.hasError()) {
				req.setAttribute("mensagemOrdensServico",
						responseOrdensServico.getErrorDescription());
			} else {
				req.setAttribute("ordensServico", Arrays
						.asList(responseOrdensServico.getOrdensServicos()));
				// The cost efficiency comes from the first order's contract; with no order it is
				// left empty.
				req.setAttribute("custoEficiencia",listaOordensServico.length == 0 ? null : listaOordensServico[0].getContrato().getCustoEficiencia());
				// These four attributes are set after custoEficiencia, so if the first order's
				// getContrato returns null, the exception reaches the outer catch, "mensagem" is
				// replaced, and none of the sums are set.
				req.setAttribute("quantidadeDeslocamento",
						quantidadeDeslocamento);
				req
						.setAttribute("valorDeslocamento",
								valorDeslocamentoS);
				req.setAttribute("valorPedagio", valorPedagioS);
				req.setAttribute("valorTotalServico",									
						valorTotalServicoS);
			}
		} catch (Exception e) {
			LoggerUtil.logError(this.getClass(), e);
			req.setAttribute("mensagem",
					"Erro ao detalhar informacoes da ordem de servico.");
		} finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}
}
