/*
 * Serves a set of activation screens and calls, picked by the numeric "acao" request parameter:
 * searching and detailing orders, checking the installer's CPF, linking an equipment and its
 * accessories, listing and submitting stock materials, and building and sending an
 * accessory-network command. Most handlers follow the same path. They read request parameters and
 * parse the numeric ones, where a failed parse is usually logged and leaves the value null. They
 * then call a DAO or an injected BC and either store results as request attributes, forward to a
 * JSON JSP, or write the body directly. The DAOs are created lazily and kept on the instance. The
 * BC fields are filled by SpringBeanAutowiringSupport inside the handlers that use them, so that
 * call must come before the first BC access.
 */
package br.com.prinevex.portal.helper;

import br.com.prinevex.bll.bc.ComandoSenderBC;
import br.com.prinevex.bll.bc.DominioBC;
import br.com.prinevex.bll.bc.ObrigacaoFinanceiraBC;
import br.com.prinevex.bll.bc.OrdemServicoBC;
import br.com.prinevex.middleware.integration.dao.EnvioConfigFilaDAO;
import br.com.prinevex.middleware.integration.dao.impl.EnvioConfigFilaDAOImpl;
import br.com.prinevex.portal.common.LoggerUtil;
import br.com.prinevex.portal.integration.dao.AtivarEquipamentoDAO;
import br.com.prinevex.portal.integration.dao.PesquisarOrdensServicoDAO;
import br.com.prinevex.portal.integration.dao.impl.AtivarEquipamentoDAOImpl;
import br.com.prinevex.portal.integration.dao.impl.PesquisarOrdensServicoDAOImpl;
import br.com.prinevex.portal.integration.dto.Acessorio;
import br.com.prinevex.portal.integration.dto.Equipamento;
import br.com.prinevex.portal.integration.dto.OpcaoComboPosicaoInstalacao;
import br.com.prinevex.portal.integration.dto.Produto;
import br.com.prinevex.portal.integration.request.dto.PaginacaoRequest;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.AcessorioResponse;
import br.com.prinevex.portal.integration.response.dto.EquipamentoResponse;
import br.com.prinevex.portal.integration.response.dto.ListaAcessorioRestritoResponse;
import br.com.prinevex.portal.integration.response.dto.ListaAcessoriosResponse;
import br.com.prinevex.portal.integration.response.dto.ListaCombosResponse;
import br.com.prinevex.portal.integration.response.dto.ListaOrdensServicoResponse;
import br.com.prinevex.portal.integration.response.dto.ListaProdutosResponse;
import br.com.prinevex.portal.integration.response.dto.OpcaoComboPosicaoInstalacaoResponse;
import br.com.prinevex.portal.integration.response.dto.OrdemServicoResponse;
import br.com.prinevex.portal.integration.response.dto.Response;
import br.com.prinevex.portal.integration.response.dto.ResponseSubmeterMateriaisAtivacao;
import br.com.prinevex.portal.integration.response.dto.RetornoValidaPosicaoInstalacaoSensorPneu;
import br.com.prinevex.portal.integration.response.dto.TrocaEquipamentoResponse;
import br.com.prinevex.portal.integration.response.dto.VeiculoComSensorDePneuResponse;
import br.com.prinevex.portal.util.RedeAcessorios;

import com.google.gson.Gson;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.context.support.SpringBeanAutowiringSupport;

public class AtivarEquipamentoVinculoServletHelper extends AbstractServletHelper {

	private static final long serialVersionUID = -7920989784604937596L;
	/**
	 * Text searched for inside a position-option description. In recuperarAcessorio, options
	 * containing it are removed from the sensor-position combo when isPneusGeminados is false for
	 * the vehicle.
	 */
	private static final String INTERNO = "Interno";
	
	/**
	 * No constructor sets these BCs. Each handler that uses them first calls
	 * SpringBeanAutowiringSupport.processInjectionBasedOnCurrentContext(this), which makes Spring
	 * fill them from the current web application context. A new handler that reads one of them
	 * without that call gets null, unless an earlier call on the same instance already filled it.
	 */
	@Autowired
	private ObrigacaoFinanceiraBC obrigacaoFinanceiraBC;
	@Autowired
	private OrdemServicoBC ordemServicoBC;
	@Autowired
	private DominioBC dominioBC;
	@Autowired
    private ComandoSenderBC comandoSenderBC;

	/**
	 * Created on the first call to their getter and then reused by every later call on this
	 * instance. Read them only through getPesquisarOrdensServicoDAO and getAtivarEquipamentoDAO,
	 * because the fields start out null.
	 */
	private PesquisarOrdensServicoDAO pesquisarOrdemServicoDao;
	private AtivarEquipamentoDAO ativarEquipamentoDao;

	private PesquisarOrdensServicoDAO getPesquisarOrdensServicoDAO() {
		if (pesquisarOrdemServicoDao == null) {
			pesquisarOrdemServicoDao = new PesquisarOrdensServicoDAOImpl();
		}
		return pesquisarOrdemServicoDao;
	}

	private AtivarEquipamentoDAO getAtivarEquipamentoDAO() {
		if (ativarEquipamentoDao == null) {
			ativarEquipamentoDao = new AtivarEquipamentoDAOImpl();
		}
		return ativarEquipamentoDao;
	}

	/**
	 * Entry point for every request to this helper; the action number picks one handler.
	 * Integer.parseInt throws NumberFormatException when acao is missing or not numeric, and that
	 * exception leaves this method, although the finally still logs END. A number with no case,
	 * such as 0 or 19, does nothing. Handlers that receive only the request leave the response
	 * untouched and report through request attributes. Those given resp either forward to a JSP or
	 * write the body themselves.
	 */
	@Override
	protected void executeHttp(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException, Exception {
		try {
			LoggerUtil.logWarn(getClass(), "BEGIN");
			// Read once. Every handler reads its own parameters from the same request afterwards.
			String acaoExecutada = req.getParameter("acao");
			LoggerUtil.logWarn(getClass(), "Acao a ser executada " + acaoExecutada);
			switch (Integer.parseInt(acaoExecutada)) {
				case 1:
					pesquisarOrdensServicoAtivacao(req);
					break;
				case 2:
					detalharOrdemServicoAtivacao(req);
					break;
				case 3:
					validarCpfInstalador(req, resp);
					break;
				case 4:
					recuperarEquipamento(req);
					break;
				case 5:
					submeterEquipamento(req, resp);
					break;
				case 6:
					recuperarAcessorio(req);
					break;
				case 7:
					submeterAcessorio(req, resp);
					break;
				case 8:
					listarAcessorios(req);
					break;
				case 9:
					listarMateriaisEstoque(req);
					break;
				case 10:
					submeterMateriaisEstoque(req, resp);
					break;
				case 11:
					recuperarInformacoesTecnicas(req, resp);
					break;
				case 12:
					listarMotivoRetirada(req);
					break;
				case 13:
					excluirAcessorio(req, resp);
					break;
				case 14:
					listarAcessoriosInclusao(req);
					break;
				case 15:
					substituirAcessorio(req, resp);
					break;
				case 16:
                    trocaAcessorio(req, resp);
                    break;
				case 17:
					verificaAcessoriosRestritos(req, resp);
					break;
				case 18:
					verificarTrocaEquipamento(req, resp);
					break;
				// The codes jump from 18 to 33. Codes 33 to 35 cover the tire-sensor position
				// check and the accessory-network listing and submission.
				case 33:
					validaPosicaoSensorPneuDisponivel(req, resp);
					break;
				case 34:
					listarRedeAcessorios(req, resp);
					break;
				case 35:
					submeterRedeAcessorios(req, resp);
					break;
				default:
					break;
			}
		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}
	}

	/**
	 * Loads one page of orders for activation, filtered by the optional dates, OS number, plate,
	 * chassis and client name. A filter that is empty or fails to parse is passed as null, and the
	 * page defaults to 1. The outcome goes only to request attributes: mensagem,
	 * mensagemInventario, or the orders, the motive list, two flags and the paging data.
	 */
	private void pesquisarOrdensServicoAtivacao(HttpServletRequest req) throws Exception {
		try {
			LoggerUtil.logWarn(this.getClass(), "BEGIN");
			UsuarioRequest usuario = new UsuarioRequest(getUser(req));
			PaginacaoRequest paginacao = new PaginacaoRequest();
			// SimpleDateFormat keeps mutable state while parsing, so a fresh local instance per
			// call avoids sharing one between concurrent requests.
			SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

			// Parametros
			String dataInicialS = req.getParameter("dataInicial");
			String dataFinalS = req.getParameter("dataFinal");
			String tipoDataPesquisa = req.getParameter("tipoDataPesquisa");
			String numeroPlaca = req.getParameter("numeroPlaca");
			String numeroChassi = req.getParameter("numeroChassi");
			String numeroOS = req.getParameter("numeroOS");
			String nomeCliente = req.getParameter("nomeCliente");
			String numeroPaginaS = req.getParameter("pagina");
			// Logs
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - usuarioRequest - [").append(usuario).append("]");
			log.append("\n\t - paginationRequest [").append(paginacao).append("]");
			log.append("\n\t - dataInicialS [").append(dataInicialS).append("]");
			log.append("\n\t - dataFinalS [").append(dataFinalS).append("]");
			log.append("\n\t - tipoDataPesquisa [").append(tipoDataPesquisa).append("]");
			log.append("\n\t - numeroPlaca [").append(numeroPlaca).append("]");
			log.append("\n\t - numeroChassi [").append(numeroChassi).append("]");
			log.append("\n\t - numeroOS [").append(numeroOS).append("]");
			log.append("\n\t - nomeCliente [").append(nomeCliente).append("]");
			log.append("\n\t - numeroPaginaS [").append(numeroPaginaS).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(this.getClass(), log.toString());

			// Parse
			Integer numeroPagina = Integer.valueOf(1);
			Date dataInicial = null;
			Date dataFinal = null;
			Long numOS = null;

			// An unparseable date is logged and left null, so the search runs without that bound
			// instead of failing.
			if (StringUtils.isNotEmpty(dataInicialS)) {
				try {
					dataInicial = sdf.parse(dataInicialS);
				} catch (ParseException parseException) {
					LoggerUtil.logError(getClass(), parseException);
				}
			}
			if (StringUtils.isNotEmpty(dataFinalS)) {
				try {
					dataFinal = sdf.parse(dataFinalS);
				} catch (ParseException parseException) {
					LoggerUtil.logError(getClass(), parseException);
				}
			}
			if (StringUtils.isNotEmpty(numeroOS)) {
				try {
					numOS = new Long(numeroOS);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(getClass(), numberFormatException);
				}
			}
			// A non-numeric page such as "abc" is logged and replaced by page 1, the same result
			// as an absent page.
			if (numeroPaginaS != null && StringUtils.isNotEmpty(numeroPaginaS)) {
				try {
					numeroPagina = Integer.valueOf(numeroPaginaS);
				} catch (Exception e) {
					numeroPagina = Integer.valueOf("1");

					LoggerUtil.logError(getClass(), e);
				}
			}
			paginacao.setNumeroPagina(numeroPagina);
			try {
				// All filters are passed through, with nulls for those that were empty or failed
				// to parse. paginacao carries only the page number set just above.
				ListaOrdensServicoResponse response = getPesquisarOrdensServicoDAO().listarOrdensServicoAtivacao(usuario, paginacao, dataInicial, dataFinal, tipoDataPesquisa, numOS,
						numeroPlaca, numeroChassi, nomeCliente);

				// Nao mostra a mensagem de inventario vazio
				if (response.hasError() && !response.getErrorDescription().equals("Inventario")) {
					req.setAttribute("mensagem", response.getErrorDescription());
				} else if (response.getErrorCode().longValue() == 1 && response.getErrorDescription().equals("Inventario")) {
					req.setAttribute("mensagemInventario", response.getErrorDescription());
				} else {
					boolean realizarTestes = false;
					boolean retiradaEquipamento = false;

					// Scans the representative's motives after trimming, ignoring case. Any of I,
					// RI, A or RN sets realizarTeste, R sets retiradaEquipamento, and other values
					// are ignored. Example: [" i", "R"] sets both flags; an empty list leaves both
					// false and is only logged.
					if (!response.getMotivosRepresentante().getMotivo().isEmpty()) {
						for (String motivo : response.getMotivosRepresentante().getMotivo()) {
							motivo = motivo.trim();
							if (motivo.equalsIgnoreCase("I") || motivo.equalsIgnoreCase("RI") || motivo.equalsIgnoreCase("A")
									|| motivo.equalsIgnoreCase("RN")) {
								realizarTestes = true;
							} else if (motivo.equalsIgnoreCase("R")) {
								retiradaEquipamento = true;
							}
						}
					} else {
						LoggerUtil.logWarn(getClass(), " - [ A LISTA DE MOTIVOS ESTA VAZIA ]");
					}
					// The list is exposed as it came from the response, because the trim above
					// only changes the loop variable. The response arrays are wrapped with
					// Arrays.asList because the page receives lists.
					Object[] listMotivos = response.getMotivosRepresentante().getMotivo().toArray();
					req.setAttribute("ordensServico", Arrays.asList(response.getOrdensServicos()));
					req.setAttribute("listaMotivosRp", Arrays.asList(listMotivos));
					req.setAttribute("realizarTeste", realizarTestes);
					req.setAttribute("retiradaEquipamento", retiradaEquipamento);
					req.setAttribute("paginacao", response.getPaginacao());
				}
			} catch (Exception e) {
				LoggerUtil.logError(this.getClass(), e);
				req.setAttribute("mensagem", "Erro ao pesquisar as Ordens de Servicos para Ativacao");

			}
		} finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}

	/**
	 * Shows one order with its details and whether its contract has an accessory network. The
	 * injection call is needed because obrigacaoFinanceiraBC is read below. A missing or malformed
	 * OS number reaches the DAO as null.
	 */
	private void detalharOrdemServicoAtivacao(HttpServletRequest req) throws Exception {
		try {
			LoggerUtil.logWarn(this.getClass(), "BEGIN");
			SpringBeanAutowiringSupport.processInjectionBasedOnCurrentContext(this);
			UsuarioRequest usuario = new UsuarioRequest(getUser(req));

			// Parametros
			String numeroOS = req.getParameter("numeroOS");
			// Logs
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - usuarioRequest - [").append(usuario).append("]");
			log.append("\n\t - numeroOS - [").append(numeroOS).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(this.getClass(), log.toString());

			// Parse
			Long numOS = null;

			if (StringUtils.isNotEmpty(numeroOS)) {
				try {
					numOS = new Long(numeroOS);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(getClass(), numberFormatException);
				}
			}

			try {
				OrdemServicoResponse response = getPesquisarOrdensServicoDAO().detalharOrdemServicoAtivacao(usuario, numOS);
				if (response.hasError()) {
					req.setAttribute("mensagem", response.getErrorDescription());
				} else {
					req.setAttribute("ordemServico", response.getOrdemServico());
					// Read only when the detail succeeded, using the contract number from the
					// loaded order. If this lookup throws, ordemServico is already set and the
					// catch adds the generic error message next to it.
					boolean isPossuiRedeAcessorio = obrigacaoFinanceiraBC.possuiRedeAcessorios(response.getOrdemServico().getContrato().getNumeroContrato());
					req.setAttribute("isPossuiRedeAcessorio", isPossuiRedeAcessorio);
				}
			} catch (Exception e) {
				LoggerUtil.logError(this.getClass(), e);
				req.setAttribute("mensagem", "Erro ao detalhar a ordem de servico.");
			}
		} finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}

	/**
	 * Checks the installer's CPF against the order through the DAO and always answers through the
	 * JSON message JSP; an empty mensagem means success.
	 */
	private void validarCpfInstalador(HttpServletRequest req, HttpServletResponse resp) throws Exception {
		try {
			LoggerUtil.logWarn(this.getClass(), "BEGIN");
			UsuarioRequest usuario = new UsuarioRequest(getUser(req));

			// Parametros
			String numeroOS = req.getParameter("numeroOS");
			String numeroCPF = req.getParameter("numeroCPF");
			String origem = req.getParameter("origem");
			// Logs
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - usuarioRequest - [").append(usuario).append("]");
			log.append("\n\t - numeroOS - [").append(numeroOS).append("]");
			log.append("\n\t - numeroCPF - [").append(numeroCPF).append("]");
			log.append("\n\t - origem - [").append(origem).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(this.getClass(), log.toString());

			// Parse
			Long numOS = null;
			Long numCPF = null;

			if (StringUtils.isNotEmpty(numeroOS)) {
				try {
					numOS = new Long(numeroOS);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(getClass(), numberFormatException);
				}
			}
			if (StringUtils.isNotEmpty(numeroCPF)) {
				// Every non-digit is dropped, so a formatted value such as "12.34-5" parses as
				// 12345. An input with no digits becomes "", fails to parse and leaves the value
				// null.
				numeroCPF = numeroCPF.replaceAll("[^0-9]", "");
				try {
					numCPF = new Long(numeroCPF);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(getClass(), numberFormatException);
				}
			}

			try {
				// origem is passed as received, without parsing.
				Response response = getAtivarEquipamentoDAO().validarCpfInstalador(usuario, numOS, numCPF, origem);
				if (response.hasError()) {
					req.setAttribute("mensagem", response.getErrorDescription());
				} else {
					// An explicit empty string is set, so the JSP reads an empty mensagem on
					// success instead of a missing attribute.
					req.setAttribute("mensagem", "");
				}
			} catch (Exception e) {
				LoggerUtil.logError(this.getClass(), e);
				req.setAttribute("mensagem", "Erro ao validar o CPF.");
			}

			// Runs after both success and a caught failure, so mensagem.jsp always answers. Only
			// an exception thrown outside the inner try, for example from getUser, skips the
			// forward.
			RequestDispatcher dispatcher = req.getRequestDispatcher("/pages/commons/json/mensagem.jsp");
			dispatcher.forward(req, resp);
		} finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}

	}

