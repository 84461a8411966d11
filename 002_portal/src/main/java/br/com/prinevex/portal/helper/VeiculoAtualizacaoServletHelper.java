/*
 * Serves vehicle-update screens through the numeric acao parameter: 1 loads update reasons plus
 * outdated vehicles, 2 loads outdated vehicles for a period, 3 parses a submitted vehicle list,
 * sends it for update and forwards to a JSON message page, and 4 loads grace-period contracts.
 * Each action wraps getUser in a UsuarioRequest and calls the VeiculoAtualizacaoDAO, which is
 * created on first use. Results go to request attributes, and errors become text under mensagem.
 * Only action 3 forwards anywhere; the others just set attributes.
 */
package br.com.prinevex.portal.helper;

import br.com.prinevex.portal.common.LoggerUtil;
import br.com.prinevex.portal.integration.dao.VeiculoAtualizacaoDAO;
import br.com.prinevex.portal.integration.dao.impl.VeiculoAtualizacaoDAOImpl;
import br.com.prinevex.portal.integration.dto.Contrato;
import br.com.prinevex.portal.integration.dto.Motivo;
import br.com.prinevex.portal.integration.dto.Usuario;
import br.com.prinevex.portal.integration.dto.Veiculo;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.ListaContratosResponse;
import br.com.prinevex.portal.integration.response.dto.ListaMotivoVeiculosDesatualizadosResponse;
import br.com.prinevex.portal.integration.response.dto.ListaVeiculosResponse;
import br.com.prinevex.portal.integration.response.dto.Response;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.lang.StringUtils;

public class VeiculoAtualizacaoServletHelper extends AbstractServletHelper {

	private static final long serialVersionUID = -119287928420712797L;
	/**
	 * Created on the first call of getVeiculoAtualizacaoDAO and then reused for every request this
	 * servlet instance handles.
	 */
	private VeiculoAtualizacaoDAO veiculoAtualizacaoDAO = null;

	public VeiculoAtualizacaoDAO getVeiculoAtualizacaoDAO() {
		if (veiculoAtualizacaoDAO == null) {
			veiculoAtualizacaoDAO = new VeiculoAtualizacaoDAOImpl();
		}
		return veiculoAtualizacaoDAO;
	}

