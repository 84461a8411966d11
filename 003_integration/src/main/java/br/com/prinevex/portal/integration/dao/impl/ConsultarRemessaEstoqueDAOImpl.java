/*
 * Carries the portal's stock-shipment operations to one shipment delegate: a list filtered by
 * shipment data and a date range, asset and material detail, the main data of a shipment, and the
 * submission of a cancellation or a receipt. The delegate is built on first use and shared by all
 * methods. Each method starts by logging BEGIN, returns the delegate's result unchanged and logs
 * END from finally. The two submit methods declare only RemoteException and ServiceException, so
 * the compiler limits the checked exceptions of those delegate calls to these two, while the
 * queries declare Exception.
 */
package br.com.prinevex.portal.integration.dao.impl;

import br.com.prinevex.middleware.delegate.ConsultarRemessaEstoqueDelegate;
import br.com.prinevex.portal.common.LoggerUtil;
import br.com.prinevex.portal.integration.dao.ConsultarRemessaEstoqueDAO;
import br.com.prinevex.portal.integration.dto.Remessa;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.ListaGrupoImobilizadoResponse;
import br.com.prinevex.portal.integration.response.dto.ListaRemessaResponse;
import br.com.prinevex.portal.integration.response.dto.RemessaResponse;
import br.com.prinevex.portal.integration.response.dto.Response;

import java.rmi.RemoteException;
import java.util.Date;

import javax.xml.rpc.ServiceException;

public class ConsultarRemessaEstoqueDAOImpl implements ConsultarRemessaEstoqueDAO {

	/**
	 * Shipment delegate, null until getDelegate() first runs; every operation here uses it.
	 */
	private ConsultarRemessaEstoqueDelegate delegate;

	/**
	 * Builds the delegate on the first call and returns the same instance afterwards.
	 */
	private ConsultarRemessaEstoqueDelegate getDelegate() {
		if (delegate == null) {
			delegate = new ConsultarRemessaEstoqueDelegate();
		}
		return delegate;
	}

	/*
	 * (non-Javadoc)
	 * @see br.com.prinevex.portal.integration.dao.ConsultarRemessaEstoqueDAO#consultaRemessaEstoque(br.com.prinevex.portal.integration.dto.Remessa, br.com.prinevex.portal.integration.request.dto.UsuarioRequest, java.util.Date, java.util.Date)
	 */
	public ListaRemessaResponse consultaRemessaEstoque(Remessa remessa, UsuarioRequest usuario, Date dataInicial, Date dataFinal) throws Exception {
		try {
			LoggerUtil.logWarn(getClass(), "BEGIN");

			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARÂMETROS ");
			// Both remessa and usuario must be non-null, because their getters are called while
			// the log is built, before the delegate is reached.
			log.append("\n\t - consultaRemessaEstoque [").append(usuario.getCodigoCliente()).append("]");
			log.append("\n\t - código representante [").append(usuario.getCodigoCliente()).append("]");
			log.append("\n\t - idUsuarioLogado [").append(usuario.getIdUsuario()).append("]");
			log.append("\n\t - numero da Remessa [").append(remessa.getNumeroRemessa()).append("]");
			// Dates print through Date.toString(), and a null date prints as "null" without
			// failing.
			log.append("\n\t - data inicial [").append(dataInicial).append("]");
			log.append("\n\t - data final [").append(dataFinal).append("]");
			log.append("\n\t - status remessa [").append(remessa.getStatusRemessa()).append("]");

			LoggerUtil.logWarn(getClass(), log.toString());

			// The shipment number and status travel inside remessa, and the date range goes
			// alongside; the delegate's consultarListaRemessas applies them.
			return getDelegate().consultarListaRemessas(remessa, usuario, dataInicial, dataFinal);
		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}
	}

	/*
	 * (non-Javadoc)
	 * @see br.com.prinevex.portal.integration.dao.ConsultarRemessaEstoqueDAO#consultarDetalheImobilizadoRemessa(br.com.prinevex.portal.integration.dto.Remessa, br.com.prinevex.portal.integration.request.dto.UsuarioRequest)
	 */
	public ListaGrupoImobilizadoResponse consultarDetalheImobilizadoRemessa(Remessa remessa, UsuarioRequest usuario) throws Exception {
		try {
			LoggerUtil.logWarn(getClass(), "BEGIN");

			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARÂMETROS ");
			log.append("\n\t - consultarDetalheImobilizadoRemessa [").append(usuario.getCodigoCliente()).append("]");
			log.append("\n\t - código representante [").append(usuario.getCodigoCliente()).append("]");
			log.append("\n\t - idUsuarioLogado [").append(usuario.getIdUsuario()).append("]");
			log.append("\n\t - numero da Remessa [").append(remessa.getNumeroRemessa()).append("]");

			LoggerUtil.logWarn(getClass(), log.toString());

			// Only the shipment and the user are forwarded, and the shipment's number is the part
			// logged to identify it.
			return getDelegate().consultarDetalheImobilizadoRemessa(remessa, usuario);
		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}
	}

