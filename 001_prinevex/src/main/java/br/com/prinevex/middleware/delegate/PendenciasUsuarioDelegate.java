/*
 * Each of the three methods wraps one call to PendenciasUsuarioDAOImpl in a response object. The
 * user's client code is turned into a BigInteger, and dates are turned into digit-only numbers.
 * The status code and description from the reply header are copied onto the response. The reply
 * body is mapped through PendenciasUsuarioDAOHelper only when that code is 0. No state is kept
 * between calls, since every call builds its own DAO and helper, and each call ends by logging the
 * finished response at warn level.
 */
package br.com.prinevex.middleware.delegate;

import br.com.prinevex.middleware.integration.dao.PendenciasUsuarioDAO;
import br.com.prinevex.middleware.integration.dao.helper.PendenciasUsuarioDAOHelper;
import br.com.prinevex.middleware.integration.dao.impl.PendenciasUsuarioDAOImpl;
import br.com.prinevex.middleware.service.dto.RetornoXML;
import br.com.prinevex.middleware.service.lista.pendencia.usuario.RetornoListaPendenciaUsuario;
import br.com.prinevex.portal.common.LoggerUtil;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.ListaDetalheHistoricosServicosRealizadosResponse;
import br.com.prinevex.portal.integration.response.dto.ListaHistoricosPendenciasUsuariosResponse;
import br.com.prinevex.portal.integration.response.dto.PendenciaUsuarioResponse;

