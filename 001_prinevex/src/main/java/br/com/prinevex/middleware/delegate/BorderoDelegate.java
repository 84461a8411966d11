/*
 * Exposes bordero (batch) operations: listing borderos by dates, number, service order and status,
 * listing or detailing their service orders, listing orders still available, creating a bordero
 * from orders and removing an order from one. Every method follows one pattern: convert the user's
 * ids and the numeric arguments to BigInteger, call a new BorderoDAOImpl, copy the header status
 * code and description into the response, and map the body through BorderoDAOHelper only when the
 * code is 0. Exceptions are caught and turned into code 99 with "Erro [message]", and the final
 * response is logged in a finally block, so no method throws to its caller.
 */
package br.com.prinevex.middleware.delegate;

import br.com.prinevex.middleware.integration.dao.BorderoDAO;
import br.com.prinevex.middleware.integration.dao.helper.BorderoDAOHelper;
import br.com.prinevex.middleware.integration.dao.impl.BorderoDAOImpl;
import br.com.prinevex.middleware.service.bordero.criar.RetornoBordero;
import br.com.prinevex.middleware.service.bordero.ordem.servico.detalhe.RetornoOrdemServicoBordero;
import br.com.prinevex.middleware.service.bordero.remover.RetornoRemoverOrdemServicoBordero;
import br.com.prinevex.middleware.service.dto.RetornoXML;
import br.com.prinevex.portal.common.LoggerUtil;
import br.com.prinevex.portal.integration.dto.Bordero;
import br.com.prinevex.portal.integration.dto.OrdemServico;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.BorderoResponse;
import br.com.prinevex.portal.integration.response.dto.ListaBorderosResponse;
import br.com.prinevex.portal.integration.response.dto.ListaOrdensServicoResponse;
import br.com.prinevex.portal.integration.response.dto.OrdemServicoResponse;
import br.com.prinevex.portal.integration.response.dto.Response;

import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Stateless: DAO, helper and date formatter are all created inside each call, so one instance can
 * serve concurrent callers.
 */
