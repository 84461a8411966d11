/*
 * Serves the automatic-debit authorization screen: `executeHttp` reads the numeric "acao"
 * parameter and dispatches to one of six private handlers. Every handler wraps the session user in
 * a `UsuarioRequest` and calls the shared DAO returned by `getAutorizarDebitoAutomaticoDAO`. Each
 * handler reports through request attributes: data on success, a text under "mensagem" on failure.
 * Handlers 2, 3 and 5 then forward to a JSON page themselves, while 1, 4 and 6 only set attributes
 * and return. DAO and parsing exceptions inside the handlers are logged and turned into messages
 * rather than propagated.
 */
package br.com.prinevex.portal.helper;

import br.com.prinevex.portal.common.LoggerUtil;
import br.com.prinevex.portal.integration.dao.AutorizarDebitoAutomaticoDAO;
import br.com.prinevex.portal.integration.dao.impl.AutorizarDebitoAutomaticoDAOImpl;
import br.com.prinevex.portal.integration.dto.HistoricoCadastroDebitoAutomatico;
import br.com.prinevex.portal.integration.dto.Usuario;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.ContratanteResponse;
import br.com.prinevex.portal.integration.response.dto.ListaCombosBancoResponse;
import br.com.prinevex.portal.integration.response.dto.ListaCombosResponse;
import br.com.prinevex.portal.integration.response.dto.ListaHistoricoCadastroDebitoAutomaticoResponse;
import br.com.prinevex.portal.integration.response.dto.Response;

import java.io.IOException;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;

public class AutorizarDebitoAutomaticoServletHelper extends AbstractServletHelper {

	private static final long serialVersionUID = -5941315915800326837L;

	/**
	 * Stays null until the getter first runs; handlers should go through the getter rather than
	 * read this field directly.
	 */
	private AutorizarDebitoAutomaticoDAO autorizarDebitoAutomaticoDAO = null;

	/**
	 * Lazily creates the concrete DAO on the first call and returns that same instance afterwards,
	 * so all handlers on this helper share one DAO object.
	 */
	public AutorizarDebitoAutomaticoDAO getAutorizarDebitoAutomaticoDAO() {
		if (this.autorizarDebitoAutomaticoDAO == null) {
			this.autorizarDebitoAutomaticoDAO = new AutorizarDebitoAutomaticoDAOImpl();
		}
		return this.autorizarDebitoAutomaticoDAO;
	}

