/*
 * Handles the vehicle-swap-at-pickup screens. executeHttp reads the numeric "acao" parameter and
 * routes the request to one of five private actions: search contracts, show one contract, list
 * brands, list the models of a brand, or submit the swap. Each action builds a UsuarioRequest from
 * the logged-in user, parses its request parameters, calls one of three DAOs, and publishes either
 * results or a "mensagem" text as request attributes. The DAOs are created lazily and kept in
 * instance fields, so one helper instance reuses them across requests. Only the model-list action
 * forwards to a JSP itself; the others only set attributes.
 */
package br.com.prinevex.portal.helper;

import br.com.prinevex.portal.common.LoggerUtil;
import br.com.prinevex.portal.integration.dao.CommonDAO;
import br.com.prinevex.portal.integration.dao.EfetuarTrocaVeiculoRetiradaDAO;
import br.com.prinevex.portal.integration.dao.PesquisarContratosDAO;
import br.com.prinevex.portal.integration.dao.impl.CommonDAOImpl;
import br.com.prinevex.portal.integration.dao.impl.EfetuarTrocaVeiculoRetiradaDAOImpl;
import br.com.prinevex.portal.integration.dao.impl.PesquisarContratosDAOImpl;
import br.com.prinevex.portal.integration.request.dto.PaginacaoRequest;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.ContratoResponse;
import br.com.prinevex.portal.integration.response.dto.ListaCombosResponse;
import br.com.prinevex.portal.integration.response.dto.ListaContratosResponse;
import br.com.prinevex.portal.integration.response.dto.OrdemServicoResponse;

import java.io.IOException;
import java.util.Arrays;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;

public class EfetuarTrocaVeiculoRetiradaServletHelper extends AbstractServletHelper {

	private static final long serialVersionUID = 2405279524960162820L;

	/**
	 * Passed as the last argument of listarContratos in pesquisarContratos and written to that
	 * method's log as tipoAcao.
	 */
	static final String ACAO_LISTAR_CONTRATO = "LISTAR_CONTRATO_RETIRADA";

	/**
	 * Each DAO field starts null and is filled by its getter on first use, so code here goes
	 * through the getters rather than reading the fields directly.
	 */
	private CommonDAO commonDao;
	private PesquisarContratosDAO pesquisarContratoDao;
	private EfetuarTrocaVeiculoRetiradaDAO trocaVeiculoDao;

	/**
	 * Creates the CommonDAOImpl on the first call and returns that same instance afterwards; it
	 * serves the brand combo and the model combo.
	 */
	private CommonDAO getCommonDAO() {
		if (this.commonDao == null) {
			this.commonDao = new CommonDAOImpl();
		}

		return this.commonDao;
	}

	private PesquisarContratosDAO getPesquisarContratosDAO() {
		if (this.pesquisarContratoDao == null) {
			this.pesquisarContratoDao = new PesquisarContratosDAOImpl();
		}

		return this.pesquisarContratoDao;
	}

	/**
	 * Same lazy pattern as the other getters; in this class only efetuarTrocaVeiculoRetirada uses
	 * this DAO.
	 */
	private EfetuarTrocaVeiculoRetiradaDAO getEfetuarTrocaVeiculoRetiradaDAO() {

		if (this.trocaVeiculoDao == null) {
			this.trocaVeiculoDao = new EfetuarTrocaVeiculoRetiradaDAOImpl();
		}

		return this.trocaVeiculoDao;
	}

	/**
	 * Dispatches on "acao": 1 searches, 2 shows the detail, 3 lists brands, 4 lists models and 5
	 * submits the swap; any other number does nothing. A missing or non-numeric "acao" makes
	 * Integer.parseInt throw NumberFormatException, and that error, like any exception escaping an
	 * action, is only logged here and is not rethrown.
	 */
	@Override
	protected void executeHttp(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {

		try {

			LoggerUtil.logWarn(this.getClass(), "BEGIN");

			/* Delega responsabilidades conforme o tipo de acao solicitada */
			final String acaoExecutada = req.getParameter("acao");

			LoggerUtil.logWarn(this.getClass(), "Ação a ser executada " + acaoExecutada);

			// Example: acao=4 calls listarModeloPorMarcas, the only branch that also receives the
			// response, because it forwards to the JSON JSP itself.
			switch (Integer.parseInt(acaoExecutada)) {
				case 1:
					this.pesquisarContratos(req);
					break;
				case 2:
					this.detalharContrato(req);
					break;
				case 3:
					this.listarMarcas(req);
					break;
				case 4:
					this.listarModeloPorMarcas(req, resp);
					break;		
				case 5:
					this.efetuarTrocaVeiculoRetirada(req, resp);
					break;
				default:
					break;
			}

		} catch (final Exception e) {
			LoggerUtil.logError(this.getClass(), e);
		} finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}

	}