	@Override
	protected void executeHttp(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException, Exception {
		try {
			LoggerUtil.logWarn(this.getClass(), "BEGIN");
			String acaoExecutada = req.getParameter("acao");
			LoggerUtil.logWarn(this.getClass(), "Ação a ser executada: " + acaoExecutada);
			// parseInt throws NumberFormatException when acao is missing or not numeric. The catch
			// below only logs it, so the request ends with no attribute set. Numbers other than 1
			// to 4 match no case and do nothing.
			switch (Integer.parseInt(acaoExecutada)) {
				case 1 : {
					consultarMotivosVeiculosMotivosDesatualizados(req);
					break;
				}
				case 2 : {
					consultarVeiculosDesatualizados(req);
					break;
				}
				case 3 : {
					atualizarVeiculosDesatualizados(req, resp);
					break;
				}
				case 4 : {
					consultarPeriodoCarencia(req, resp);
					break;
				}
			}
		} catch (Exception e) {
			LoggerUtil.logError(this.getClass(), e);
		} finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}

	private void consultarPeriodoCarencia(HttpServletRequest req, HttpServletResponse resp) {
		try {
			LoggerUtil.logWarn(this.getClass(), "BEGIN");
			UsuarioRequest usuarioRequest = new UsuarioRequest(getUser(req));
			String tipoConsulta = req.getParameter("tipoConsulta");
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS")
				.append("\n\t - usuarioRequest - [")
				.append(usuarioRequest)
				.append("]")
				.append("\n\t - tipoConusulta - [")
				.append(tipoConsulta)
				.append("]")
				.append("\n\n");
			LoggerUtil.logWarn(this.getClass(), log.toString());
			try {
				// tipoConsulta is passed on as received. On success the contracts array itself,
				// not a List, is stored as listaPeriodoCarencia.
				ListaContratosResponse response = getVeiculoAtualizacaoDAO().consultarPeriodoCarencia(usuarioRequest, tipoConsulta);
				if (response.hasError()) {
					req.setAttribute("mensagem", response.getErrorDescription());
				} else {
					req.setAttribute("listaPeriodoCarencia", response.getContratos());
				}
			} catch (Exception e) {
				LoggerUtil.logError(this.getClass(), e);
				req.setAttribute("mensagem", "Erro ao consultar veículos");
			}
		} finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}

	private void atualizarVeiculosDesatualizados(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException, ParseException {
		try {
			LoggerUtil.logWarn(this.getClass(), "BEGIN");
			UsuarioRequest usuarioRequest = new UsuarioRequest(getUser(req));
			// listaVeiculos must be present. If it is null, the split below throws
			// NullPointerException, which this method does not catch, so no forward happens.
			String listaVeiculos = req.getParameter("listaVeiculos");
			String dataInicial = req.getParameter("dataInicial");
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS")
				.append("\n\t - usuarioRequest - [")
				.append(usuarioRequest)
				.append("]")
				.append("\n\n");
			LoggerUtil.logWarn(this.getClass(), log.toString());
			List<Veiculo> veiculoList = new ArrayList<Veiculo>();
			// Cada veículo vem separado por '#', com os campos placa;codigo;contrato;motivo
			String[] veiculosIndividual = listaVeiculos.split("#");
			// Example: "ABC1234;10;200;5#XYZ9876;11;201;" yields two vehicles, and the second gets
			// no Motivo because its fourth field is empty. An entry with fewer than four fields
			// throws ArrayIndexOutOfBoundsException. A non-numeric code, contract or reason throws
			// NumberFormatException.
			for (int i = 0 ; i < veiculosIndividual.length ; i++) {
				// The limit -1 keeps trailing empty fields, so "ABC1234;10;200;" still gives four.
				String[] veiculoI = veiculosIndividual[i].split(";", -1);
				Veiculo veiculoO = new Veiculo();
				Contrato contratoO  = new Contrato();
				Motivo motivo = new Motivo();
				// An empty field skips its setter, so that property keeps the default value of a
				// new object.
				if (StringUtils.isNotEmpty(veiculoI[0])) {
					veiculoO.setPlaca(veiculoI[0]);
				}
				if (StringUtils.isNotEmpty(veiculoI[1])) {
					veiculoO.setCodigo(Long.valueOf(veiculoI[1]));
				}
				if (StringUtils.isNotEmpty(veiculoI[2])) {
					contratoO.setNumeroContrato(Long.valueOf(veiculoI[2]));
				}
				if (StringUtils.isNotEmpty(veiculoI[3])) {
					motivo.setCodigoMotivo(Long.valueOf(veiculoI[3]));
					// The Motivo is attached to the contract only when a reason code is present.
					// Otherwise the contract carries no reason at all.
					contratoO.setMotivo(motivo);
				}
				// The same dataInicial is parsed for every vehicle, so all vehicles share one
				// departure forecast. Text not in dd/MM/yyyy throws ParseException out of this
				// method. Because SimpleDateFormat is lenient by default, a day or month out of
				// range rolls into the next month instead of failing.
				if (StringUtils.isNotEmpty(dataInicial)) {
					SimpleDateFormat dateformatddMMyyyy= new SimpleDateFormat("dd/MM/yyyy");
					veiculoO.setDataPrevisaoSaida(dateformatddMMyyyy.parse(dataInicial));
				}
				veiculoO.setContrato(contratoO);
				veiculoList.add(veiculoO);
			}
			try {
				// The raw dataInicial string is sent alongside the dates already set on each
				// vehicle.
				Response responseAtualizacao = getVeiculoAtualizacaoDAO().atualizarVeiculosDesatualizados(usuarioRequest, veiculoList.toArray(new Veiculo[0]), dataInicial);
				if (responseAtualizacao.hasError()) {
					req.setAttribute("mensagem", responseAtualizacao.getErrorDescription());
				} else {
					// An empty mensagem marks success for the page this request is forwarded to.
					req.setAttribute("mensagem", "");
				}
			} catch (Exception e) {
				LoggerUtil.logError(this.getClass(), e);
				req.setAttribute("mensagem", "Erro ao atualizar veículos");
			}
            // The forward runs after both success and a failed DAO call, because the DAO exception
            // is caught just above. A parsing failure in the loop skips it.
            RequestDispatcher dispatcher = req.getRequestDispatcher("/pages/commons/json/mensagem.jsp");
            dispatcher.forward(req, resp);
		} finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}

	private void consultarVeiculosDesatualizados(HttpServletRequest req) {
		try {
			LoggerUtil.logWarn(this.getClass(), "BEGIN");
			HttpSession session = req.getSession();
			UsuarioRequest usuarioRequest = new UsuarioRequest(getUser(req));
			String periodo = req.getParameter("periodo");
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS")
				.append("\n\t - usuarioRequest - [")
				.append(usuarioRequest)
				.append("]")
				.append("\n\n");
			LoggerUtil.logWarn(this.getClass(), log.toString());
			try {
				ListaVeiculosResponse responseListaVeiculosDesatualizadosResponse = getVeiculoAtualizacaoDAO().consultaVeiculosDesatualizados(usuarioRequest, periodo);
				// When period "0" returns no vehicle array, the session user's flag for vehicles
				// without monitoring is set to false. This runs before hasError, so an error
				// response with no vehicles clears the flag too. If periodo is absent while the
				// array is null, equals throws NullPointerException, and the catch below reports
				// it as a query error.
				if ((responseListaVeiculosDesatualizadosResponse.getVeiculos() == null) && (periodo.equals("0"))) {
					Usuario usuario = (Usuario) session.getAttribute("PrinevexUser");
					usuario.setVeiculoSemMonitoramento(false);
				}
				if (responseListaVeiculosDesatualizadosResponse.hasError()) {
					req.setAttribute("mensagem", responseListaVeiculosDesatualizadosResponse.getErrorDescription());
				} else {
					// A null vehicle array is published as an empty list.
					req.setAttribute("listaVeiculosDesatualizados", responseListaVeiculosDesatualizadosResponse.getVeiculos() == null ? new ArrayList<Veiculo>() : Arrays.asList(responseListaVeiculosDesatualizadosResponse.getVeiculos()));
				}
			} catch (Exception e) {
				LoggerUtil.logError(this.getClass(), e);
				req.setAttribute("mensagem", "Erro ao consultar veículos");
			}
		} finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}

	private void consultarMotivosVeiculosMotivosDesatualizados(HttpServletRequest req) {
		try {
			LoggerUtil.logWarn(this.getClass(), "BEGIN");
			UsuarioRequest usuarioRequest = new UsuarioRequest(getUser(req));
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS")
				.append("\n\t - usuarioRequest - [")
				.append(usuarioRequest)
				.append("]")
				.append("\n\n");
			LoggerUtil.logWarn(this.getClass(), log.toString());
			try {
				// Running the vehicle query first with the same request means action 1 also sets
				// listaVeiculosDesatualizados (or mensagem). It may also update the session user.
				// If the reasons query then fails, its mensagem replaces any set by the vehicle
				// query.
				consultarVeiculosDesatualizados(req);
				ListaMotivoVeiculosDesatualizadosResponse responseListaMotivoVeiculosDesatualizadosResponse = getVeiculoAtualizacaoDAO().consultarMotivosVeiculosDesatualizados(usuarioRequest);
				if (responseListaMotivoVeiculosDesatualizadosResponse.hasError()) {
					req.setAttribute("mensagem", responseListaMotivoVeiculosDesatualizadosResponse.getErrorDescription());
				} else {
					// A null motivos array makes Arrays.asList throw NullPointerException. That is
					// caught below and reported with the fixed reasons-error text.
					req.setAttribute("listaMotivosVeiculosDesatualizados", Arrays.asList(responseListaMotivoVeiculosDesatualizadosResponse.getMotivos()));
				}
			} catch (Exception e) {
				LoggerUtil.logError(this.getClass(), e);
				req.setAttribute("mensagem", "Erro ao consultar motivos desatualizados");
			}
		} finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}

}
