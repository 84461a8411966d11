/*
 * Serves the order screens. executeHttp reads "acao" and sends 1 to consultarListaPedidos, which
 * lists orders filtered by number, date range and status, and 2 to consultarDetalhePedido, which
 * loads one order's items and header fields. Each action turns text parameters into Long or Date
 * values, calls a DAO that the helper creates lazily, and publishes the results or an error text
 * as request attributes. Neither action forwards or writes the response. A parameter that fails to
 * parse is logged, and that filter falls back to its default.
 */
package br.com.prinevex.portal.helper;

import br.com.prinevex.portal.common.LoggerUtil;
import br.com.prinevex.portal.integration.dao.ConsultarPedidoEstoqueDAO;
import br.com.prinevex.portal.integration.dao.impl.ConsultarPedidoEstoqueDAOImpl;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.ListaPedidosResponse;
import br.com.prinevex.portal.integration.response.dto.PedidoResponse;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;

public class ConsultarPedidoEstoqueServletHelper extends AbstractServletHelper {

	private static final long serialVersionUID = 2405279524960162820L;
	
	private ConsultarPedidoEstoqueDAO consultarPedidoEstoqueDAO;
	
	/**
	 * Creates the DAO on first use and returns the same instance on every later call.
	 */
	private ConsultarPedidoEstoqueDAO consultarPedidoEstoqueDAO() {
		if (this.consultarPedidoEstoqueDAO == null) {
			this.consultarPedidoEstoqueDAO = new ConsultarPedidoEstoqueDAOImpl();
		}
		return this.consultarPedidoEstoqueDAO;
	}