	/**
	 * Metodo responsavel por listar marcas.
	 * 
	 * @param req
	 * @throws Exception
	 */
	private void listarMarcas(final HttpServletRequest req) throws Exception {

		// Fetches the brand combo with no filter and an empty text, then stores the values array
		// as a List in "marcas". Otherwise the DAO's error description or a fixed text goes into
		// "mensagem".
		try {
			LoggerUtil.logWarn(this.getClass(), "BEGIN");

			final UsuarioRequest usuario = new UsuarioRequest(this.getUser(req));
			final PaginacaoRequest paginacao = new PaginacaoRequest();
			// The combo lists request only the first page.
			paginacao.setNumeroPagina(new Integer(1));

			final StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - usuario [").append(usuario).append("]");
			log.append("\n\t - paginacao [").append(paginacao).append("]");
			log.append("\n\n");

			LoggerUtil.logWarn(this.getClass(), log.toString());

			// This inner catch turns DAO failures into a "mensagem" attribute instead of letting
			// them reach executeHttp, where they would only be logged.
			try {

				// Recupera marcas para combo
				final ListaCombosResponse response = this.getCommonDAO().listarMarcaVeiculo(usuario, paginacao, null,
						"");

				if (response.hasError()) {
					req.setAttribute("mensagem", response.getErrorDescription());
				} else {
					req.setAttribute("marcas", Arrays.asList(response.getValues()));
				}

			} catch (final Exception e) {
				LoggerUtil.logError(this.getClass(), e);
				req.setAttribute("mensagem", "Erro ao listar marcas.");
			}

		} finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}

	/**
	 * Metodo para pesquisar modelos por marca.
	 * 
	 * @param req
	 * @throws Exception
	 */
	private void listarModeloPorMarcas(final HttpServletRequest req, final HttpServletResponse resp) throws Exception {
		// Expects "codigoMarca", whose parsed value filters the model combo. Results go to
		// "modelos" or "mensagem", and the request is then forwarded to listaModelos.jsp.
		try {
			LoggerUtil.logWarn(this.getClass(), "BEGIN");

			final UsuarioRequest usuario = new UsuarioRequest(this.getUser(req));
			final PaginacaoRequest paginacao = new PaginacaoRequest();
			paginacao.setNumeroPagina(new Integer(1));

			final String codigoMarcaS = req.getParameter("codigoMarca");

			final StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - usuario [").append(usuario).append("]");
			log.append("\n\t - paginacao [").append(paginacao).append("]");
			log.append("\n\t - codigoMarcaS [").append(codigoMarcaS).append("]");
			log.append("\n\n");

			LoggerUtil.logWarn(this.getClass(), log.toString());

			Integer codigoMarca = null;

			// new Integer(null) also throws NumberFormatException, so an absent parameter lands
			// here as well. For example, "abc" or no parameter leaves codigoMarca null and the DAO
			// is still called with null, while "12" gives 12.
			try {
				codigoMarca = new Integer(codigoMarcaS);
			} catch (final NumberFormatException numFormatException) {
				LoggerUtil.logError(this.getClass(), numFormatException);
			}

			try {

				// Lista modelos dados o codigo de uma marca previamente selecionada
				final ListaCombosResponse response = this.getCommonDAO().listarModeloVeiculo(usuario, paginacao,
						codigoMarca, null, "");

				if (response.hasError()) {
					req.setAttribute("mensagem", response.getErrorDescription());
				} else {
					req.setAttribute("modelos", Arrays.asList(response.getValues()));
				}

			} catch (final Exception e) {
				LoggerUtil.logError(this.getClass(), e);
				req.setAttribute("mensagem", "Erro ao listar modelos.");
			}

			// Runs after both the success path and the error path, so listaModelos.jsp receives
			// either "modelos" or "mensagem".
			final RequestDispatcher dispatcher = req
					.getRequestDispatcher("/pages/commons/json/listaModelos.jsp");
			dispatcher.forward(req, resp);

		} finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}