	/**
	 * Prepares the equipment step. The summary order is loaded first, and only if it has no error
	 * are the equipment and the three installation-location lists loaded. ordemServicoResumida is
	 * set on every path that reaches the end of the try, even after an error message was set.
	 */
	private void recuperarEquipamento(HttpServletRequest req) throws Exception {
		try {
			LoggerUtil.logWarn(this.getClass(), "BEGIN");
			UsuarioRequest usuario = new UsuarioRequest(getUser(req));
			PaginacaoRequest paginacao = new PaginacaoRequest();

			// Parametros
			String numeroOS = req.getParameter("numeroOS");
			// Logs
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - usuario [").append(usuario).append("]");
			log.append("\n\t - paginacao [").append(paginacao).append("]");
			log.append("\n\t - numeroOS [").append(numeroOS).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(this.getClass(), log.toString());

			// Parse
			Long numOS = null;

			if (StringUtils.isNotEmpty(numeroOS)) {
				try {
					numOS = new Long(numeroOS);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(getClass(), numberFormatException);
				}
			}
			try {
				// The summary order decides whether the equipment is looked up at all. The same
				// numOS, possibly null, is used for both calls.
				OrdemServicoResponse responseOrdemServicoResumida = getPesquisarOrdensServicoDAO().detalharOrdemServicoAtivacaoResumida(usuario, numOS);
				if (!responseOrdemServicoResumida.hasError()) {
					EquipamentoResponse responseEquipamento = getAtivarEquipamentoDAO().recuperarEquipamento(usuario, numOS);
					if (!responseEquipamento.hasError()) {
						// The same PaginacaoRequest, never given a page number, is reused for all
						// three lists; only the location-type constant changes. A list whose
						// values are null is simply not exposed.
						ListaCombosResponse responseLocalInstalacao = getAtivarEquipamentoDAO().listarLocaisInstalacao(usuario, paginacao,
								AtivarEquipamentoDAO.LOCAL_INSTALACAO_EQUIPAMENTO, null);
						ListaCombosResponse responseLocalInstalacaoGPS = getAtivarEquipamentoDAO().listarLocaisInstalacao(usuario, paginacao,
								AtivarEquipamentoDAO.LOCAL_INSTALACAO_ANTENA_GPS, null);
						ListaCombosResponse responseLocalInstalacaoGSM = getAtivarEquipamentoDAO().listarLocaisInstalacao(usuario, paginacao,
								AtivarEquipamentoDAO.LOCAL_INSTALACAO_ANTENA_GSM, null);

						if (responseLocalInstalacao.getValues() != null) {
							LoggerUtil.logWarn(this.getClass(), "LOCAL_INSTALACAO_EQUIPAMENTO => " + responseLocalInstalacao.getValues().length);
							req.setAttribute("locaisInstalacaoEquipamento", Arrays.asList(responseLocalInstalacao.getValues()));
						}
						if (responseLocalInstalacaoGPS.getValues() != null) {
							LoggerUtil.logWarn(this.getClass(), "LOCAL_INSTALACAO_ANTENA_GPS => " + responseLocalInstalacaoGPS.getValues().length);
							req.setAttribute("locaisInstalacaoAntenaGPS", Arrays.asList(responseLocalInstalacaoGPS.getValues()));
						}
						if (responseLocalInstalacaoGSM.getValues() != null) {
							LoggerUtil.logWarn(this.getClass(), "LOCAL_INSTALACAO_ANTENA_GSM => " + responseLocalInstalacaoGSM.getValues().length);
							req.setAttribute("locaisInstalacaoAntenaGSM", Arrays.asList(responseLocalInstalacaoGSM.getValues()));
						}

						Equipamento equipamento = responseEquipamento.getEquipamento();
						req.setAttribute("equipamento", equipamento);

						boolean equipamentoVinculado = false;

						// The equipment counts as already linked only when the serial and all
						// three location codes are present. A single null, such as a missing GSM
						// antenna location, leaves equipamentoVinculado false.
						if (equipamento != null && equipamento.getNumeroSerial() != null && equipamento.getCodigoLocalInstalacaoEquipamento() != null
								&& equipamento.getCodigoLocalInstalacaoAntenaGPS() != null && equipamento.getCodigoLocalInstalacaoAntenaGSM() != null) {
							equipamentoVinculado = true;
						}

						req.setAttribute("equipamentoVinculado", equipamentoVinculado);
						// bloquearPorFoto comes from the summary order, not from the equipment
						// response.
						req.setAttribute("bloquearPorFoto", responseOrdemServicoResumida.getOrdemServico().getBloquearPorFoto());
					} else {
						req.setAttribute("mensagem", responseEquipamento.getErrorDescription());
					}
				} else {
					req.setAttribute("mensagem", responseOrdemServicoResumida.getErrorDescription());
				}
				req.setAttribute("ordemServicoResumida", responseOrdemServicoResumida.getOrdemServico());
			} catch (Exception e) {
				LoggerUtil.logError(this.getClass(), e);
				req.setAttribute("mensagem", "Erro ao recuperar os dados do equipamento");
			}

		} finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}

	/**
	 * Sends the equipment choice for the order and answers through the JSON message JSP. mensagem
	 * is set only on error, so a missing mensagem signals success.
	 */
	private void submeterEquipamento(HttpServletRequest req, HttpServletResponse resp) throws Exception {
		try {
			LoggerUtil.logWarn(this.getClass(), "BEGIN");
			UsuarioRequest usuario = new UsuarioRequest(getUser(req));

			// Parametros
			String numeroOS = req.getParameter("numeroOS");
			String numeroCPF = req.getParameter("numeroCPF");
			String numeroSerial = req.getParameter("numeroSerial");
			String codigoLocalInstalacaoEquipamentoS = req.getParameter("codigoLocalInstalacaoEquipamento");
			String codigoLocalInstalacaoAntenaGpsS = req.getParameter("codigoLocalInstalacaoAntenaGPS");
			String codigoLocalInstalacaoAntenaGsmS = req.getParameter("codigoLocalInstalacaoAntenaGSM");
			String codigoMotivo = req.getParameter("codigoMotivo");
			String tipoSubmeter = req.getParameter("tipoSubmeter");
			String rfString = req.getParameter("rf");
			// Logs
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - usuario [").append(usuario).append("]");
			log.append("\n\t - numeroOS [").append(numeroOS).append("]");
			log.append("\n\t - numeroCPF [").append(numeroCPF).append("]");
			log.append("\n\t - numeroSerial [").append(numeroSerial).append("]");
			log.append("\n\t - codigoLocalInstalacaoEquipamento [").append(codigoLocalInstalacaoEquipamentoS).append("]");
			log.append("\n\t - codigoLocalInstalacaoAntenaGPS [").append(codigoLocalInstalacaoAntenaGpsS).append("]");
			log.append("\n\t - codigoLocalInstalacaoAntenaGSM [").append(codigoLocalInstalacaoAntenaGsmS).append("]");
			log.append("\n\t - codigoMotivo [").append(codigoMotivo).append("]");
			log.append("\n\t - tipoSubmeter [").append(tipoSubmeter).append("]");
			log.append("\n\t - rf [").append(rfString).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(this.getClass(), log.toString());

			// Parse
			Long numOS = null;
			Long numCPF = null;
			Long codigoLocalInstalacaoEquipamento = null;
			Long codigoLocalInstalacaoAntenaGPS = null;
			Long codigoLocalInstalacaoAntenaGSM = null;
			Long codMotivo = null;
			Long rf = null;

			if (StringUtils.isNotEmpty(numeroOS)) {
				try {
					numOS = Long.valueOf(numeroOS);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(getClass(), numberFormatException);
				}
			}
			if (StringUtils.isNotEmpty(numeroCPF)) {
				numeroCPF = numeroCPF.replaceAll("[^0-9]", "");
				try {
					numCPF = Long.valueOf(numeroCPF);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(getClass(), numberFormatException);
				}
			}
			// These three codes are parsed without an emptiness check. Long.valueOf throws
			// NumberFormatException for null or "" as well, so a missing field is logged and sent
			// as null, exactly like a malformed one.
			try {
				codigoLocalInstalacaoEquipamento = Long.valueOf(codigoLocalInstalacaoEquipamentoS);
			} catch (NumberFormatException numberFormatException) {
				LoggerUtil.logError(getClass(), numberFormatException);
			}
			try {
				codigoLocalInstalacaoAntenaGPS = Long.valueOf(codigoLocalInstalacaoAntenaGpsS);
			} catch (NumberFormatException numberFormatException) {
				LoggerUtil.logError(getClass(), numberFormatException);
			}
			try {
				codigoLocalInstalacaoAntenaGSM = Long.valueOf(codigoLocalInstalacaoAntenaGsmS);
			} catch (NumberFormatException numberFormatException) {
				LoggerUtil.logError(getClass(), numberFormatException);
			}

			if (StringUtils.isNotEmpty(codigoMotivo)) {
				try {
					codMotivo = Long.valueOf(codigoMotivo);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(getClass(), numberFormatException);
				}
			}

			// rf stays null when absent; unlike submeterAcessorio, no zero default is applied
			// here.
			if (StringUtils.isNotEmpty(rfString)) {
				try {
					rf = Long.valueOf(rfString);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(getClass(), numberFormatException);
				}
			}

			// Equipamento
			Equipamento equipamento = new Equipamento();
			equipamento.setNumeroSerial(numeroSerial);
			equipamento.setCodigoLocalInstalacaoEquipamento(codigoLocalInstalacaoEquipamento);
			equipamento.setCodigoLocalInstalacaoAntenaGPS(codigoLocalInstalacaoAntenaGPS);
			equipamento.setCodigoLocalInstalacaoAntenaGSM(codigoLocalInstalacaoAntenaGSM);

			try {
				Response response = getAtivarEquipamentoDAO().submeterEquipamento(usuario, numOS, numCPF, codMotivo, equipamento, tipoSubmeter, rf);
				if (response.hasError()) {
					req.setAttribute("mensagem", response.getErrorDescription());
				}
			} catch (Exception e) {
				req.setAttribute("mensagem", "Erro ao atualizar os dados.");
				LoggerUtil.logError(this.getClass(), e);
			}

			RequestDispatcher dispatcher = req.getRequestDispatcher("/pages/commons/json/mensagem.jsp");
			dispatcher.forward(req, resp);
		} finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}

