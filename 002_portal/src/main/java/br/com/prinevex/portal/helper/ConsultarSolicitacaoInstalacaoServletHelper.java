/*
 * Reads the numeric "acao" parameter and runs one of four handlers. Each handler converts request
 * parameters to typed values, calls the installation-request DAO and publishes the results, or a
 * "mensagem" text, as request attributes. Actions 1 to 3 only set attributes and leave rendering
 * to the caller. Action 4 sets a message and forwards to a JSON message page itself. Every handler
 * logs its raw parameters first, leaves a value null when it fails to convert, and turns a DAO
 * exception into a fixed message. The DAO is built on first use and reused by the same helper
 * instance.
 */
package br.com.prinevex.portal.helper;

import br.com.prinevex.portal.common.LoggerUtil;
import br.com.prinevex.portal.integration.dao.ConsultarSolicitacaoInstalacaoDAO;
import br.com.prinevex.portal.integration.dao.impl.ConsultarSolicitacaoInstalacaoDAOImpl;
import br.com.prinevex.portal.integration.request.dto.PaginacaoRequest;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.ListaCombosResponse;
import br.com.prinevex.portal.integration.response.dto.ListaSolicitacoesResponse;
import br.com.prinevex.portal.integration.response.dto.ListaVeiculosResponse;
import br.com.prinevex.portal.integration.response.dto.Response;
import br.com.prinevex.portal.integration.response.dto.SolicitacaoResponse;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;

public class ConsultarSolicitacaoInstalacaoServletHelper extends AbstractServletHelper {

	private static final long serialVersionUID = -119287928420712797L;

	/**
	 * Null until the getter below first runs; the handlers always reach the DAO through the
	 * getter, never through this field.
	 */
	private ConsultarSolicitacaoInstalacaoDAO consultarSolicitacaoInstalacaoDAO = null;

	private ConsultarSolicitacaoInstalacaoDAO getConsultarSolicitacaoInstalacaoDAO() {
		if (consultarSolicitacaoInstalacaoDAO == null) {
			consultarSolicitacaoInstalacaoDAO = new ConsultarSolicitacaoInstalacaoDAOImpl();
		}
		return consultarSolicitacaoInstalacaoDAO;
	}

	/**
	 * A missing or non-numeric "acao" makes parseInt throw, and the catch below only logs it, so
	 * the request ends with no attribute set. Numbers other than 1 to 4 match no case and do
	 * nothing.
	 */
	@Override
	protected void executeHttp(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException, Exception {
		try {
			LoggerUtil.logWarn(this.getClass(), "BEGIN");
			String acaoExecutada = req.getParameter("acao");
			LoggerUtil.logWarn(this.getClass(), "Ação a ser executada: " + acaoExecutada);
			switch (Integer.parseInt(acaoExecutada)) {
				case 1:
					consultarSolicitacaoServico(req);
					break;
				case 2:
					consultarDetalhesSolicitacaoServico(req);
					break;
				case 3:
					consultarListaVeiculos(req);
					break;
				case 4:
					submeterStatusSolicitacao(req, resp);
					break;
			}
		}
		catch (Exception e) {
			// Exceptions from any handler stop here and are logged but not rethrown, including a
			// failure of the forward in action 4, so the caller always sees a normal return.
			LoggerUtil.logError(this.getClass(), e);
		}
		finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}

	/**
	 * Unlike the query handlers, this one renders its own reply: it fills "mensagem" with the DAO
	 * error text, a success text or a generic failure text, then forwards to the JSON page.
	 */
	private void submeterStatusSolicitacao(HttpServletRequest req, HttpServletResponse resp) throws Exception {
		try {
			LoggerUtil.logWarn(this.getClass(), "BEGIN");

			UsuarioRequest usuarioRequest = new UsuarioRequest(getUser(req));
			String numeroSolicitacaoS = req.getParameter("numeroSolicitacao");
			String statusSolicitacaoS = req.getParameter("statusSolicitacao");

			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - usuario [").append(usuarioRequest).append("]");
			log.append("\n\t - numeroSolicitacao [").append(numeroSolicitacaoS).append("]");
			log.append("\n\t - statusSolicitacao [").append(statusSolicitacaoS).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(this.getClass(), log.toString());

			Long numSolicitacao = null;

			// The number is parsed without the empty-string check used by the other handlers. A
			// missing, empty or non-numeric value raises NumberFormatException, which is logged,
			// and the DAO is then called with null.
			try {
				numSolicitacao = new Long(numeroSolicitacaoS);
			}
			catch (NumberFormatException numberFormatException) {
				LoggerUtil.logError(this.getClass(), numberFormatException);
			}

			try {
				Response response = getConsultarSolicitacaoInstalacaoDAO().submeterStatusSolicitacao(usuarioRequest, numSolicitacao, statusSolicitacaoS);
				if (response.hasError()) {
					req.setAttribute("mensagem", response.getErrorDescription());
				}
				else {
					req.setAttribute("mensagem", "Status alterado com sucesso.");
				}
			}
			catch (Exception e) {
				// This catch also covers a null response, because the hasError call above would
				// throw inside the same try block.
				LoggerUtil.logError(this.getClass(), e);
				req.setAttribute("mensagem", "Erro ao atualizar status");
			}
			// The forward sits after both branches, so the JSON page is reached whatever the DAO
			// returned.
			RequestDispatcher dispatcher = req.getRequestDispatcher("/pages/commons/json/mensagem.jsp");
			dispatcher.forward(req, resp);
		}
		finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}

	}