	/***
	 * Metodo para pesquisar contratos.
	 * 
	 * @param req
	 * @throws Exception
	 */
	private void pesquisarContratos(final HttpServletRequest req) throws Exception {

		// Searches contracts by plate and/or chassis for the requested page. It publishes
		// "numeroPagina", "totalPaginas" and "contratos" from the DAO response, or "mensagem" on
		// failure.
		try {
			LoggerUtil.logWarn(this.getClass(), "BEGIN");

			final UsuarioRequest usuario = new UsuarioRequest(this.getUser(req));
			final PaginacaoRequest paginacao = new PaginacaoRequest();

			final String numeroPlaca = req.getParameter("numeroPlaca");
			final String numeroChassi = req.getParameter("numeroChassi");
			final String numeroPaginaS = req.getParameter("pagina");
			// Boolean.valueOf gives true only for "true" in any letter case; an absent parameter
			// or any other text gives false.
			final boolean valida_contrato = Boolean.valueOf(req.getParameter("valida_contrato"));
			

			// The page defaults to 1. An absent, empty or unparseable "pagina" (for example "x")
			// keeps it at 1 or resets it to 1, while "3" gives 3. Values such as "0" or "-2" are
			// passed on unchanged.
			Integer numeroPagina = new Integer(1);
			if (numeroPaginaS != null && StringUtils.isNotEmpty(numeroPaginaS)) {
				try {
					numeroPagina = new Integer(numeroPaginaS);
				} catch (final Exception e) {
					numeroPagina = new Integer("1");
					LoggerUtil.logError(this.getClass(), e);
				}
			}

			paginacao.setNumeroPagina(numeroPagina);

			final StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - usuario [").append(usuario).append("]");
			log.append("\n\t - paginacao [").append(paginacao).append("]");
			log.append("\n\t - numeroPlaca [").append(numeroPlaca).append("]");
			log.append("\n\t - numeroChassi [").append(numeroChassi).append("]");
			log.append("\n\t - numeroPaginaS [").append(numeroPaginaS).append("]");
			log.append("\n\t - valida_contrato [").append(req.getParameter("valida_contrato")).append("]");
			log.append("\n\t - tipoAcao  [").append(ACAO_LISTAR_CONTRATO).append("]");
			log.append("\n\n");

			LoggerUtil.logWarn(this.getClass(), log.toString());

			// Only plate, chassis, page, valida_contrato and the action constant come from this
			// screen; the other filters are fixed as null, zero or empty strings.
			try {
				// Metodo que pesquisa o contrato
				final ListaContratosResponse response = this.getPesquisarContratosDAO().listarContratos(usuario,
						paginacao, null, null, new Integer(0), null, numeroPlaca, numeroChassi, "", "", null, null,
						valida_contrato, ACAO_LISTAR_CONTRATO);

				if (response.hasError()) {
					req.setAttribute("mensagem", response.getErrorDescription());
				} else {
					// The page values shown come from the response's paging data, not from the
					// numeroPagina sent, so the screen reflects the page the DAO reports.
					req.setAttribute("numeroPagina", response.getPaginacao().getPaginaAtual());
					req.setAttribute("totalPaginas", response.getPaginacao().getTotalPaginas());
					req.setAttribute("contratos", Arrays.asList(response.getContratos()));
				}

			} catch (final Exception e) {
				LoggerUtil.logError(this.getClass(), e);
				req.setAttribute("mensagem", "Erro ao pesquisar contratos para troca de veiculos");
			}

		} finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}

	/***
	 * Metodo para detalhar o contrato.
	 * 
	 * @param req
	 * @throws Exception
	 */
	private void detalharContrato(final HttpServletRequest req) throws Exception {

		// Loads one contract for the swap form together with the brand list. An empty or absent
		// "numeroContrato" only sets the "Você deve selecionar um contrato." message and makes no
		// DAO call.
		try {
			LoggerUtil.logWarn(this.getClass(), "BEGIN");

			final UsuarioRequest usuario = new UsuarioRequest(this.getUser(req));
			final PaginacaoRequest paginacao = new PaginacaoRequest();

			final String numeroContratoS = req.getParameter("numeroContrato");

			final StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - usuario [").append(usuario).append("]");
			log.append("\n\t - paginacao [").append(paginacao).append("]");
			log.append("\n\t - numeroContratoS [").append(numeroContratoS).append("]");
			log.append("\n\n");

			LoggerUtil.logWarn(this.getClass(), log.toString());

			Long numeroContrato = null;

			if (StringUtils.isNotEmpty(numeroContratoS)) {

				// A non-numeric value such as "12a" is only logged; numeroContrato stays null and
				// detalharContrato is still called with it.
				try {
					numeroContrato = new Long(numeroContratoS);
				} catch (final NumberFormatException numberFormatException) {
					LoggerUtil.logError(this.getClass(), numberFormatException);
				}

				// If either DAO call throws, neither "contrato" nor "marcas" is stored, and only
				// the error message is set.
				try {
					final ContratoResponse response = this.getPesquisarContratosDAO().detalharContrato(usuario,
							numeroContrato);

					// Reuses the paginacao built above, which has no page number set, whereas
					// listarMarcas sets page 1.
					final ListaCombosResponse responseMarcas = this.getCommonDAO().listarMarcaVeiculo(usuario,
							paginacao, null, "");
					req.setAttribute("contrato", response.getContrato());
					req.setAttribute("marcas", Arrays.asList(responseMarcas.getValues()));

				} catch (final Exception e) {
					LoggerUtil.logError(this.getClass(), e);
					req.setAttribute("mensagem", "Erro ao detalhar contrato para troca de veiculo");
				}
			} else {
				req.setAttribute("mensagem", "Você deve selecionar um contrato.");
			}

		} finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}

