/*
 * Exposes invoice operations (detailing one invoice, listing invoices and contracts, recording an
 * invoice print history) as calls that always return a response object instead of throwing. Each
 * method converts the caller's numeric ids to BigInteger and its dates to dd/MM/yyyy strings, then
 * calls a VisualizarFaturasDAOImpl it creates itself. It copies the returned header status code
 * and description into the response. Only when that code is 0 does it map the body, and for lists
 * the bottom pagination block, into portal DTOs through the helper classes. Any exception becomes
 * code 99, and every outcome is logged in a finally block.
 */
package br.com.prinevex.middleware.delegate;

import br.com.prinevex.middleware.integration.dao.VisualizarFaturasDAO;
import br.com.prinevex.middleware.integration.dao.helper.CommonDAOHelper;
import br.com.prinevex.middleware.integration.dao.helper.VisualizarFaturasDAOHelper;
import br.com.prinevex.middleware.integration.dao.impl.VisualizarFaturasDAOImpl;
import br.com.prinevex.middleware.service.dto.RetornoXML;
import br.com.prinevex.middleware.service.faturas.visualizar.detalhe.RetornoNotaFiscal;
import br.com.prinevex.middleware.service.submeter.impressao.fatura.RetornoSubmeterHistoricoImpressaoFatura;
import br.com.prinevex.portal.common.LoggerUtil;
import br.com.prinevex.portal.integration.dto.NotaFiscal;
import br.com.prinevex.portal.integration.request.dto.PaginacaoRequest;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.ListaContratosResponse;
import br.com.prinevex.portal.integration.response.dto.ListaNotasFiscaisResponse;
import br.com.prinevex.portal.integration.response.dto.NotaFiscalResponse;
import br.com.prinevex.portal.integration.response.dto.PaginacaoResponse;
import br.com.prinevex.portal.integration.response.dto.Response;

import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Holds no fields, so one instance can serve concurrent calls; each method builds its own DAO and
 * helper objects.
 */
public class VisualizarFaturasDelegate {

	/**
	 * Null number arguments pass to the DAO as null, while a null usuario raises
	 * NullPointerException inside the try and so yields code 99.
	 */
	public NotaFiscalResponse detalharFatura(UsuarioRequest usuario, Long numeroNotaFiscal, String serieNotaFiscal) {

		NotaFiscalResponse response = new NotaFiscalResponse();
		try
		{
			VisualizarFaturasDAO impl = new VisualizarFaturasDAOImpl();
			VisualizarFaturasDAOHelper visualizarFaturasDAOHelper = new VisualizarFaturasDAOHelper();

			BigInteger codigoCliente = null;
			BigInteger codigoUsuario = null;
			BigInteger numeroNotaFiscalB = null;

			// Each id goes through its decimal toString, so a Long 1234 becomes BigInteger 1234;
			// text that is not an integer throws NumberFormatException, which the catch turns into
			// code 99.
			if (usuario.getCodigoCliente() != null)
				codigoCliente = new BigInteger(usuario.getCodigoCliente().toString());

			if (usuario.getIdUsuario() != null)
				codigoUsuario = new BigInteger(usuario.getIdUsuario().toString());

			if (numeroNotaFiscal != null)
				numeroNotaFiscalB = new BigInteger(numeroNotaFiscal.toString());

			LoggerUtil.logWarn(this.getClass(), "Executando serviço DETALHA FATURA NOTA FISCAL");

			RetornoNotaFiscal retorno = impl.detalharFatura(codigoCliente, codigoUsuario, numeroNotaFiscalB, serieNotaFiscal);

			// The status is copied before the code is checked, so a non-zero code still reaches
			// the caller with its description but without a nota fiscal; a missing header or
			// status throws and falls to the catch.
			Long errorCode = new Long(retorno.getHeader().getStatus().getCodigo());
			String errorDesc = retorno.getHeader().getStatus().getDescricao();
			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);

			// errorCode is unboxed here, so the comparison is numeric rather than by reference.
			if(errorCode == 0){
				LoggerUtil.logWarn(this.getClass(), "Executando conversão para objeto BRQ");
				NotaFiscal notaFiscal = visualizarFaturasDAOHelper.createNotaFiscal(retorno);
				response.setNotaFiscal(notaFiscal);
			}
		}
		catch (Exception e) {
			// The response may already hold the DAO status; these two setters overwrite it, so the
			// caller sees 99 and the exception message, for example "Erro [null]" for a
			// NullPointerException without a message.
			response.setErrorCode(new Long("99"));
			response.setErrorDescription("Erro [" + e.getMessage() + "]");
			LoggerUtil.logError(this.getClass(), e);
			return response;
		}
		finally {
			// Runs on both the normal and the catch path; because the catch returns the same
			// response object, the logged text matches what the caller receives.
			LoggerUtil.logWarn(this.getClass(), "Response [" + response + "]");
		}

