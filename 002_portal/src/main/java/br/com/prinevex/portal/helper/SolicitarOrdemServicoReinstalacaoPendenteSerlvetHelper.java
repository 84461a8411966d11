/*
 * Backs a reinstallation work-order screen with two actions chosen by the numeric "acao"
 * parameter. Action 1 loads two vehicle lists into request attributes. Action 2 creates a
 * reinstallation order from a chosen vehicle code and contract number, then forwards to a JSON
 * page. Both actions use one lazily created DAO held by this helper. Parameters are logged before
 * use, bad numbers become null, and exceptions are logged rather than rethrown; a "mensagem"
 * attribute carries user-facing errors.
 */
package br.com.prinevex.portal.helper;

import br.com.prinevex.portal.common.LoggerUtil;
import br.com.prinevex.portal.integration.dao.VeiculosReinstalacaoDAO;
import br.com.prinevex.portal.integration.dao.impl.VeiculosReinstalacaoDAOImpl;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.ListaContratosResponse;
import br.com.prinevex.portal.integration.response.dto.ListaVeiculosResponse;
import br.com.prinevex.portal.integration.response.dto.OrdemServicoResponse;

import java.io.IOException;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;

public class SolicitarOrdemServicoReinstalacaoPendenteSerlvetHelper extends AbstractServletHelper {

	private static final long serialVersionUID = 333044550185622853L;
	
	private VeiculosReinstalacaoDAO veiculosReinstalacaoDAO = null;
	
	/**
	 * Built on first use and then reused by both actions.
	 */
	private VeiculosReinstalacaoDAO getVeiculosReinstalacaoDAO() {
		if (veiculosReinstalacaoDAO == null) {
			veiculosReinstalacaoDAO = new VeiculosReinstalacaoDAOImpl();
		}
		return veiculosReinstalacaoDAO;
	}

	@Override
	protected void executeHttp(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException, Exception {
		try {
			LoggerUtil.logWarn(getClass(), "BEGIN");
			String acaoExecutada = req.getParameter("acao");
			LoggerUtil.logWarn(getClass(), "Ação a ser executada " + acaoExecutada);
			// A missing or non-numeric "acao" throws NumberFormatException, which the catch below
			// logs; other numbers match no case and do nothing.
			switch (Integer.parseInt(acaoExecutada)) {
				case 1: carregarCombosVeiculos(req, resp); break;
				case 2: gerarOrdemServicoReinstalacao(req, resp); break;
			}
		} catch (Exception e) {
			LoggerUtil.logError(getClass(), e);
		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}
	}
	
	/**
	 * Makes two DAO calls and stores each list under its own attribute; this method does not
	 * forward, so rendering is left to the caller.
	 */
	private void carregarCombosVeiculos(HttpServletRequest req, HttpServletResponse resp) throws Exception {
		try {
			LoggerUtil.logWarn(getClass(), "BEGIN");
			UsuarioRequest usuarioRequest = new UsuarioRequest(getUser(req));
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - usuarioRequest - [").append(usuarioRequest).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(getClass(), log.toString());
			
			try {
				ListaVeiculosResponse veiculosReinstalacaoResponse = getVeiculosReinstalacaoDAO().listarVeiculosReinstalacao(usuarioRequest, null, "S");
				if (veiculosReinstalacaoResponse.hasError()) {
					req.setAttribute("mensagem", veiculosReinstalacaoResponse.getErrorDescription());
				} else {
					req.setAttribute("listaVeiculosReinstalacao", veiculosReinstalacaoResponse.getVeiculos());
				}
				// Runs even when the first call reported an error, so if both report errors this
				// second description overwrites the first in "mensagem"; if the first call throws,
				// this one is skipped and the generic message below is used.
				ListaContratosResponse veiculosRetiradaResponse = getVeiculosReinstalacaoDAO().listarVeiculosRetirada(usuarioRequest);
				if (veiculosRetiradaResponse.hasError()) {
					req.setAttribute("mensagem", veiculosRetiradaResponse.getErrorDescription());
				} else {
					req.setAttribute("listaContratoVeiculosRetirada", veiculosRetiradaResponse.getContratos());
				}
			} catch (Exception e) {
				LoggerUtil.logError(getClass(), e);
				req.setAttribute("mensagem", "Erro ao carregar as informações.");
			}
		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}
	}
	
	/**
	 * Once the inner DAO call has finished, normally or with a handled exception, forwards to the
	 * JSON page, so the client gets a reply in both cases.
	 */
	private void gerarOrdemServicoReinstalacao(HttpServletRequest req, HttpServletResponse resp) throws Exception {
		try {
			LoggerUtil.logWarn(getClass(), "BEGIN");
			UsuarioRequest usuarioRequest = new UsuarioRequest(getUser(req));
			String codVeiculoReinstalacao = req.getParameter("veiculoReislatacao");
			String numeroContrato = req.getParameter("codContratoVeiculoRetirada");
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - usuarioRequest - [").append(usuarioRequest).append("]");
			log.append("\n\t - codVeiculoReinstalacao - [").append(codVeiculoReinstalacao).append("]");
			log.append("\n\t - numeroContrato - [").append(numeroContrato).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(getClass(), log.toString());
			
			Long codVeiculoReinstalacaoS = null;
			Long numContrato = null;
			
			// An empty or non-numeric value leaves the Long null and only logs the parse error, so
			// the DAO is still called with null.
			if (StringUtils.isNotEmpty(codVeiculoReinstalacao))  {
				try {
					codVeiculoReinstalacaoS = Long.valueOf(codVeiculoReinstalacao);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(getClass(), numberFormatException);
				}
			}
			
			if (StringUtils.isNotEmpty(numeroContrato))  {
				try {
					numContrato = Long.valueOf(numeroContrato);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(getClass(), numberFormatException);
				}
			}
			
			try {
				OrdemServicoResponse response = getVeiculosReinstalacaoDAO().gerarOrdemServicoReinstalacao(usuarioRequest, numContrato, codVeiculoReinstalacaoS);
				
				if (response.hasError()) {
					req.setAttribute("mensagem", response.getErrorDescription());
				} else {
					// Sets an empty "mensagem" on success so the JSON page finds that attribute
					// defined alongside the order.
					req.setAttribute("mensagem", "");
					req.setAttribute("ordemServicoReinstalacao", response.getOrdemServico());
				}
			} catch (Exception e) {
				LoggerUtil.logError(getClass(), e);
				req.setAttribute("mensagem", "Erro ao gerar Ordem de Serviço de Reinstalação.");
			}
			// The forward sits outside the inner try; a failure while forwarding propagates up to
			// executeHttp, which logs it.
			RequestDispatcher dispatcher = req.getRequestDispatcher("/pages/commons/json/recuperarOSReinstalacao.jsp");
			dispatcher.forward(req, resp);
		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}
	}

}
