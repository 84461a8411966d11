/*
 * Serves the declaration-issuing screens. executeHttp reads "acao" and runs one of three lookups
 * through a lazily created EmitirDeclaracoesDAO: a paged contract search by plate or chassis, the
 * detail of one contract, or the fleet detail for several selected contracts. Each lookup stores
 * its results or a "mensagem" text as request attributes and does not write the response itself.
 * Exceptions escaping a lookup are logged by executeHttp and not rethrown.
 */
package br.com.prinevex.portal.helper;

import br.com.prinevex.portal.common.LoggerUtil;
import br.com.prinevex.portal.integration.dao.EmitirDeclaracoesDAO;
import br.com.prinevex.portal.integration.dao.impl.EmitirDeclaracoesDAOImpl;
import br.com.prinevex.portal.integration.dto.Contrato;
import br.com.prinevex.portal.integration.request.dto.PaginacaoRequest;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.ContratoResponse;
import br.com.prinevex.portal.integration.response.dto.ListaContratosResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;

public class EmitirDeclaracoesServletHelper extends AbstractServletHelper {

	private static final long serialVersionUID = -432205398359765563L;

	/**
	 * Null until the getter first runs; after that, the same DAO serves every request handled by
	 * this instance.
	 */
	private EmitirDeclaracoesDAO emitirDeclaracoesDao;

	private EmitirDeclaracoesDAO getEmitirDeclaracoesDAO() {

		if (this.emitirDeclaracoesDao == null) {
			this.emitirDeclaracoesDao = new EmitirDeclaracoesDAOImpl();
		}

		return this.emitirDeclaracoesDao;
	}