		return response;
	}

	/**
	 * Every filter is optional: a null date, acao or id reaches the DAO as null, but paginacao
	 * must be non-null because its getters are called outside any null check.
	 */
	public ListaNotasFiscaisResponse listarNotasFiscais(UsuarioRequest usuario, PaginacaoRequest paginacao, String numeroPlaca, Date dataVencimentoInicial, Date dataVencimentoFinal, Date dataEmissaoInicial, Date dataEmissaoFinal, Long acao, String opcaoVencimento) {

		ListaNotasFiscaisResponse response = new ListaNotasFiscaisResponse();
		try
		{
			VisualizarFaturasDAO impl = new VisualizarFaturasDAOImpl();
			CommonDAOHelper commonDAOHelper = new CommonDAOHelper();

			BigInteger codigoCliente = null;
			BigInteger codigoUsuario = null;
			BigInteger numeroPagina = null;
			BigInteger totalRegistros = null;
			BigInteger acaoB = null;
			String dataVencimentoInicialS = null;
			String dataVencimentoFinalS = null;
			String dataEmissaoInicialS = null;
			String dataEmissaoFinalS = null;

			// Formats as two-digit day, two-digit month and four-digit year separated by slashes;
			// it is created per call, so no formatter instance is shared between threads.
			SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

			if (usuario.getCodigoCliente() != null)
				codigoCliente = new BigInteger(usuario.getCodigoCliente().toString());

			if (usuario.getIdUsuario() != null)
				codigoUsuario = new BigInteger(usuario.getIdUsuario().toString());

			if (paginacao.getNumeroPagina() != null)
				numeroPagina = new BigInteger(paginacao.getNumeroPagina().toString());

			if (paginacao.getTotalRegistros() != null)
				totalRegistros = new BigInteger(paginacao.getTotalRegistros().toString());

			if (dataVencimentoInicial != null)
				dataVencimentoInicialS = sdf.format(dataVencimentoInicial);

			if (dataVencimentoFinal != null)
				dataVencimentoFinalS = sdf.format(dataVencimentoFinal);

			if (dataEmissaoInicial != null)
				dataEmissaoInicialS = sdf.format(dataEmissaoInicial);

			if (dataEmissaoFinal != null)
				dataEmissaoFinalS = sdf.format(dataEmissaoFinal);

			if (acao != null)
				acaoB = new BigInteger(acao.toString());

			// The DAO takes pagination first, then the customer and filters, with codigoUsuario
			// near the end; swapping these positional arguments would still compile where the
			// types match.
			RetornoXML retorno = impl.listarNotasFiscais(numeroPagina, totalRegistros, paginacao.getTipoOrdenacao(), codigoCliente, numeroPlaca,
																											 dataVencimentoInicialS, dataVencimentoFinalS, dataEmissaoInicialS, dataEmissaoFinalS, codigoUsuario, acaoB,
																			 								 opcaoVencimento);

			Long errorCode = new Long(retorno.getHeader().getStatus().getCodigo());
			String errorDesc = retorno.getHeader().getStatus().getDescricao();
			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);

			if(errorCode == 0){
				// The notes and pagination are set only on success, so a failed call returns null
				// for both.
				response.setNotasFiscais(commonDAOHelper.createArrayNotasFiscais(retorno.getBody()));
				PaginacaoResponse paginacaoResp = new PaginacaoResponse();
				// intValue keeps only the low 32 bits, so a BigInteger beyond the int range would
				// wrap; a missing bottom or paginacao block throws and turns the whole result into
				// code 99.
				paginacaoResp.setPaginaAtual(retorno.getBottom().getPaginacao().getPagina().intValue());
				paginacaoResp.setRegistroPagina(retorno.getBottom().getPaginacao().getResultados().intValue());
				paginacaoResp.setTotalPaginas(retorno.getBottom().getPaginacao().getPaginas().intValue());
				paginacaoResp.setTotalRegistros(retorno.getBottom().getPaginacao().getResultadosTotal().intValue());
				response.setPaginacao(paginacaoResp);
			}
		}
		catch (Exception e) {
			response.setErrorCode(new Long("99"));
			response.setErrorDescription("Erro [" + e.getMessage() + "]");
			LoggerUtil.logError(this.getClass(), e);
			return response;
		}
		finally {
			LoggerUtil.logWarn(this.getClass(), "Response [" + response + "]");
		}

		return response;
	}

	/**
	 * Returns the contracts with their invoices, optionally filtered by a note number and series;
	 * the pagination handling mirrors listarNotasFiscais.
	 */
	public ListaContratosResponse listarFaturas(UsuarioRequest usuario, PaginacaoRequest paginacao, Long numeroNotaFiscal, String serieNotaFiscal) {

		ListaContratosResponse response = new ListaContratosResponse();
		try
		{
			VisualizarFaturasDAO impl = new VisualizarFaturasDAOImpl();
			CommonDAOHelper commonDAOHelper = new CommonDAOHelper();

			BigInteger codigoCliente = null;
			BigInteger codigoUsuario = null;
			BigInteger numeroPagina = null;
			BigInteger totalRegistros = null;
			BigInteger numeroNotaFiscalB = null;

			if (usuario.getCodigoCliente() != null)
				codigoCliente = new BigInteger(usuario.getCodigoCliente().toString());

			if (usuario.getIdUsuario() != null)
				codigoUsuario = new BigInteger(usuario.getIdUsuario().toString());

			if (paginacao.getNumeroPagina() != null)
				numeroPagina = new BigInteger(paginacao.getNumeroPagina().toString());

			if (paginacao.getTotalRegistros() != null)
				totalRegistros = new BigInteger(paginacao.getTotalRegistros().toString());

			if (numeroNotaFiscal != null)
			    numeroNotaFiscalB = new BigInteger(numeroNotaFiscal.toString());

			// Unlike listarNotasFiscais, the ids come first here and the pagination values last.
			RetornoXML retorno = impl.listarFaturas(codigoCliente, codigoUsuario, numeroNotaFiscalB,	serieNotaFiscal, numeroPagina, totalRegistros, paginacao.getTipoOrdenacao());

			Long errorCode = new Long(retorno.getHeader().getStatus().getCodigo());
			String errorDesc = retorno.getHeader().getStatus().getDescricao();
			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);

			if(errorCode == 0){
				response.setContratos(commonDAOHelper.createArrayContratosFatura(retorno.getBody()));
				PaginacaoResponse paginacaoResp = new PaginacaoResponse();
				paginacaoResp.setPaginaAtual(retorno.getBottom().getPaginacao().getPagina().intValue());
				paginacaoResp.setRegistroPagina(retorno.getBottom().getPaginacao().getResultados().intValue());
				paginacaoResp.setTotalPaginas(retorno.getBottom().getPaginacao().getPaginas().intValue());
				paginacaoResp.setTotalRegistros(retorno.getBottom().getPaginacao().getResultadosTotal().intValue());
				response.setPaginacao(paginacaoResp);
			}
		}
		catch (Exception e) {
			response.setErrorCode(new Long("99"));
			response.setErrorDescription("Erro [" + e.getMessage() + "]");
			LoggerUtil.logError(this.getClass(), e);
			return response;
		}
		finally {
			LoggerUtil.logWarn(this.getClass(), "Response [" + response + "]");
		}

		return response;
	}

	/**
	 * Returns only a status, with no payload, because the DAO result is reduced to its header code
	 * and description.
	 */
	public Response submeteHistoricoImpressaoFaturas(UsuarioRequest usuario, String itemMenu) {

		Response response = new Response();
		try
		{
			VisualizarFaturasDAO impl = new VisualizarFaturasDAOImpl();

			BigInteger codigoCliente = null;
			BigInteger codigoUsuario = null;
			BigInteger itemMenuF = null;

			// An empty itemMenu sends null to the DAO; a null itemMenu throws on isEmpty and a
			// non-numeric one throws in Long.valueOf, and both end as code 99.
			if (!itemMenu.isEmpty())
				itemMenuF = BigInteger.valueOf(Long.valueOf(itemMenu));

			if (usuario.getCodigoCliente() != null)
				codigoCliente = new BigInteger(usuario.getCodigoCliente().toString());

			if (usuario.getIdUsuario() != null)
				codigoUsuario = new BigInteger(usuario.getIdUsuario().toString());

			LoggerUtil.logWarn(this.getClass(), "Executando serviço SUBMETE HISTÓRICO IMPRESSÃO NOTA FISCAL");

			RetornoSubmeterHistoricoImpressaoFatura retorno = impl.submeteHistoricoImpressaoFaturas(itemMenuF, codigoCliente, codigoUsuario);

			Long errorCode = new Long(retorno.getHeader().getStatus().getCodigo());
			String errorDesc = retorno.getHeader().getStatus().getDescricao();
			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);
		}
		catch (Exception e) {
			response.setErrorCode(new Long("99"));
			response.setErrorDescription("Erro [" + e.getMessage() + "]");
			LoggerUtil.logError(this.getClass(), e);
			return response;
		}
		finally {
			LoggerUtil.logWarn(this.getClass(), "Response [" + response + "]");
		}

		return response;
	}

}
