/*
 * Serves the service-order scheduling screens: it reads the numeric acao parameter of one HTTP
 * request and hands the request to one of twenty private handlers. Each handler logs its raw
 * parameters and, where it needs them, turns text fields into Long, Integer or Date values; a
 * field that fails to convert is logged and left null. It then calls the scheduling DAO, and in
 * validarPlacaOS also the executed-services statement DAO. The result or an error text goes into
 * request attributes, with mensagem as the shared slot for errors and status texts. Some handlers
 * then forward to a JSON page under /pages/commons/json, while others only set attributes. Both
 * DAOs are built lazily and kept in this helper's fields, and most DAO calls sit in their own try,
 * so one failed lookup leaves the attributes from the other lookups in place.
 */
package br.com.prinevex.portal.helper;

import br.com.prinevex.portal.common.LoggerUtil;
import br.com.prinevex.portal.integration.dao.AgendarOrdemServicoDAO;
import br.com.prinevex.portal.integration.dao.VisualizarExtratoServicosExecutadosDAO;
import br.com.prinevex.portal.integration.dao.impl.AgendarOrdemServicoDAOImpl;
import br.com.prinevex.portal.integration.dao.impl.VisualizarExtratoServicosExecutadosDAOImpl;
import br.com.prinevex.portal.integration.dto.Agendamento;
import br.com.prinevex.portal.integration.dto.HistoricoOrdemServico;
import br.com.prinevex.portal.integration.request.dto.PaginacaoRequest;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.AgendamentoResponse;
import br.com.prinevex.portal.integration.response.dto.ListaAgendamentoOrdemServicoResponse;
import br.com.prinevex.portal.integration.response.dto.ListaCombosResponse;
import br.com.prinevex.portal.integration.response.dto.ListaEmpresasPrestadorasResponse;
import br.com.prinevex.portal.integration.response.dto.ListaHistoricoOrdemServicoResponse;
import br.com.prinevex.portal.integration.response.dto.ListaOrdensServicoResponse;
import br.com.prinevex.portal.integration.response.dto.ListaPessoasResponse;
import br.com.prinevex.portal.integration.response.dto.OrdemServicoResponse;
import br.com.prinevex.portal.integration.response.dto.Response;
import br.com.prinevex.portal.util.Extenso;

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
 * Subclass of AbstractServletHelper that supplies executeHttp; the getUser call used by every
 * handler to build its UsuarioRequest is inherited from that base class.
 */
public class AgendarOrdemServicoServletHelper extends AbstractServletHelper {

	private static final long serialVersionUID = 2405279524960162820L;

	/** atributo agenda Dao */
	private AgendarOrdemServicoDAO agendaDao;
	/** atributo extrato de servicos executados DAO */
	private VisualizarExtratoServicosExecutadosDAO extratoServicosExecutadosDAO;

	/**
	 * Getter do atributo agenda DAO, criado na primeira chamada.
	 * @return agenda DAO
	 */
	private AgendarOrdemServicoDAO getAgendarOrdemServicoDAO() {
		// The first handler that needs the DAO creates an AgendarOrdemServicoDAOImpl here. Every
		// later call on this same helper object reuses that instance instead of creating a new
		// one.
		if (this.agendaDao == null) {
			this.agendaDao = new AgendarOrdemServicoDAOImpl();
		}
		return this.agendaDao;
	}
	
	/**
	 * Uses the same lazy pattern as getAgendarOrdemServicoDAO. In this class only validarPlacaOS
	 * calls it, to load the representative's installers.
	 */
	private VisualizarExtratoServicosExecutadosDAO getExtratoServicosExecutadosDAO() {
		if (this.extratoServicosExecutadosDAO == null) {
			this.extratoServicosExecutadosDAO = new VisualizarExtratoServicosExecutadosDAOImpl();
		}
		return this.extratoServicosExecutadosDAO;
	}

	/**
	 * Entry point for each request. It logs BEGIN and END around the dispatch and turns the acao
	 * parameter into one handler call. Handlers declare throws Exception, and anything they let
	 * escape is absorbed by the catch below rather than propagated to the container.
	 */
	@Override
	protected void executeHttp(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
		try {
			LoggerUtil.logWarn(getClass(), "BEGIN");
			// acao carries the handler code as decimal text. It is logged before parsing, so an
			// invalid value still appears in the log next to the NumberFormatException that
			// follows.
			String acaoExecutada = req.getParameter("acao");
			LoggerUtil.logWarn(getClass(), "Ação a ser executada " + acaoExecutada);

			// Integer.parseInt throws NumberFormatException when acao is missing (null) or not a
			// number, for example "abc". The outer catch then logs it, and no handler runs and no
			// attribute is set. A parsed number that matches no case, such as 0 or 21, falls to
			// default and also does nothing.
			switch (Integer.parseInt(acaoExecutada)) {
			case 1:
				consultarValorVisitaImprodutiva(req);
				break;
			case 2:
				listarCidades(req, resp);
				break;
			case 3:
				listarBairros(req, resp);
				break;
			case 4:
				listarZonas(req, resp);
				break;
			case 5:
				listarHorarios(req);
				break;
			case 6:
				agendarOrdemServico(req);
				break;
			case 7:
				listarEmpresasPrestadoras(req, resp);
				break;
			case 8:
				listarHorariosDisponiveisAgendamento(req, resp);
				break;
			case 9:
				listarOSRepresentante(req, resp);
				break;
			case 10:
				consultarAgendaInstalador(req, resp);
				break;
			case 11:
				submeterAgendamentoRepresentante(req, resp);
				break;
			case 12:
				validarPlacaOS(req, resp);
				break;
			case 13:
				consultarDetalheOSRepresentante(req, resp);
				break;
			case 14:
				consultarMotivoCancelamento(req, resp);
				break;
			case 15:
				cancelarAgendamentoRepresentante(req, resp);
				break;
			case 16:
				consultarHistoricoOS(req, resp);
				break;
			case 17:
				listarTipoServico(req, resp);
				break;
			case 18:
				listarServicoOS(req, resp);
				break;
			case 19:
				submeterNovoHistoricoAgendamento(req, resp);
				break;
			case 20:
				consultarAcoes(req, resp);
				break;
			// Unknown codes are ignored silently, so only the BEGIN and END log lines show that
			// the request arrived.
			default:
				break;
			}
		} catch (Exception e) {
			// Every exception a handler lets escape ends here, including failures from
			// RequestDispatcher.forward and unchecked exceptions raised outside the handlers' own
			// inner try blocks. It is only logged. Any attributes the handler set before failing
			// remain on the request, and nothing is written to the response from this method.
			LoggerUtil.logError(getClass(), e);
		} finally {
			// END is logged on the normal path, on the default path and after a caught exception,
			// so each BEGIN in the log has a matching END.
			LoggerUtil.logWarn(getClass(), "END");
		}

	}

	/**
	 * Loads the list of actions for the current user into listaAcoes, or an error text into
	 * mensagem, and then forwards to listaAcoes.jsp so the JSON page renders whichever of the two
	 * was set.
	 */
	private void consultarAcoes(HttpServletRequest req, HttpServletResponse resp) throws Exception {
		try {
			LoggerUtil.logWarn(getClass(), "BEGIN");
			UsuarioRequest usuario = new UsuarioRequest(getUser(req));

			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - usuario [").append(usuario).append("]");
			log.append("\n\n");

			LoggerUtil.logWarn(getClass(), log.toString());
			try {
				// The DAO method is called consultarAcaoes and takes only the user, so the list
				// does not depend on any request parameter.
				ListaCombosResponse response = this.getAgendarOrdemServicoDAO().consultarAcaoes(usuario);

				if (response.hasError()) {
					// ERRO
					req.setAttribute("mensagem", response.getErrorDescription());
				} else {
					// Arrays.asList gives a fixed-size List view over the returned array, which is
					// what the page iterates. The array itself is not copied.
					req.setAttribute("listaAcoes", Arrays.asList(response.getValues()));
				}
			} catch (Exception e) {
				LoggerUtil.logError(getClass(), e);
				req.setAttribute("mensagem", "Erro ao listar ações");
			}

			// The forward sits outside the inner try, so it runs both after a DAO error and after
			// a caught DAO exception. An exception thrown by the forward itself goes through the
			// finally and on to executeHttp's catch.
			RequestDispatcher dispatcher = req.getRequestDispatcher("/pages/commons/json/listaAcoes.jsp");
			dispatcher.forward(req, resp);
		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}
	}