	@Override
	protected void executeHttp(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException,
			Exception {

		try {
			LoggerUtil.logWarn(getClass(), "BEGIN");

			String acaoExecutada = req.getParameter("acao");

			LoggerUtil.logWarn(getClass(), "Ação a ser executada " + acaoExecutada);

			// `Integer.parseInt` throws `NumberFormatException` when "acao" is absent or not
			// numeric; nothing here catches it, so it leaves `executeHttp` after the finally block
			// logs "END". Numbers outside 1 to 6 fall to the default and do nothing.
			switch (Integer.parseInt(acaoExecutada)) {

			case 1:
				this.detalharContratante(req);
				break;
			case 2:
				this.listarBancos(req, resp);
				break;
			case 3:
				this.listarMotivosExclusaoDebitoAutomatico(req, resp);
				break;
			case 4:
				this.pesquisarHistoricoCadastroDebitoAutomatico(req, resp);
				break;
			case 5:
				this.submeterPermissaoDebitoAutomatico(req, resp);
				break;
			case 6:
				this.inicializarTela(req, resp);
				break;
			default:
				break;
			}
		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}
	}

	/**
	 * Loads history and contractor separately, each in its own try, so a failure in one still lets
	 * the other run; the results then decide which parts of the screen render.
	 */
	private void inicializarTela(HttpServletRequest req, HttpServletResponse resp) throws Exception {
		try {
			LoggerUtil.logWarn(getClass(), "BEGIN");

			UsuarioRequest usuario = new UsuarioRequest(getUser(req));

			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - usuarioRequest - [").append(usuario).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(getClass(), log.toString());

			// Starting from empty response objects instead of null keeps the `hasError` and getter
			// calls below from hitting a null reference when a DAO call throws.
			ListaHistoricoCadastroDebitoAutomaticoResponse listaHistoricoCadastroDebitoAutomaticoResponse = new ListaHistoricoCadastroDebitoAutomaticoResponse();
			List<HistoricoCadastroDebitoAutomatico> listHistorico = new ArrayList<HistoricoCadastroDebitoAutomatico>();
			HistoricoCadastroDebitoAutomatico ultimoHistorico = null;
			HistoricoCadastroDebitoAutomatico aux = new HistoricoCadastroDebitoAutomatico();

			Boolean renderizaCadastroDebito = null;
			Boolean renderizaBtnHistorico = null;

			ContratanteResponse contratanteResponse = new ContratanteResponse();

			// recuperar historico
			try {
				listaHistoricoCadastroDebitoAutomaticoResponse = this.getAutorizarDebitoAutomaticoDAO()
						.pesquisarHistoricoCadastroDebitoAutomatico(usuario);
			} catch (Exception e) {
				LoggerUtil.logError(getClass(), e);

				req.setAttribute("mensagem", "Erro ao recuperar histórico de débito automático.");
			}
			// detalhar o contratante
			try {
				contratanteResponse = this.getAutorizarDebitoAutomaticoDAO().detalharContratante(usuario);
			} catch (Exception e) {
				LoggerUtil.logError(getClass(), e);

				req.setAttribute("mensagem", "Erro ao detalhar o contratante.");
			}

			// A null history array leaves `listHistorico` as the empty `ArrayList`; otherwise
			// `Arrays.asList` wraps the returned array.
			if (listaHistoricoCadastroDebitoAutomaticoResponse.getHistoricoCadastroDebitoAutomatico() != null) {
				listHistorico = Arrays.asList(listaHistoricoCadastroDebitoAutomaticoResponse
						.getHistoricoCadastroDebitoAutomatico());
			}
			// With no history, the registration form shows and the history button hides. Otherwise
			// only the last array element is examined: if its `tipoOperacao` is "E"
			// (case-insensitive) the form shows again. Example: entries [X, E] give last "E", so
			// the form renders. Any other last type hides the form and exposes that entry as
			// "ultimoHistorico". A null `tipoOperacao` on the last entry throws
			// `NullPointerException` out of this method.
			if (listHistorico.isEmpty()) {
				renderizaBtnHistorico = false;
				renderizaCadastroDebito = true;
			} else {
				renderizaBtnHistorico = true;
				aux = listHistorico.get(listHistorico.size() - 1);

				if (aux.getTipoOperacao().equalsIgnoreCase("E")) {
					renderizaCadastroDebito = true;
				} else {
					renderizaCadastroDebito = false;

					ultimoHistorico = aux;
					req.setAttribute("ultimoHistorico", ultimoHistorico);
				}
			}
			req.setAttribute("renderizaBtnHistorico", renderizaBtnHistorico);
			req.setAttribute("renderizaCadastroDebito", renderizaCadastroDebito);

			// Messages set later replace earlier ones, so this history error overwrites the
			// catch-block texts above, and the contractor error below overwrites this.
			if (listaHistoricoCadastroDebitoAutomaticoResponse.hasError()) {
				req.setAttribute("mensagem", listaHistoricoCadastroDebitoAutomaticoResponse.getErrorDescription());
			} else {
				req.setAttribute("historico",
						listaHistoricoCadastroDebitoAutomaticoResponse.getHistoricoCadastroDebitoAutomatico());
			}
			Boolean bloqueiaOperacao = null;
			// An error from the contractor lookup sets "bloqueiaOperacao" to true, and
			// "contratante" is then not set at all.
			if (contratanteResponse.hasError()) {
				bloqueiaOperacao = true;
				req.setAttribute("bloqueiaOperacao", bloqueiaOperacao);
				req.setAttribute("mensagem", contratanteResponse.getErrorDescription());
			} else {
				bloqueiaOperacao = false;
				req.setAttribute("bloqueiaOperacao", bloqueiaOperacao);
				req.setAttribute("contratante", contratanteResponse.getContratante());
			}
		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}
	}

	/**
	 * Builds the DAO request from a fresh Usuario carrying only the session user's client code and
	 * id. Always forwards to the JSON message page,
	 * so errors reach the client only through the "mensagem" attribute.
	 */
	private void submeterPermissaoDebitoAutomatico(HttpServletRequest req, HttpServletResponse resp) throws Exception {
		try {
			LoggerUtil.logWarn(getClass(), "BEGIN");

			UsuarioRequest usuario = new UsuarioRequest(getUser(req));
			String tipoOperacao = req.getParameter("tipoOperacao");
			String canalEntrada = req.getParameter("canalEntrada");
			String motivo = req.getParameter("motivo");
			String bancoSelecionado = req.getParameter("bancoSelecionado");
			String numeroAgencia = req.getParameter("numeroAgencia");
			String numeroContaCorrente = req.getParameter("numeroConta");

			String[] arrValueBancoSelecionado = null;
			String codigoBanco = "";
			String codigoFormaCobranca = "";

			// separa o codigo do banco e o codigo da forma de cobranca ("banco_forma")
			try {
				// "bancoSelecionado" holds "bank_form", e.g. "237_15" gives bank "237" and form
				// "15". For type "E" only the bank part is used. With "341" and a non-"E" type,
				// the bank is assigned before index 1 fails, so it survives while the form stays
				// "". A missing parameter throws `NullPointerException` here; it is caught, the
				// message is set, and both codes stay "".
				arrValueBancoSelecionado = bancoSelecionado.split("_");
				if (tipoOperacao.equalsIgnoreCase("E")) {
					codigoBanco = arrValueBancoSelecionado[0];
					codigoFormaCobranca = "";
				} else {

					codigoBanco = arrValueBancoSelecionado[0];
					codigoFormaCobranca = arrValueBancoSelecionado[1];
				}

			} catch (Exception e) {
				req.setAttribute("mensagem", "Erro ao recuperar código da forma de pagamento.");
				LoggerUtil.logError(getClass(), e);
			}

			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - usuarioRequest - [").append(usuario).append("]");
			log.append("\n\t - tipoOperacao - [").append(tipoOperacao).append("]");
			log.append("\n\t - canalEntrada - [").append(canalEntrada).append("]");
			log.append("\n\t - motivo - [").append(motivo).append("]");
			log.append("\n\t - codigoBanco - [").append(codigoBanco).append("]");
			log.append("\n\t - codigoFormaCobranca - [").append(codigoFormaCobranca).append("]");
			log.append("\n\t - numeroAgencia - [").append(numeroAgencia).append("]");
			log.append("\n\t - numeroContaCorrente - [").append(numeroContaCorrente).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(getClass(), log.toString());

			Long codigoBancoB = null;
			Long numeroAgenciaB = null;
			Long numeroContaCorrenteB = null;
			BigInteger codigoFormaCobrancaB = null;

			// Each conversion runs only for a non-empty string. A parse failure is just logged and
			// leaves that value null, so the DAO call below still happens with null for the bad
			// field instead of the request aborting.
			if (StringUtils.isNotEmpty(codigoFormaCobranca)) {
				try {
					codigoFormaCobrancaB = new BigInteger(codigoFormaCobranca);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(getClass(), numberFormatException);
				}
			}

			if (StringUtils.isNotEmpty(codigoBanco)) {
				try {
					codigoBancoB = new Long(codigoBanco);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(getClass(), numberFormatException);
				}
			}

			if (StringUtils.isNotEmpty(numeroAgencia)) {
				try {
					numeroAgenciaB = new Long(numeroAgencia);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(getClass(), numberFormatException);
				}
			}
			if (StringUtils.isNotEmpty(numeroContaCorrente)) {
				try {
					numeroContaCorrenteB = new Long(numeroContaCorrente);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(getClass(), numberFormatException);
				}
			}

			try {

				// The DAO receives a new `Usuario` holding only id and client code, not the full
				// session user wrapped earlier.
				Usuario usuarioB = new Usuario();
				usuarioB.setIdUsuario(usuario.getIdUsuario());
				usuarioB.setCodigoCliente(usuario.getCodigoCliente());
				UsuarioRequest usuarioRequest = new UsuarioRequest(usuarioB);

				Response response = this.getAutorizarDebitoAutomaticoDAO().submeterPermissaoDebitoAutomatico(usuarioRequest,
						canalEntrada, tipoOperacao, motivo, codigoBancoB, numeroAgenciaB, numeroContaCorrenteB,
						codigoFormaCobrancaB);

				// A DAO-reported error replaces any message left by the bank-code split above;
				// success sets no attribute, so "mensagem" stays unset unless an earlier step
				// failed.
				if (response.hasError()) {
					req.setAttribute("mensagem", response.getErrorDescription());
				}
			} catch (Exception e) {
				req.setAttribute("mensagem", "Erro ao Submeter Permissao de Débito Automático.");
				LoggerUtil.logError(getClass(), e);
			}
			RequestDispatcher dispatcher = req.getRequestDispatcher("/pages/commons/json/mensagem.jsp");

			dispatcher.forward(req, resp);
		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}
	}

	/**
	 * Sets either "historico" (the raw array from the DAO) or "mensagem", and does not forward,
	 * unlike the list handlers.
	 */
	private void pesquisarHistoricoCadastroDebitoAutomatico(HttpServletRequest req, HttpServletResponse resp)
			throws Exception {
		try {
			LoggerUtil.logWarn(getClass(), "BEGIN");

			UsuarioRequest usuario = new UsuarioRequest(getUser(req));

			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - usuarioRequest - [").append(usuario).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(getClass(), log.toString());

			// A thrown exception and a reported error both end in "mensagem"; only the thrown case
			// uses the fixed text below.
			try {
				ListaHistoricoCadastroDebitoAutomaticoResponse response = this.getAutorizarDebitoAutomaticoDAO()
						.pesquisarHistoricoCadastroDebitoAutomatico(usuario);

				if (response.hasError()) {
					req.setAttribute("mensagem", response.getErrorDescription());
				} else {
					req.setAttribute("historico", response.getHistoricoCadastroDebitoAutomatico());
				}
			} catch (Exception e) {
				LoggerUtil.logError(getClass(), e);

				req.setAttribute("mensagem", "Erro ao recuperar histórico de débito automático.");
			}

		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}
	}

	/**
	 * Exposes the DAO's combo values as a list under "motivos". The forward to the motives JSON
	 * page happens whether or not an error occurred, so that page receives either "motivos" or
	 * "mensagem".
	 */
	private void listarMotivosExclusaoDebitoAutomatico(HttpServletRequest req, HttpServletResponse resp)
			throws Exception {
		try {
			LoggerUtil.logWarn(getClass(), "BEGIN");

			UsuarioRequest usuario = new UsuarioRequest(getUser(req));

			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - usuarioRequest - [").append(usuario).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(getClass(), log.toString());

			try {
				ListaCombosResponse response = this.getAutorizarDebitoAutomaticoDAO()
						.listarMotivosExclusaoDebitoAutomatico(usuario);

				if (response.hasError()) {
					req.setAttribute("mensagem", response.getErrorDescription());
				} else {
					req.setAttribute("motivos", Arrays.asList(response.getValues()));
				}
			} catch (Exception e) {
				LoggerUtil.logError(getClass(), e);

				req.setAttribute("mensagem", "Erro ao recuperar motivos de exclusão.");
			}
			RequestDispatcher dispatcher = req.getRequestDispatcher("/pages/commons/json/listaMotivosExclusaoDebitoAutomatico.jsp");

			dispatcher.forward(req, resp);

		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}

	}

	/**
	 * The "descricaoBusca" parameter is passed to the DAO as is, null when absent, together with
	 * the fixed literal "DC". The result goes to "bancos", and the banks JSON page is always
	 * forwarded to.
	 */
	private void listarBancos(HttpServletRequest req, HttpServletResponse resp) throws Exception {
		try {
			LoggerUtil.logWarn(getClass(), "BEGIN");

			UsuarioRequest usuario = new UsuarioRequest(getUser(req));

			String descricaoBusca = req.getParameter("descricaoBusca");

			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - usuarioRequest - [").append(usuario).append("]");
			log.append("\n\t - descricaoBusca- [").append(descricaoBusca).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(getClass(), log.toString());

			try {
				ListaCombosBancoResponse response = this.getAutorizarDebitoAutomaticoDAO().listarBancos(usuario,
						descricaoBusca, "DC");

				if (response.hasError()) {
					req.setAttribute("mensagem", response.getErrorDescription());
				} else {
					req.setAttribute("bancos", Arrays.asList(response.getValues()));
				}
			} catch (Exception e) {
				LoggerUtil.logError(getClass(), e);

				req.setAttribute("mensagem", "Erro ao pesquisar bancos.");
			}

			RequestDispatcher dispatcher = req.getRequestDispatcher("/pages/commons/json/listaBancos.jsp");

			dispatcher.forward(req, resp);
		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}
	}

	/**
	 * Same lookup as the contractor step of `inicializarTela`, but it takes no response object,
	 * does not forward, and sets no "bloqueiaOperacao"; it only fills "contratante" or "mensagem".
	 */
	private void detalharContratante(HttpServletRequest req) throws Exception {
		try {
			LoggerUtil.logWarn(getClass(), "BEGIN");

			UsuarioRequest usuario = new UsuarioRequest(getUser(req));

			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - usuarioRequest - [").append(usuario).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(getClass(), log.toString());

			try {
				// Exceptions from the DAO are caught below and become a fixed message, so this
				// handler never propagates a DAO failure to `executeHttp`.
				ContratanteResponse response = this.getAutorizarDebitoAutomaticoDAO().detalharContratante(usuario);

				if (response.hasError()) {
					req.setAttribute("mensagem", response.getErrorDescription());
				} else {
					req.setAttribute("contratante", response.getContratante());
				}
			} catch (Exception e) {
				LoggerUtil.logError(getClass(), e);

				req.setAttribute("mensagem", "Erro ao detalhar o contratante.");
			}

		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}
	}

}