public class BorderoDelegate {
	/**
	 * All filters are optional; each null argument is forwarded as null for the service to ignore
	 * or reject.
	 */
	public ListaBorderosResponse listarBorderos(UsuarioRequest usuario, Date dataInicialFechamento, Date dataFinalFechamento, Date dataInicialPagamento,
												Date dataFinalPagamento, Long numeroBordero, Long numeroOS, String statusBordero) {

		ListaBorderosResponse response = new ListaBorderosResponse();
		BorderoDAOHelper borderoDAOHelper = new BorderoDAOHelper();
		try {
			BigInteger codUsuario = null;
			BigInteger codRepresentante = null;
			String dataInicialFechamentoB = null;
			String dataFinalFechamentoB = null;
			String dataInicialPagamentoB = null;
			String dataFinalPagamentoB = null;
			// A new SimpleDateFormat per call, since that class keeps mutable state and is not
			// safe to share between threads; dates go out as two-digit day, two-digit month and
			// four-digit year separated by slashes.
			SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

			// getIdUsuario is passed straight to the BigInteger string constructor, so a
			// non-numeric id throws NumberFormatException and the response gets code 99.
			if (usuario.getIdUsuario() != null) {
				codUsuario = new BigInteger(usuario.getIdUsuario());
			}

			if (usuario.getCodigoCliente() != null) {
				codRepresentante = new BigInteger(usuario.getCodigoCliente().toString());
			}

			// Each date is formatted only when present; a missing one stays a null string instead
			// of being replaced by a default.
			if (dataInicialFechamento != null) {
				dataInicialFechamentoB = sdf.format(dataInicialFechamento);
			}

			if (dataFinalFechamento != null) {
				dataFinalFechamentoB = sdf.format(dataFinalFechamento);
			}

			if (dataInicialPagamento != null) {
				dataInicialPagamentoB = sdf.format(dataInicialPagamento);
			}

			if (dataFinalPagamento != null) {
				dataFinalPagamentoB = sdf.format(dataFinalPagamento);
			}

			// Built inside the try here, unlike the other methods, so a failure while constructing
			// the DAO is also reported as code 99.
			BorderoDAO borderoDAO = new BorderoDAOImpl();

			// numeroBordero, numeroOS and statusBordero go to the DAO as received, without
			// conversion.
			RetornoXML retornoXML = borderoDAO.listarBorderos(codUsuario, codRepresentante, dataInicialFechamentoB, dataFinalFechamentoB, dataInicialPagamentoB,
					dataFinalPagamentoB, numeroBordero, numeroOS, statusBordero);


			Long errorCode = new Long(retornoXML.getHeader().getStatus().getCodigo());
			String errorDesc = retornoXML.getHeader().getStatus().getDescricao();
			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);

			// Only a 0 status fills the bordero array; with any other code the array stays unset
			// and callers rely on errorCode.
			if (errorCode == 0) {
				Bordero[] listaBordero = borderoDAOHelper.createArrayListaBorderos(retornoXML.getBody());
				response.setBorderos(listaBordero);
			}

		} catch (Exception e) {
			// Overrides any status already copied from the service, so 99 can hide a real service
			// code when the helper mapping fails after it.
			response.setErrorCode(new Long("99"));
			response.setErrorDescription("Erro [" + e.getMessage() + "]");
			LoggerUtil.logError(this.getClass(), e);
		} finally {
			LoggerUtil.logWarn(this.getClass(), "Response [" + response + "]");
		}
		return response;
	}


	/**
	 * Lists the service orders inside one bordero; the bordero number stays a Long while the user
	 * id becomes BigInteger.
	 */
	public ListaOrdensServicoResponse listarOrdensServicoBordero(UsuarioRequest usuario, Long numeroBordero) {
		ListaOrdensServicoResponse response = new ListaOrdensServicoResponse();
		BorderoDAOHelper borderoDAOHelper = new BorderoDAOHelper();

		BorderoDAO borderoDAO = new BorderoDAOImpl();

		try {
			BigInteger codUsuario = null;
			if (usuario.getIdUsuario() != null) {
				codUsuario = new BigInteger(usuario.getIdUsuario());
			}

			RetornoXML retornoXML = borderoDAO.listarOrdensServicoBordero(codUsuario, numeroBordero);
			Long errorCode = new Long(retornoXML.getHeader().getStatus().getCodigo());
			String errorDesc = retornoXML.getHeader().getStatus().getDescricao();
			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);

			if (errorCode == 0) {
				OrdemServico[] listaOrdemServico = borderoDAOHelper.createArrayListaOrdensServicoBordero(retornoXML.getBody());
				response.setOrdensServicos(listaOrdemServico);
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
	 * Creates a bordero from the given service orders and returns the created bordero when the
	 * service reports status 0.
	 */
	public BorderoResponse submeterNovoBordero(UsuarioRequest usuario, OrdemServico[] listaOrdemServico) {
		BorderoResponse response = new BorderoResponse();
		BorderoDAOHelper borderoDAOHelper = new BorderoDAOHelper();
		BorderoDAO borderoDAO = new BorderoDAOImpl();

		try {
			BigInteger codUsuario = null;
			BigInteger codRepresentante = null;

			if (usuario.getIdUsuario() != null) {
				codUsuario = new BigInteger(usuario.getIdUsuario());
			}

			if (usuario.getCodigoCliente() != null) {
				codRepresentante = new BigInteger(usuario.getCodigoCliente().toString());
			}

			// The orders are serialized to one XML string before the call, so a mapping failure in
			// the helper aborts before anything is submitted.
			String xmlListaOrdemServico =  borderoDAOHelper.creatXmlListaOrdensServico(listaOrdemServico);

			RetornoBordero retorno = borderoDAO.submeterNovoBordero(codUsuario, codRepresentante, xmlListaOrdemServico);

			Long errorCode = new Long(retorno.getHeader().getStatus().getCodigo());
			String errorDesc = retorno.getHeader().getStatus().getDescricao();
			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);

			// The created bordero comes from a dedicated return field, not from an XML body as in
			// the list methods.
			if (errorCode == 0) {
				Bordero bordero = borderoDAOHelper.createBordero(retorno.getBordero());
				response.setBordero(bordero);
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
	 * Fetches the detail of one service order; both the user id and numeroOS are converted to
	 * BigInteger first.
	 */
	public OrdemServicoResponse detalharOrdemServicoBordero(UsuarioRequest usuario, Long numeroOS) {
		OrdemServicoResponse response = new OrdemServicoResponse();
		BorderoDAOHelper borderoDAOHelper = new BorderoDAOHelper();
		BorderoDAO borderoDAO = new BorderoDAOImpl();

		try {
			BigInteger codUsuario = null;
			BigInteger numeroOSB = null;
			if (usuario.getIdUsuario() != null) {
				codUsuario = new BigInteger(usuario.getIdUsuario());
			}

			// Conversion goes through the string form, for example 4521L becomes BigInteger 4521;
			// null stays null.
			if (numeroOS != null) {
				numeroOSB = new BigInteger(numeroOS.toString());
			}

			RetornoOrdemServicoBordero retorno = borderoDAO.detalharOrdemServicoBordero(codUsuario, numeroOSB);

			Long errorCode = new Long(retorno.getHeader().getStatus().getCodigo());
			String errorDesc = retorno.getHeader().getStatus().getDescricao();
			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);

			if (errorCode == 0) {
				OrdemServico ordemServico = borderoDAOHelper.createOrdemServico(retorno.getDetalheOrdemServicoBorderoDTO());
				response.setOrdemServico(ordemServico);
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
	 * Lists the service orders that can still go into a bordero for this user and representative.
	 */
	public ListaOrdensServicoResponse consultarOrdensServicoDisponiveis(UsuarioRequest usuario) {
		ListaOrdensServicoResponse response = new ListaOrdensServicoResponse();
		BorderoDAOHelper borderoDAOHelper = new BorderoDAOHelper();
		BorderoDAO borderoDAO = new BorderoDAOImpl();

		try {
			BigInteger codUsuario = null;
			if (usuario.getIdUsuario() != null) {
				codUsuario = new BigInteger(usuario.getIdUsuario());
			}

			BigInteger codRepresentante = null;
			if (usuario.getCodigoCliente() != null) {
				codRepresentante = new BigInteger(usuario.getCodigoCliente().toString());
			}

			RetornoXML retornoXML = borderoDAO.consultarOrdensServicoDisponiveis(codUsuario, codRepresentante);
			Long errorCode = new Long(retornoXML.getHeader().getStatus().getCodigo());
			String errorDesc = retornoXML.getHeader().getStatus().getDescricao();
			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);

			if (errorCode == 0) {
				// Uses a different helper mapping from listarOrdensServicoBordero, since the two
				// services return different body layouts.
				OrdemServico[] listaOrdemServico = borderoDAOHelper.createArrayListaOrdensServicoDisponiveis(retornoXML.getBody());
				response.setOrdensServicos(listaOrdemServico);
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
	 * Removes one service order from a bordero and returns only the service status.
	 */
	public Response excluirOrdemServicoBordero(UsuarioRequest usuario, Long numeroOS, Long numeroBordero) {

		Response response = new Response();
		BorderoDAO borderoDAO = new BorderoDAOImpl();

		try {
			BigInteger codUsuario = null;
			BigInteger numeroOrdemServico = null;
			BigInteger numeroBorderoS = null;

			if (usuario.getIdUsuario() != null){
				codUsuario = new BigInteger(usuario.getIdUsuario());
			}

			if (numeroOS != null){
				numeroOrdemServico = new BigInteger(numeroOS.toString());
			}
			if (numeroBordero != null){
				numeroBorderoS = new BigInteger(numeroBordero.toString());
			}

			// The DAO takes the order number first, then the bordero number, then the user id,
			// which is not the order of this method's parameters.
			RetornoRemoverOrdemServicoBordero retorno = borderoDAO.excluirOrdemServicoBordero(numeroOrdemServico, numeroBorderoS, codUsuario);
			// No body is mapped here, so success is seen only through an errorCode of 0.
			Long errorCode = new Long(retorno.getHeader().getStatus().getCodigo());
			String errorDesc = retorno.getHeader().getStatus().getDescricao();
			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);

		} catch (Exception e) {
			response.setErrorCode(new Long("99"));
			response.setErrorDescription("Erro [" + e.getMessage() + "]");
			LoggerUtil.logError(this.getClass(), e);
		} finally {
			// Logs the response on every path, including the 99 failure path, after the error
			// itself has been logged.
			LoggerUtil.logWarn(this.getClass(), "Response [" + response + "]");
		}


		return response;

	}
}