import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PendenciasUsuarioDelegate {
	/**
	 * Returns a response every time instead of throwing, so callers must read errorCode to tell
	 * success from failure.
	 */
	public ListaHistoricosPendenciasUsuariosResponse listarHistoricoUsuario(UsuarioRequest usuario) {

		ListaHistoricosPendenciasUsuariosResponse response = new ListaHistoricosPendenciasUsuariosResponse();

		try {
			BigInteger codigoRepresentante = null;
			// The client code goes through toString so any numeric type becomes a BigInteger, and
			// a missing code reaches the DAO as null. Unlike the contract lookups, the user id is
			// passed on unconverted.
			if (usuario.getCodigoCliente() != null)
				codigoRepresentante = new BigInteger(usuario.getCodigoCliente().toString());
			PendenciasUsuarioDAO pendenciasUsuarioDAO = new PendenciasUsuarioDAOImpl();

			RetornoXML retorno = pendenciasUsuarioDAO.listarHistoricoUsuario(codigoRepresentante, usuario.getIdUsuario());

			Long errorCode = new Long(retorno.getHeader().getStatus().getCodigo());
			String errorDesc = retorno.getHeader().getStatus().getDescricao();

			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);
			// The Long is unboxed for this comparison, so only status 0 fills the history list,
			// and any other code returns just the code and description.
			if (errorCode == 0) {
				PendenciasUsuarioDAOHelper pendenciasUsuarioDAOHelper = new PendenciasUsuarioDAOHelper();
				response.setHistoricosPendenciasUsuarios(pendenciasUsuarioDAOHelper.createArrayListaHistoricosPendenciasUsuarios(retorno.getBody()));
			}
		} catch (Exception e) {
			response.setErrorCode(new Long("99"));
			response.setErrorDescription("Erro [" + e.getMessage() + "]");
			LoggerUtil.logError(this.getClass(), e);
		} finally {
			// Runs on success and on failure, so every call logs its whole response at warn level.
			LoggerUtil.logWarn(this.getClass(), "Response [" + response + "]");
		}
		return response;
	}

	/**
	 * Both dates are optional, and a null date is sent to the DAO as null. tipoConsulta is passed
	 * through untouched.
	 */
	public ListaDetalheHistoricosServicosRealizadosResponse detalheHistoricosServicosRealizados(UsuarioRequest usuario, Date dataInicio, Date dataFinal, String tipoConsulta) {

		ListaDetalheHistoricosServicosRealizadosResponse response = new ListaDetalheHistoricosServicosRealizadosResponse();

		try {
			BigInteger codigoRepresentante = null;
			BigInteger dataInicioF = null;
			BigInteger dataFinalF = null;
			if (usuario.getCodigoCliente() != null)
				codigoRepresentante = new BigInteger(usuario.getCodigoCliente().toString());
			// The date becomes day, month and year digits read as one integer, so any leading zero
			// is lost. For day 5 of month 3 the string starts with "0503", and the number loses
			// the first zero, giving seven digits instead of eight.
			if (dataInicio != null) {
				SimpleDateFormat sdf1 = new SimpleDateFormat("ddMMyyyy");
				String DtInicial = sdf1.format(dataInicio);
				dataInicioF = new BigInteger(DtInicial);

			}
			if (dataFinal != null) {
				SimpleDateFormat sdf = new SimpleDateFormat("ddMMyyyy");
				String DtFinal = sdf.format(dataFinal);
				dataFinalF = new BigInteger(DtFinal);

			}

			PendenciasUsuarioDAO pendenciasUsuarioDAO = new PendenciasUsuarioDAOImpl();

			// The DAO receives the numeric dates, not the formatted strings.
			RetornoXML retorno = pendenciasUsuarioDAO.detalhaHistoricoServicos(codigoRepresentante, usuario.getIdUsuario(), dataInicioF, dataFinalF, tipoConsulta);

			Long errorCode = new Long(retorno.getHeader().getStatus().getCodigo());
			String errorDesc = retorno.getHeader().getStatus().getDescricao();

			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);
			if (errorCode == 0) {
				PendenciasUsuarioDAOHelper pendenciasUsuarioDAOHelper = new PendenciasUsuarioDAOHelper();
				response.setDetalheHistoricosServicosRealizados(pendenciasUsuarioDAOHelper.createArrayDetalheHistoricosServicosRealizados(retorno.getBody()));
			}
		} catch (Exception e) {
			response.setErrorCode(new Long("99"));
			response.setErrorDescription("Erro [" + e.getMessage() + "]");
			LoggerUtil.logError(this.getClass(), e);
		} finally {
			LoggerUtil.logWarn(this.getClass(), "Response [" + response + "]");
		}
		return response;
	}

	/**
	 * Unlike the other two methods, the DAO reply here is a RetornoListaPendenciaUsuario and the
	 * body maps to a single pendency object rather than an array, but status handling is the same.
	 */
	public PendenciaUsuarioResponse listarPendenciaUsuario(UsuarioRequest usuario) {

		PendenciaUsuarioResponse response = new PendenciaUsuarioResponse();

		try {
			BigInteger codigoCliente = null;
			if (usuario.getCodigoCliente() != null) {
				codigoCliente = new BigInteger(usuario.getCodigoCliente().toString());
			}
			PendenciasUsuarioDAO pendenciasUsuarioDAO = new PendenciasUsuarioDAOImpl();

			RetornoListaPendenciaUsuario retorno = pendenciasUsuarioDAO.listarPendenciaUsuario(codigoCliente, usuario.getIdUsuario());

			Long errorCode = new Long(retorno.getHeader().getStatus().getCodigo());
			String errorDesc = retorno.getHeader().getStatus().getDescricao();

			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);
			if (errorCode == 0) {
				PendenciasUsuarioDAOHelper pendenciasUsuarioDAOHelper = new PendenciasUsuarioDAOHelper();
				response.setPendenciaUsuario(pendenciasUsuarioDAOHelper.createPendenciaUsuario(retorno.getBody()));
			}
		} catch (Exception e) {
			response.setErrorCode(new Long("99"));
			response.setErrorDescription("Erro [" + e.getMessage() + "]");
			LoggerUtil.logError(this.getClass(), e);
		} finally {
			LoggerUtil.logWarn(this.getClass(), "Response [" + response + "]");
		}
		return response;
	}
}
