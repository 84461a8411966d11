/*
 * Serves a user-pending-items screen by reading the numeric "acao" parameter and running one of
 * four queries against three DAOs. Each query reads the user from the request, calls a DAO and
 * leaves either its data or a "mensagem" error text as request attributes. Nothing is written to
 * the response here. The DAOs are created lazily and then kept in fields, so all actions on one
 * helper instance share them.
 */
package br.com.prinevex.portal.helper;

import br.com.prinevex.portal.common.LoggerUtil;
import br.com.prinevex.portal.integration.dao.PendenciasUsuarioDAO;
import br.com.prinevex.portal.integration.dao.RelatorioDirecionamentoDAO;
import br.com.prinevex.portal.integration.dao.VeiculoAtualizacaoDAO;
import br.com.prinevex.portal.integration.dao.impl.PendenciasUsuarioDAOImpl;
import br.com.prinevex.portal.integration.dao.impl.RelatorioDirecionamentoDAOImpl;
import br.com.prinevex.portal.integration.dao.impl.VeiculoAtualizacaoDAOImpl;
import br.com.prinevex.portal.integration.dto.Contrato;
import br.com.prinevex.portal.integration.dto.RelatorioDirecionamento;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.ListaContratosResponse;
import br.com.prinevex.portal.integration.response.dto.ListaDetalheHistoricosServicosRealizadosResponse;
import br.com.prinevex.portal.integration.response.dto.ListaHistoricosPendenciasUsuariosResponse;
import br.com.prinevex.portal.integration.response.dto.PendenciaUsuarioResponse;
import br.com.prinevex.portal.integration.response.dto.RelatorioDirecionamentoResponse;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;

public class ConsultarPendenciasUsuarioServletHelper extends AbstractServletHelper {
	private static final long serialVersionUID = 2405279524960162820L;

	/**
	 * Each DAO field starts null and is filled by its getter on first use, so always reach them
	 * through the getters rather than the fields.
	 */
	private PendenciasUsuarioDAO pendenciasUsuarioDAO;
	private VeiculoAtualizacaoDAO veiculoAtualizacaoDAO;
	private RelatorioDirecionamentoDAO relatorioDirecionamentoDAO;

	/**
	 * Builds the implementation on the first call and returns the same instance afterwards;
	 * pending-items listing, history and service-detail queries all go through it.
	 */
	private PendenciasUsuarioDAO getPendenciasUsuarioDAO() {
		if (pendenciasUsuarioDAO == null) {
			pendenciasUsuarioDAO = new PendenciasUsuarioDAOImpl();
		}

		return pendenciasUsuarioDAO;
	}

	private RelatorioDirecionamentoDAO getRelatorioDirecionamentoDAO() {
		if (relatorioDirecionamentoDAO == null) {
			relatorioDirecionamentoDAO = new RelatorioDirecionamentoDAOImpl();
		}

		return relatorioDirecionamentoDAO;
	}

	private VeiculoAtualizacaoDAO getVeiculoAtualizacaoDAO() {
		if (veiculoAtualizacaoDAO == null) {
			veiculoAtualizacaoDAO = new VeiculoAtualizacaoDAOImpl();
		}

		return veiculoAtualizacaoDAO;
	}

