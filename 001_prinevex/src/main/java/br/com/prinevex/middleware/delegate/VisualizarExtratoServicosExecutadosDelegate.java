/*
 * Translates portal-side query values into the argument types the extract DAO expects, calls the
 * DAO, and wraps the outcome in a portal response object. Every method follows the same path. It
 * turns the user's client code and any numeric filters into BigInteger or Long, and formats any
 * dates as "dd/MM/yyyy" strings. It then calls a freshly built
 * VisualizarExtratoServicosExecutadosDAOImpl and copies the returned header status code and
 * description into the response. Only when that code is 0 does it hand the payload to a new
 * VisualizarExtratoServicosExecutadosDAOHelper for conversion. Any Exception becomes error code
 * 99, and the response is logged before it is returned.
 */
package br.com.prinevex.middleware.delegate;

import br.com.prinevex.middleware.integration.dao.VisualizarExtratoServicosExecutadosDAO;
import br.com.prinevex.middleware.integration.dao.helper.VisualizarExtratoServicosExecutadosDAOHelper;
import br.com.prinevex.middleware.integration.dao.impl.VisualizarExtratoServicosExecutadosDAOImpl;
import br.com.prinevex.middleware.service.dto.RetornoXML;
import br.com.prinevex.middleware.service.servicos.extrato.sintetico.RetornoExtrato;
import br.com.prinevex.middleware.service.servicos.extrato.totais.RetornoExtratoTotais;
import br.com.prinevex.portal.common.LoggerUtil;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.ExtratoResponse;
import br.com.prinevex.portal.integration.response.dto.ListaAdiantamentosResponse;
import br.com.prinevex.portal.integration.response.dto.ListaDescontosResponse;
import br.com.prinevex.portal.integration.response.dto.ListaOrdensServicoResponse;
import br.com.prinevex.portal.integration.response.dto.ListaPessoasResponse;

import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Holds no fields: each call builds its own DAO, helper and date formatter, so no state carries
 * over between calls or methods.
 */
public class VisualizarExtratoServicosExecutadosDelegate {

	/**
	 * Takes only the representative code from the user. On success the XML body is converted into
	 * the response's list of people.
	 */
	public ListaPessoasResponse listarInstaladoresRepresentante(UsuarioRequest usuario) {
		ListaPessoasResponse response = new ListaPessoasResponse();
		try {

			BigInteger codigoRepresentante = null;

			// A null client code is passed to the DAO as null rather than rejected. A null usuario
			// throws a NullPointerException here, which the catch turns into code 99. The value
			// goes through its decimal string, so client code 12345 becomes BigInteger 12345.
			if (usuario.getCodigoCliente() != null) {
				codigoRepresentante = new BigInteger(usuario.getCodigoCliente().toString());
			}

			LoggerUtil.logWarn(getClass(), "Executando serviço LISTAR INSTALADORES REPRESENTANTE");
			VisualizarExtratoServicosExecutadosDAO visualizarExtratoServicosExecutadosDAO = new VisualizarExtratoServicosExecutadosDAOImpl();
			RetornoXML retorno = visualizarExtratoServicosExecutadosDAO.listarInstaladoresRepresentante(codigoRepresentante);

			// A missing header or status makes this chain throw, and the catch then reports 99
			// instead of a service code.
			Long errorCode = new Long(retorno.getHeader().getStatus().getCodigo());
			String errorDesc = retorno.getHeader().getStatus().getDescricao();

			// The service's own code and description are copied even when nonzero, so callers see
			// the remote error as-is with no payload attached.
			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);

			// Compares the unboxed Long with 0. Any other code skips conversion and leaves the
			// people list unset.
			if (errorCode == 0) {
				LoggerUtil.logWarn(getClass(), "Executando conversão para objeto NORVEX");
				VisualizarExtratoServicosExecutadosDAOHelper visualizarExtratoServicosExecutadosDAOHelper = new VisualizarExtratoServicosExecutadosDAOHelper();
				response.setPessoas(visualizarExtratoServicosExecutadosDAOHelper
						.createArrayInstaladoresRepresentante(retorno.getBody()));
			}

		} catch (Exception eWS) {
			// 99 is the delegate's own failure code. If the helper throws after the service
			// returned 0, the 0 already set above is overwritten with 99 and the exception
			// message.
			response.setErrorCode(new Long("99"));
			response.setErrorDescription("Erro [" + eWS.getMessage() + "]");
			LoggerUtil.logError(getClass(), eWS);
		} finally {
			// Runs on both success and failure, so the final response, including a 99 error, is
			// always logged through its toString.
			LoggerUtil.logWarn(getClass(), "Response [" + response + "]");
		}