	/**
	 * Loads the next accessory to work on and the data its form needs, along one of two paths. A
	 * tire-sensor accessory gets a position combo filtered to the vehicle's axles. Any other
	 * accessory with a code gets its locations, ports, an optional replacement list and the
	 * contract number. mensagem keeps the latest error text and is exposed only if it is not
	 * empty.
	 */
	private void recuperarAcessorio(HttpServletRequest req) throws Exception {
		try {
			LoggerUtil.logWarn(this.getClass(), "BEGIN");
			UsuarioRequest usuario = new UsuarioRequest(getUser(req));
			PaginacaoRequest paginacao = new PaginacaoRequest();

			String mensagem = null;

			// Parametros
			String numeroOS = req.getParameter("numeroOS");
			String tipoSubmeter = req.getParameter("tipoSubmeter");
			String codServico = req.getParameter("idServico");
			String semEquipamento = req.getParameter("semEquipamento");
			// Logs
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - usuario [").append(usuario).append("]");
			log.append("\n\t - paginacao [").append(paginacao).append("]");
			log.append("\n\t - numeroOS [").append(numeroOS).append("]");
			log.append("\n\t - tipoSubmeter [").append(tipoSubmeter).append("]");
			log.append("\n\t - idServico [").append(codServico).append("]");
			log.append("\n\t - Sem equipamento [").append(semEquipamento != null ? "1".equals(semEquipamento.trim()) : false).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(this.getClass(), log.toString());

			// Parse
			Long numOS = null;
			Long idServico = null;
			Boolean seqp = Boolean.FALSE;

			if (StringUtils.isNotEmpty(numeroOS)) {
				try {
					numOS = Long.valueOf(numeroOS);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(getClass(), numberFormatException);
				}
			}

			if (StringUtils.isNotEmpty(codServico)) {
				try {
					idServico = Long.valueOf(codServico);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(getClass(), numberFormatException);
				}
			}
			
			// semEquipamento is true only for "1" after trimming. For example, " 1 " gives true,
			// while "0", "true" or a missing parameter give false.
			seqp = (null != semEquipamento ? "1".equals(semEquipamento.trim()) : false);
			req.setAttribute("semEquipamento", seqp);

			try {
				// tipoSubmeter and idServico are passed with the OS number to pick the accessory.
				// idServico is null when absent or malformed.
				AcessorioResponse responseAcessorio = getAtivarEquipamentoDAO().recuperarAcessorio(usuario, numOS, tipoSubmeter, idServico);
				if (!responseAcessorio.hasError()) {
					Acessorio acessorio = responseAcessorio.getAcessorio();

					// getSensorPneu returns a Boolean, so the null check prevents unboxing a null.
					if (null != acessorio && (null != acessorio.getSensorPneu()) && acessorio.getSensorPneu()) {
						// Recupera informações do veículo e monta a combo de posições, se for o caso.
						VeiculoComSensorDePneuResponse vcspResponse = getAtivarEquipamentoDAO().obterDetalhesSensorPneu(numOS);

						// The code treats error code 0 as success. Any other code removes the
						// combo attribute and keeps the DAO's description as mensagem.
						if (0 == vcspResponse.getErrorCode().intValue()) {

							// Recupera informações da ativação
							OrdemServicoResponse responseOrdemServicoResumida = getPesquisarOrdensServicoDAO().detalharOrdemServicoAtivacaoResumida(usuario, numOS);

							// Envia para a view
							req.setAttribute("ordemServicoResumida", responseOrdemServicoResumida.getOrdemServico());

							// Montando combo de posições
							OpcaoComboPosicaoInstalacaoResponse response = getAtivarEquipamentoDAO().obterOpcoesComboPosicao(numOS);

							List<OpcaoComboPosicaoInstalacao> opcoes = null;

							// Caso não haja eixos atribuídos ao veículo, a combo não é montada.
							int numEixos = vcspResponse.getNumeroDeEixos();

							// With zero axles nothing in this block runs: no combo, ports,
							// locations or accessorio attribute is set for the sensor, although
							// ordemServicoResumida already was.
							if (numEixos > 0) {
								// Obtém a lista de opções de combo
								opcoes = response.getOpcoes();
								// Excluindo 'Interno' caso não sejam pneus geminados
								if (!vcspResponse.isPneusGeminados()) {
									// Removal goes through the Iterator so the list can shrink
									// while it is walked. Removing through the list inside a
									// for-each loop would throw ConcurrentModificationException.
									Iterator<OpcaoComboPosicaoInstalacao> ito = opcoes.iterator();
									while (ito.hasNext()) {
										OpcaoComboPosicaoInstalacao opc = ito.next();
										// Exclui as posições cuja descrição contenha Interno
										if (opc.getDescricao().contains(AtivarEquipamentoVinculoServletHelper.INTERNO)) {
											ito.remove();
										}
									}
								}

								// Ajustando opção de acordo com a quantidade de eixos
								Iterator<OpcaoComboPosicaoInstalacao> ito = opcoes.iterator();
								String eixo1 = "Eixo 1";
								String eixo2 = "Eixo 2";
								String eixo3 = "Eixo 3";

								// Keeps only options whose description starts with an axle label
								// up to the vehicle's axle count. Example with numEixos 2: "Eixo 1
								// ..." and "Eixo 2 ..." stay, while "Eixo 3 ..." is removed.
								// Counts above 3 fall to default and keep every option left after
								// the Interno filter.
								switch (numEixos) {
								case 1:
									while (ito.hasNext()) {
										OpcaoComboPosicaoInstalacao opc = ito.next();
										if (!opc.getDescricao().startsWith(eixo1)) {
											ito.remove();
										}
									}
									break;
								case 2:
									while (ito.hasNext()) {
										OpcaoComboPosicaoInstalacao opc = ito.next();
										if (!(opc.getDescricao().startsWith(eixo2) || opc.getDescricao().startsWith(eixo1))) {
											ito.remove();
										}
									}
									break;
								case 3:
									while (ito.hasNext()) {
										OpcaoComboPosicaoInstalacao opc = ito.next();
										if (!(opc.getDescricao().startsWith(eixo3) || opc.getDescricao().startsWith(eixo2) || opc.getDescricao().startsWith(eixo1))) {
											ito.remove();
										}
									}
									break;
								default:
									break;
								}

								req.setAttribute("opcoesComboPosicao", opcoes);

								// The helper may overwrite mensagem with a locations or ports
								// error.
								mensagem = incluiPortasELocaisDeInstalacao(usuario, paginacao, numOS, acessorio, req, mensagem);

								// Both counts are set again after the branches with the same
								// values, so they are present on every path that does not throw.
								req.setAttribute("totalAcessorios", responseAcessorio.getQuantidadeTotal());
								req.setAttribute("acessoriosRestantes", responseAcessorio.getQuantidadeRestante());
								req.setAttribute("acessorio", acessorio);
							}
						} else {
							req.removeAttribute("opcoesComboPosicao");
							mensagem = vcspResponse.getErrorDescription();
						}

					} else if (acessorio != null && acessorio.getCodigo() != null) {
						OrdemServicoResponse responseOrdemServicoResumida = getPesquisarOrdensServicoDAO().detalharOrdemServicoAtivacaoResumida(usuario, numOS);
						// Recupera informações da OS
						OrdemServicoResponse osr = getPesquisarOrdensServicoDAO().detalharOrdemServico(usuario, numOS);

						if (!responseOrdemServicoResumida.hasError()) {

							// When the accessory may be changed, the alternatives for its code are
							// listed. An error here is recorded, but the locations and ports are
							// still loaded and may overwrite it.
							if (acessorio.isAlterar()) {
								ListaAcessoriosResponse responseAcessoriosAlterar = getAtivarEquipamentoDAO().listarAcessoriosAlteracao(usuario, numOS, String.valueOf(acessorio.getCodigo()));

								if (responseAcessoriosAlterar.hasError()) {
									mensagem = responseAcessoriosAlterar.getErrorDescription();
								} else {
									req.setAttribute("acessorios", responseAcessoriosAlterar.getAcessorios());
								}
							}

							mensagem = incluiPortasELocaisDeInstalacao(usuario, paginacao, numOS, acessorio, req, mensagem);

							req.setAttribute("ordemServicoResumida", responseOrdemServicoResumida.getOrdemServico());
							
							// Each link of the chain is checked, so a missing contract simply
							// leaves numeroContrato unset.
							if ((null != osr.getOrdemServico() && null != osr.getOrdemServico().getContrato()) 
									&& null != osr.getOrdemServico().getContrato().getNumeroContrato()) {
								req.setAttribute("numeroContrato", osr.getOrdemServico().getContrato().getNumeroContrato());
							}

						} else {
							mensagem = responseOrdemServicoResumida.getErrorDescription();
						}

						// The accessory is exposed even when the summary order failed.
						req.setAttribute("acessorio", acessorio);
					}

				} else {
					mensagem = responseAcessorio.getErrorDescription();
				}

				// Each step assigns mensagem, so the text from the last step that failed is the
				// one shown.
				if (StringUtils.isNotEmpty(mensagem)) {
					req.setAttribute("mensagem", mensagem);
				}

				req.setAttribute("totalAcessorios", responseAcessorio.getQuantidadeTotal());
				req.setAttribute("acessoriosRestantes", responseAcessorio.getQuantidadeRestante());
			} catch (Exception e) {
				LoggerUtil.logError(this.getClass(), e);
				req.setAttribute("mensagem", "Erro recuperar o acessorio");
			}

			// Prints every attribute name and value on the request to standard output. It runs
			// after the catch, so it covers both success and failure.
			Enumeration<String> ens = req.getAttributeNames();
			while (ens.hasMoreElements()) {
				String val = ens.nextElement();
				System.out.println(val + ": " + req.getAttribute(val));
			}
		} finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}

	/**
	 * Loads the installation locations and ports for the accessory's code and puts each list on
	 * the request. It returns mensagem unchanged when both calls succeed; otherwise it returns the
	 * failing call's error text, and the ports error wins when both fail. Callers must assign the
	 * result back, because reassigning the parameter does not change their variable.
	 * acessorio.getCodigo() is read without a null check, so the caller must pass a non-null
	 * accessory.
	 */
	private String incluiPortasELocaisDeInstalacao(UsuarioRequest usuario, PaginacaoRequest paginacao, Long numOS, Acessorio acessorio, HttpServletRequest req, String mensagem) throws Exception {
		// Recuperando os locais e portas de um acessorio.
		ListaCombosResponse responseLocalInstalacaoAcessorio = getAtivarEquipamentoDAO().listarLocaisInstalacao(usuario, paginacao, AtivarEquipamentoDAO.LOCAL_INSTALACAO_ACESSORIO, acessorio.getCodigo());

		ListaCombosResponse responsePortasAcessorio = getAtivarEquipamentoDAO().listarPortasAcessorio(usuario, paginacao, numOS, acessorio.getCodigo());

		// Enviando os locais para a view;
		if (!responseLocalInstalacaoAcessorio.hasError()) {
			if (responseLocalInstalacaoAcessorio.getValues() != null) {
				LoggerUtil.logWarn(this.getClass(), "LOCAL_INSTALACAO_ACESSORIO => " + responseLocalInstalacaoAcessorio.getValues().length);
				req.setAttribute("locaisInstalacaoAcessorio", Arrays.asList(responseLocalInstalacaoAcessorio.getValues()));
			}
		} else {
			mensagem = responseLocalInstalacaoAcessorio.getErrorDescription();
		}

		// Enviando as portas para a view
		if (!responsePortasAcessorio.hasError()) {
			if (responsePortasAcessorio.getValues() != null) {
				LoggerUtil.logWarn(this.getClass(), "PORTAS DO ACESSORIO => " + responsePortasAcessorio.getValues().length);
				req.setAttribute("portas", Arrays.asList(responsePortasAcessorio.getValues()));
			}
		} else {
			mensagem = responsePortasAcessorio.getErrorDescription();
		}
		return mensagem;
	}