	@Override
	protected void executeHttp(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException,
			Exception {

		try {
			LoggerUtil.logWarn(this.getClass(), "BEGIN");

			final String acaoExecutada = req.getParameter("acao");

			LoggerUtil.logWarn(this.getClass(), "Ação a ser executada " + acaoExecutada);

			// Only 1, 2 and 3 are handled. With no default branch any other number does nothing,
			// and a missing or non-numeric "acao" throws in parseInt and is only logged below.
			switch (Integer.parseInt(acaoExecutada)) {
				case 1:
					this.pesquisarContratosDeclaracao(req);
					break;
				case 2:
					this.detalharContratoDeclaracao(req);
					break;
				case 3:
					this.detalharContratoDeclaracaoFrota(req);
					break;
			}

		} catch (final Exception e) {
			LoggerUtil.logError(this.getClass(), e);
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
	private void pesquisarContratosDeclaracao(final HttpServletRequest req) throws Exception {

		// Searches by plate and/or chassis for one page. An absent, empty or unparseable "pagina"
		// gives page 1, here without logging the parse error. The whole paging object from the
		// response is published as "paginacao" rather than as separate page numbers.
		try {
			LoggerUtil.logWarn(this.getClass(), "BEGIN");

			final UsuarioRequest usuarioRequest = new UsuarioRequest(getUser(req));
			final PaginacaoRequest paginacao = new PaginacaoRequest();

			final String numeroPlaca = req.getParameter("numeroPlaca");
			final String numeroChassi = req.getParameter("numeroChassi");
			final String numeroPaginaS = req.getParameter("pagina");

			final StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS RECEBIDO DA TELA ");
			log.append("\n\t - UsuarioRequest - [").append(usuarioRequest).append("]");
			log.append("\n\t - paginacao - [").append(paginacao).append("]");
			log.append("\n\t - numeroPlaca [").append(numeroPlaca).append("]");
			log.append("\n\t - numeroChassi [").append(numeroChassi).append("]");
			log.append("\n\t - numeroPaginaS [").append(numeroPaginaS).append("]");
			log.append("\n\n");

			LoggerUtil.logWarn(this.getClass(), log.toString());

			Integer numeroPagina = new Integer(1);

			if (numeroPaginaS != null && StringUtils.isNotEmpty(numeroPaginaS)) {
				try {
					numeroPagina = new Integer(numeroPaginaS);
				} catch (final Exception e) {
					numeroPagina = new Integer("1");
				}
			}

			// The log above was written before this call, so it shows paginacao without the page
			// number.
			paginacao.setNumeroPagina(numeroPagina);

			try {

				 ListaContratosResponse response = this.getEmitirDeclaracoesDAO()
						.pesquisarContratosDeclaracao(usuarioRequest, paginacao, numeroPlaca, numeroChassi);

				if (response.hasError()) {
					req.setAttribute("mensagem", response.getErrorDescription());
				} else {
					req.setAttribute("paginacao", response.getPaginacao());
					req.setAttribute("contratos", Arrays.asList(response.getContratos()));
				}

			} catch (final Exception e) {
				LoggerUtil.logError(this.getClass(), e);
				req.setAttribute("mensagem", "Erro ao listar os contratos.");
			}

		} finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}

	/***
	 * Metodo para detalhar o contrato para emitir declaracao.
	 * 
	 * @param req
	 * @throws Exception
	 */
	private void detalharContratoDeclaracao(final HttpServletRequest req) throws Exception {

		// There is no empty check here: an absent, empty or non-numeric "numeroContrato" is logged
		// as a NumberFormatException, and the DAO is still called with a null number.
		try {
			LoggerUtil.logWarn(this.getClass(), "BEGIN");

			final UsuarioRequest usuarioRequest = new UsuarioRequest(this.getUser(req));

			final String numeroContratoS = req.getParameter("numeroContrato");

			final StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - usuarioRequest - [").append(usuarioRequest).append("]");
			log.append("\n\t - numeroContratoS - [").append(numeroContratoS).append("]");
			log.append("\n\n");

			LoggerUtil.logWarn(this.getClass(), log.toString());

			Long numeroContrato = null;

			try {
				numeroContrato = new Long(numeroContratoS);
			} catch (final NumberFormatException numberFormatException) {
				LoggerUtil.logError(this.getClass(), numberFormatException);
			}

			try {
				final ContratoResponse response = this.getEmitirDeclaracoesDAO()
						.detalharContratoDeclaracao(usuarioRequest, numeroContrato);

				if (response.hasError()) {
					req.setAttribute("mensagem", response.getErrorDescription());
				} else {
					req.setAttribute("contrato", response.getContrato());
				}

			} catch (final Exception e) {
				LoggerUtil.logError(this.getClass(), e);
				req.setAttribute("mensagem", "Erro buscar os dados do contrato.");
			}

		} finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}

	/***
	 * Metodo para detalhar o contrato para emitir declaracao de frota.
	 * 
	 * @param req
	 * @throws Exception
	 */
	private void detalharContratoDeclaracaoFrota(final HttpServletRequest req) throws Exception {

		// Builds one Contrato per "numeroContrato" value, in request order, and sends them twice:
		// first for the combined detail and, only if that succeeds, for the contract list.
		// "contratos" is set only when the list call succeeds, while "contrato" is set whenever
		// the detail succeeds, even if the list call then fails.
		try {
			LoggerUtil.logWarn(this.getClass(), "BEGIN");

			final UsuarioRequest usuarioRequest = new UsuarioRequest(this.getUser(req));
			// Null when the parameter is absent, which makes the for loop below throw
			// NullPointerException. That exception leaves this method and is logged by
			// executeHttp.
			final String[] contratosRequest = req.getParameterValues("numeroContrato");

			final StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - usuarioRequest - [").append(usuarioRequest).append("]");
			log.append("\n\t - contratosRequest - [").append(contratosRequest).append("]");
			log.append("\n\n");

			LoggerUtil.logWarn(this.getClass(), log.toString());

			final List<Contrato> contratos = new ArrayList<Contrato>();
			Contrato contrato = null;
			for (final String numeroContratoS : contratosRequest) {

				contrato = new Contrato();
				Long numeroContrato = null;

				// StringUtils.isNumeric accepts only digits but treats "" as numeric in
				// commons-lang 2, hence the isNotEmpty check; "", "-5" or "12a" become a null
				// number but still add an entry.
				if (StringUtils.isNotEmpty(numeroContratoS) && StringUtils.isNumeric(numeroContratoS)) {
					numeroContrato = new Long(numeroContratoS);
				}

				contrato.setNumeroContrato(numeroContrato);
				
				contratos.add(contrato);
			}

			try {
				// Each toArray call builds a new array from the list, so the two DAO calls get
				// separate arrays holding the same Contrato objects.
				final ContratoResponse response = this.getEmitirDeclaracoesDAO()
						.detalharContratoDeclaracaoFrota(usuarioRequest, contratos.toArray(new Contrato[0]));

				if (response.hasError()) {
					req.setAttribute("mensagem", response.getErrorDescription());
				} else {
				
					final ListaContratosResponse responseLista = this.getEmitirDeclaracoesDAO()
							.listarContratoDeclaracaoFrota(usuarioRequest, contratos.toArray(new Contrato[0]));
					
					if (responseLista.hasError()) {
						req.setAttribute("mensagem", responseLista.getErrorDescription());
					} else {
						req.setAttribute("contratos", Arrays.asList(responseLista.getContratos()));	
					}
					
					req.setAttribute("contrato", response.getContrato());
				}
					
			} catch (final Exception e) {
				LoggerUtil.logError(this.getClass(), e);
				req.setAttribute("mensagem", "Erro buscar os dados do contrato.");
			}

		} finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}
}