	/**
	 * Sets valorVisita, valorVisitaExtenso and the estados list for a service order. Unlike the
	 * combo handlers, it does not dispatch to a page; it only fills request attributes.
	 */
	private void consultarValorVisitaImprodutiva(HttpServletRequest req) throws Exception {
		try {
			LoggerUtil.logWarn(getClass(), "BEGIN");

			UsuarioRequest usuario = new UsuarioRequest(getUser(req));

			String numeroOS = req.getParameter("numeroOS");

			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - usuario [").append(usuario).append("]");
			log.append("\n\t - numeroOS [").append(numeroOS).append("]");
			log.append("\n\n");

			LoggerUtil.logWarn(getClass(), log.toString());

			Long numOS = null;

			// A blank or missing numeroOS skips parsing, and null is passed to the DAO. A
			// non-numeric one is logged and also ends as null. For example, "123" becomes 123L,
			// while "12a" becomes null with a logged NumberFormatException.
			if (StringUtils.isNotEmpty(numeroOS)) {
				try {
					numOS = new Long(numeroOS);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(getClass(), numberFormatException);
				}
			}

			AgendamentoResponse responseValorImprodutivo;
			ListaCombosResponse responseEstados;

			try {
				// Both DAO calls are made before either result is checked. If this first call
				// throws, listarEstados is never reached, and neither estados nor the visit value
				// is set; only the generic mensagem is.
				responseValorImprodutivo = this.getAgendarOrdemServicoDAO().consultarValorVisitaImprodutiva(usuario, numOS);
				// A freshly constructed PaginacaoRequest is passed, so the state list uses that
				// object's default paging.
				responseEstados = this.getAgendarOrdemServicoDAO().listarEstados(usuario, new PaginacaoRequest());

				if (responseValorImprodutivo.hasError()) {
					// ERRO
					req.setAttribute("mensagem", responseValorImprodutivo.getErrorDescription());
				} else {
					// If the response carries no Agendamento, reading its value throws
					// NullPointerException inside this try, and the method ends with the generic
					// "Erro ao Consultar Valor Visita Improdutiva" message.
					Agendamento agendamento = responseValorImprodutivo.getAgendamento();

					BigDecimal valorVisitaImprodutiva = agendamento.getValorVisitaImprodutiva();

					// Extenso is built from the same BigDecimal, and its toString is stored beside
					// the numeric value, so both attributes always come from one figure.
					Extenso extenso = new Extenso(valorVisitaImprodutiva);

					req.setAttribute("valorVisita", valorVisitaImprodutiva);
					req.setAttribute("valorVisitaExtenso", extenso.toString());
				}

				// The states result is checked after the visit value. When both responses report
				// errors, the states error overwrites the first mensagem, and only the second
				// error reaches the request.
				if (responseEstados.hasError()) {
					// ERRO
					req.setAttribute("mensagem", responseEstados.getErrorDescription());
				} else {
					req.setAttribute("estados", Arrays.asList(responseEstados.getValues()));
				}
			} catch (Exception e) {
				LoggerUtil.logError(getClass(), e);
				req.setAttribute("mensagem", "Erro ao Consultar Valor Visita Improdutiva");
			}
		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}
	}

	/**
	 * Lists the cities of one state and forwards to listaCidades.jsp. The state is sent exactly as
	 * the siglaUF text was received, with no trimming or check; a missing parameter reaches the
	 * DAO as null.
	 */
	private void listarCidades(HttpServletRequest req, HttpServletResponse resp) throws Exception {
		try {
			LoggerUtil.logWarn(getClass(), "BEGIN");
			String siglaUF = req.getParameter("siglaUF");
			UsuarioRequest usuario = new UsuarioRequest(getUser(req));
			PaginacaoRequest paginacao = new PaginacaoRequest();

			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - usuario [").append(usuario).append("]");
			log.append("\n\t - paginacao [").append(paginacao).append("]");
			log.append("\n\t - siglaUF [").append(siglaUF).append("]");
			log.append("\n\n");

			LoggerUtil.logWarn(getClass(), log.toString());

			try {
				ListaCombosResponse response = this.getAgendarOrdemServicoDAO().listarCidades(usuario, paginacao, siglaUF);

				if (response.hasError()) {
					// ERRO
					req.setAttribute("mensagem", response.getErrorDescription());
				} else {
					// Cities are exposed under the attribute name cidades, the name the forwarded
					// page reads.
					req.setAttribute("cidades", Arrays.asList(response.getValues()));
				}
			} catch (Exception e) {
				LoggerUtil.logError(getClass(), e);
				req.setAttribute("mensagem", "Erro ao listar cidades");
			}

			RequestDispatcher dispatcher = req.getRequestDispatcher("/pages/commons/json/listaCidades.jsp");
			dispatcher.forward(req, resp);

		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}
	}

	/**
	 * Lists districts filtered by state, city and zone, then forwards to listaBairros.jsp whether
	 * the lookup succeeded or not.
	 */
	private void listarBairros(HttpServletRequest req, HttpServletResponse resp) throws Exception {
		try {
			LoggerUtil.logWarn(getClass(), "BEGIN");
			String siglaUF = req.getParameter("siglaUF");
			String codigoCidadeS = req.getParameter("codigoCidade");
			String codigoZonaS = req.getParameter("codigoZona");

			UsuarioRequest usuario = new UsuarioRequest(getUser(req));
			PaginacaoRequest paginacao = new PaginacaoRequest();

			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - usuario [").append(usuario).append("]");
			log.append("\n\t - paginacao [").append(paginacao).append("]");
			log.append("\n\t - siglaUF [").append(siglaUF).append("]");
			log.append("\n\t - codigoCidadeS [").append(codigoCidadeS).append("]");
			log.append("\n\t - codigoZonaS [").append(codigoZonaS).append("]");
			log.append("\n\n");

			LoggerUtil.logWarn(getClass(), log.toString());

			Integer codigoCidade = null;
			Integer codigoZona = null;

			// Both codes are parsed in one try, so a bad city code also leaves the zone unparsed.
			// For example, codigoCidade "10" and codigoZona "2" give 10 and 2; "10" with "x" gives
			// 10 and null; "x" with "2" gives null for both. A missing parameter also raises
			// NumberFormatException here, and the code stays null.
			try {
				codigoCidade = new Integer(codigoCidadeS);
				codigoZona = new Integer(codigoZonaS);
			} catch (NumberFormatException numberFormatException) {
				LoggerUtil.logError(getClass(), numberFormatException);
			}

			try {
				// The DAO receives the codes as Integer, possibly null, together with the raw
				// siglaUF text and default paging.
				ListaCombosResponse response = this.getAgendarOrdemServicoDAO().listarBairros(usuario, paginacao, siglaUF, codigoCidade,
						codigoZona);

				if (response.hasError()) {
					// ERRO
					req.setAttribute("mensagem", response.getErrorDescription());
				} else {
					req.setAttribute("bairros", Arrays.asList(response.getValues()));
				}
			} catch (Exception e) {
				LoggerUtil.logError(getClass(), e);
				req.setAttribute("mensagem", "Erro ao listar bairros");
			}

			RequestDispatcher dispatcher = req.getRequestDispatcher("/pages/commons/json/listaBairros.jsp");
			dispatcher.forward(req, resp);

		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}
	}

	/**
	 * Loads the zone combo, which depends only on the user and default paging, and forwards to
	 * listaZonas.jsp.
	 */
	private void listarZonas(HttpServletRequest req, HttpServletResponse resp) throws Exception {

		try {
			LoggerUtil.logWarn(getClass(), "BEGIN");
			UsuarioRequest usuario = new UsuarioRequest(getUser(req));
			PaginacaoRequest paginacao = new PaginacaoRequest();

			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - usuario [").append(usuario).append("]");
			log.append("\n\t - paginacao [").append(paginacao).append("]");
			log.append("\n\n");

			LoggerUtil.logWarn(getClass(), log.toString());

			try {
				ListaCombosResponse response = this.getAgendarOrdemServicoDAO().listarZonas(usuario, paginacao);

				if (response.hasError()) {
					// ERRO
					req.setAttribute("mensagem", response.getErrorDescription());
				} else {
					req.setAttribute("zonas", Arrays.asList(response.getValues()));
				}
			} catch (Exception e) {
				LoggerUtil.logError(getClass(), e);
				req.setAttribute("mensagem", "Erro ao listar zonas");
			}

			RequestDispatcher dispatcher = req.getRequestDispatcher("/pages/commons/json/listaZonas.jsp");
			dispatcher.forward(req, resp);
		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}
	}

