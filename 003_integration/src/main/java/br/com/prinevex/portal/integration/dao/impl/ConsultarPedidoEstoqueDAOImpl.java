/*
 * Forwards stock-order queries to the stock delegate: the detail of one order by number, and a
 * list filtered by order number, a date range and a status. The delegate is built on the first
 * call and reused afterwards. Each method logs BEGIN and its parameters, returns the delegate's
 * response unchanged, and logs END from finally even when the call throws.
 */
package br.com.prinevex.portal.integration.dao.impl;

import br.com.prinevex.middleware.delegate.ConsultarEstoqueDelegate;
import br.com.prinevex.portal.common.LoggerUtil;
import br.com.prinevex.portal.integration.dao.ConsultarPedidoEstoqueDAO;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.ListaPedidosResponse;
import br.com.prinevex.portal.integration.response.dto.PedidoResponse;

import java.util.Date;

public class ConsultarPedidoEstoqueDAOImpl implements ConsultarPedidoEstoqueDAO {

	/**
	 * Stock delegate, null until getDelegate() first runs; both queries share it.
	 */
	private ConsultarEstoqueDelegate delegate;

	/**
	 * Builds the delegate on the first call; later calls return the same instance.
	 */
	private ConsultarEstoqueDelegate getDelegate() {
		if (delegate == null) {
			delegate = new ConsultarEstoqueDelegate();
		}
		return delegate;
	}

	/*
	 * (non-Javadoc)
	 * @see br.com.prinevex.portal.integration.dao.ConsultarPedidoEstoqueDAO#consultarDetalhePedido(br.com.prinevex.portal.integration.request.dto.UsuarioRequest, java.lang.Long)
	 */
	public PedidoResponse consultarDetalhePedido(UsuarioRequest usuario,
			Long numeroPedido) throws Exception {

		try {
			StringBuffer log = new StringBuffer();
			LoggerUtil.logWarn(getClass(), "BEGIN");
			LoggerUtil.logWarn(getClass(), "consultarDetalhePedido");

			log.append("\n\n\n PARÂMETROS ");
			// usuario must be non-null, because its getters are called here. A null numeroPedido
			// is logged as "null" and still forwarded.
			log.append("\n\t - códigoRepresentanteLogado [").append(
					usuario.getCodigoCliente()).append("]");
			log.append("\n\t - idUsuarioLogado [").append(
					usuario.getIdUsuario()).append("]");
			log.append("\n\t - numeroPedido [").append(numeroPedido).append("]");

			LoggerUtil.logWarn(getClass(), log.toString());

			return getDelegate().consultarDetalhePedido(usuario, numeroPedido);
		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}
	}

	/*
	 * (non-Javadoc)
	 * @see br.com.prinevex.portal.integration.dao.ConsultarPedidoEstoqueDAO#consultarListaPedidos(br.com.prinevex.portal.integration.request.dto.UsuarioRequest, java.lang.Long, java.util.Date, java.util.Date, java.lang.String)
	 */
	public ListaPedidosResponse consultarListaPedidos(UsuarioRequest usuario,
			Long numeroPedidoF, Date dataIncialF, Date dataFinalF,
			String statusPedidoF) throws Exception {
		try {
			StringBuffer log = new StringBuffer();
			LoggerUtil.logWarn(getClass(), "BEGIN");
			LoggerUtil.logWarn(getClass(), "consultarListaPedidos");

			log.append("\n\n\n PARÂMETROS ");
			log.append("\n\t - códigoRepresentanteLogado [").append(
					usuario.getCodigoCliente()).append("]");
			log.append("\n\t - idUsuarioLogado [").append(
					usuario.getIdUsuario()).append("]");
			log.append("\n\t - numeroPedido [").append(numeroPedidoF).append(
					"]");
			// Dates are logged through Date.toString(), in the JVM's default time zone, and null
			// dates print as "null".
			log.append("\n\t - dataInicial [").append(dataIncialF).append("]");
			log.append("\n\t - dataFinal [").append(dataFinalF).append("]");
			log.append("\n\t - statusPedido [").append(statusPedidoF).append(
					"]");

			LoggerUtil.logWarn(getClass(), log.toString());

			// Every filter is forwarded unchanged, nulls included; the delegate decides how an
			// absent filter narrows the list.
			return getDelegate().consultarListaPedidos(usuario, numeroPedidoF,
					dataIncialF, dataFinalF, statusPedidoF);
		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}
	}

}