		return response;
	}

	/**
	 * Every filter is optional: a null argument is passed to the DAO as null. tipoPesquia goes
	 * through unchanged. The result type carries an extract DTO instead of an XML body.
	 */
	public ExtratoResponse recuperarExtratoSintetico(UsuarioRequest usuario, Date dataInicial, Date dataFinal,
			Long codigoInstalador, Integer codigoStatus, Long numeroOS, String tipoPesquia) {
		ExtratoResponse response = new ExtratoResponse();
		try {

			BigInteger codigoRepresentante = null;
			String dataInicialS = null;
			String dataFinalS = null;
			BigInteger codigoInstaladorB = null;
			BigInteger codigoStatusB = null;
			BigInteger numOS = null;

			// Builds a new formatter on each call and uses the JVM default time zone and locale.
			// Day and month are zero-padded to two digits and the year has four, separated by
			// slashes.
			SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

			if (usuario.getCodigoCliente() != null) {
				codigoRepresentante = new BigInteger(usuario.getCodigoCliente().toString());
			}

			if (dataInicial != null) {
				dataInicialS = sdf.format(dataInicial);
			}

			if (dataFinal != null) {
				dataFinalS = sdf.format(dataFinal);
			}

			// Converts Long to BigInteger via its decimal text, so 42L becomes 42 and a negative
			// value keeps its sign.
			if (codigoInstalador != null) {
				codigoInstaladorB = new BigInteger(codigoInstalador.toString());
			}

			if (codigoStatus != null) {
				codigoStatusB = new BigInteger(codigoStatus.toString());
			}

			// This method sends the service-order number as a BigInteger.
			// listarOrdensServicoExtrato sends it as a Long.
			if (numeroOS != null) {
				numOS = new BigInteger(numeroOS.toString());
			}

			LoggerUtil.logWarn(getClass(), "Executando servico RECUPERAR EXTRATO SINTETICO");
			VisualizarExtratoServicosExecutadosDAO visualizarExtratoServicosExecutadosDAO = new VisualizarExtratoServicosExecutadosDAOImpl();
			RetornoExtrato retorno = visualizarExtratoServicosExecutadosDAO.recuperarExtratoSintetico(codigoRepresentante,
					dataInicialS, dataFinalS, codigoInstaladorB, codigoStatusB, numOS, tipoPesquia);

			// The status is read from RetornoExtrato's own header, following the same 0/non-zero
			// rule as the other methods.
			Long errorCode = new Long(retorno.getHeader().getStatus().getCodigo());
			String errorDesc = retorno.getHeader().getStatus().getDescricao();

			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);

			if (errorCode == 0) {
				LoggerUtil.logWarn(getClass(), "Executando conversao para objeto NORVEX");
				VisualizarExtratoServicosExecutadosDAOHelper visualizarExtratoServicosExecutadosDAOHelper = new VisualizarExtratoServicosExecutadosDAOHelper();
				// Converts getExtratoDTO() instead of a raw body. Failures here fall through to
				// the 99 handler.
				response.setExtrato(visualizarExtratoServicosExecutadosDAOHelper
						.createExtratoSintetico(retorno.getExtratoDTO()));
			}

		} catch (Exception e) {
			response.setErrorCode(new Long("99"));
			response.setErrorDescription("Erro [" + e.getMessage() + "]");
			LoggerUtil.logError(getClass(), e);
		} finally {
			LoggerUtil.logWarn(getClass(), "Response [" + response + "]");
		}

		return response;
	}

	/**
	 * Adds consultaDetalhada and tipoPesquisa, which are passed to the DAO verbatim with no
	 * checking.
	 */
	public ListaOrdensServicoResponse listarOrdensServicoExtrato(UsuarioRequest usuario, Date dataInicial,
			Date dataFinal, Long codigoInstalador, Integer codigoStatus, Long numeroOS, String consultaDetalhada,
			String tipoPesquisa) {
		ListaOrdensServicoResponse response = new ListaOrdensServicoResponse();
		try {

			BigInteger codigoRepresentante = null;
			String dataInicialS = null;
			String dataFinalS = null;
			BigInteger codigoInstaladorB = null;
			BigInteger codigoStatusB = null;
			// Held as Long, unlike the BigInteger used in recuperarExtratoSintetico, because this
			// DAO method takes a Long for the number.
			Long numeroOSB = null;

			SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

			if (usuario.getCodigoCliente() != null) {
				codigoRepresentante = new BigInteger(usuario.getCodigoCliente().toString());
			}

			if (dataInicial != null) {
				dataInicialS = sdf.format(dataInicial);
			}

			if (dataFinal != null) {
				dataFinalS = sdf.format(dataFinal);
			}

			if (codigoInstalador != null) {
				codigoInstaladorB = new BigInteger(codigoInstalador.toString());
			}

			if (codigoStatus != null) {
				codigoStatusB = new BigInteger(codigoStatus.toString());
			}

			if (numeroOS != null) {
				// Rebuilds the Long from its own string, so the value is unchanged: 987 stays 987.
				numeroOSB = new Long(numeroOS.toString());
			}

			LoggerUtil.logWarn(getClass(), "Executando servico LISTAR ORDENS SERVICO EXTRATO");
			VisualizarExtratoServicosExecutadosDAO visualizarExtratoServicosExecutadosDAO = new VisualizarExtratoServicosExecutadosDAOImpl();
			RetornoXML retorno = visualizarExtratoServicosExecutadosDAO.listarOrdensServicoExtrato(codigoRepresentante,
					dataInicialS, dataFinalS, codigoInstaladorB, codigoStatusB, numeroOSB, consultaDetalhada,
					tipoPesquisa);

			Long errorCode = new Long(retorno.getHeader().getStatus().getCodigo());
			String errorDesc = retorno.getHeader().getStatus().getDescricao();

			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);

			if (errorCode == 0) {
				LoggerUtil.logWarn(getClass(), "Executando conversao para objeto NORVEX");
				VisualizarExtratoServicosExecutadosDAOHelper visualizarExtratoServicosExecutadosDAOHelper = new VisualizarExtratoServicosExecutadosDAOHelper();
				// Only reached on code 0. The XML body becomes the response's array of service
				// orders.
				response.setOrdensServicos(visualizarExtratoServicosExecutadosDAOHelper
						.createArrayOrdemServicoExtrato(retorno.getBody()));
			}

		} catch (Exception e) {
			response.setErrorCode(new Long("99"));
			response.setErrorDescription("Erro [" + e.getMessage() + "]");
			LoggerUtil.logError(getClass(), e);
		} finally {
			LoggerUtil.logWarn(getClass(), "Response [" + response + "]");
		}

		return response;
	}

	/**
	 * Uses the same filter set as listarAdiantamentos and recuperarExtratoTotais. There is no
	 * service-order number or search type.
	 */
	public ListaDescontosResponse listarDescontos(UsuarioRequest usuario, Date dataInicial, Date dataFinal,
			Long codigoInstalador, Integer codigoStatus) {
		ListaDescontosResponse response = new ListaDescontosResponse();
		try {

			BigInteger codigoRepresentante = null;
			String dataInicialS = null;
			String dataFinalS = null;
			BigInteger codigoInstaladorB = null;
			BigInteger codigoStatusB = null;

			SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

			if (usuario.getCodigoCliente() != null) {
				codigoRepresentante = new BigInteger(usuario.getCodigoCliente().toString());
			}

			if (dataInicial != null) {
				dataInicialS = sdf.format(dataInicial);
			}

			if (dataFinal != null) {
				dataFinalS = sdf.format(dataFinal);
			}

			if (codigoInstalador != null) {
				codigoInstaladorB = new BigInteger(codigoInstalador.toString());
			}

			if (codigoStatus != null) {
				codigoStatusB = new BigInteger(codigoStatus.toString());
			}

			LoggerUtil.logWarn(getClass(), "Executando servico LISTAR DESCONTOS");
			VisualizarExtratoServicosExecutadosDAO visualizarExtratoServicosExecutadosDAO = new VisualizarExtratoServicosExecutadosDAOImpl();
			// The DAO receives nulls for any filter the caller left out.
			RetornoXML retorno = visualizarExtratoServicosExecutadosDAO.listarDescontos(codigoRepresentante,
					dataInicialS, dataFinalS, codigoInstaladorB, codigoStatusB);

			Long errorCode = new Long(retorno.getHeader().getStatus().getCodigo());
			String errorDesc = retorno.getHeader().getStatus().getDescricao();

			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);

			if (errorCode == 0) {
				LoggerUtil.logWarn(getClass(), "Executando conversao para objeto NORVEX");
				VisualizarExtratoServicosExecutadosDAOHelper visualizarExtratoServicosExecutadosDAOHelper = new VisualizarExtratoServicosExecutadosDAOHelper();
				// Only reached on code 0, where the XML body becomes the discount list.
				response.setDescontos(visualizarExtratoServicosExecutadosDAOHelper.createArrayDescontos(retorno
						.getBody()));
			}

		} catch (Exception e) {
			response.setErrorCode(new Long("99"));
			response.setErrorDescription("Erro [" + e.getMessage() + "]");
			LoggerUtil.logError(getClass(), e);
		} finally {
			LoggerUtil.logWarn(getClass(), "Response [" + response + "]");
		}

		return response;
	}

	/**
	 * Mirrors listarDescontos in its inputs and error handling. Only the DAO call and the helper
	 * conversion differ.
	 */
	public ListaAdiantamentosResponse listarAdiantamentos(UsuarioRequest usuario, Date dataInicial, Date dataFinal,
			Long codigoInstalador, Integer codigoStatus) {
		ListaAdiantamentosResponse response = new ListaAdiantamentosResponse();
		try {

			BigInteger codigoRepresentante = null;
			String dataInicialS = null;
			String dataFinalS = null;
			BigInteger codigoInstaladorB = null;
			BigInteger codigoStatusB = null;

			SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

			if (usuario.getCodigoCliente() != null) {
				codigoRepresentante = new BigInteger(usuario.getCodigoCliente().toString());
			}

			if (dataInicial != null) {
				dataInicialS = sdf.format(dataInicial);
			}

			if (dataFinal != null) {
				dataFinalS = sdf.format(dataFinal);
			}

			if (codigoInstalador != null) {
				codigoInstaladorB = new BigInteger(codigoInstalador.toString());
			}

			if (codigoStatus != null) {
				codigoStatusB = new BigInteger(codigoStatus.toString());
			}

			LoggerUtil.logWarn(getClass(), "Executando servico LISTAR ADIANTAMENTOS");
			VisualizarExtratoServicosExecutadosDAO visualizarExtratoServicosExecutadosDAO = new VisualizarExtratoServicosExecutadosDAOImpl();
			RetornoXML retorno = visualizarExtratoServicosExecutadosDAO.listarAdiantamentos(codigoRepresentante,
					dataInicialS, dataFinalS, codigoInstaladorB, codigoStatusB);

			Long errorCode = new Long(retorno.getHeader().getStatus().getCodigo());
			String errorDesc = retorno.getHeader().getStatus().getDescricao();

			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);

			if (errorCode == 0) {
				LoggerUtil.logWarn(getClass(), "Executando conversao para objeto NORVEX");
				VisualizarExtratoServicosExecutadosDAOHelper visualizarExtratoServicosExecutadosDAOHelper = new VisualizarExtratoServicosExecutadosDAOHelper();
				// Only reached on code 0, where the XML body becomes the advance list.
				response.setAdiantamentos(visualizarExtratoServicosExecutadosDAOHelper.createArrayAdiantamentos(retorno
						.getBody()));
			}

		} catch (Exception e) {
			response.setErrorCode(new Long("99"));
			response.setErrorDescription("Erro [" + e.getMessage() + "]");
			LoggerUtil.logError(getClass(), e);
		} finally {
			LoggerUtil.logWarn(getClass(), "Response [" + response + "]");
		}

		return response;
	}

	/**
	 * Returns the same ExtratoResponse type as recuperarExtratoSintetico, so callers cannot tell a
	 * totals extract from a synthetic one by type alone.
	 */
	public ExtratoResponse recuperarExtratoTotais(UsuarioRequest usuario, Date dataInicial, Date dataFinal,
			Long codigoInstalador, Integer codigoStatus) {
		ExtratoResponse response = new ExtratoResponse();
		try {

			BigInteger codigoRepresentante = null;
			String dataInicialS = null;
			String dataFinalS = null;
			BigInteger codigoInstaladorB = null;
			BigInteger codigoStatusB = null;

			SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

			if (usuario.getCodigoCliente() != null) {
				codigoRepresentante = new BigInteger(usuario.getCodigoCliente().toString());
			}

			if (dataInicial != null) {
				dataInicialS = sdf.format(dataInicial);
			}

			if (dataFinal != null) {
				dataFinalS = sdf.format(dataFinal);
			}

			if (codigoInstalador != null) {
				codigoInstaladorB = new BigInteger(codigoInstalador.toString());
			}

			if (codigoStatus != null) {
				codigoStatusB = new BigInteger(codigoStatus.toString());
			}

			LoggerUtil.logWarn(getClass(), "Executando servico RECUPERAR EXTRATO TOTAIS");
			VisualizarExtratoServicosExecutadosDAO visualizarExtratoServicosExecutadosDAO = new VisualizarExtratoServicosExecutadosDAOImpl();
			// Calls the DAO's recuperaExtratoTotais, whose result type exposes a totals DTO rather
			// than an XML body.
			RetornoExtratoTotais retorno = visualizarExtratoServicosExecutadosDAO.recuperaExtratoTotais(
					codigoRepresentante, dataInicialS, dataFinalS, codigoInstaladorB, codigoStatusB);

			Long errorCode = new Long(retorno.getHeader().getStatus().getCodigo());
			String errorDesc = retorno.getHeader().getStatus().getDescricao();

			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);

			if (errorCode == 0) {
				LoggerUtil.logWarn(getClass(), "Executando conversao para objeto NORVEX");
				VisualizarExtratoServicosExecutadosDAOHelper visualizarExtratoServicosExecutadosDAOHelper = new VisualizarExtratoServicosExecutadosDAOHelper();
				// Fills the same extrato field that the synthetic method uses, but from
				// getExtratoTotaisDTO() and converted by createExtratoTotais.
				response.setExtrato(visualizarExtratoServicosExecutadosDAOHelper.createExtratoTotais(retorno
						.getExtratoTotaisDTO()));
			}

		} catch (Exception e) {
			response.setErrorCode(new Long("99"));
			response.setErrorDescription("Erro [" + e.getMessage() + "]");
			LoggerUtil.logError(getClass(), e);
		} finally {
			LoggerUtil.logWarn(getClass(), "Response [" + response + "]");
		}

		return response;
	}
}