	/**
	 * Searches scheduling slots by location, service order and date range, and stores the page
	 * info and the slot array. It does not dispatch to a page; it only fills request attributes.
	 */
	private void listarHorarios(HttpServletRequest req) throws Exception {

		try {
			LoggerUtil.logWarn(getClass(), "BEGIN");
			UsuarioRequest usuario = new UsuarioRequest(getUser(req));
			PaginacaoRequest paginacao = new PaginacaoRequest();

			// The request always asks for page 1, so this handler cannot reach later pages of the
			// result.
			paginacao.setNumeroPagina(new Integer(1));

			String siglaUF = req.getParameter("siglaUF");
			String codigoCidadeS = req.getParameter("codigoCidade");
			String codigoZonaS = req.getParameter("codigoZona");
			String codigoBairroS = req.getParameter("codigoBairro");
			String localidadeInstalacao = req.getParameter("localidadeInstalacao");
			String numeroOrdemServicoS = req.getParameter("numeroOS");
			String dataInicialS = req.getParameter("dataInicial");
			String dataFinalS = req.getParameter("dataFinal");

			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - usuario [").append(usuario).append("]");
			log.append("\n\t - paginacao [").append(paginacao).append("]");
			log.append("\n\t - siglaUF [").append(siglaUF).append("]");
			log.append("\n\t - codigoCidadeS [").append(codigoCidadeS).append("]");
			log.append("\n\t - codigoZonaS [").append(codigoZonaS).append("]");
			log.append("\n\t - codigoBairroS [").append(codigoBairroS).append("]");
			log.append("\n\t - localidadeInstalacao [").append(localidadeInstalacao).append("]");
			log.append("\n\t - numeroOrdemServicoS [").append(numeroOrdemServicoS).append("]");
			log.append("\n\t - dataInicialS [").append(dataInicialS).append("]");
			log.append("\n\t - dataFinalS [").append(dataFinalS).append("]");
			log.append("\n\n");

			LoggerUtil.logWarn(getClass(), log.toString());

			Integer codigoCidade = null;
			Integer codigoZona = null;
			Integer codigoBairro = null;
			Long numeroOrdemServico = null;
			Date dataInicial = null;
			Date dataFinal = null;

			// The pattern is day/month/four-digit year. SimpleDateFormat is lenient by default, so
			// an out-of-range day or month rolls over into the next month or year instead of
			// causing a ParseException.
			SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

			try {
				// City code has no emptiness guard, unlike zone and district below. So a blank or
				// missing codigoCidade is logged as a NumberFormatException before it becomes
				// null, while blank zone and district codes become null silently.
				codigoCidade = new Integer(codigoCidadeS);
			} catch (NumberFormatException numberFormatException) {
				LoggerUtil.logError(getClass(), numberFormatException);
			}

			if (StringUtils.isNotEmpty(codigoZonaS)) {
				try {
					codigoZona = new Integer(codigoZonaS);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(getClass(), numberFormatException);
				}
			}

			if (StringUtils.isNotEmpty(codigoBairroS)) {
				try {
					codigoBairro = new Integer(codigoBairroS);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(getClass(), numberFormatException);
				}
			}

			try {
				// The service order number likewise has no emptiness guard. A missing numeroOS is
				// logged as a NumberFormatException and passed to the DAO as null.
				numeroOrdemServico = new Long(numeroOrdemServicoS);
			} catch (NumberFormatException numberFormatException) {
				LoggerUtil.logError(getClass(), numberFormatException);
			}
			try {
				// Only ParseException is caught around the date parses. Any other exception from
				// parse leaves this method through the finally and is absorbed by executeHttp, so
				// no attributes are set.
				dataInicial = sdf.parse(dataInicialS);
			} catch (ParseException parseException) {
				LoggerUtil.logError(getClass(), parseException);
			}
			try {
				dataFinal = sdf.parse(dataFinalS);
			} catch (ParseException parseException) {
				LoggerUtil.logError(getClass(), parseException);
			}

			try {
				ListaAgendamentoOrdemServicoResponse response = this.getAgendarOrdemServicoDAO().listarHorarios(usuario, paginacao,
						dataInicial, dataFinal, siglaUF, codigoCidade, codigoZona, codigoBairro, localidadeInstalacao, numeroOrdemServico);

				if (response.hasError()) {
					// ERRO
					req.setAttribute("mensagem", response.getErrorDescription());
				} else {
					// The paging info is taken from the response, not from the request, so the
					// page sees what the DAO actually returned.
					req.setAttribute("paginacao", response.getPaginacao());
					req.setAttribute("agendamentos", Arrays.asList(response.getAgendamentos()));
				}
			} catch (Exception e) {
				LoggerUtil.logError(getClass(), e);
				req.setAttribute("mensagem", "Erro ao listar horarios");
			} // end catch
		} finally {

			LoggerUtil.logWarn(getClass(), "END");
		}
	}

	/**
	 * Creates a schedule for a service order from the form fields and reports the outcome only
	 * through mensagem. It does not dispatch to a page; it only sets that attribute.
	 */
	private void agendarOrdemServico(HttpServletRequest req) throws Exception {
		try {
			LoggerUtil.logWarn(getClass(), "BEGIN");

			UsuarioRequest usuario = new UsuarioRequest(getUser(req));
			String siglaUF = req.getParameter("siglaUF");
			String codigoCidadeS = req.getParameter("codigoCidade");
			String codigoZonaS = req.getParameter("codigoZona");
			String codigoBairroS = req.getParameter("codigoBairro");
			String codigoInstaladorS = req.getParameter("codigoInstalador");
			String numeroOrdemServicoS = req.getParameter("numeroOS");
			String endereco = req.getParameter("descricaoEndereco");
			String numeroTelefone = req.getParameter("numeroTelefone");
			String observacao = req.getParameter("observacao");
			String dataHoraInstalacaoS = req.getParameter("dataHora");
			String nomeContato = req.getParameter("nomeContato");
			String descricao = req.getParameter("descricao");
			String localInstalacao = req.getParameter("localInstalacao");

			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - usuario [").append(usuario).append("]");
			log.append("\n\t - siglaUF [").append(siglaUF).append("]");
			log.append("\n\t - codigoCidadeS [").append(codigoCidadeS).append("]");
			log.append("\n\t - codigoZonaS [").append(codigoZonaS).append("]");
			log.append("\n\t - codigoBairroS [").append(codigoBairroS).append("]");
			log.append("\n\t - codigoInstaladorS [").append(codigoInstaladorS).append("]");
			log.append("\n\t - numeroOrdemServicoS [").append(numeroOrdemServicoS).append("]");
			log.append("\n\t - endereco [").append(endereco).append("]");
			log.append("\n\t - numeroTelefone [").append(numeroTelefone).append("]");
			log.append("\n\t - observacao [").append(observacao).append("]");
			log.append("\n\t - dataHoraInstalacaoS [").append(dataHoraInstalacaoS).append("]");
			log.append("\n\t - nomeContato [").append(nomeContato).append("]");
			log.append("\n\t - descricao [").append(descricao).append("]");
			log.append("\n\t - localInstalacao [").append(localInstalacao).append("]");
			log.append("\n\n");

			LoggerUtil.logWarn(getClass(), log.toString());

			Integer codigoCidade = null;
			Integer codigoZona = null;
			Integer codigoBairro = null;
			Integer codigoInstalador = null;
			Long numeroOS = null;
			Date dataHoraInstalacao = null;

			// This pattern needs a time after the date, written as HH:mm on a 24-hour clock. A
			// value holding only a date fails with ParseException, is logged, and
			// dataHoraInstalacao goes to the DAO as null.
			SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm");

			try {
				// Each numeric field is parsed in its own try, with no emptiness guard, so one bad
				// or missing value is logged and nulled without stopping the conversion of the
				// remaining fields.
				codigoCidade = new Integer(codigoCidadeS);
			} catch (NumberFormatException numberFormatException) {
				LoggerUtil.logError(getClass(), numberFormatException);
			}

			try {
				codigoZona = new Integer(codigoZonaS);
			} catch (NumberFormatException numberFormatException) {
				LoggerUtil.logError(getClass(), numberFormatException);
			}
			try {
				codigoBairro = new Integer(codigoBairroS);
			} catch (NumberFormatException numberFormatException) {
				LoggerUtil.logError(getClass(), numberFormatException);
			}

			try {
				numeroOS = new Long(numeroOrdemServicoS);
			} catch (NumberFormatException numberFormatException) {
				LoggerUtil.logError(getClass(), numberFormatException);
			}

			try {
				codigoInstalador = new Integer(codigoInstaladorS);
			} catch (NumberFormatException numberFormatException) {
				LoggerUtil.logError(getClass(), numberFormatException);
			}

			try {
				dataHoraInstalacao = sdf.parse(dataHoraInstalacaoS);
			} catch (ParseException parseException) {
				LoggerUtil.logError(getClass(), parseException);
			}
			try {
				// Arguments are positional and must follow the DAO signature. localInstalacao sits
				// between codigoInstalador and numeroOS, and the free-text fields follow in the
				// order endereco, telefone, observacao, nomeContato, descricao.
				Response response = this.getAgendarOrdemServicoDAO().agendarOrdemServico(usuario, dataHoraInstalacao, siglaUF,
						codigoCidade, codigoZona, codigoBairro, codigoInstalador, localInstalacao, numeroOS, endereco, numeroTelefone,
						observacao, nomeContato, descricao);
				if (response.hasError()) {
					// ERRO
					req.setAttribute("mensagem", response.getErrorDescription());
				} else {
					// A fixed success text replaces any mensagem. Because errors also use
					// mensagem, the value alone tells the caller which outcome happened.
					req.setAttribute("mensagem", "Agendamento efetuado com sucesso.");
				}

			} catch (Exception e) {
				LoggerUtil.logError(getClass(), e);
				req.setAttribute("mensagem", "Erro ao agendar ordem de serviço");
			}

		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}

	}