	/***
	 * Metodo para efetuar a troca do veiculo retirada.
	 * 
	 * @param req
	 * @throws Exception
	 */
	private void efetuarTrocaVeiculoRetirada(final HttpServletRequest req, final HttpServletResponse resp)
			throws Exception {

		// Reads the new vehicle's data and the contract number, converts the numeric fields, and
		// submits the swap in one DAO call. On success it stores the returned "ordemServico" and a
		// success message; otherwise "mensagem" holds the DAO's error text or a fixed failure
		// text.
		try {
			LoggerUtil.logWarn(this.getClass(), "BEGIN");

			final UsuarioRequest usuario = new UsuarioRequest(this.getUser(req));

			final String codigoMarcaS = req.getParameter("codigoMarca");

			final String codigoModeloS = req.getParameter("codigoModelo");

			final String anoFabricacaoS = req.getParameter("anoFabricacao");

			final String veiculoZeroS = req.getParameter("veiculoZero");

			final String numeroPlaca = req.getParameter("numeroPlaca");

			final String numeroChassi = req.getParameter("numeroChassi");

			final String renavan = req.getParameter("numeroRenavan");

			final String numeroContratoS = req.getParameter("numeroContrato");

			final String cor = req.getParameter("cor");

			final StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - usuario [").append(usuario).append("]");
			log.append("\n\t - codigoMarcaS [").append(codigoMarcaS).append("]");
			log.append("\n\t - codigoModeloS [").append(codigoModeloS).append("]");
			log.append("\n\t - anoFabricacaoS [").append(anoFabricacaoS).append("]");
			log.append("\n\t - veiculoZeroS [").append(veiculoZeroS).append("]");
			log.append("\n\t - numeroPlaca [").append(numeroPlaca).append("]");
			log.append("\n\t - numeroChassi [").append(numeroChassi).append("]");
			log.append("\n\t - numeroRenavan [").append(renavan).append("]");
			log.append("\n\t - numeroContratoS [").append(numeroContratoS).append("]");
			log.append("\n\t - cor [").append(cor).append("]");
			log.append("\n\n");

			LoggerUtil.logWarn(this.getClass(), log.toString());

			// Each numeric field stays null when its parameter is empty, absent or unparseable,
			// and the swap call is made anyway; for example, anoFabricacao="20x" is logged and
			// sent as null.
			Integer codigoMarca = null;
			Integer codigoModelo = null;
			Integer anoFabricacao = null;
			// veiculoZero defaults to false. Below, new Boolean(String) yields true only for
			// "true" ignoring case, so "1" or "sim" also give false.
			Boolean veiculoZero = new Boolean(false);
			Long numeroContrato = null;

			if (StringUtils.isNotEmpty(codigoMarcaS)) {
				try {
					codigoMarca = new Integer(codigoMarcaS);
				} catch (final NumberFormatException numberFormatException) {
					LoggerUtil.logError(this.getClass(), numberFormatException);
				}
			}

			if (StringUtils.isNotEmpty(codigoModeloS)) {
				try {
					codigoModelo = new Integer(codigoModeloS);
				} catch (final NumberFormatException numberFormatException) {
					LoggerUtil.logError(this.getClass(), numberFormatException);
				}
			}

			if (StringUtils.isNotEmpty(anoFabricacaoS)) {
				try {
					anoFabricacao = new Integer(anoFabricacaoS);
				} catch (final NumberFormatException numberFormatException) {
					LoggerUtil.logError(this.getClass(), numberFormatException);
				}
			}

			if (StringUtils.isNotEmpty(veiculoZeroS)) {
				veiculoZero = new Boolean(veiculoZeroS);
			}

			if (StringUtils.isNotEmpty(numeroContratoS)) {

				try {
					numeroContrato = new Long(numeroContratoS);
				} catch (final NumberFormatException numberFormatException) {
					LoggerUtil.logError(this.getClass(), numberFormatException);
				}
			}

			try {
				final OrdemServicoResponse response = this.getEfetuarTrocaVeiculoRetiradaDAO()
						.efetuarTrocaVeiculoRetirada(usuario, numeroContrato, codigoMarca, codigoModelo,
								anoFabricacao, numeroPlaca, numeroChassi, cor, renavan, veiculoZero);

				if (response.hasError()) {
					req.setAttribute("mensagem", response.getErrorDescription());
				} else {
					req.setAttribute("ordemServico", response.getOrdemServico());
					req.setAttribute("mensagem", "Sucesso ao efetuar a operação.");
				}

			} catch (final Exception e) {
				LoggerUtil.logError(this.getClass(), e);
				req.setAttribute("mensagem", "Erro ao efetuar a operação.");
			}

		} finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}
}