	@Override
	protected void executeHttp(final HttpServletRequest req, final HttpServletResponse resp) throws ServletException, IOException {

		try {
			LoggerUtil.logWarn(this.getClass(), "BEGIN");

			String acaoExecutada = req.getParameter("acao");
			LoggerUtil.logWarn(this.getClass(), "Ação a ser executada " + acaoExecutada);

			// A missing or non-numeric "acao" makes parseInt throw, which the catch below logs.
			// Numbers other than 1 or 2 do nothing.
			switch (Integer.parseInt(acaoExecutada)) {
			case 1:
				this.consultarListaPedidos(req, resp);
				break;

			case 2:
				this.consultarDetalhePedido(req);
				break;
			}
		} catch (final Exception e) {
			LoggerUtil.logError(this.getClass(), e);
			return;
		} finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}	
	}
	
	private void consultarDetalhePedido(final HttpServletRequest req) {
		final UsuarioRequest usuarioRequest = new UsuarioRequest(getUser(req));
		final StringBuffer log = new StringBuffer();
		final String numeroPedido = req.getParameter("numeroPedidoLink");
			
		LoggerUtil.logWarn(this.getClass(), "BEGIN");
		LoggerUtil.logWarn(this.getClass(), "listarEquipamento");
		log.append("\n\n\n PARÂMETROS ");
		log.append("\n\t - códigoRepresentanteLogado [").append(usuarioRequest.getCodigoCliente()).append("]");
		log.append("\n\t - idUsuarioLogado [").append(usuarioRequest.getIdUsuario()).append("]");
		log.append("\n\t - numeroPedido [").append(numeroPedido).append("]");
	
		// Stays null when "numeroPedidoLink" is empty or not a number, so the DAO receives null in
		// that case.
		Long numeroPedidoF = null;
		if (StringUtils.isNotEmpty(numeroPedido)) {
			try {
				numeroPedidoF = new Long(numeroPedido);
			} catch (NumberFormatException numberFormatException) {
				LoggerUtil.logError(this.getClass(), numberFormatException);
			}
		}
		
		try {
			final PedidoResponse response = this.consultarPedidoEstoqueDAO().consultarDetalhePedido(usuarioRequest, numeroPedidoF);
			if (response.hasError()) {
				req.setAttribute("mensagem", response.getErrorDescription());
			} else {					
				// Arrays.asList wraps each returned array as a fixed-size list backed by that
				// array. A null array throws NullPointerException, which the catch below turns
				// into the generic "mensagem".
				req.setAttribute("equipamentos", Arrays.asList(response.getPedido().getEquipamentos()));
				req.setAttribute("materiais", Arrays.asList(response.getPedido().getProdutos()));
				req.setAttribute("pedidoData", response.getPedido().getDataPedido());
				req.setAttribute("pedidoNumero", response.getPedido().getNumero());
				req.setAttribute("pedidoStatus", response.getPedido().getStatus());

			}
		} catch (final Exception e) {
			LoggerUtil.logError(this.getClass(), e);
			req.setAttribute("mensagem", "Erro ao consultarDetalhePedido.");
		}
	}
	private void consultarListaPedidos(final HttpServletRequest req, final HttpServletResponse resp) {
		final UsuarioRequest usuarioRequest = new UsuarioRequest(getUser(req));
		final StringBuffer log = new StringBuffer();
		// "numeroPedidoLink" wins whenever it is present, even if it is empty. For example,
		// numeroPedidoLink="" with numeroPedido="42" yields "", so the order-number filter ends up
		// 0.
		String numeroPedido = "";
		if(req.getParameter("numeroPedidoLink") != null) {
			numeroPedido = req.getParameter("numeroPedidoLink");
		} else {
			numeroPedido = req.getParameter("numeroPedido");
		}
		final String dataInicial = req.getParameter("dataInicial");
		final String dataFinal = req.getParameter("dataFinal");
		String statusPedido = req.getParameter("statusPedido");
			
		LoggerUtil.logWarn(this.getClass(), "BEGIN");
		LoggerUtil.logWarn(this.getClass(), "listarEquipamento");
		log.append("\n\n\n PARÂMETROS ");
		log.append("\n\t - códigoRepresentanteLogado [").append(usuarioRequest.getCodigoCliente()).append("]");
		log.append("\n\t - idUsuarioLogado [").append(usuarioRequest.getIdUsuario()).append("]");
		log.append("\n\t - numeroPedido [").append(numeroPedido).append("]");
		log.append("\n\t - dataInicial [").append(dataInicial).append("]");
		log.append("\n\t - dataFinal [").append(dataFinal).append("]");
		log.append("\n\t - statusPedido [").append(statusPedido).append("]");
		
		
		// Defaults that are sent when a parameter is empty or invalid: order number 0 and both
		// dates null.
		Long numeroPedidoF = 0L;
		Date dataIncialF = null;
		Date dataFinalF = null;
		String statusPedidoF = "";
		
		// Expects day/month/four-digit-year text. SimpleDateFormat is lenient by default, so day
		// 31 in February rolls over into March instead of failing.
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
		
		if (StringUtils.isNotEmpty(numeroPedido)) {
			try {
				numeroPedidoF = new Long(numeroPedido);
			} catch (NumberFormatException numberFormatException) {
				LoggerUtil.logError(this.getClass(), numberFormatException);
			}
		}
		
		if(StringUtils.isNotEmpty(dataInicial)){
			try {
				dataIncialF = sdf.parse(dataInicial);
			} catch (NumberFormatException numberFormatException) {
				LoggerUtil.logError(this.getClass(), numberFormatException);
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		
		if(StringUtils.isNotEmpty(dataFinal)){
			try {
				dataFinalF = sdf.parse(dataFinal);
			} catch (NumberFormatException numberFormatException) {
				LoggerUtil.logError(this.getClass(), numberFormatException);
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		try {
			// statusPedido is passed as the raw parameter and may be null when the form omits it.
			final ListaPedidosResponse response = this.consultarPedidoEstoqueDAO().consultarListaPedidos(usuarioRequest, numeroPedidoF, dataIncialF, dataFinalF, statusPedido);
			if (response.hasError()) {
				req.setAttribute("mensagem", response.getErrorDescription());
			} else {					
				// The returned order array is wrapped as a list for the page. A null array throws,
				// and the catch below reports it.
				req.setAttribute("listaPedidos", Arrays.asList(response.getPedido()));
			}
		} catch (final Exception e) {
			LoggerUtil.logError(this.getClass(), e);
			req.setAttribute("mensagem", "Erro ao consultarListaPedidos.");
		}
	}

}