	/**
	 * Lists available scheduling slots for one provider company and stores the page info and the
	 * slots. It does not dispatch to a page; it only fills request attributes. Unlike
	 * listarHorarios, it passes the dates to the DAO as raw text and the location codes as Long.
	 */
	private void listarHorariosDisponiveisAgendamento(HttpServletRequest req, HttpServletResponse resp) throws Exception {

		try {
			LoggerUtil.logWarn(getClass(), "BEGIN");

			UsuarioRequest usuario = new UsuarioRequest(getUser(req));

			String dataInicio = req.getParameter("dataInicial");
			String dataFinal = req.getParameter("dataFinal");
			String numeroOS = req.getParameter("numeroOS");
			String localidadeInstalacao = req.getParameter("localidadeInstalacao");
			// The state arrives as a numeric code in codigoEstado, not as the siglaUF text that
			// listarCidades and listarBairros use.
			String codigoUF = req.getParameter("codigoEstado");
			String codigoCidade = req.getParameter("codigoCidade");
			String codigoZona = req.getParameter("codigoZona");
			String codigoBairro = req.getParameter("codigoBairro");

			// The selected provider company is read from codigoEmpresaSelecionada. Blank means no
			// company filter, and null is sent.
			String codigoEmpresa = req.getParameter("codigoEmpresaSelecionada");

			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - usuario [").append(usuario).append("]");
			log.append("\n\t - codigoEmpresa [").append(codigoEmpresa).append("]");
			log.append("\n\t - dataInicio [").append(dataInicio).append("]");
			log.append("\n\t - dataFinal [").append(dataFinal).append("]");
			log.append("\n\t - codigoUF [").append(codigoUF).append("]");
			log.append("\n\t - codigoCidade [").append(codigoCidade).append("]");
			log.append("\n\t - codigoBairro [").append(codigoBairro).append("]");
			log.append("\n\t - numeroOS [").append(numeroOS).append("]");
			log.append("\n\t - codigoZona [").append(codigoZona).append("]");
			log.append("\n\t - localidadeInstalacao [").append(localidadeInstalacao).append("]");
			log.append("\n\n");

			LoggerUtil.logWarn(getClass(), log.toString());

			Long codEmpresa = null;
			Long codUF = null;
			Long codCidade = null;
			Long codZona = null;
			Long codBairro = null;
			Long numOS = null;

			// In this handler every conversion is guarded by isNotEmpty. A blank field becomes
			// null without any log entry, and only non-blank, non-numeric text is logged as an
			// error.
			if (StringUtils.isNotEmpty(codigoEmpresa)) {
				try {
					codEmpresa = new Long(codigoEmpresa);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(getClass(), numberFormatException);
				}
			}

			if (StringUtils.isNotEmpty(codigoUF)) {
				try {
					codUF = new Long(codigoUF);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(getClass(), numberFormatException);
				}
			}

			if (StringUtils.isNotEmpty(codigoCidade)) {
				try {
					codCidade = new Long(codigoCidade);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(getClass(), numberFormatException);
				}
			}

			if (StringUtils.isNotEmpty(codigoZona)) {
				try {
					codZona = new Long(codigoZona);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(getClass(), numberFormatException);
				}
			}

			if (StringUtils.isNotEmpty(codigoBairro)) {
				try {
					codBairro = new Long(codigoBairro);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(getClass(), numberFormatException);
				}
			}

			if (StringUtils.isNotEmpty(numeroOS)) {
				try {
					numOS = new Long(numeroOS);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(getClass(), numberFormatException);
				}
			}

			try {
				// The DAO argument order differs from the order in which the parameters were read:
				// district, then service order, then zone. The filter codes are Long here, while
				// listarHorarios uses Integer for the same concepts.
				ListaAgendamentoOrdemServicoResponse response = this.getAgendarOrdemServicoDAO()
						.listarHorariosDisponiveisAgendamento(usuario, codEmpresa, dataInicio, dataFinal, codUF, codCidade, codBairro,
								numOS, codZona, localidadeInstalacao);

				if (response.hasError()) {
					// ERRO
					req.setAttribute("mensagem", response.getErrorDescription());
				} else {
					req.setAttribute("paginacao", response.getPaginacao());
					req.setAttribute("agendamentos", Arrays.asList(response.getAgendamentos()));
				}
			} catch (Exception e) {
				LoggerUtil.logError(getClass(), e);
				req.setAttribute("mensagem", "Erro ao listar horários disponíveis para agendamento.");
			} // end catch
		} finally {

			LoggerUtil.logWarn(getClass(), "END");
		}
	}

	/**
	 * Lists the provider companies that match the same location, date and service-order filters as
	 * listarHorariosDisponiveisAgendamento, without a company filter. It sets paginacao and
	 * empresasPrestadoras and does not dispatch to a page. Only END is logged by this handler.
	 */
	private void listarEmpresasPrestadoras(HttpServletRequest req, HttpServletResponse resp) throws Exception {

		try {

			UsuarioRequest usuario = new UsuarioRequest(getUser(req));

			String dataInicio = req.getParameter("dataInicial");
			String dataFinal = req.getParameter("dataFinal");
			String numeroOS = req.getParameter("numeroOS");
			String localidadeInstalacao = req.getParameter("localidadeInstalacao");
			String codigoUF = req.getParameter("codigoEstado");
			String codigoCidade = req.getParameter("codigoCidade");
			String codigoZona = req.getParameter("codigoZona");
			String codigoBairro = req.getParameter("codigoBairro");

			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - usuario [").append(usuario).append("]");
			log.append("\n\t - dataInicio [").append(dataInicio).append("]");
			log.append("\n\t - dataFinal [").append(dataFinal).append("]");
			log.append("\n\t - codigoUF [").append(codigoUF).append("]");
			log.append("\n\t - codigoCidade [").append(codigoCidade).append("]");
			log.append("\n\t - codigoBairro [").append(codigoBairro).append("]");
			log.append("\n\t - numeroOS [").append(numeroOS).append("]");
			log.append("\n\t - codigoZona [").append(codigoZona).append("]");
			log.append("\n\t - localidadeInstalacao [").append(localidadeInstalacao).append("]");
			log.append("\n\n");

			LoggerUtil.logWarn(getClass(), log.toString());

			Long codUF = null;
			Long codCidade = null;
			Long codZona = null;
			Long codBairro = null;
			Long numOS = null;

			if (StringUtils.isNotEmpty(codigoUF)) {
				try {
					codUF = new Long(codigoUF);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(getClass(), numberFormatException);
				}
			}

			if (StringUtils.isNotEmpty(codigoCidade)) {
				try {
					codCidade = new Long(codigoCidade);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(getClass(), numberFormatException);
				}
			}

			if (StringUtils.isNotEmpty(codigoZona)) {
				try {
					codZona = new Long(codigoZona);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(getClass(), numberFormatException);
				}
			}

			if (StringUtils.isNotEmpty(codigoBairro)) {
				try {
					codBairro = new Long(codigoBairro);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(getClass(), numberFormatException);
				}
			}

			if (StringUtils.isNotEmpty(numeroOS)) {
				try {
					numOS = new Long(numeroOS);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(getClass(), numberFormatException);
				}
			}

			try {
				// Dates again go to the DAO as raw strings, and the Long codes follow in the same
				// district, service order, zone order as the slot lookup.
				ListaEmpresasPrestadorasResponse response = this.getAgendarOrdemServicoDAO().listarEmpresasPrestadoras(usuario, dataInicio,
						dataFinal, codUF, codCidade, codBairro, numOS, codZona, localidadeInstalacao);

				if (response.hasError()) {
					// ERRO
					req.setAttribute("mensagem", response.getErrorDescription());
				} else {
					req.setAttribute("paginacao", response.getPaginacao());
					// getEmpresas is wrapped with Arrays.asList, so the page receives a fixed-size
					// List view over the array.
					req.setAttribute("empresasPrestadoras", Arrays.asList(response.getEmpresas()));
				}
			} catch (Exception e) {
				LoggerUtil.logError(getClass(), e);
				req.setAttribute("mensagem", "Erro ao listar empresas.");
			} // end catch

		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}

	}