	/**
	 * Integer.parseInt throws when "acao" is missing or not a number; that exception, and any one
	 * escaping the action methods, is caught and logged below. In that case no attribute is set.
	 * Values other than 1 to 4 fall to the default branch and also do nothing.
	 */
	@Override
	protected void executeHttp(final HttpServletRequest req, final HttpServletResponse resp) throws ServletException,
			IOException {
		try {
			LoggerUtil.logWarn(this.getClass(), "BEGIN");
			// Obtém a ação a ser executada
			String acaoExecutada = req.getParameter("acao");
			LoggerUtil.logWarn(this.getClass(), "Ação a ser executada " + acaoExecutada);
			// Direciona para o metodo correto de acordo com a ação enviada
			switch (Integer.parseInt(acaoExecutada)) {
				case 1: {
					this.carregarInformacoesTela(req, resp);
					break;
				}
				case 2: {
					this.detalharHistoricoServicosRealizados(req, resp);
					break;
				}
				case 3: {
					this.listarPendenciasUsuario(req, resp);
					break;
				}
				case 4: {
					this.relatorioDirecionamento(req, resp);
					break;
				}
				default: {
					break;
				}
			}
		} catch (Exception e) {
			LoggerUtil.logError(this.getClass(), e);
		} finally {
			// Runs after every outcome, including a parse failure, so each BEGIN in the log has a
			// matching END.
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}

	/**
	 * Runs three independent lookups, each in its own try, so one failing does not stop the
	 * others. All three write to the same "mensagem" attribute, so when several fail, the last
	 * failure's text is the one left on the request.
	 */
	private void carregarInformacoesTela(final HttpServletRequest req, final HttpServletResponse resp)
			throws ServletException, IOException, Exception {
		try {
			LoggerUtil.logWarn(this.getClass(), "BEGIN");
			// Obtendo parâmetros para consulta
			UsuarioRequest usuario = new UsuarioRequest(this.getUser(req));
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - usuario - [").append(usuario).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(this.getClass(), log.toString());

			try {
				// Any exception here, including a null contract array hitting the for-each below,
				// is caught and replaced by a fixed message.
				ListaContratosResponse responseListaVeiculosDesatualizadosResponse = this
						.getVeiculoAtualizacaoDAO().consultarPeriodoCarencia(usuario, "P");
				if (responseListaVeiculosDesatualizadosResponse.hasError()) {
					// Deu erro na consulta.
					req.setAttribute("mensagem",
							responseListaVeiculosDesatualizadosResponse.getErrorDescription());
				} else {
					// Only the last contract's quantity survives the loop. With quantities 3 then
					// 5 the attribute becomes 5, and an empty array leaves it null.
					Long quantidadeContratos = null;
					Contrato[] contratos = responseListaVeiculosDesatualizadosResponse.getContratos();
					for (Contrato grupoContrato : contratos) {
						quantidadeContratos = grupoContrato.getQuantidadeContrato();
					}
					req.setAttribute("listaPeriodoCarenciaQuantidade", quantidadeContratos);
				}
			} catch (Exception e) {
				LoggerUtil.logError(this.getClass(), e);
				req.setAttribute("mensagem", "Erro ao consultar veículos");
			}

			try {
				ListaHistoricosPendenciasUsuariosResponse listaHistoricosPendenciasUsuariosResponse = getPendenciasUsuarioDAO()
						.listarHistoricoUsuario(usuario);
				if (listaHistoricosPendenciasUsuariosResponse.hasError()) {
					// Deu erro na consulta.
					req.setAttribute("mensagem",
							listaHistoricosPendenciasUsuariosResponse.getErrorDescription());
				} else {
					req.setAttribute("historicoPendencias", listaHistoricosPendenciasUsuariosResponse.getHistoricosPendenciasUsuarios());
				}
			} catch (Exception e) {
				LoggerUtil.logError(this.getClass(), e);
				req.setAttribute("mensagem", "Erro ao cerregar histórico.");
			}

			try {
				// Same query and attribute as action 3, so the screen gets the pending items on
				// first load as well.
				PendenciaUsuarioResponse pendenciaUsuarioResponse = getPendenciasUsuarioDAO().listarPendenciasUsuario(usuario);
				if (pendenciaUsuarioResponse.hasError()) {
					// Deu erro na consulta.
					req.setAttribute("mensagem", pendenciaUsuarioResponse.getErrorDescription());
				} else {
					req.setAttribute("pendenciasUsuario",
							pendenciaUsuarioResponse.getPendenciaUsuario());
				}
			} catch (Exception e) {
				LoggerUtil.logError(this.getClass(), e);
				req.setAttribute("mensagem", "Erro ao cerregar pendencias.");
			}
		} finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}

	/**
	 * Both dates are optional; a missing, empty or unparseable value reaches the DAO as null
	 * instead of failing the request. "tipoConsulta" is passed through unchecked and is not part
	 * of the parameter log.
	 */
	private void detalharHistoricoServicosRealizados(final HttpServletRequest req,
			final HttpServletResponse resp) throws ServletException, IOException, Exception {
		try {
			LoggerUtil.logWarn(this.getClass(), "BEGIN");
			// Obtendo parâmetros para consulta
			UsuarioRequest usuario = new UsuarioRequest(this.getUser(req));
			String dataInicialS = req.getParameter("dataInicial");
			String dataFinalS = req.getParameter("dataFinal");
			String tipoConsulta = req.getParameter("tipoConsulta");
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - usuario - [").append(usuario).append("]");
			log.append("\n\t - dataInicial - [").append(dataInicialS).append("]");
			log.append("\n\t - dataFinal - [").append(dataFinalS).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(this.getClass(), log.toString());
			Date dataInicio = null;
			Date dataFinal = null;
			// Expects day/month/year with slashes, so a dash-separated value fails to parse and is
			// only logged. The formatter is lenient by default, so an out-of-range day such as 32
			// rolls into the next month instead of failing.
			SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
			if (StringUtils.isNotEmpty(dataInicialS)) {
				try {
					// A ParseException is caught right here, so dataInicio stays null and the
					// query still runs.
					dataInicio = sdf.parse(dataInicialS);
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

			try {
				ListaDetalheHistoricosServicosRealizadosResponse listaDetalheHistoricosServicosRealizadosResponse = getPendenciasUsuarioDAO()
						.detalharHistoricoServicos(usuario, dataInicio, dataFinal, tipoConsulta);
				if (listaDetalheHistoricosServicosRealizadosResponse.hasError()) {
					// Deu erro na consulta.
					req.setAttribute("mensagem",
							listaDetalheHistoricosServicosRealizadosResponse.getErrorDescription());
				} else {
					req.setAttribute("detalheHistorico", listaDetalheHistoricosServicosRealizadosResponse.getDetalheHistoricosServicosRealizados());
				}
			} catch (Exception e) {
				LoggerUtil.logError(this.getClass(), e);
				req.setAttribute("mensagem", "Erro ao cerregar histórico.");
			}
		} finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}

	/**
	 * Follows the same date handling as the service-detail action and adds the plate, equipment
	 * and "gerenciadoraId" filters, all passed to the DAO as received apart from the trimming
	 * below.
	 */
	private void relatorioDirecionamento(final HttpServletRequest req, final HttpServletResponse resp)
			throws ServletException, IOException, Exception {
		try {
			LoggerUtil.logWarn(this.getClass(), "BEGIN");
			// Obtendo parâmetros para consulta
			UsuarioRequest usuario = new UsuarioRequest(this.getUser(req));
			String dataInicialS = req.getParameter("dataInicial");
			String dataFinalS = req.getParameter("dataFinal");
			String numeroPlaca = req.getParameter("numeroPlaca");
			String numeroEquipamento = req.getParameter("numeroEquipamento");
			String gerenciadoraId = req.getParameter("gerenciadoraId");
			// Keeps only the text before the first semicolon. For example "12;ABC" becomes "12",
			// while ";ABC" becomes an empty string because split yields an empty first element.
			if (gerenciadoraId != null && !gerenciadoraId.isEmpty()) {
				gerenciadoraId = gerenciadoraId.split(";")[0];
			}
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - usuario - [").append(usuario).append("]");
			log.append("\n\t - dataInicial - [").append(dataInicialS).append("]");
			log.append("\n\t - dataFinal - [").append(dataFinalS).append("]");
			log.append("\n\t - numeroPlaca - [").append(numeroPlaca).append("]");
			log.append("\n\t - numeroEquipamento - [").append(numeroEquipamento).append("]");
			log.append("\n\t - gerenciadoraId - [").append(gerenciadoraId).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(this.getClass(), log.toString());
			Date dataInicio = null;
			Date dataFinal = null;
			SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
			if (StringUtils.isNotEmpty(dataInicialS)) {
				try {
					dataInicio = sdf.parse(dataInicialS);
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

			try {
				RelatorioDirecionamentoResponse relatorioDirecionamentoResponse = getRelatorioDirecionamentoDAO()
						.relatorioDirecionamento(usuario, dataInicio, dataFinal, numeroPlaca, numeroEquipamento, gerenciadoraId);
				if (relatorioDirecionamentoResponse.hasError()) {
					// Deu erro na consulta.
					req.setAttribute("mensagem",
							relatorioDirecionamentoResponse.getErrorDescription());
				} else {
					// A null array or a null element throws here. The catch below then turns it
					// into the generic history error message instead of a list.
					RelatorioDirecionamento[] result = relatorioDirecionamentoResponse.getRelatorioDirecionamento();
					// Stamps every row with the requesting user's client code, since the rows are
					// copied from the logged-in user into the list stored below.
					for (int i = 0; i < result.length; i++) {
						result[i].setCodigoCliente(usuario.getCodigoCliente());
					}
					req.setAttribute("listaDirecionamento", result);
				}
			} catch (Exception e) {
				LoggerUtil.logError(this.getClass(), e);
				req.setAttribute("mensagem", "Erro ao cerregar histórico.");
			}
		} finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}

	/**
	 * Same lookup as the last block of carregarInformacoesTela, used when only the pending items
	 * need refreshing. Its fallback error text differs from that block's.
	 */
	private void listarPendenciasUsuario(final HttpServletRequest req, final HttpServletResponse resp)
			throws ServletException, IOException, Exception {
		try {
			LoggerUtil.logWarn(this.getClass(), "BEGIN");
			// Obtendo parâmetros para consulta
			UsuarioRequest usuario = new UsuarioRequest(this.getUser(req));

			try {
				PendenciaUsuarioResponse pendenciaUsuarioResponse = getPendenciasUsuarioDAO().listarPendenciasUsuario(usuario);
				if (pendenciaUsuarioResponse.hasError()) {
					// Deu erro na consulta.
					req.setAttribute("mensagem", pendenciaUsuarioResponse.getErrorDescription());
				} else {
					req.setAttribute("pendenciasUsuario",
							pendenciaUsuarioResponse.getPendenciaUsuario());
				}
			} catch (Exception e) {
				LoggerUtil.logError(this.getClass(), e);
				req.setAttribute("mensagem", "Erro ao carregar pendencias.");
			}
		} finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}

}