	/**
	 * Sends one accessory for the order, with the submit type chosen by the page, and answers
	 * through the JSON message JSP. The defaults differ per field: some stay null when missing,
	 * others become 0.
	 */
	private void submeterAcessorio(HttpServletRequest req, HttpServletResponse resp) throws Exception {
		try {
			LoggerUtil.logWarn(this.getClass(), "BEGIN");
			UsuarioRequest usuario = new UsuarioRequest(getUser(req));

			// Parametros
			String numeroOS = req.getParameter("numeroOS");
			String numeroCPF = req.getParameter("numeroCPF");
			String codigoItemS = req.getParameter("codigoItem");
			String numeroSerial = req.getParameter("numeroSerial");
			String quantidadeS = req.getParameter("quantidade");
			String codigoPortaS = req.getParameter("codigoPorta");
			String codigoLocalInstalacaoAcessorioS = req.getParameter("codigoLocalInstalacaoAcessorio");
			String codigoAcessorioS = req.getParameter("codigoAcessorio");
			String tipoSubmeter = req.getParameter("tipoSubmeter");
			String numeroRf = req.getParameter("numeroRf");
			String posicaoSensorPneu = req.getParameter("posicaoSensorPneu");
			// Logs
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - usuario [").append(usuario).append("]");
			log.append("\n\t - numeroOS [").append(numeroOS).append("]");
			log.append("\n\t - numeroCPF [").append(numeroCPF).append("]");
			log.append("\n\t - codigoItem [").append(codigoItemS).append("]");
			log.append("\n\t - numeroSerial [").append(numeroSerial).append("]");
			log.append("\n\t - quantidade [").append(quantidadeS).append("]");
			log.append("\n\t - codigoPorta [").append(codigoPortaS).append("]");
			log.append("\n\t - codigoLocalInstalacaoAcessorio [").append(codigoLocalInstalacaoAcessorioS).append("]");
			log.append("\n\t - codigoAcessorio [").append(codigoAcessorioS).append("]");
			log.append("\n\t - tipoSubmeter [").append(tipoSubmeter).append("]");
			log.append("\n\t - numeroRf [").append(numeroRf).append("]");
			log.append("\n\t - posicaoSensorPneu [").append(posicaoSensorPneu).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(this.getClass(), log.toString());

			// Parse
			Long numOS = null;
			Long numCPF = null;
			Long codigoItem = null;
			Long quantidade = null;
			Integer codigoPorta = null;
			Integer codigoLocalInstalacaoAcessorio = null;
			Long codigoAcessorio = null;
			Long numRF = null;
			Long posSensorPneu = null;

			if (StringUtils.isNotEmpty(numeroOS)) {
				try {
					numOS = new Long(numeroOS);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(getClass(), numberFormatException);
				}
			}
			if (StringUtils.isNotEmpty(numeroCPF)) {
				numeroCPF = numeroCPF.replaceAll("[^0-9]", "");
				try {
					numCPF = new Long(numeroCPF);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(getClass(), numberFormatException);
				}
			}

			// codigoItem has no emptiness check. Null or "" throw NumberFormatException, which is
			// logged and leaves the value null.
			try {
				codigoItem = new Long(codigoItemS);
			} catch (NumberFormatException numberFormatException) {
				LoggerUtil.logError(getClass(), numberFormatException);
			}
			if (StringUtils.isNotEmpty(quantidadeS)) {
				try {
					quantidade = new Long(quantidadeS);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(getClass(), numberFormatException);
				}
			}
			try {
				// An absent or empty port is sent as 0, while a malformed one such as "x" stays
				// null.
				if(codigoPortaS != null && !codigoPortaS.isEmpty()){
					codigoPorta = new Integer(codigoPortaS);
				}else{
					codigoPorta = 0;
				}
			} catch (NumberFormatException numberFormatException) {
				LoggerUtil.logError(getClass(), numberFormatException);
			}
			try {
				codigoLocalInstalacaoAcessorio = new Integer(codigoLocalInstalacaoAcessorioS);
			} catch (NumberFormatException numberFormatException) {
				LoggerUtil.logError(getClass(), numberFormatException);
			}
			try {
				codigoAcessorio = new Long(codigoAcessorioS);
			} catch (NumberFormatException numberFormatException) {
				LoggerUtil.logError(getClass(), numberFormatException);
			}
			try {
				// Only a missing numeroRf becomes 0. An empty string still reaches new Long,
				// fails, and leaves the value null.
				if (numeroRf != null) {
					numRF = new Long(numeroRf);
				} else {
					numRF = 0L;
				}
			} catch (NumberFormatException numberFormatException) {
				LoggerUtil.logError(getClass(), numberFormatException);
			}
			try {
				// NumberUtils.isNumber accepts forms such as "1.5" or "1e2" that new Long rejects.
				// Those throw, are logged and leave posSensorPneu null, while plainly non-numeric
				// text becomes 0.
				if ((posicaoSensorPneu != null) && NumberUtils.isNumber(posicaoSensorPneu)) {
					posSensorPneu = new Long(posicaoSensorPneu);
				} else {
					posSensorPneu = 0L;
				}
			} catch (NumberFormatException numberFormatException) {
				LoggerUtil.logError(getClass(), numberFormatException);
			}
			// Acessorio
			Acessorio acessorio = new Acessorio();
			acessorio.setCodigoItem(codigoItem);
			acessorio.setNumeroSerial(numeroSerial);
			acessorio.setQuantidade(quantidade);
			acessorio.setCodigoLocalInstalacao(codigoLocalInstalacaoAcessorio);
			acessorio.setCodigoPorta(codigoPorta);
			acessorio.setCodigo(codigoAcessorio);
			acessorio.setNumeroRF(numRF);
			acessorio.setPosicaoSensorPneu(posSensorPneu);

			try {
				AcessorioResponse response = getAtivarEquipamentoDAO().submeterAcessorio(usuario, numOS, numCPF, acessorio, tipoSubmeter);
				if (response.hasError()) {
					req.setAttribute("mensagem", response.getErrorDescription());
				}
			} catch (Exception e) {
				req.setAttribute("mensagem", "Erro ao atualizar os dados.");
				LoggerUtil.logError(this.getClass(), e);
			}

			RequestDispatcher dispatcher = req.getRequestDispatcher("/pages/commons/json/mensagem.jsp");
			dispatcher.forward(req, resp);
		} finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}

	}

	/**
	 * Lists the order's accessories twice, once with "S" into acessoriosSerial and once with "Q"
	 * into acessoriosQuantidade, and also loads the tire-sensor position options. Both lists are
	 * fetched before either error is checked. If both fail, the "Q" error overwrites the "S" one
	 * in mensagem.
	 */
	private void listarAcessorios(HttpServletRequest req) throws Exception {
		try {
			LoggerUtil.logWarn(this.getClass(), "BEGIN");
			UsuarioRequest usuario = new UsuarioRequest(getUser(req));

			// Parametros
			String numeroOS = req.getParameter("numeroOS");
			// Logs
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - usuarioRequest - [").append(usuario).append("]");
			log.append("\n\t - numeroOS - [").append(numeroOS).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(this.getClass(), log.toString());

			// Parse
			Long numOS = null;

			if (StringUtils.isNotEmpty(numeroOS)) {
				try {
					numOS = new Long(numeroOS);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(getClass(), numberFormatException);
				}
			}

			try {
				ListaAcessoriosResponse responseListaAcessoriosSerial = getAtivarEquipamentoDAO().listarAcessorios(usuario, numOS,
						"S");
				ListaAcessoriosResponse responseListaAcessoriosQuantidade = getAtivarEquipamentoDAO()
						.listarAcessorios(usuario, numOS, "Q");

				// The position options are exposed without checking this response for an error.
				OpcaoComboPosicaoInstalacaoResponse combos = getAtivarEquipamentoDAO().obterOpcoesComboPosicao(numOS);

				req.setAttribute("combosPosicaoSensorPneu", combos.getOpcoes());

				if (responseListaAcessoriosSerial.hasError()) {
					req.setAttribute("mensagem", responseListaAcessoriosSerial.getErrorDescription());
				} else {
					req.setAttribute("acessoriosSerial", responseListaAcessoriosSerial.getAcessorios());
				}

				if (responseListaAcessoriosQuantidade.hasError()) {
					req.setAttribute("mensagem", responseListaAcessoriosQuantidade.getErrorDescription());
				} else {
					req.setAttribute("acessoriosQuantidade", responseListaAcessoriosQuantidade.getAcessorios());
				}

			} catch (Exception e) {
				LoggerUtil.logError(this.getClass(), e);
				req.setAttribute("mensagem", "Erro ao listar os acessorios.");
			}
		} finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}

	

	/**
	 * Loads the stock materials for the order into produtos, or the DAO's error into mensagem.
	 */
	private void listarMateriaisEstoque(HttpServletRequest req) throws Exception {
		try {
			LoggerUtil.logWarn(this.getClass(), "BEGIN");
			UsuarioRequest usuario = new UsuarioRequest(getUser(req));

			// Parametros
			String numeroOS = req.getParameter("numeroOS");
			// Logs
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - usuarioRequest - [").append(usuario).append("]");
			log.append("\n\t - numeroOS - [").append(numeroOS).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(this.getClass(), log.toString());

			// Parse
			Long numOS = null;

			if (StringUtils.isNotEmpty(numeroOS)) {
				try {
					numOS = new Long(numeroOS);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(getClass(), numberFormatException);
				}
			}

			try {
				ListaProdutosResponse response = getAtivarEquipamentoDAO().listarMateriaisEstoque(usuario, numOS);
				if (response.hasError()) {
					req.setAttribute("mensagem", response.getErrorDescription());
				} else {
					req.setAttribute("produtos", response.getProdutos());
				}

			} catch (Exception e) {
				LoggerUtil.logError(this.getClass(), e);
				req.setAttribute("mensagem", "Erro ao listar os materiais em estoque.");
			}
		} finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}

	/**
	 * Collects the quantities posted as produto_<code> fields and submits them. It then pushes the
	 * configuration to the queue and, for an order without equipment, finalizes the tests. Results
	 * go to mensagem or mensagemSucesso and are rendered by envioConfigMensagem.jsp.
	 */
	private void submeterMateriaisEstoque(HttpServletRequest req, HttpServletResponse resp) throws Exception {
		try {
			LoggerUtil.logWarn(this.getClass(), "BEGIN");
			UsuarioRequest usuario = new UsuarioRequest(getUser(req));

			// Parametros
			String numeroOS = req.getParameter("numeroOS");
			String numeroCPF = req.getParameter("numeroCPF");
			@SuppressWarnings("unchecked")
			Map<String, String[]> requestParams = req.getParameterMap();

			// Logs
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - usuario [").append(usuario).append("]");
			log.append("\n\t - numeroOS [").append(numeroOS).append("]");
			log.append("\n\t - numeroCPF [").append(numeroCPF).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(this.getClass(), log.toString());

			// Parse
			Long numOS = null;
			Long numCPF = null;

			if (StringUtils.isNotEmpty(numeroOS)) {
				try {
					numOS = new Long(numeroOS);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(getClass(), numberFormatException);
				}
			}
			if (StringUtils.isNotEmpty(numeroCPF)) {
				numeroCPF = numeroCPF.replaceAll("[^0-9]", "");
				try {
					numCPF = new Long(numeroCPF);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(getClass(), numberFormatException);
				}
			}

			List<Produto> produtos = new ArrayList<Produto>();

			// Each parameter whose name contains "produto_" and has exactly one value is a product
			// line. Its code is the name with "produto_" removed, and an optional grupo_id_<code>
			// field gives its group. Example: produto_42=3 with grupo_id_42=7 becomes code 42,
			// quantity 3, group 7.
			for (Map.Entry<String, String[]> param : requestParams.entrySet()) {

				String chave = param.getKey();
				String[] quantidades = param.getValue();

				if (chave.contains("produto_") && quantidades.length == 1) {
					// PARSEAR PRODUTOS

					Long codigoProduto = null;
					Long quantidade = null;
                    Long grupoId = null;

					try {
						codigoProduto = new Long(chave.replace("produto_", ""));
						LoggerUtil.logError(getClass(), codigoProduto.toString());
					} catch (NumberFormatException numberFormatException) {
						LoggerUtil.logError(getClass(), numberFormatException);
					}
					// A malformed quantity becomes 0 rather than null, so the line can still pass
					// the filter below when it has a group.
					try {
						quantidade = new Long(quantidades[0]);
					} catch (NumberFormatException numberFormatException) {
						quantidade = 0L;
						LoggerUtil.logError(getClass(), numberFormatException);
					}
                    try {
                        // The group lookup uses the parsed code, so a key such as produto_042
                        // looks for grupo_id_42.
                        String paramAux[] = requestParams.get("grupo_id_" + codigoProduto);
                        if (paramAux!=null) {
                            // A group field that is empty or repeated leaves grupoId null. A
                            // non-numeric one throws, is logged, and also leaves it null.
                            if((paramAux.length==1) && (!paramAux[0].isEmpty()) && (!paramAux[0].equals(""))){
                                grupoId = new Long(paramAux[0]);
                            }else{
                                grupoId = null;
                            }

                        }
                    } catch (NumberFormatException numberFormatException) {
                        LoggerUtil.logError(getClass(), numberFormatException);
                    }


					log = new StringBuffer();
					log.append("\n\n\n PRODUTO ");
					log.append("\n\t - codigoProduto [").append(codigoProduto).append("]");
					log.append("\n\t - quantidade [").append(quantidade).append("]");
                    log.append("\n\t - grupo_ID [").append(grupoId).append("]");
					log.append("\n\n");
					LoggerUtil.logWarn(this.getClass(), log.toString());

					// A line is sent only with a positive code and either a positive quantity or a
					// group. Example: produto_42=0 is dropped, but produto_42=0 with grupo_id_42=7
					// is sent with quantity 0.
					if (codigoProduto != null && quantidade != null && codigoProduto > 0 && (quantidade > 0 || grupoId != null)) {

						// Produto
						Produto produto = new Produto();
						produto.setCodigo(codigoProduto);
						produto.setQuantidade(quantidade);
                        produto.setCodigoGrupo(grupoId);

						produtos.add(produto);
					}
				}
			}

			// Ativando os materiais em estoque
			boolean materiaisSubmetidos = false;

			try {
				// The whole list goes in one call, and it may be empty when no line qualified.
				ResponseSubmeterMateriaisAtivacao response = getAtivarEquipamentoDAO().submeterMateriaisUtilizados(usuario, numOS, numCPF, (Produto[]) produtos.toArray(new Produto[] {}));

				if (response.hasError()) {
					req.setAttribute("mensagem", response.getErrorDescription());
				} else {
					materiaisSubmetidos = true;

					// The success body is read as comma-separated key:value pairs. For example,
					// "ordoid:10,veioid:20,veiplaca:XYZ" gives ordoid 10, veioid 20 and veiplaca
					// XYZ. A pair without a colon throws and is reported as a queue error, even
					// though the materials were already submitted and materiaisSubmetidos is
					// already true.
					try {
						String[] bodyLines = response.getBody().split(",");
						Map<String, String> bodyMap = new HashMap<String, String>();
						for (String string : bodyLines) {
							String[] splittedLines = string.split(":");
							bodyMap.put(splittedLines[0], splittedLines[1]);
						}
						bodyLines = new String[0];

						// Both values must parse as int. A missing key, or a value with a space
						// such as " 10", throws, and the catch reports a queue error.
						Integer ordoid = Integer.parseInt(bodyMap.get("ordoid"));
						Integer veioid = Integer.parseInt(bodyMap.get("veioid"));
						String placa = bodyMap.get("veiplaca");
						EnvioConfigFilaDAO ecfdao;
						ecfdao = new EnvioConfigFilaDAOImpl();

						// When isCT is false for the order, the configuration is queued with
						// ordoid, veioid and the plate, and the boolean result picks the success
						// or error text. When isCT is true, nothing is queued and plain success is
						// reported.
						if (!ecfdao.isCT(ordoid)){
							if (ecfdao.enviarConfigFila(ordoid, veioid, placa)) {
								req.setAttribute("mensagemSucesso", "Operação realizada com sucesso, equipamento enviado para a fila de embarque de configurações.");
							} else {
								req.setAttribute("mensagem", "Erro ao enviar a mensagem ao servidor de filas");
							}
						}else{
							req.setAttribute("mensagemSucesso", "Operação realizada com sucesso.");
						}

					} catch (Exception e) {
						req.setAttribute("mensagem", "Erro ao enviar a mensagem ao servidor de filas");
						LoggerUtil.logError(this.getClass(), e);
					}
				}
			} catch (Exception e) {
				req.setAttribute("mensagem", "Erro submeter os materiais em estoque.");
				LoggerUtil.logError(this.getClass(), e);
			}

			// Chamar o recuperar informacoes caso seja sem equipamento.

			if (materiaisSubmetidos) try {
				EquipamentoResponse responseEquipamento = getAtivarEquipamentoDAO().recuperarInformacoesTecnicas(usuario, numOS);

				if (!responseEquipamento.hasError()) {

					Equipamento equipamento = responseEquipamento.getEquipamento();
					if (equipamento != null) {

						if (equipamento.isSemEquipamento()) {
							// Finalizar os testes caso seja sem equipamento
							Response response = getAtivarEquipamentoDAO().finalizarTestes(usuario, numOS, numCPF);
							if (response.hasError()) {
								req.setAttribute("mensagem", response.getErrorDescription());
								req.setAttribute("codigoErro", response.getErrorCode());
							} else {
								req.setAttribute("mensagemSucesso", "Operação realizada com sucesso e ordem de serviço encerrada.");
							}
						}
					}
				} else {
					req.setAttribute("mensagem", "Erro ao carregar dados para encerrar ordem de servico");
				}
			} catch (Exception e) {
				req.setAttribute("mensagem", "Erro ao encerrar ordem de servico");
				LoggerUtil.logError(this.getClass(), e);
			}

			// Forwarded on every path that reaches this point, including after caught failures.
			RequestDispatcher dispatcher = req.getRequestDispatcher("/pages/commons/json/envioConfigMensagem.jsp");
			dispatcher.forward(req, resp);

		} finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}

	/**
	 * Loads the technical view: the accessories available for inclusion, the equipment data, the
	 * merged serial and quantity accessory lists, and whether the contract has an accessory
	 * network. Each DAO error writes mensagem, with later errors overwriting earlier ones, but
	 * loading continues.
	 */
	private void recuperarInformacoesTecnicas(HttpServletRequest req, HttpServletResponse resp) throws Exception {
		try {
			LoggerUtil.logWarn(this.getClass(), "BEGIN");
			UsuarioRequest usuario = new UsuarioRequest(getUser(req));
			// This injection must run before obrigacaoFinanceiraBC is used further down.
			SpringBeanAutowiringSupport.processInjectionBasedOnCurrentContext(this);
			
			// Parametros
			String numeroOS = req.getParameter("numeroOS");
			String numeroContrato = req.getParameter("numeroContrato");
			// Logs
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - usuarioRequest - [").append(usuario).append("]");
			log.append("\n\t - numeroOS - [").append(numeroOS).append("]");
			log.append("\n\t - numeroContrato - [").append(numeroContrato).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(this.getClass(), log.toString());

			// Parse
			Long numOS = null;

			if (StringUtils.isNotEmpty(numeroOS)) {
				try {
					numOS = new Long(numeroOS);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(getClass(), numberFormatException);
				}
			}

			try {
				ListaCombosResponse response = getAtivarEquipamentoDAO().listarAcessoriosInclusao(usuario);
				if (response.hasError()) {
					req.setAttribute("mensagem", response.getErrorDescription());
				} else {
					req.setAttribute("acessoriosInclusao", response.getValues());
				}

				// numOS may be null here, as in the other handlers, when the parameter was missing
				// or malformed.
				EquipamentoResponse equipamentoResponse = getAtivarEquipamentoDAO().recuperarInformacoesTecnicas(usuario, numOS);
				if (equipamentoResponse.hasError()) {
					req.setAttribute("mensagem", equipamentoResponse.getErrorDescription());
				} else {
					req.setAttribute("equipamento", equipamentoResponse.getEquipamento());
				}

				ListaAcessoriosResponse responseListaAcessoriosSerial = getAtivarEquipamentoDAO().listarAcessorios(usuario, numOS,
						"S");
				ListaAcessoriosResponse responseListaAcessoriosQuantidade = getAtivarEquipamentoDAO().listarAcessorios(usuario, numOS,
						"Q");

				if (responseListaAcessoriosSerial.hasError()) {
					req.setAttribute("mensagem", responseListaAcessoriosSerial.getErrorDescription());
				}

				if (responseListaAcessoriosQuantidade.hasError()) {
					req.setAttribute("mensagem", responseListaAcessoriosQuantidade.getErrorDescription());
				}

				// Serial accessories come first, then quantity ones. A list whose array is null
				// contributes nothing.
				List<Acessorio> acessorios = new ArrayList<Acessorio>();
				Acessorio[] acessoriosSerial = responseListaAcessoriosSerial.getAcessorios();
				Acessorio[] acessoriosQuantidade = responseListaAcessoriosQuantidade.getAcessorios();

				if (acessoriosSerial != null) {
					acessorios.addAll(Arrays.asList(acessoriosSerial));
				}

				if (acessoriosQuantidade != null) {
					acessorios.addAll(Arrays.asList(acessoriosQuantidade));
				}

				req.setAttribute("acessorios", acessorios);
				LoggerUtil.logWarn(this.getClass(), "Verificando se possui rede de acessorios.");
				// numeroContrato is parsed here with Long.parseLong. A missing or non-numeric
				// value throws, and the catch replaces mensagem with the generic text; attributes
				// set above are kept.
				boolean isPossuiRedeAcessorio = obrigacaoFinanceiraBC.possuiRedeAcessorios(Long.parseLong(numeroContrato));
				LoggerUtil.logWarn(this.getClass(), "Possui rede de acessorios retorno.... "+isPossuiRedeAcessorio);
				req.setAttribute("isPossuiRedeAcessorio", isPossuiRedeAcessorio);
			} catch (Exception e) {
				LoggerUtil.logError(this.getClass(), e);
				req.setAttribute("mensagem", "Erro ao recuperar informacoes tecnicas.");
			}

		} finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}

	/**
	 * Loads the retrieval motives for the order into motivosRetirada, or the DAO's error into
	 * mensagem.
	 */
	private void listarMotivoRetirada(HttpServletRequest req) throws Exception {
		try {
			LoggerUtil.logWarn(this.getClass(), "BEGIN");
			UsuarioRequest usuario = new UsuarioRequest(getUser(req));

			// Parametros
			String numeroOS = req.getParameter("numeroOS");
			// Logs
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - usuarioRequest - [").append(usuario).append("]");
			log.append("\n\t - numeroOS - [").append(numeroOS).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(this.getClass(), log.toString());

			// Parse
			Long numOS = null;

			if (StringUtils.isNotEmpty(numeroOS)) {
				try {
					numOS = new Long(numeroOS);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(getClass(), numberFormatException);
				}
			}

			try {
				ListaCombosResponse response = getAtivarEquipamentoDAO().listarMotivoRetirada(usuario, numOS);
				if (response.hasError()) {
					req.setAttribute("mensagem", response.getErrorDescription());
				} else {
					req.setAttribute("motivosRetirada", response.getValues());
				}
			} catch (Exception e) {
				LoggerUtil.logError(this.getClass(), e);
				req.setAttribute("mensagem", "Erro ao listar os motivos.");
			}
		} finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}

	}

	/**
	 * Removes an accessory from the order with the given motive, sending "" when the motive is
	 * missing, and answers through the JSON message JSP.
	 */
	private void excluirAcessorio(HttpServletRequest req, HttpServletResponse resp) throws Exception {
		try {
			LoggerUtil.logWarn(this.getClass(), "BEGIN");
			UsuarioRequest usuario = new UsuarioRequest(getUser(req));

			// Parametros
			String numeroOS = req.getParameter("numeroOS");
			String codigoAcessorioS = req.getParameter("codigoAcessorio");
			String motivo = req.getParameter("motivo");
			// Logs
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - usuarioRequest - [").append(usuario).append("]");
			log.append("\n\t - numeroOS - [").append(numeroOS).append("]");
			log.append("\n\t - codigoAcessorioS - [").append(codigoAcessorioS).append("]");
			log.append("\n\t - motivo - [").append(motivo).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(this.getClass(), log.toString());

			// Parse
			Long numOS = null;
			Long codigoAcessorio = null;

			if (StringUtils.isNotEmpty(numeroOS)) {
				try {
					numOS = Long.valueOf(numeroOS);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(getClass(), numberFormatException);
				}
			}
			if (StringUtils.isNotEmpty(codigoAcessorioS)) {
				try {
					codigoAcessorio = Long.valueOf(codigoAcessorioS);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(getClass(), numberFormatException);
				}
			}

			if (StringUtils.isEmpty(motivo)) {
				motivo = "";
			}

			try {
				Response response = getAtivarEquipamentoDAO().excluirAcessorio(usuario, numOS, codigoAcessorio, motivo);
				if (response.hasError()) {
					req.setAttribute("mensagem", response.getErrorDescription());
				}
			} catch (Exception e) {
				LoggerUtil.logError(this.getClass(), e);
				req.setAttribute("mensagem", "Erro ao excluir o acessorio.");
			}

			RequestDispatcher dispatcher = req.getRequestDispatcher("/pages/commons/json/mensagem.jsp");
			dispatcher.forward(req, resp);
		} finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}

	/**
	 * Loads the accessories available for inclusion into the acessorios attribute, the same name
	 * recuperarAcessorio uses for its replacement list.
	 */
	private void listarAcessoriosInclusao(HttpServletRequest req) {
		try {
			LoggerUtil.logWarn(this.getClass(), "BEGIN");
			UsuarioRequest usuario = new UsuarioRequest(getUser(req));

			// Logs
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - usuarioRequest - [").append(usuario).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(this.getClass(), log.toString());

			try {
				ListaCombosResponse response = getAtivarEquipamentoDAO().listarAcessoriosInclusao(usuario);
				if (response.hasError()) {
					req.setAttribute("mensagem", response.getErrorDescription());
				} else {
					req.setAttribute("acessorios", response.getValues());
				}
			} catch (Exception e) {
				LoggerUtil.logError(this.getClass(), e);
				req.setAttribute("mensagem", "Erro ao listar os acessorios para inclusao.");
			}
		} finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}

	/**
	 * Replaces one accessory with another in three DAO calls: "R" with the initial accessory, then
	 * "I" and "V" with the current one. Each step runs even when the one before failed, and a
	 * later error overwrites an earlier mensagem.
	 */
	private void substituirAcessorio(HttpServletRequest req, HttpServletResponse resp) throws Exception {

		try {
			LoggerUtil.logWarn(this.getClass(), "BEGIN");
			UsuarioRequest usuario = new UsuarioRequest(getUser(req));

			// Parametros
			String numeroOS = req.getParameter("numeroOS");
			String numeroCPF = req.getParameter("numeroCPF");
			String codigoItemS = req.getParameter("codigoItem");
			String numeroSerialAcessorioInicial = req.getParameter("numeroSerialInicial");
			String numeroSerialAcessorioAtual = req.getParameter("numeroSerial");
			String quantidadeAtualS = req.getParameter("quantidade");
			String quantidadeInicialS = req.getParameter("quantidadeInicial");
			String codigoPortaS = req.getParameter("codigoPorta");
			String codigoLocalInstalacaoAcessorioS = req.getParameter("codigoLocalInstalacaoAcessorio");
			String codigoAcessorioAtualS = req.getParameter("codigoAcessorio");
			String codigoAcessorioInicialS = req.getParameter("codigoAcessorioInicial");
			String posicaoSensorPneu = req.getParameter("posicaoSensorPneu");
			// Logs
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - usuario [").append(usuario).append("]");
			log.append("\n\t - numeroOS [").append(numeroOS).append("]");
			log.append("\n\t - numeroCPF [").append(numeroCPF).append("]");
			log.append("\n\t - codigoItem [").append(codigoItemS).append("]");
			log.append("\n\t - numeroSerialAcessorioInicial [").append(numeroSerialAcessorioInicial).append("]");
			log.append("\n\t - numeroSerialAcessorioAtual [").append(numeroSerialAcessorioAtual).append("]");
			log.append("\n\t - quantidadeInicial [").append(quantidadeInicialS).append("]");
			log.append("\n\t - quantidadeAtual [").append(quantidadeAtualS).append("]");
			log.append("\n\t - codigoPorta [").append(codigoPortaS).append("]");
			log.append("\n\t - codigoLocalInstalacaoAcessorio [").append(codigoLocalInstalacaoAcessorioS).append("]");
			log.append("\n\t - codigoAcessorioInicial [").append(codigoAcessorioInicialS).append("]");
			log.append("\n\t - codigoAcessorioAtual [").append(codigoAcessorioAtualS).append("]");
			log.append("\n\t - posicaoSensorPneu [").append(posicaoSensorPneu).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(this.getClass(), log.toString());

			// Parse
			Long numOS = null;
			Long numCPF = null;
			Long codigoItem = null;
			Long quantidadeInicial = null;
			Long quantidadeAtual = null;
			Integer codigoPorta = null;
			Integer codigoLocalInstalacaoAcessorio = null;
			Long codigoAcessorioInicial = null;
			Long codigoAcessorioAtual = null;
			Long posSensorPneu = null;

			if (StringUtils.isNotEmpty(numeroOS)) {
				try {
					numOS = new Long(numeroOS);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(getClass(), numberFormatException);
				}
			}
			if (StringUtils.isNotEmpty(numeroCPF)) {
				numeroCPF = numeroCPF.replaceAll("[^0-9]", "");
				try {
					numCPF = new Long(numeroCPF);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(getClass(), numberFormatException);
				}
			}
			// These parses have no emptiness check and no default, so a missing field is logged
			// and stays null. Unlike submeterAcessorio, codigoPorta gets no 0 fallback here.
			try {
				codigoItem = new Long(codigoItemS);
			} catch (NumberFormatException numberFormatException) {
				LoggerUtil.logError(getClass(), numberFormatException);
			}
			if (StringUtils.isNotEmpty(quantidadeInicialS)) {
				try {
					quantidadeInicial = new Long(quantidadeInicialS);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(getClass(), numberFormatException);
				}
			}
			if (StringUtils.isNotEmpty(quantidadeAtualS)) {
				try {
					quantidadeAtual = new Long(quantidadeAtualS);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(getClass(), numberFormatException);
				}
			}
			try {
				codigoPorta = new Integer(codigoPortaS);
			} catch (NumberFormatException numberFormatException) {
				LoggerUtil.logError(getClass(), numberFormatException);
			}
			try {
				codigoLocalInstalacaoAcessorio = new Integer(codigoLocalInstalacaoAcessorioS);
			} catch (NumberFormatException numberFormatException) {
				LoggerUtil.logError(getClass(), numberFormatException);
			}
			try {
				codigoAcessorioInicial = new Long(codigoAcessorioInicialS);
			} catch (NumberFormatException numberFormatException) {
				LoggerUtil.logError(getClass(), numberFormatException);
			}
			try {
				codigoAcessorioAtual = new Long(codigoAcessorioAtualS);
			} catch (NumberFormatException numberFormatException) {
				LoggerUtil.logError(getClass(), numberFormatException);
			}
			try {
				if ((posicaoSensorPneu != null) && NumberUtils.isNumber(posicaoSensorPneu)) {
					posSensorPneu = new Long(posicaoSensorPneu);
				} else {
					posSensorPneu = 0L;
				}
			} catch (NumberFormatException numberFormatException) {
				LoggerUtil.logError(getClass(), numberFormatException);
			}
			
			// Acessorio
			Acessorio acessorioInicial = new Acessorio();
			// Both objects share the location and port. Only the current one carries the sensor
			// position, and its codigoItem is filled later from the "I" response.
			Acessorio acessorioAtual = new Acessorio();

			acessorioInicial.setCodigoItem(codigoItem);
			acessorioInicial.setNumeroSerial(numeroSerialAcessorioInicial);
			acessorioInicial.setQuantidade(quantidadeInicial);
			acessorioInicial.setCodigoLocalInstalacao(codigoLocalInstalacaoAcessorio);
			acessorioInicial.setCodigoPorta(codigoPorta);
			acessorioInicial.setCodigo(codigoAcessorioInicial);

			acessorioAtual.setNumeroSerial(numeroSerialAcessorioAtual);
			acessorioAtual.setQuantidade(quantidadeAtual);
			acessorioAtual.setCodigoLocalInstalacao(codigoLocalInstalacaoAcessorio);
			acessorioAtual.setCodigoPorta(codigoPorta);
			acessorioAtual.setCodigo(codigoAcessorioAtual);
			acessorioAtual.setPosicaoSensorPneu(posSensorPneu);

			try {
				// Remover o acessorio atual
				StringBuffer logRemocaoAcessorio = new StringBuffer();
				logRemocaoAcessorio.append("\n\n\n Chamando servico para remocao do acessorio atual");
				logRemocaoAcessorio.append("\n\n");
				LoggerUtil.logWarn(this.getClass(), logRemocaoAcessorio.toString());

				// Removal sends the initial accessory, with the codigoItem and serial posted for
				// it.
				AcessorioResponse responseRemocaoAcessorioAtual = getAtivarEquipamentoDAO().submeterAcessorio(usuario, numOS, numCPF,
						acessorioInicial, "R");

				if (responseRemocaoAcessorioAtual.hasError()) {
					req.setAttribute("mensagem", responseRemocaoAcessorioAtual.getErrorDescription());
				}

			} catch (Exception e) {
				LoggerUtil.logError(this.getClass(), e);
				req.setAttribute("mensagem", "Erro ao remover acessorio.");
			}
			try {
				// Incluir a alteracao na base.
				StringBuffer logInclusaoAcessorio = new StringBuffer();
				logInclusaoAcessorio.append("\n\n\n Chamando servico para inclusao de um novo acessorio");
				logInclusaoAcessorio.append("\n\n");
				LoggerUtil.logWarn(this.getClass(), logInclusaoAcessorio.toString());

				AcessorioResponse responseInclusaoAcessorio = getAtivarEquipamentoDAO().submeterAcessorio(usuario, numOS, numCPF,
						acessorioAtual, "I");

				if (responseInclusaoAcessorio.hasError()) {
					req.setAttribute("mensagem", responseInclusaoAcessorio.getErrorDescription());
				} else {
					// The item code returned by the inclusion is copied so that the "V" call
					// refers to the new item. If "I" failed, "V" still runs with codigoItem unset.
					acessorioAtual.setCodigoItem(responseInclusaoAcessorio.getAcessorio().getCodigoItem());
				}
			} catch (Exception e) {
				LoggerUtil.logError(this.getClass(), e);
				req.setAttribute("mensagem", "Erro ao incluir novo acessorio.");
			}

			try {
				// Vincular o novo acessorio
				StringBuffer logVincularAcessorio = new StringBuffer();
				logVincularAcessorio.append("\n\n\n Chamando servico para inclusao de um novo acessorio");
				logVincularAcessorio.append("\n\n");
				LoggerUtil.logWarn(this.getClass(), logVincularAcessorio.toString());

				AcessorioResponse responseVinculacaoAcessorio = getAtivarEquipamentoDAO().submeterAcessorio(usuario, numOS, numCPF,
						acessorioAtual, "V");

				if (responseVinculacaoAcessorio.hasError()) {
					req.setAttribute("mensagem", responseVinculacaoAcessorio.getErrorDescription());
				}
			} catch (Exception e) {
				LoggerUtil.logError(this.getClass(), e);
				req.setAttribute("mensagem", "Erro ao vincular novo acessorio.");
			}

			RequestDispatcher dispatcher = req.getRequestDispatcher("/pages/commons/json/mensagem.jsp");
			dispatcher.forward(req, resp);
		} finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}

	/**
	 * Moves an accessory with two DAO calls on the same object: "D" first and, only if it
	 * succeeds, "V". tipoSubmeter is read and logged, but the calls use these fixed types.
	 */
	private void trocaAcessorio(HttpServletRequest req, HttpServletResponse resp) throws Exception {
	    try {
	        LoggerUtil.logWarn(this.getClass(), "BEGIN");
	        UsuarioRequest usuario = new UsuarioRequest(getUser(req));

	        // Parametros
	        String numeroOS = req.getParameter("numeroOS");
	        String numeroCPF = req.getParameter("numeroCPF");
	        String codigoItemS = req.getParameter("codigoItem");
	        String numeroSerial = req.getParameter("numeroSerial");
	        String quantidadeS = req.getParameter("quantidade");
	        String codigoPortaS = req.getParameter("codigoPorta");
	        String codigoLocalInstalacaoAcessorioS = req.getParameter("codigoLocalInstalacaoAcessorio");
	        String codigoAcessorioS = req.getParameter("codigoAcessorio");
	        String tipoSubmeter = req.getParameter("tipoSubmeter");
	        String numeroRf = req.getParameter("numeroRf");
	        String posicaoSensorPneu = req.getParameter("posicaoSensorPneu");
	        // Logs
	        StringBuffer log = new StringBuffer();
	        log.append("\n\n\n PARAMETROS ");
	        log.append("\n\t - usuario [").append(usuario).append("]");
	        log.append("\n\t - numeroOS [").append(numeroOS).append("]");
	        log.append("\n\t - numeroCPF [").append(numeroCPF).append("]");
	        log.append("\n\t - codigoItem [").append(codigoItemS).append("]");
	        log.append("\n\t - numeroSerial [").append(numeroSerial).append("]");
	        log.append("\n\t - quantidade [").append(quantidadeS).append("]");
	        log.append("\n\t - codigoPorta [").append(codigoPortaS).append("]");
	        log.append("\n\t - codigoLocalInstalacaoAcessorio [").append(codigoLocalInstalacaoAcessorioS).append("]");
	        log.append("\n\t - codigoAcessorio [").append(codigoAcessorioS).append("]");
	        log.append("\n\t - tipoSubmeter [").append(tipoSubmeter).append("]");
	        log.append("\n\t - numeroRf [").append(numeroRf).append("]");
	        log.append("\n\t - posicaoSensorPneu [").append(posicaoSensorPneu).append("]");
	        log.append("\n\n");
	        LoggerUtil.logWarn(this.getClass(), log.toString());

	        // Parse
	        Long numOS = null;
	        Long numCPF = null;
	        Long codigoItem = null;
	        Long quantidade = null;
	        Integer codigoPorta = null;
	        Integer codigoLocalInstalacaoAcessorio = null;
	        Long codigoAcessorio = null;
	        Long numRF = null;
	        Long posSensorPneu = null;

	        if (StringUtils.isNotEmpty(numeroOS)) {
	            try {
	                numOS = new Long(numeroOS);
	            } catch (NumberFormatException numberFormatException) {
	                LoggerUtil.logError(getClass(), numberFormatException);
	            }
	        }
	        if (StringUtils.isNotEmpty(numeroCPF)) {
	            numeroCPF = numeroCPF.replaceAll("[^0-9]", "");
	            try {
	                numCPF = new Long(numeroCPF);
	            } catch (NumberFormatException numberFormatException) {
	                LoggerUtil.logError(getClass(), numberFormatException);
	            }
	        }

	        try {
	            codigoItem = new Long(codigoItemS);
	        } catch (NumberFormatException numberFormatException) {
	            LoggerUtil.logError(getClass(), numberFormatException);
	        }
	        if (StringUtils.isNotEmpty(quantidadeS)) {
	            try {
	                quantidade = new Long(quantidadeS);
	            } catch (NumberFormatException numberFormatException) {
	                LoggerUtil.logError(getClass(), numberFormatException);
	            }
	        }
	        try {
	            codigoPorta = new Integer(codigoPortaS);
	        } catch (NumberFormatException numberFormatException) {
	            LoggerUtil.logError(getClass(), numberFormatException);
	        }
	        try {
	            codigoLocalInstalacaoAcessorio = new Integer(codigoLocalInstalacaoAcessorioS);
	        } catch (NumberFormatException numberFormatException) {
	            LoggerUtil.logError(getClass(), numberFormatException);
	        }
	        try {
	            codigoAcessorio = new Long(codigoAcessorioS);
	        } catch (NumberFormatException numberFormatException) {
	            LoggerUtil.logError(getClass(), numberFormatException);
	        }
	        // numeroRf has no null check. A missing value throws NumberFormatException, is logged,
	        // and leaves numRF null rather than 0.
	        try {
	            numRF = new Long(numeroRf);
	        } catch (NumberFormatException numberFormatException) {
	            LoggerUtil.logError(getClass(), numberFormatException);
	        }
	        try {
	            if ((posicaoSensorPneu != null) && NumberUtils.isNumber(posicaoSensorPneu)) {
	                posSensorPneu = new Long(posicaoSensorPneu);
	            } else {
	                posSensorPneu = 0L;
	            }
	        } catch (NumberFormatException numberFormatException) {
	            LoggerUtil.logError(getClass(), numberFormatException);
	        }

	        // Acessorio
	        Acessorio acessorio = new Acessorio();
	        acessorio.setCodigoItem(codigoItem);
	        acessorio.setNumeroSerial(numeroSerial);
	        acessorio.setQuantidade(quantidade);
	        acessorio.setCodigoLocalInstalacao(codigoLocalInstalacaoAcessorio);
	        acessorio.setCodigoPorta(codigoPorta);
	        acessorio.setCodigo(codigoAcessorio);
	        acessorio.setNumeroRF(numRF);
	        acessorio.setPosicaoSensorPneu(posSensorPneu);
			
	        try {
	            // Desinstalar o acessorio
	            StringBuffer logVincularAcessorio = new StringBuffer();
	            logVincularAcessorio.append("\n\n\n Chamando servico para desinstalar um acessorio");
	            logVincularAcessorio.append("\n\n");
	            LoggerUtil.logWarn(this.getClass(), logVincularAcessorio.toString());

	            AcessorioResponse response = getAtivarEquipamentoDAO().submeterAcessorio(usuario, numOS, numCPF, acessorio, "D");

	            if (response.hasError()) {
	                req.setAttribute("mensagem", response.getErrorDescription());
	            } else {
	                try {
	                    // Vincular o acessorio
	                    StringBuffer logVincularAcessorio2 = new StringBuffer();
	                    logVincularAcessorio2.append("\n\n\n Chamando servico para inclusao de um novo acessorio");
	                    logVincularAcessorio2.append("\n\n");
	                    LoggerUtil.logWarn(this.getClass(), logVincularAcessorio2.toString());

	                    AcessorioResponse responseVinculacaoAcessorio = getAtivarEquipamentoDAO().submeterAcessorio(usuario, numOS, numCPF, acessorio, "V");

	                    if (responseVinculacaoAcessorio.hasError()) {
	                        req.setAttribute("mensagem", responseVinculacaoAcessorio.getErrorDescription());
	                    }
	                } catch (Exception e) {
	                    LoggerUtil.logError(this.getClass(), e);
	                    req.setAttribute("mensagem", "Erro ao vincular novo acessorio.");
	                }
	            }
	        } catch (Exception e) {
	            req.setAttribute("mensagem", "Erro ao atualizar os dados.");
	            LoggerUtil.logError(this.getClass(), e);
	        }

	        RequestDispatcher dispatcher = req.getRequestDispatcher("/pages/commons/json/mensagem.jsp");
	        dispatcher.forward(req, resp);
	    } finally {
	        LoggerUtil.logWarn(this.getClass(), "END");
	    }

	}

	/**
	 * Returns the restricted accessories for the ordoid and obroid parameters as JSON, written
	 * straight to the response with Gson. On a DAO error or an exception, only the mensagem
	 * attribute is set; in that case this method writes no body and does not forward.
	 */
	private void verificaAcessoriosRestritos(HttpServletRequest req, HttpServletResponse resp) {
		try {
			LoggerUtil.logWarn(this.getClass(), "BEGIN");
			UsuarioRequest usuario = new UsuarioRequest(getUser(req));

			// Parametros
			String numeroOF = req.getParameter("obroid");
			String numeroOS = req.getParameter("ordoid");
			
			// Logs
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - usuarioRequest - [").append(usuario).append("]");
			log.append("\n\t - ordemServico - [").append(numeroOS).append("]");
			log.append("\n\t - numeroOF - [").append(numeroOF).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(this.getClass(), log.toString());

			// Parse
			Long numOS = null;
			Long numOf = null;

			if (StringUtils.isNotEmpty(numeroOS)) {
				try {
					numOS = new Long(numeroOS);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(getClass(), numberFormatException);
				}
			}
			
			if (StringUtils.isNotEmpty(numeroOF)) {
				try {
					numOf = new Long(numeroOF);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(getClass(), numberFormatException);
				}
			}

			try {
				// numOS and numOf may be null when absent or malformed.
				ListaAcessorioRestritoResponse acessorioRestritoResponse = getAtivarEquipamentoDAO().listarAcessoriosRestritos(numOS, numOf);
				if (acessorioRestritoResponse.hasError()) {
					req.setAttribute("mensagem", acessorioRestritoResponse.getErrorDescription());
				} else { // Escreve o JSON diretamente na resposta
					resp.setContentType("application/json");
					Gson gson = new Gson();
					// Closing the writer commits the body, so the response cannot be forwarded
					// afterwards.
					resp.getWriter().println(gson.toJson(acessorioRestritoResponse.getAcessoriosRestritos()));
					resp.getWriter().close();
				}
			} catch (Exception e) {
				LoggerUtil.logError(this.getClass(), e);
				req.setAttribute("mensagem", "Erro ao listar os acessorios.");
			}
		} finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}
	
	/**
	 * Writes getTroca() for the ordoid parameter as the whole response body through println, that
	 * is, its string form followed by a line separator. A missing OS number reaches the DAO as
	 * null.
	 */
	private void verificarTrocaEquipamento(HttpServletRequest req, HttpServletResponse resp) {
		try {
			LoggerUtil.logWarn(this.getClass(), "BEGIN");
			UsuarioRequest usuario = new UsuarioRequest(getUser(req));

			String numeroOS = req.getParameter("ordoid");
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - usuarioRequest - [").append(usuario).append("]");
			log.append("\n\t - ordemServico - [").append(numeroOS).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(this.getClass(), log.toString());

			Long numOS = null;
			if (StringUtils.isNotEmpty(numeroOS)) {
				try {
					numOS = new Long(numeroOS);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(getClass(), numberFormatException);
				}
			}

			try {
				TrocaEquipamentoResponse trocaResponse = getAtivarEquipamentoDAO().verificarTrocaEquipamento(numOS);
				resp.setContentType("application/json");
				resp.getWriter().println(trocaResponse.getTroca());
				resp.getWriter().close();
				
			} catch (Exception e) {
				LoggerUtil.logError(this.getClass(), e);
				req.setAttribute("mensagem", "Erro ao listar os acessorios.");
			}
		} finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}
	
	
	/**
	 * Answers whether a tire-sensor position is free for the order by writing true or false as the
	 * response body. Each input is parsed only when NumberUtils.isNumber accepts it. Otherwise, or
	 * when Long.valueOf rejects a form such as "1.5", the input reaches the DAO as null.
	 */
	private void validaPosicaoSensorPneuDisponivel(HttpServletRequest req, HttpServletResponse resp){
		try{
            LoggerUtil.logWarn(this.getClass(),"BEGIN");

            String posicao = req.getParameter("posicao");
            String numOS = req.getParameter("numOS");

            StringBuffer log = new StringBuffer();
            log.append("\n\n\nPARAMETROS");
            log.append("\n\t - Posicao - [").append(posicao).append("]");
            log.append("\n\t - OS - [").append(numOS).append("]");

            Long position = null;
            Long os = null;

            if ((null != posicao) && NumberUtils.isNumber(posicao)) {
            	try {
                    position = Long.valueOf(posicao);
                } catch (NumberFormatException numberFormatException) {
                    LoggerUtil.logError(getClass(), numberFormatException);
                }
            }
            if ((null != numOS) && NumberUtils.isNumber(numOS)) {
            	try {
            		os = Long.valueOf(numOS);
                } catch (NumberFormatException numberFormatException) {
                    LoggerUtil.logError(getClass(), numberFormatException);
                }
            }

            try {
            	RetornoValidaPosicaoInstalacaoSensorPneu response = getAtivarEquipamentoDAO().validaPosicaoSensorPneu(os, position);

				resp.setContentType("application/json");
				resp.getWriter().println(response.isPosicaoDisponivel());
				resp.getWriter().close();
				 
			} catch (Exception e) {
				LoggerUtil.logError(this.getClass(), e);
				req.setAttribute("mensagem", "Erro ao listar os acessorios.");
			}
		} finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	
	}
	
	/**
	 * Puts the financial-obligation combo for the contract on the request as combo. The contract
	 * number is parsed before the injection call, so a missing or non-numeric numeroContrato
	 * throws at once and only the error message is set.
	 */
	private void listarRedeAcessorios(HttpServletRequest req, HttpServletResponse resp){
        try {
            LoggerUtil.logWarn(this.getClass(),"BEGIN listar redeAcessorio");
            String numeroContrato = req.getParameter("numeroContrato");

            Long numero = Long.parseLong(numeroContrato);
            
            LoggerUtil.logWarn(this.getClass(),"numero de contrato convertido:"+numero);
            SpringBeanAutowiringSupport.processInjectionBasedOnCurrentContext(this);
            
            LoggerUtil.logWarn(this.getClass(),"Obtendo combo");
            List<String> combo = obrigacaoFinanceiraBC.buscarObrigacaoFinanceiraCombo(numero);
            req.setAttribute("combo", combo);
            
            LoggerUtil.logWarn(this.getClass(),"END listar redeAcessorio");
        } catch (Exception e) {
            LoggerUtil.logError(this.getClass(),"Erro ao listar rede acessorio. "+e.getMessage());
            req.setAttribute("mensagem", "Erro ao listar rede acessorio");
        }
	}
	
	/**
	 * Reads up to ten networks, rede1 to rede10, and checks that no adapter serial or tracker port
	 * contains a separator character. It then builds the command text and sends it. The JSON
	 * message JSP reports an empty result on success, the validation message, or the send failure.
	 */
	private void submeterRedeAcessorios(HttpServletRequest req, HttpServletResponse resp){
        try {
            LoggerUtil.logWarn(this.getClass(),"BEGIN submeter redeAcessorio");
            List<RedeAcessorios> lista = new ArrayList<RedeAcessorios>();
            // Networks are read by fixed index, so gaps are allowed: an empty rede1 with a filled
            // rede2 yields one network. Indices above 10 are never read.
            for (int i = 1; i <= 10; i++) {
				RedeAcessorios rede = obterRedeAcessorios(req, i);
				if(rede != null){
					lista.add(rede);
				}
			}
            LoggerUtil.logWarn(this.getClass(),"Quantidade de redes:"+lista.size());
            
            if (!redesValidas(lista)) {
            	LoggerUtil.logWarn(this.getClass(),"Parametros de rede de acessorios invalidos.");
            	req.setAttribute("mensagem", "Parametros invalidos para rede de acessorios");
            } else {
	            String comando = montaComandoRedeAcessorios(req,lista);
	            LoggerUtil.logWarn(this.getClass(),"Comando:"+comando);
	            
	            // A false return sets the send error here. An exception instead jumps to the outer
	            // catch, which skips the forward and only sets mensagem.
	            if(!enviaComandoRedeAcessorios(comando)){
	            	 req.setAttribute("mensagem", "Erro ao enviar comando para rede de acessorios");
	            }
            }
	        
            RequestDispatcher dispatcher = req.getRequestDispatcher("/pages/commons/json/mensagem.jsp");
            dispatcher.forward(req, resp);
            LoggerUtil.logWarn(this.getClass(),"END submeter redeAcessorio");
        } catch (Exception e) {
            LoggerUtil.logError(this.getClass(),e.getMessage());
            req.setAttribute("mensagem", "Erro ao submeter rede acessorio");
        }
	}
	
	/**
	 * Looks up the command server and sends the command text, returning true only when the first
	 * element of the reply list equals "7". Among the values from buscarURLServidorComandos, one
	 * containing a dot is taken as the host and any other as the port; when several of one kind
	 * exist, the last one wins. Example: "cmd.host" and "9000" give host cmd.host and port 9000.
	 * Any exception is logged and rethrown as a new Exception carrying only the message.
	 */
	private boolean enviaComandoRedeAcessorios(String comando) throws Exception{
        try {
        	LoggerUtil.logWarn(this.getClass(), "START - Enviando Comando Rede Acessorios");
            // Fills dominioBC and comandoSenderBC, which are used just below.
            SpringBeanAutowiringSupport.processInjectionBasedOnCurrentContext(this);

            List<String> urlProps = dominioBC.buscarURLServidorComandos();
            HashMap<String, String> servidorComandos = new HashMap<String, String>();

            for (String value : urlProps) {
                if (value.contains(".")) {
                    servidorComandos.put("host", value);
                } else {
                    servidorComandos.put("port", value);
                }
            }
            
            String host = servidorComandos.get("host");
            String port = servidorComandos.get("port");

            // Integer.valueOf throws when no value without a dot was returned, because the port is
            // then null.
            List<String> retorno = comandoSenderBC.enviarComando(comando, host, Integer.valueOf(port));
            
            // An empty reply list makes get(0) throw, and the exception is rethrown like any other
            // failure.
            if (retorno.get(0).equals("7")) {
                LoggerUtil.logWarn(this.getClass(), "Comando Enviado com sucesso.");
                LoggerUtil.logWarn(this.getClass(), "END - Enviando Comando Rede Acessorios");
                return true;
            }else{
            	LoggerUtil.logWarn(this.getClass(), "END: Enviando Comando Rede Acessorios não teve retorno 7");
                return false;
            }
        } catch (Exception e) {
            LoggerUtil.logError(this.getClass(),e.getMessage());
            throw new Exception(e.getMessage());
        }
	}
	
	/**
	 * Builds the command text in three parts. First comes a header line with the ESN fetched for
	 * numeroOS and fixed fields, then a line with the total accessory count, then one line per
	 * accessory in list order. Each accessory line is "serial 02 <port pair> <tracker port>",
	 * ended by " \r\n". Example: ESN E1 and one network S9 with only IN2 on tracker port 5 gives
	 * the lines E1 1 1 1 GPRS DE_PARA 0000 10 " ", then 1, then S9 02 01 02 5.
	 */
	private String montaComandoRedeAcessorios(HttpServletRequest req,List<RedeAcessorios> lista){
		StringBuilder sb = new StringBuilder();
		try {
			LoggerUtil.logWarn(this.getClass(), "START - montar comando rede acessorios.");
            // Fills ordemServicoBC, which buscarEsn below needs.
            SpringBeanAutowiringSupport.processInjectionBasedOnCurrentContext(this);

            String numeroOS = req.getParameter("numeroOS");
            LoggerUtil.logWarn(this.getClass(), "Numero OS:"+numeroOS);
            
            // Long.parseLong throws for a missing or non-numeric numeroOS. The catch below logs
            // it, sets mensagem, and the method still returns whatever text was built so far.
            String ESN = ordemServicoBC.buscarEsn(Long.parseLong(numeroOS));
            LoggerUtil.logWarn(this.getClass(), "ESN:"+ESN);

            sb.append(ESN+" 1 1 1 GPRS DE_PARA 0000 10 \" \"");
            sb.append("\r\n" + countAcessorios(lista) +"\r\n");
            
            for (int i = 0; i < lista.size(); i++) {
				for (int y = 0; y < lista.get(i).getListaAcessorios().size(); y++) {
					sb.append(lista.get(i).getSerialAdaptador());
					sb.append(" 02");
					// Adapter ports map to fixed code pairs: IN1 is 01 01, IN2 is 01 02, OUT1 is
					// 02 01, AD1 is 03 01 and AD2 is 03 02. A port outside these adds no pair;
					// obterRedeAcessorios only ever sets these five.
					if(lista.get(i).getListaAcessorios().get(y).getPortaAdaptador().equals("IN1")){
						sb.append(" 01 01");
					}
					if(lista.get(i).getListaAcessorios().get(y).getPortaAdaptador().equals("IN2")){
						sb.append(" 01 02");
					}
					if(lista.get(i).getListaAcessorios().get(y).getPortaAdaptador().equals("OUT1")){
						sb.append(" 02 01");
					}
					if(lista.get(i).getListaAcessorios().get(y).getPortaAdaptador().equals("AD1")){
						sb.append(" 03 01");
					}
					if(lista.get(i).getListaAcessorios().get(y).getPortaAdaptador().equals("AD2")){
						sb.append(" 03 02");
					}
					// The tracker port is copied exactly as typed. This is why redesValidas
					// rejects whitespace and control characters in it beforehand.
					sb.append(" "+lista.get(i).getListaAcessorios().get(y).getPortaRastrador());
					sb.append(" \r\n");
				}
			}
            
        } catch (Exception e){
			LoggerUtil.logError(this.getClass(), e);
			req.setAttribute("mensagem", "Erro ao montar comando rede acessorios.");
		}
		LoggerUtil.logWarn(this.getClass(), "END - montar comando rede acessorios.");
		return sb.toString();
	}
	
	/**
	 * Rejects the whole list when an adapter serial or any tracker port contains whitespace or a
	 * control character, because both are written into the space-separated, CRLF-terminated
	 * command. The accessory's serial number is not checked, since it is never written into the
	 * command. An empty list counts as valid.
	 */
	private static boolean redesValidas(List<RedeAcessorios> lista) {
		for (RedeAcessorios rede : lista) {
			if (possuiSeparador(rede.getSerialAdaptador())) {
				return false;
			}
			if (rede.getListaAcessorios() != null) {
				for (br.com.prinevex.portal.util.Acessorio acessorio : rede.getListaAcessorios()) {
					if (possuiSeparador(acessorio.getPortaRastrador())) {
						return false;
					}
				}
			}
		}
		return true;
	}
	
	/**
	 * Null counts as having no separator. Example: "AB 1" and "AB\r" give true, while "AB1" gives
	 * false.
	 */
	private static boolean possuiSeparador(String valor) {
		if (valor == null) {
			return false;
		}
		for (int i = 0; i < valor.length(); i++) {
			char c = valor.charAt(i);
			if (Character.isWhitespace(c) || Character.isISOControl(c)) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Sums the accessory lists, skipping null or empty ones. The sum becomes the count line of the
	 * command and matches the number of accessory lines montaComandoRedeAcessorios writes.
	 * Example: networks with 2 and 3 accessories give 5.
	 */
	private static int countAcessorios(List<RedeAcessorios> list) {
		int count = 0;
		if(list.size() > 0){
			for (int i = 0; i < list.size(); i++) {
				if(list.get(i).getListaAcessorios() != null && list.get(i).getListaAcessorios().size() > 0 ){
					count += list.get(i).getListaAcessorios().size();
				}
			}
		}
		return count;
	}
	
	/**
	 * Builds network n from rede<n>_serial_adaptador and the five rede<n>_<port>_porta and _serial
	 * fields. It returns null, so the caller skips the network, when the serial is missing or
	 * empty or when no port has a tracker port filled. Accessories are added in the fixed order
	 * IN1, IN2, OUT1, AD1, AD2, which is also the order of their command lines.
	 */
	private RedeAcessorios obterRedeAcessorios(HttpServletRequest req, int numeroRede) {
		LoggerUtil.logWarn(this.getClass(), "Obtendo rede numero:"+numeroRede);
		RedeAcessorios rede = new RedeAcessorios();
		List<br.com.prinevex.portal.util.Acessorio> acessorioList = new ArrayList<br.com.prinevex.portal.util.Acessorio>();
		br.com.prinevex.portal.util.Acessorio acessorio = new br.com.prinevex.portal.util.Acessorio();
		String ID_REDE = "rede"+numeroRede;
		LoggerUtil.logWarn(this.getClass(), "id de rede:"+ID_REDE);
		rede.setSerialAdaptador(req.getParameter(ID_REDE+"_serial_adaptador"));

		try {	
			if(rede.getSerialAdaptador() == null || rede.getSerialAdaptador().equals("")){
				LoggerUtil.logWarn(this.getClass(), "rede nula retornando null.");
				return null;
			}
			
			String IN1Porta = req.getParameter(ID_REDE+"_IN1_porta");
			String IN1Serial = req.getParameter(ID_REDE+"_IN1_serial");
			String IN2Porta = req.getParameter(ID_REDE+"_IN2_porta");
			String IN2Serial = req.getParameter(ID_REDE+"_IN2_serial");
			String OUT1Porta = req.getParameter(ID_REDE+"_OUT1_porta");
			String OUT1Serial = req.getParameter(ID_REDE+"_OUT1_serial");
			String AD1Porta = req.getParameter(ID_REDE+"_AD1_porta");
			String AD1Serial = req.getParameter(ID_REDE+"_AD1_serial");
			String AD2Porta = req.getParameter(ID_REDE+"_AD2_porta");
			String AD2Serial = req.getParameter(ID_REDE+"_AD2_serial");
			
			// Each port gets a fresh object. Reusing one would put the same instance into the list
			// several times, each entry showing the last port set.
			acessorio = new br.com.prinevex.portal.util.Acessorio();
			acessorio.setPortaAdaptador("IN1");
			acessorio.setPortaRastrador(IN1Porta);
			acessorio.setNumeroSerie(IN1Serial);
			adicionaAcessorio(acessorioList, acessorio);
			
			acessorio = new br.com.prinevex.portal.util.Acessorio();
			acessorio.setPortaAdaptador("IN2");
			acessorio.setPortaRastrador(IN2Porta);
			acessorio.setNumeroSerie(IN2Serial);
			adicionaAcessorio(acessorioList, acessorio);

			acessorio = new br.com.prinevex.portal.util.Acessorio();
			acessorio.setPortaAdaptador("OUT1");
			acessorio.setPortaRastrador(OUT1Porta);
			acessorio.setNumeroSerie(OUT1Serial);
			adicionaAcessorio(acessorioList, acessorio);
			
			acessorio = new br.com.prinevex.portal.util.Acessorio();
			acessorio.setPortaAdaptador("AD1");
			acessorio.setPortaRastrador(AD1Porta);
			acessorio.setNumeroSerie(AD1Serial);
			adicionaAcessorio(acessorioList, acessorio);

			acessorio = new br.com.prinevex.portal.util.Acessorio();
			acessorio.setPortaAdaptador("AD2");
			acessorio.setPortaRastrador(AD2Porta);
			acessorio.setNumeroSerie(AD2Serial);
			adicionaAcessorio(acessorioList, acessorio);

			rede.setListaAcessorios(acessorioList);
		} catch (Exception e) {
			LoggerUtil.logError(this.getClass(), "Erro ao obter "+e.getMessage());
		}
		// Reached with an empty list when no port had a tracker port filled; the network is then
		// dropped.
		if(rede.getListaAcessorios().size() < 1){
			return null;
		}
		return rede;
	}
	
	/**
	 * Keeps an accessory only when its tracker port is non-empty; the serial number may be empty
	 * or missing.
	 */
	private void adicionaAcessorio(List<br.com.prinevex.portal.util.Acessorio> acessorioList, br.com.prinevex.portal.util.Acessorio acessorio) {
		if(acessorio.getPortaRastrador() != null && !acessorio.getPortaRastrador().equals("")){
			acessorioList.add(acessorio);
			LoggerUtil.logWarn(this.getClass(), "Adicionando acessorio porta:"+acessorio.getPortaRastrador()+"-"+acessorio.getPortaAdaptador());
		}
	}
	
}