	/**
	 * Loads the items of one service order into listaServicosParaExecucao. The order number comes
	 * from numeroOrdemServico, unlike the numeroOS parameter used by the scheduling handlers. It
	 * does not dispatch to a page; it only fills request attributes.
	 */
	private void listarServicoOS(HttpServletRequest req, HttpServletResponse resp) throws Exception {

		try {

			UsuarioRequest usuario = new UsuarioRequest(getUser(req));
			LoggerUtil.logWarn(getClass(), "BEGIN");
			LoggerUtil.logWarn(getClass(), "listarServicoOS");

			String numeroOrdemServicoS = req.getParameter("numeroOrdemServico");

			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - usuario [").append(usuario).append("]");
			log.append("\n\t - numeroOrdemServicoS [").append(numeroOrdemServicoS).append("]");
			log.append("\n\n");

			LoggerUtil.logWarn(getClass(), log.toString());

			Long numeroOS = null;

			if (StringUtils.isNotEmpty(numeroOrdemServicoS)) {
				try {
					numeroOS = new Long(numeroOrdemServicoS);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(getClass(), numberFormatException);
				}
			}

			try {
				OrdemServicoResponse response = this.getAgendarOrdemServicoDAO().listarServicoOS(usuario, numeroOS);

				if (response.hasError()) {
					// ERRO
					req.setAttribute("mensagem", response.getErrorDescription());
				} else {
					// If the response holds no OrdemServico, getItens throws NullPointerException
					// inside this try, and only the generic error mensagem is set. On success
					// mensagem carries a success text, so mensagem is present after both outcomes.
					req.setAttribute("listaServicosParaExecucao", response.getOrdemServico().getItens());
					req.setAttribute("mensagem", "Listar Servico OS efetuado com sucesso.");
				}
			} catch (Exception e) {
				LoggerUtil.logError(getClass(), e);
				req.setAttribute("mensagem", "Erro ao Listar Servico OS");
			}

		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}

	}

	/**
	 * Loads the service-type combo for the user into tiposServicos and always forwards to
	 * listaTiposServico.jsp.
	 */
	private void listarTipoServico(HttpServletRequest req, HttpServletResponse resp) throws Exception {
		try {

			UsuarioRequest usuario = new UsuarioRequest(getUser(req));
			LoggerUtil.logWarn(getClass(), "BEGIN");
			LoggerUtil.logWarn(getClass(), "listarTipoServico");

			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - usuario [").append(usuario).append("]");
			log.append("\n\n");

			LoggerUtil.logWarn(getClass(), log.toString());

			try {
				ListaCombosResponse response = this.getAgendarOrdemServicoDAO().listarTipoServico(usuario);

				if (response.hasError()) {
					// ERRO
					req.setAttribute("mensagem", response.getErrorDescription());
				} else {
					req.setAttribute("tiposServicos", Arrays.asList(response.getValues()));
				}
			} catch (Exception e) {
				LoggerUtil.logError(getClass(), e);
				req.setAttribute("mensagem", "Erro ao listar tipos de serviço");
			}

			RequestDispatcher dispatcher = req.getRequestDispatcher("/pages/commons/json/listaTiposServico.jsp");
			dispatcher.forward(req, resp);

		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}
	}

	/**
	 * Loads the history of one service order into listaHistoricoOrdemServico, with a success text
	 * in mensagem. A blank or non-numeric number reaches the DAO as null. It does not dispatch to
	 * a page; it only fills request attributes.
	 */
	private void consultarHistoricoOS(HttpServletRequest req, HttpServletResponse resp) throws Exception {
		try {

			UsuarioRequest usuario = new UsuarioRequest(getUser(req));
			LoggerUtil.logWarn(getClass(), "BEGIN");
			LoggerUtil.logWarn(getClass(), "consultarHistoricoOS");

			String numeroOrdemServicoS = req.getParameter("numeroOrdemServico");

			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - usuario [").append(usuario).append("]");
			log.append("\n\t - numeroOrdemServicoS [").append(numeroOrdemServicoS).append("]");
			log.append("\n\n");

			LoggerUtil.logWarn(getClass(), log.toString());

			Long numeroOS = null;

			if (StringUtils.isNotEmpty(numeroOrdemServicoS)) {
				try {
					numeroOS = new Long(numeroOrdemServicoS);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(getClass(), numberFormatException);
				}
			}

			try {
				ListaHistoricoOrdemServicoResponse response = this.getAgendarOrdemServicoDAO().consultarHistoricoOS(usuario, numeroOS);

				if (response.hasError()) {
					// ERRO
					req.setAttribute("mensagem", response.getErrorDescription());
				} else {
					req.setAttribute("listaHistoricoOrdemServico", response.getHistoricosOrdemServico());
					req.setAttribute("mensagem", "consultar Historico OS efetuado com sucesso.");
				}
			} catch (Exception e) {
				LoggerUtil.logError(getClass(), e);
				req.setAttribute("mensagem", "Erro ao consultar Historico OS");
			}

		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}
	}

	/**
	 * Cancels a representative's schedule using the order number, a reason code and free text. The
	 * forward to mensagem.jsp sits inside the try, after the error check. So when the DAO call or
	 * the forward throws, the catch only sets the generic text and no page is dispatched from
	 * here.
	 */
	private void cancelarAgendamentoRepresentante(HttpServletRequest req, HttpServletResponse resp) throws Exception {
		try {

			UsuarioRequest usuario = new UsuarioRequest(getUser(req));
			LoggerUtil.logWarn(getClass(), "BEGIN");
			LoggerUtil.logWarn(getClass(), "cancelarAgendamentoRepresentante");

			String numeroOrdemServicoS = req.getParameter("numeroOrdemServico");
			String codigoMotivoCancelamentoS = req.getParameter("codigoMotivoCancelamento");
			// The observation comes from the request parameter spelled obeservacaoCancelamento, so
			// the form field must use that exact name. It is passed on without any change.
			String observacaoCancelamentoS = req.getParameter("obeservacaoCancelamento");

			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - usuario [").append(usuario).append("]");
			log.append("\n\t - numeroOrdemServicoS [").append(numeroOrdemServicoS).append("]");
			log.append("\n\t - codigoMotivoCancelamentoS  [").append(codigoMotivoCancelamentoS).append("]");
			log.append("\n\t - observacaoCancelamento [").append(observacaoCancelamentoS).append("]");
			log.append("\n\n");

			LoggerUtil.logWarn(getClass(), log.toString());

			Long numeroOS = null;

			Long codigoMotivoCancelamento = null;

			if (StringUtils.isNotEmpty(numeroOrdemServicoS)) {
				try {
					numeroOS = new Long(numeroOrdemServicoS);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(getClass(), numberFormatException);
				}
			}

			if (StringUtils.isNotEmpty(codigoMotivoCancelamentoS)) {
				try {
					// Long.valueOf parses the same way new Long does, so the reason code follows
					// the same rule as the order number: blank gives null silently, and bad text
					// gives null with a logged error.
					codigoMotivoCancelamento = Long.valueOf(codigoMotivoCancelamentoS);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(getClass(), numberFormatException);
				}
			}

			try {
				Response response = this.getAgendarOrdemServicoDAO().cancelarAgendamentoRepresentante(usuario, numeroOS,
						codigoMotivoCancelamento, observacaoCancelamentoS);

				// On success no mensagem is set by this method, so the forwarded page sees the
				// attribute only when the DAO reported an error.
				if (response.hasError()) {
					// ERRO
					req.setAttribute("mensagem", response.getErrorDescription());
				}
				
				RequestDispatcher dispatcher = req.getRequestDispatcher("/pages/commons/json/mensagem.jsp");
				dispatcher.forward(req, resp);
			} catch (Exception e) {
				LoggerUtil.logError(getClass(), e);
				req.setAttribute("mensagem", "Erro ao Cancelar Agendamento Representante.");
			} // end catch

		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}

	}

	/**
	 * Loads the cancellation-reason combo for the user and always forwards to
	 * listaMotivosCancelamento.jsp, with either motivosCancelamento or mensagem set.
	 */
	private void consultarMotivoCancelamento(HttpServletRequest req, HttpServletResponse resp) throws Exception {
		// retorna o combo: motivosCancelamento
		try {
			UsuarioRequest usuario = new UsuarioRequest(getUser(req));
			LoggerUtil.logWarn(getClass(), "BEGIN");
			LoggerUtil.logWarn(getClass(), "consultarMotivoCancelamento");

			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - usuario [").append(usuario).append("]");
			log.append("\n\n");

			LoggerUtil.logWarn(getClass(), log.toString());

			try {
				ListaCombosResponse response = this.getAgendarOrdemServicoDAO().consultarMotivoCancelamento(usuario);

				if (response.hasError()) {
					// ERRO
					req.setAttribute("mensagem", response.getErrorDescription());
				} else {
					req.setAttribute("motivosCancelamento", Arrays.asList(response.getValues()));
				}
			} catch (Exception e) {
				LoggerUtil.logError(getClass(), e);
				req.setAttribute("mensagem", "Erro ao listar motivos de cancelamento.");
			} // end catch

			RequestDispatcher dispatcher = req.getRequestDispatcher("/pages/commons/json/listaMotivosCancelamento.jsp");
			dispatcher.forward(req, resp);

		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}
	}