	/*
	 * (non-Javadoc)
	 * @see br.com.prinevex.portal.integration.dao.ConsultarRemessaEstoqueDAO#consultarDetalheMaterialRemessa(br.com.prinevex.portal.integration.dto.Remessa, br.com.prinevex.portal.integration.request.dto.UsuarioRequest)
	 */
	public ListaGrupoImobilizadoResponse consultarDetalheMaterialRemessa(Remessa remessa, UsuarioRequest usuario) throws Exception {
		try {
			LoggerUtil.logWarn(getClass(), "BEGIN");

			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARÂMETROS ");
			log.append("\n\t - consultarDetalheMaterialRemessa [").append(usuario.getCodigoCliente()).append("]");
			log.append("\n\t - código representante [").append(usuario.getCodigoCliente()).append("]");
			log.append("\n\t - idUsuarioLogado [").append(usuario.getIdUsuario()).append("]");
			log.append("\n\t - numero da Remessa [").append(remessa.getNumeroRemessa()).append("]");

			LoggerUtil.logWarn(getClass(), log.toString());

			// Material detail comes back in the same response type as asset detail,
			// ListaGrupoImobilizadoResponse.
			return getDelegate().consultarDetalheMaterialRemessa(remessa, usuario);
		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}
	}

	/*
	 * (non-Javadoc)
	 * @see br.com.prinevex.portal.integration.dao.ConsultarRemessaEstoqueDAO#consultarDadosPrincipaisRemessa(br.com.prinevex.portal.integration.dto.Remessa, br.com.prinevex.portal.integration.request.dto.UsuarioRequest)
	 */
	public RemessaResponse consultarDadosPrincipaisRemessa(Remessa remessa, UsuarioRequest usuario) throws Exception {
		try {
			LoggerUtil.logWarn(getClass(), "BEGIN");

			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARÂMETROS ");

			// The method name is written without a value, unlike the other methods, which append
			// the client code after their name.
			log.append("\n\t - consultarDadosPrincipaisRemessa [");
			log.append("\n\t - código representante [").append(usuario.getCodigoCliente()).append("]");
			log.append("\n\t - idUsuarioLogado [").append(usuario.getIdUsuario()).append("]");
			log.append("\n\t - numero da Remessa [").append(remessa.getNumeroRemessa()).append("]");

			// Returns the delegate's main shipment data unchanged; remessa and usuario must be
			// non-null, as their getters run above.
			return getDelegate().consultarDadosPrincipaisRemessa(remessa, usuario);
		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}
	}

	/*
	 * (non-Javadoc)
	 * @see br.com.prinevex.portal.integration.dao.ConsultarRemessaEstoqueDAO#submeterCancelamentoRemessa(br.com.prinevex.portal.integration.dto.Remessa, br.com.prinevex.portal.integration.request.dto.UsuarioRequest)
	 */
	public Response submeterCancelamentoRemessa(Remessa remessa, UsuarioRequest usuario) throws RemoteException, ServiceException {
		try {
			LoggerUtil.logWarn(getClass(), "BEGIN");

			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARÂMETROS ");
			log.append("\n\t - submeterCancelamentoRemessa [").append(usuario.getCodigoCliente()).append("]");
			log.append("\n\t - código representante [").append(usuario.getCodigoCliente()).append("]");
			log.append("\n\t - idUsuarioLogado [").append(usuario.getIdUsuario()).append("]");
			log.append("\n\t - numero da Remessa [").append(remessa.getNumeroRemessa()).append("]");

			LoggerUtil.logWarn(getClass(), log.toString());

			// The cancellation outcome comes back as the delegate's Response, and a remote or
			// service failure propagates as a declared exception after END is logged.
			return getDelegate().submeterCancelamentoRemessa(remessa, usuario);
		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}
	}

	/*
	 * (non-Javadoc)
	 * @see br.com.prinevex.portal.integration.dao.ConsultarRemessaEstoqueDAO#submeterRecebimentoRemessa(br.com.prinevex.portal.integration.dto.Remessa, br.com.prinevex.portal.integration.request.dto.UsuarioRequest)
	 */
	public Response submeterRecebimentoRemessa(Remessa remessa, UsuarioRequest usuario) throws RemoteException, ServiceException {
		try {
			LoggerUtil.logWarn(getClass(), "BEGIN");

			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARÂMETROS ");
			log.append("\n\t - submeterRecebimentoRemessa");
			log.append("\n\t - código representante [").append(usuario.getCodigoCliente()).append("]");
			log.append("\n\t - idUsuarioLogado [").append(usuario.getIdUsuario()).append("]");
			log.append("\n\t - numero da Remessa [").append(remessa.getNumeroRemessa()).append("]");

			LoggerUtil.logWarn(getClass(), log.toString());

			// The receipt is submitted with the same arguments as a cancellation, and the outcome
			// is returned unchanged.
			return getDelegate().submeterRecebimentoRemessa(remessa, usuario);
		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}
	}

}