	/**
	 * Paged search over installation requests, filtered by dates, plate, chassis, client name,
	 * request number, proposal, insurance type and status. Results go to "paginacao" and
	 * "listaSolicitacoes", and errors go to "mensagem".
	 */
	private void consultarSolicitacaoServico(HttpServletRequest req) {
		try {
			LoggerUtil.logWarn(this.getClass(), "BEGIN");

			UsuarioRequest usuarioRequest = new UsuarioRequest(getUser(req));
			PaginacaoRequest paginacao = new PaginacaoRequest();
			String dataInicialS = req.getParameter("dataInicial");
			String dataFinalS = req.getParameter("dataFinal");
			String placaS = req.getParameter("numeroPlaca");
			String chassiS = req.getParameter("numeroChassi");
			String nomeClienteS = req.getParameter("nomeCliente");
			String numSolicitacaoS = req.getParameter("numSolicitacao");
			String numPropostaS = req.getParameter("numeroProposta");
			String tipoSeguroS = req.getParameter("tipoSeguro");
			String statusSolicitacaoS = req.getParameter("statusSolicitacao");
			String numeroPaginaS = req.getParameter("pagina");

			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS");
			log.append("\n\t - usuarioRequest - [").append(usuarioRequest).append("]");
			log.append("\n\t - dataInicial - [").append(dataInicialS).append("]");
			log.append("\n\t - dataFinal - [").append(dataFinalS).append("]");
			log.append("\n\t - placa - [").append(placaS).append("]");
			log.append("\n\t - chassi - [").append(chassiS).append("]");
			log.append("\n\t - numSolicitacao - [").append(numSolicitacaoS).append("]");
			log.append("\n\t - numProposta - [").append(numPropostaS).append("]");
			log.append("\n\t - tipoSeguro - [").append(tipoSeguroS).append("]");
			log.append("\n\t - statusSolicitacao - [").append(statusSolicitacaoS).append("]");
			log.append("\n\t - numeroPaginaS [").append(numeroPaginaS).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(this.getClass(), log.toString());

			// Filters that are absent or fail to convert reach the DAO as null, and the page
			// number starts at 1.
			Date dataInicial = null, dataFinal = null;
			Long numSolicitacao = null;
			Integer numeroPagina = new Integer(1);

			// The expected pattern is two-digit day, two-digit month and four-digit year.
			// SimpleDateFormat is lenient by default, so an out-of-range day rolls into the next
			// month instead of raising ParseException.
			SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

			// A date that does not parse is logged and left null, so the search still runs without
			// that bound.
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

			if (StringUtils.isNotEmpty(numSolicitacaoS)) {
				try {
					numSolicitacao = new Long(numSolicitacaoS);
				}
				catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(this.getClass(), numberFormatException);
				}
			}

			// A page such as "abc" falls back to 1. There is no lower bound, so "0" or "-3"
			// reaches the DAO unchanged.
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
				// Arguments are positional, so their order must match the DAO signature exactly.
				// The strings for plate, chassis, client, proposal, type and status pass through
				// unconverted.
				ListaSolicitacoesResponse responseListaSolicitacao =
					getConsultarSolicitacaoInstalacaoDAO().consultarSolicitacoesServico(usuarioRequest, paginacao, dataInicial, dataFinal, placaS, chassiS, nomeClienteS, numSolicitacao, numPropostaS,
						tipoSeguroS, statusSolicitacaoS);
				if (responseListaSolicitacao.hasError()) {
					req.setAttribute("mensagem", responseListaSolicitacao.getErrorDescription());
				}
				else {
					// Arrays.asList wraps the returned array as a fixed-size list. A null array
					// would make it throw, and the request would then get the generic message in
					// the catch below.
					req.setAttribute("paginacao", responseListaSolicitacao.getPaginacao());
					req.setAttribute("listaSolicitacoes", Arrays.asList(responseListaSolicitacao.getSolicitacoes()));
				}
			}
			catch (Exception e) {
				e.printStackTrace();
				LoggerUtil.logError(this.getClass(), e);
				req.setAttribute("mensagem", "Erro ao recuperar lista de Solicitação de Instalação");
			}
		}
		finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}

	/**
	 * Loads one request by number into "solicitacao". Only when that load succeeds does it also
	 * load the insurer list and the request's vehicles.
	 */
	private void consultarDetalhesSolicitacaoServico(HttpServletRequest req) {
		try {
			LoggerUtil.logWarn(this.getClass(), "BEGIN");

			UsuarioRequest usuarioRequest = new UsuarioRequest(getUser(req));
			String numSolicitacaoS = req.getParameter("numeroSolicitacao");

			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS");
			log.append("\n\t - usuarioRequest - [").append(usuarioRequest).append("]");
			log.append("\n\t - numSolicitacao - [").append(numSolicitacaoS).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(this.getClass(), log.toString());

			Long numSolicitacao = null;

			// An empty or non-numeric number leaves null, and all the DAO calls below receive
			// null.
			if (StringUtils.isNotEmpty(numSolicitacaoS)) {
				try {
					numSolicitacao = new Long(numSolicitacaoS);
				}
				catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(this.getClass(), numberFormatException);
				}
			}

			try {
				SolicitacaoResponse responseSolicitacao =
					getConsultarSolicitacaoInstalacaoDAO().consultarDetalhesSolicitacaoServico(usuarioRequest, numSolicitacao);
				if (responseSolicitacao.hasError()) {
					req.setAttribute("mensagem", responseSolicitacao.getErrorDescription());
				}
				else {
					req.setAttribute("solicitacao", responseSolicitacao.getSolicitacao());

					// The insurer and vehicle lookups run only after a successful detail load. An
					// insurer error goes under "mensagem". A vehicle error goes under the separate
					// key "mensagemListaVeiculos", so the page can show the detail and the vehicle
					// failure side by side.
					ListaCombosResponse responseSeguradoras = getConsultarSolicitacaoInstalacaoDAO().listarSeguradoras(usuarioRequest);
					if (responseSeguradoras.hasError()) {
						req.setAttribute("mensagem", responseSeguradoras.getErrorDescription());
					}
					else {
						req.setAttribute("listaSeguradora", Arrays.asList(responseSeguradoras.getValues()));
					}

					// Uses the same parsed number as the detail call above.
					ListaVeiculosResponse responseListaVeiculo = getConsultarSolicitacaoInstalacaoDAO().listarVeiculos(usuarioRequest, numSolicitacao);
					if (responseListaVeiculo.hasError()) {
						req.setAttribute("mensagemListaVeiculos", responseListaVeiculo.getErrorDescription());
					}
					else {
						req.setAttribute("listaVeiculos", Arrays.asList(responseListaVeiculo.getVeiculos()));
					}
				}
			}
			catch (Exception e) {
				// An exception from any of the three calls skips the remaining steps. Attributes
				// already set, such as "solicitacao", stay on the request next to this message.
				LoggerUtil.logError(this.getClass(), e);
				req.setAttribute("mensagem", "Erro ao recuperar Detalhes da Solicitação de Instalação");
			}
		}
		finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}

	/**
	 * Runs the same vehicle lookup as the detail handler, but reports an error under "mensagem"
	 * instead of "mensagemListaVeiculos", because nothing else is shown with it.
	 */
	private void consultarListaVeiculos(HttpServletRequest req) {
		try {
			LoggerUtil.logWarn(this.getClass(), "BEGIN");

			UsuarioRequest usuarioRequest = new UsuarioRequest(getUser(req));
			String numSolicitacaoS = req.getParameter("numeroSolicitacao");

			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS");
			log.append("\n\t - usuarioRequest - [").append(usuarioRequest).append("]");
			log.append("\n\t - numSolicitacao - [").append(numSolicitacaoS).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(this.getClass(), log.toString());

			// An empty or non-numeric number stays null and is passed to the DAO as is.
			Long numSolicitacao = null;

			if (StringUtils.isNotEmpty(numSolicitacaoS)) {
				try {
					numSolicitacao = new Long(numSolicitacaoS);
				}
				catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(this.getClass(), numberFormatException);
				}
			}

			try {
				ListaVeiculosResponse responseListaVeiculo = getConsultarSolicitacaoInstalacaoDAO().listarVeiculos(usuarioRequest, numSolicitacao);
				if (responseListaVeiculo.hasError()) {
					req.setAttribute("mensagem", responseListaVeiculo.getErrorDescription());
				}
				else {
					req.setAttribute("listaVeiculos", Arrays.asList(responseListaVeiculo.getVeiculos()));
				}
			}
			catch (Exception e) {
				LoggerUtil.logError(this.getClass(), e);
				req.setAttribute("mensagem", "Erro ao recuperar lista de veiculos");
			}
		}
		finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}

}