	/**
	 * Builds the detail view of one service order from four independent lookups, each in its own
	 * try: detail, installation contacts, service items and history. A failure in one does not
	 * stop the rest. Every failure writes mensagem, so when several fail, only the last error
	 * survives. It does not dispatch to a page; it only fills request attributes.
	 */
	private void consultarDetalheOSRepresentante(HttpServletRequest req, HttpServletResponse resp) throws Exception {
		// Validar botão de agendamento e campo de data
		// Retorna os combos: listaPessoasInstalacao, listaServicosParaExecucao,
		// listaHistoricoOrdemServico

		try {

			UsuarioRequest usuario = new UsuarioRequest(getUser(req));
			String numeroOSS = req.getParameter("numeroOrdemServico");
			// codCliente is only used for the contacts lookup. It is converted later, inside that
			// lookup's try block.
			String codClienteOrdemServicoSelecionada = req.getParameter("codCliente");

			LoggerUtil.logWarn(getClass(), "BEGIN");
			LoggerUtil.logWarn(getClass(), "consultarDetalheOSRepresentante");

			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - usuario [").append(usuario).append("]");
			log.append("\n\t - numeroOSS [").append(numeroOSS).append("]");
			log.append("\n\t - cod cliente ordem servico selecionada [").append(codClienteOrdemServicoSelecionada).append("]");
			log.append("\n\n");

			LoggerUtil.logWarn(getClass(), log.toString());

			Long numeroOS = null;

			if (StringUtils.isNotEmpty(numeroOSS)) {
				try {
					numeroOS = new Long(numeroOSS);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(getClass(), numberFormatException);
				}
			}

			// Consultar Detalhe OS
			try {
				OrdemServicoResponse ordemServicoResponse = this.getAgendarOrdemServicoDAO().consultarDetalheOSRepresentante(usuario,
						numeroOS);

				// The two flags are set only in the success branch. After a DAO error or
				// exception, neither renderizaBotaoAgendamento nor renderizaDataAgendamento is
				// set.
				if (ordemServicoResponse.hasError()) {
					// ERRO
					req.setAttribute("mensagem", ordemServicoResponse.getErrorDescription());
				} else {

					Boolean renderizaBotaoAgendamento = false;
					Boolean renderizaDataAgendamento = false;

					String status = "";
					Date dataAgendamento = null;

					if (ordemServicoResponse.getOrdemServico() != null) {

						if (StringUtils.isNotEmpty(ordemServicoResponse.getOrdemServico().getStatus())) {
							status = ordemServicoResponse.getOrdemServico().getStatus();
						}

						// The Agendamento is read without a null check. If the order has none, a
						// NullPointerException jumps to the catch, and the detail attributes and
						// flags are not set.
						if (ordemServicoResponse.getOrdemServico().getAgendamento().getDataAgendamento() != null) {
							dataAgendamento = ordemServicoResponse.getOrdemServico().getAgendamento().getDataAgendamento();
						}

						// Taken together, the four branches come to this: the schedule button
						// shows only when the status is not "Concluido" (case-insensitive) and
						// there is no schedule date, and the date field shows whenever a date
						// exists. For example, a "concluido" order with a date gives button false
						// and date true; a "Aberto" order with no date gives button true and date
						// false. An empty status counts as not concluded.
						if (status.equalsIgnoreCase("Concluido") && dataAgendamento == null) {
							renderizaBotaoAgendamento = false;
							renderizaDataAgendamento = false;

						} else if (status.equalsIgnoreCase("Concluido") && dataAgendamento != null) {

							renderizaBotaoAgendamento = false;
							renderizaDataAgendamento = true;

						} else if (!status.equalsIgnoreCase("Concluido") && dataAgendamento == null) {

							renderizaBotaoAgendamento = true;
							renderizaDataAgendamento = false;

						} else if (!status.equalsIgnoreCase("Concluido") && dataAgendamento != null) {
							renderizaBotaoAgendamento = false;
							renderizaDataAgendamento = true;
						}
					} else {
						// With no OrdemServico in a successful response, both flags are false and
						// ordemServicoDetalhe is set to null.
						renderizaBotaoAgendamento = false;
						renderizaDataAgendamento = false;
					}

					// Pode retornar um campo Nulo.
					req.setAttribute("ordemServicoDetalhe", ordemServicoResponse.getOrdemServico());

					req.setAttribute("renderizaBotaoAgendamento", renderizaBotaoAgendamento);
					req.setAttribute("renderizaDataAgendamento", renderizaDataAgendamento);
				}
			} catch (Exception e) {
				LoggerUtil.logError(getClass(), e);
				req.setAttribute("mensagem", "Erro ao consultar Detalhe da Ordem de Serviço.");
			}

			// Consultar Lista de Pessoas Instalacao
			try {
				ListaPessoasResponse listaPessoasResponse = this.getAgendarOrdemServicoDAO()
						.listarContatosInstalacaoClienteRepresentante(Long.valueOf(codClienteOrdemServicoSelecionada));

				if (listaPessoasResponse.hasError()) {
					// ERRO
					req.setAttribute("mensagem", listaPessoasResponse.getErrorDescription());
				} else {

					req.setAttribute("listaPessoasInstalacao", listaPessoasResponse.getPessoas());
				}
			} catch (Exception e) {
				LoggerUtil.logError(getClass(), e);
				req.setAttribute("mensagem", "Erro ao consultar pessoas para instalação/assistência.");
			}

			// Consultar Lista de Servico para Execucao
			try {
				// The DAO call is the same one listarServicoOS makes, with the same numeroOS,
				// which is null when the parameter was blank or invalid.
				OrdemServicoResponse listaServicosParaExecucao = this.getAgendarOrdemServicoDAO().listarServicoOS(usuario, numeroOS);

				if (listaServicosParaExecucao.hasError()) {
					// ERRO
					req.setAttribute("mensagem", listaServicosParaExecucao.getErrorDescription());
				} else {
					req.setAttribute("listaServicosParaExecucao", listaServicosParaExecucao.getOrdemServico().getItens());
				}
			} catch (Exception e) {
				LoggerUtil.logError(getClass(), e);
				req.setAttribute("mensagem", "Erro ao consultar serviços a serem executados.");
			}

			// Consultar Historico da OS
			try {
				ListaHistoricoOrdemServicoResponse listaHistoricoOrdemServicoResponse = this.getAgendarOrdemServicoDAO()
						.consultarHistoricoOS(usuario, numeroOS);

				if (listaHistoricoOrdemServicoResponse.hasError()) {
					// ERRO
					req.setAttribute("mensagem", listaHistoricoOrdemServicoResponse.getErrorDescription());
				} else {
					req.setAttribute("listaHistoricoOrdemServico", listaHistoricoOrdemServicoResponse.getHistoricosOrdemServico());
				}
			} catch (Exception e) {
				LoggerUtil.logError(getClass(), e);
				req.setAttribute("mensagem", "Erro ao Consultar histórico da ordem de serviço.");
			}

		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}
	}

	/**
	 * Prepares the scheduling form for a plate and optional order number. It sets the pending
	 * orders for the plate, the state combo and the representative's installers, each in its own
	 * try, so a failure in one leaves the others set. It does not dispatch to a page; it only
	 * fills request attributes.
	 */
	private void validarPlacaOS(HttpServletRequest req, HttpServletResponse resp) throws Exception {
		// Carrega combo: listaOrdensServicoVeiculosVariasOrdemsServicosPendentes
		// Carrega combo: Estados
		try {

			UsuarioRequest usuario = new UsuarioRequest(getUser(req));
			LoggerUtil.logWarn(getClass(), "BEGIN");
			LoggerUtil.logWarn(getClass(), "validarPlacaOS");

			String placaVeiculoS = req.getParameter("placaAgendamento");
			String numeroOSS = req.getParameter("ordemServicoAgendamento");

			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - usuario [").append(usuario).append("]");
			log.append("\n\t - placaVeiculoS [").append(placaVeiculoS).append("]");
			log.append("\n\t - numeroOSS [").append(numeroOSS).append("]");
			log.append("\n\n");

			LoggerUtil.logWarn(getClass(), log.toString());

			Long numeroOS = null;

			if (StringUtils.isNotEmpty(numeroOSS)) {
				try {
					numeroOS = new Long(numeroOSS);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(getClass(), numberFormatException);
				}
			}

			try {
				// The plate is passed exactly as received. The order number is null when
				// ordemServicoAgendamento is blank or not numeric.
				ListaOrdensServicoResponse response = this.getAgendarOrdemServicoDAO().validarPlacaOS(usuario, placaVeiculoS, numeroOS);

				if (response.hasError()) {
					// ERRO
					req.setAttribute("mensagem", response.getErrorDescription());
				} else {

					req.setAttribute("listaOrdensServicoVeiculosVariasOrdemsServicosPendentes", response.getOrdensServicos());
				}
			} catch (Exception e) {
				LoggerUtil.logError(getClass(), e);
				req.setAttribute("mensagem", "Erro ao validar Placa OS");
			}

			try {
				// The state combo uses default paging, the same call
				// consultarValorVisitaImprodutiva makes.
				ListaCombosResponse responseEstados = this.getAgendarOrdemServicoDAO().listarEstados(usuario, new PaginacaoRequest());

				if (responseEstados.hasError()) {
					// ERRO
					req.setAttribute("mensagem", responseEstados.getErrorDescription());
				} else {
					req.setAttribute("estados", Arrays.asList(responseEstados.getValues()));
				}
			} catch (Exception e) {
				LoggerUtil.logError(getClass(), e);
				req.setAttribute("mensagem", "Erro ao recupetar lista de estados");
			}

			try {
				// This is the only call in the class to the statement DAO. It lists installers for
				// the user alone, with no filter from the request.
				ListaPessoasResponse listarInstaladoresRepresentanteResponse = this.getExtratoServicosExecutadosDAO()
						.listarInstaladoresRepresentante(usuario);

				if (listarInstaladoresRepresentanteResponse.hasError()) {
					// ERRO
					req.setAttribute("mensagem", listarInstaladoresRepresentanteResponse.getErrorDescription());
				} else {
					req.setAttribute("instaladores", Arrays.asList(listarInstaladoresRepresentanteResponse.getPessoas()));
				}
			} catch (Exception e) {
				LoggerUtil.logError(getClass(), e);
				req.setAttribute("mensagem", "Erro ao recuperar instaladores do representante");
			}
		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}
	}

	/**
	 * Submits a representative's schedule and exposes the print URL of the resulting order. After
	 * either outcome it forwards to recuperaUrlImpressaoOrdemServico.jsp, since the forward is
	 * outside the inner try.
	 */
	private void submeterAgendamentoRepresentante(HttpServletRequest req, HttpServletResponse resp) throws Exception {

		try {
			UsuarioRequest usuario = new UsuarioRequest(getUser(req));
			LoggerUtil.logWarn(getClass(), "BEGIN");
			LoggerUtil.logWarn(getClass(), "submeterAgendamentoRepresentante");

			String numeroOrdemServicoS = req.getParameter("ordemServicoAgendamento");
			String localAtendimento = req.getParameter("localInstalacao");
			String dataAgendamentoS = req.getParameter("dataAgenda");
			String codigoInstaladorS = req.getParameter("codigoInstaladorRepresentante");
			String horarioInicialAtendimentoS = req.getParameter("horaInicioAgendamento");
			String horarioFinalAtendimentoS = req.getParameter("horaFimAgendamento");
			String observacao = req.getParameter("observacaoAgendamentoRepresentante");
			String siglaUF = req.getParameter("siglaUF");
			String codCidadeS = req.getParameter("codigoCidade");
			String codBairroS = req.getParameter("codigoBairro");
			// The zone is read from codZona, while the other handlers use codigoZona, so the form
			// feeding this action must send that name.
			String codZonaS = req.getParameter("codZona");

			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - usuario [").append(usuario).append("]");
			log.append("\n\t - numeroOrdemServicoS [").append(numeroOrdemServicoS).append("]");
			log.append("\n\t - localAtendimento [").append(localAtendimento).append("]");
			log.append("\n\t - DataAgendamento [").append(dataAgendamentoS).append("]");
			log.append("\n\t - codigoInstalador [").append(codigoInstaladorS).append("]");
			log.append("\n\t - horarioInicialAtendimento [").append(horarioInicialAtendimentoS).append("]");
			log.append("\n\t - horarioFinalAtendimento [").append(horarioFinalAtendimentoS).append("]");
			log.append("\n\t - siglaUF [").append(siglaUF).append("]");
			log.append("\n\t - codCidadeS [").append(codCidadeS).append("]");
			log.append("\n\t - codBairroS [").append(codBairroS).append("]");
			log.append("\n\t - codZonaS [").append(codZonaS).append("]");
			log.append("\n\t - observacao [").append(observacao).append("]");

			log.append("\n\n");

			LoggerUtil.logWarn(getClass(), log.toString());

			Long codigoInstalador = null;
			Long numeroOrdemServico = null;
			Date dataAgendamento = null;
			Long codCidade = null;
			Long codBairro = null;
			Long codZona = null;

			// Only the day is parsed as a Date. The start and end hours go to the DAO as the raw
			// horaInicioAgendamento and horaFimAgendamento text.
			SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

			// processa codigoInstaladorS
			if (StringUtils.isNotEmpty(codigoInstaladorS)) {
				try {
					codigoInstalador = new Long(codigoInstaladorS);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(getClass(), numberFormatException);
				}
			}
			// processa numeroOrdemServicoS
			if (StringUtils.isNotEmpty(numeroOrdemServicoS)) {
				try {
					numeroOrdemServico = Long.valueOf(numeroOrdemServicoS);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(getClass(), numberFormatException);
				}
			}

			// processa dataAgenda
			if (StringUtils.isNotEmpty(dataAgendamentoS)) {
				try {
					dataAgendamento = sdf.parse(dataAgendamentoS);
				} catch (ParseException parseException) {
					LoggerUtil.logError(getClass(), parseException);
				}
			}

			// processa codZona
			if (StringUtils.isNotEmpty(codZonaS)) {
				try {
					codZona = Long.valueOf(codZonaS);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(getClass(), numberFormatException);
				}
			}

			// processa codBairro
			if (StringUtils.isNotEmpty(codBairroS)) {
				try {
					codBairro = Long.valueOf(codBairroS);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(getClass(), numberFormatException);
				}
			}

			// processa codCidade
			if (StringUtils.isNotEmpty(codCidadeS)) {
				try {
					codCidade = Long.valueOf(codCidadeS);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(getClass(), numberFormatException);
				}
			}

			try {
				// All location codes are Long here. The DAO argument order puts the state text
				// before city, district and zone.
				OrdemServicoResponse response = this.getAgendarOrdemServicoDAO().submeterAgendamentoRepresentante(usuario,
						numeroOrdemServico, localAtendimento, dataAgendamento, codigoInstalador, horarioInicialAtendimentoS,
						horarioFinalAtendimentoS, observacao, siglaUF, codCidade, codBairro, codZona);

				if (response.hasError()) {
					// ERRO
					req.setAttribute("mensagem", response.getErrorDescription());
				} else {
					// mensagem is set to an empty string on success, so it is present after every
					// outcome, and a non-empty value means an error. If the response has no
					// OrdemServico, the next line throws, and the catch replaces it with the
					// generic error text.
					req.setAttribute("mensagem", "");
					req.setAttribute("urlImpressaoOrdemServico", response.getOrdemServico().getUrlImpressaoOrdemServico());
				}
			} catch (Exception e) {
				LoggerUtil.logError(getClass(), e);
				req.setAttribute("mensagem", "Erro Submeter Agendamento Representante");
			}

			RequestDispatcher dispatcher = req.getRequestDispatcher("/pages/commons/json/recuperaUrlImpressaoOrdemServico.jsp");
			dispatcher.forward(req, resp);

		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}
	}

	/**
	 * Loads an installer's schedule for one day and location kind into agendas. It does not
	 * dispatch to a page; it only fills request attributes.
	 */
	private void consultarAgendaInstalador(HttpServletRequest req, HttpServletResponse resp) throws Exception {

		try {

			UsuarioRequest usuario = new UsuarioRequest(getUser(req));
			LoggerUtil.logWarn(getClass(), "BEGIN");
			LoggerUtil.logWarn(getClass(), "consultarAgendaInstalador");

			// The four location codes are empty string literals, not request parameters. Their
			// isNotEmpty guards below never pass, so the DAO always receives null for state, city,
			// district and zone, and the log shows them as empty brackets.
			String codigoUFS = "";
			String codigoCidadeS = "";
			String codigoBairroS = "";
			String codigoZonaS = "";
			String localAtendimento = req.getParameter("localInstalacao");
			String dataAgendaS = req.getParameter("dataAgenda");
			// The installer comes from codigoInstaladorRepresentante and the day from dataAgenda,
			// the same parameter names submeterAgendamentoRepresentante uses.
			String codigoInstaladorS = req.getParameter("codigoInstaladorRepresentante");

			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - usuario [").append(usuario).append("]");
			log.append("\n\t - siglaUF [").append(codigoUFS).append("]");
			log.append("\n\t - codigoCidadeS [").append(codigoCidadeS).append("]");
			log.append("\n\t - codigoBairroS [").append(codigoBairroS).append("]");
			log.append("\n\t - codigoZonaS [").append(codigoZonaS).append("]");
			log.append("\n\t - localAtendimento [").append(localAtendimento).append("]");
			log.append("\n\t - DataAgenda [").append(dataAgendaS).append("]");
			log.append("\n\t - codigoInstaladorS [").append(codigoInstaladorS).append("]");

			log.append("\n\n");

			LoggerUtil.logWarn(getClass(), log.toString());

			Integer codigoUF = null;
			Integer codigoCidade = null;
			Integer codigoZona = null;
			Integer codigoBairro = null;
			Long codigoInstalador = null;
			Date dataAgenda = null;

			SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

			// processa codigoCidadeS
			if (StringUtils.isNotEmpty(codigoCidadeS)) {
				try {
					codigoCidade = new Integer(codigoCidadeS);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(getClass(), numberFormatException);
				}
			}

			// processa codigoZonaS
			if (StringUtils.isNotEmpty(codigoZonaS)) {
				try {
					codigoZona = new Integer(codigoZonaS);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(getClass(), numberFormatException);
				}
			}

			// processa codigoBairroS
			if (StringUtils.isNotEmpty(codigoBairroS)) {
				try {
					codigoBairro = new Integer(codigoBairroS);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(getClass(), numberFormatException);
				}
			}

			// processa codigoInstaladorS
			if (StringUtils.isNotEmpty(codigoInstaladorS)) {
				try {
					codigoInstalador = new Long(codigoInstaladorS);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(getClass(), numberFormatException);
				}
			}

			// processa dataAgenda
			if (StringUtils.isNotEmpty(dataAgendaS)) {
				try {
					dataAgenda = sdf.parse(dataAgendaS);
				} catch (ParseException parseException) {
					LoggerUtil.logError(getClass(), parseException);
				}
			}

			// processa codigoUF
			if (StringUtils.isNotEmpty(codigoUFS)) {
				try {
					codigoUF = new Integer(codigoUFS);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(getClass(), numberFormatException);
				}
			}

			try {
				// Location codes are Integer while the installer is Long. The date is day-only,
				// parsed with dd/MM/yyyy.
				ListaAgendamentoOrdemServicoResponse response = this.getAgendarOrdemServicoDAO().consultarAgendaInstalador(usuario,
						codigoUF, codigoCidade, codigoBairro, codigoZona, localAtendimento, dataAgenda, codigoInstalador);

				if (response.hasError()) {
					// ERRO
					req.setAttribute("mensagem", response.getErrorDescription());
				} else {
					// retorna o combo

					req.setAttribute("agendas", response.getAgendamentos());
				}
			} catch (Exception e) {
				LoggerUtil.logError(getClass(), e);
				req.setAttribute("mensagem", "Erro ao Consultar Agenda Instalador");
			} // end catch

		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}
	}

	/**
	 * Searches the representative's service orders by date range, plate, chassis, service type,
	 * order number, client name and status. It sets the array, its size and the date-field flag.
	 * It does not dispatch to a page; it only fills request attributes.
	 */
	private void listarOSRepresentante(HttpServletRequest req, HttpServletResponse resp) throws Exception {
		// Combo: ordensServico
		try {
			UsuarioRequest usuario = new UsuarioRequest(getUser(req));
			SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
			StringBuffer log = new StringBuffer();

			LoggerUtil.logWarn(getClass(), "BEGIN");
			LoggerUtil.logWarn(getClass(), "listarOSRepresentante");

			String dataInicio = req.getParameter("dataInicial");
			String dataFinal = req.getParameter("dataFinal");
			String placa = req.getParameter("placa");
			String chassi = req.getParameter("chassi");
			String tipoServico = req.getParameter("tipoServico");
			String numeroOS = req.getParameter("numeroOrdemServico");
			String nomeCliente = req.getParameter("nomeCliente");
			String status = req.getParameter("status");

			log.append("\n\n\n PARÂMETROS ");
			log.append("\n\t - usuario [").append(usuario).append("]");
			log.append("\n\t - dataInicial [").append(dataInicio).append("]");
			log.append("\n\t - dataFinal [").append(dataFinal).append("]");
			log.append("\n\t - placa [").append(placa).append("]");
			log.append("\n\t - chassi [").append(chassi).append("]");
			log.append("\n\t - tipoDeServiço [").append(tipoServico).append("]");
			log.append("\n\t - numeroOS [").append(numeroOS).append("]");
			log.append("\n\t - nomeDoCliente [").append(nomeCliente).append("]");
			log.append("\n\t - status [").append(status).append("]");

			log.append("\n\n");

			LoggerUtil.logWarn(getClass(), log.toString());

			Date dataInicioB = null;
			Date dataFinalB = null;
			Long numeroOSB = null;

			LoggerUtil.logWarn(getClass(), log.toString());

			// Blank dates stay null without a log entry. Dates that fail the dd/MM/yyyy pattern
			// are logged and also become null, so the DAO cannot tell an invalid date from a
			// missing one.
			if (StringUtils.isNotEmpty(dataInicio)) {
				try {
					dataInicioB = sdf.parse(dataInicio);
				} catch (ParseException parseException) {
					LoggerUtil.logError(getClass(), parseException);
				}
			}

			if (StringUtils.isNotEmpty(dataFinal)) {
				try {
					dataFinalB = sdf.parse(dataFinal);

				} catch (ParseException parseException) {
					LoggerUtil.logError(getClass(), parseException);
				}
			}

			if (StringUtils.isNotEmpty(numeroOS)) {
				try {
					numeroOSB = new Long(numeroOS);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(getClass(), numberFormatException);
				}
			}

			try {
				// Only the dates and the order number are converted. Plate, chassis, service type,
				// client name and status reach the DAO as the raw request text, or null when
				// absent.
				ListaOrdensServicoResponse response = this.getAgendarOrdemServicoDAO().listarOSRepresentante(usuario, dataInicioB, dataFinalB,
						placa, chassi, tipoServico, numeroOSB, nomeCliente, status);

				if (response.hasError()) {
					// ERRO
					req.setAttribute("mensagem", response.getErrorDescription());
				} else {
					// retorna o combo

					Long totalOrdensServico = (long) response.getOrdensServicos().length;

					// The count is taken from the array length before this line. A null array
					// therefore throws inside the try, and only the generic error mensagem is set.
					req.setAttribute("ordensServico", response.getOrdensServicos());

					req.setAttribute("totalOrdensServico", totalOrdensServico);

					Boolean renderizaDataAgendamento = null;

					// The date field is hidden only when the status filter is exactly "c" in
					// either case. For example, "C" gives false, while "A", an empty status or no
					// status give true.
					if (StringUtils.isNotEmpty(status)) {
						if (status.equalsIgnoreCase("c")) {
							renderizaDataAgendamento = false;
						} else {
							renderizaDataAgendamento = true;
						}
					} else {
						renderizaDataAgendamento = true;
					}

					req.setAttribute("renderizaDataAgendamento", renderizaDataAgendamento);

				} // end else
			} catch (Exception e) {
				LoggerUtil.logError(getClass(), e);
				req.setAttribute("mensagem", "Erro ao Listar Ordens de Serviço do Representante.");
			} // end catch
		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}
	}
	
	/**
	 * Records a new history entry for a service order and always forwards to mensagem.jsp. Unlike
	 * the other handlers, it has no BEGIN/END logging, and its parameter log sits outside any try.
	 */
	private void submeterNovoHistoricoAgendamento(HttpServletRequest req, HttpServletResponse resp) throws Exception {
		
		UsuarioRequest usuario = new UsuarioRequest(getUser(req));
		
		String codAcao = req.getParameter("codAcao");
		String observacao = req.getParameter("observacao");
		String numeroOrdemServico = req.getParameter("numeroOrdemServico");
		
		StringBuffer log = new StringBuffer();
		log.append("\n\n\n PARÂMETROS ");
		log.append("\n\t - usuario [").append(usuario).append("]");
		log.append("\n\t - codAcao [").append(codAcao).append("]");
		log.append("\n\t - observacao [").append(observacao).append("]");
		log.append("\n\t - numeroOrdemServico [").append(numeroOrdemServico).append("]");

		log.append("\n\n");
		
		LoggerUtil.logWarn(getClass(), log.toString());
		
		try {
			
			HistoricoOrdemServico historicoOrdemServico = new HistoricoOrdemServico();
			
			// The Long conversions run inside the try. A non-numeric numeroOrdemServico or codAcao
			// skips the DAO call and leaves the generic "Erro ao submeter novo histórico." text. A
			// blank one leaves that field unset on the HistoricoOrdemServico.
			if (StringUtils.isNotEmpty(numeroOrdemServico)) {
				historicoOrdemServico.setNumeroOrdemServicoHistorico(Long.valueOf(numeroOrdemServico));
			}
			
			if (StringUtils.isNotEmpty(codAcao)) {
				historicoOrdemServico.setCodigoAcaoRealizada(Long.valueOf(codAcao));
			} 
			
			// The observation is copied as received, so a missing parameter sets null.
			historicoOrdemServico.setObservacao(observacao);
			
			// Unlike the other DAO calls, the history object is passed first and the user second.
			Response response = getAgendarOrdemServicoDAO().submeterNovoHistorico(historicoOrdemServico, usuario);
			
			if (response.hasError()) {
				// ERRO
				req.setAttribute("mensagem", response.getErrorDescription());
			} else {
				// An empty mensagem marks success, the same convention
				// submeterAgendamentoRepresentante uses. Any non-empty value is an error text.
				req.setAttribute("mensagem", "");
			}
			
		} catch (Exception e) {
			LoggerUtil.logError(getClass(), e);
			req.setAttribute("mensagem", "Erro ao submeter novo histórico.");
		}
		
		// The forward is outside the try, so mensagem.jsp is dispatched after success, a DAO error
		// and a caught exception alike. A failure in the forward itself reaches executeHttp's
		// catch.
		RequestDispatcher dispatcher = req.getRequestDispatcher("/pages/commons/json/mensagem.jsp");
		dispatcher.forward(req, resp);
	}

}
