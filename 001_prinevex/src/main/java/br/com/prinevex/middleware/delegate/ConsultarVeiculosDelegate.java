/*
 * Lists vehicle installation requests and request histories through ConsultarVeiculosDAO,
 * converting portal request values into the BigInteger and String forms the DAO takes. Both
 * methods follow the same path: build the DAO per call, copy the returned header status code and
 * description into the response, and, only when the code is 0, map the body through
 * ConsultarVeiculosDAOHelper. The listing also copies paging data from the result's bottom
 * section. Any exception replaces the status with code 99 and the exception message, and the
 * response is logged at warn level in the finally block.
 */
package br.com.prinevex.middleware.delegate;

import br.com.prinevex.middleware.integration.dao.ConsultarVeiculosDAO;
import br.com.prinevex.middleware.integration.dao.helper.ConsultarVeiculosDAOHelper;
import br.com.prinevex.middleware.integration.dao.impl.ConsultarVeiculosDAOImpl;
import br.com.prinevex.middleware.service.dto.RetornoXML;
import br.com.prinevex.portal.common.LoggerUtil;
import br.com.prinevex.portal.integration.request.dto.PaginacaoRequest;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.ListaHistoricosResponse;
import br.com.prinevex.portal.integration.response.dto.ListaSolicitacoesResponse;
import br.com.prinevex.portal.integration.response.dto.PaginacaoResponse;

import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ConsultarVeiculosDelegate {
	/**
	 * Optional filters stay null when their argument is null, so the DAO receives null for each
	 * filter the caller left out.
	 */
	public ListaSolicitacoesResponse listarVeiculos(UsuarioRequest usuario, PaginacaoRequest paginacao,
			Date dataInicial, Date dataFinal, String statusCadastro, Integer tipoSeguradora, String numeroPlaca,
			String numeroChassi, String nomeCliente, Long numeroCpfCnpj, String numeroProposta) {
		ListaSolicitacoesResponse response = new ListaSolicitacoesResponse();
		try {
			BigInteger codigoSeguradora = null;
			BigInteger tipoSeguradoraB = null;
			String numeroCpfCnpjS = null;
			String dataInicialS = null;
			String dataFinalS = null;
			BigInteger numeroPagina = null;
			BigInteger totalRegistros = null;
			
			// Dates are sent as text in day/month/four-digit-year form separated by slashes; a new
			// formatter is created on each call.
			SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
			if (dataInicial != null) {
				dataInicialS = sdf.format(dataInicial);
			}
			
			if (dataFinal != null) {
				dataFinalS = sdf.format(dataFinal);
			}
			
			// The client code goes through its decimal string, so a value of 42 becomes BigInteger
			// 42; a null usuario throws here and is reported as code 99.
			if (usuario.getCodigoCliente() != null) {
				codigoSeguradora = new BigInteger(usuario.getCodigoCliente().toString());
			}

			// The CPF/CNPJ number is sent as its plain decimal text, so 123 becomes "123" with no
			// padding.
			if (numeroCpfCnpj != null) {
				numeroCpfCnpjS = numeroCpfCnpj.toString();
			}

			if (tipoSeguradora != null) {
				tipoSeguradoraB = new BigInteger(tipoSeguradora.toString());
			}
			
			// Page number and page size are taken only when paginacao and the value are both
			// present; otherwise the DAO receives null for them.
			if (paginacao != null && paginacao.getNumeroPagina() != null) {
				numeroPagina = new BigInteger(paginacao.getNumeroPagina().toString());
			}
			if (paginacao != null && paginacao.getTotalRegistros() != null) {
				totalRegistros = new BigInteger(paginacao.getTotalRegistros().toString());
			}
			
			LoggerUtil.logWarn(getClass(), "Executando serviço LISTAR VEICULOS");

			ConsultarVeiculosDAO consultarVeiculosDAO = new ConsultarVeiculosDAOImpl();
			// Converted values (codigoSeguradora, the date strings, tipoSeguradoraB,
			// numeroCpfCnpjS, paging) go to the DAO alongside text filters passed unchanged, such
			// as numeroPlaca and numeroChassi.
			RetornoXML retorno = consultarVeiculosDAO.listarConsultarVeiculo(numeroPagina, totalRegistros, paginacao.getTipoOrdenacao(), 
					codigoSeguradora, dataInicialS, dataFinalS, statusCadastro, tipoSeguradoraB, numeroPlaca, numeroChassi, 
					nomeCliente, numeroCpfCnpjS, numeroProposta);
			
			Long errorCode = new Long(retorno.getHeader().getStatus().getCodigo());
			String errorDesc = retorno.getHeader().getStatus().getDescricao();

			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);

			// Solicitations and paging are filled only for status 0; other codes return just the
			// status.
			if (errorCode == 0L) {
				
				LoggerUtil.logWarn(getClass(), "Executando conversão para objeto BRQ");
				
				ConsultarVeiculosDAOHelper consultarVeiculosDAOHelper = new ConsultarVeiculosDAOHelper();
				response.setSolicitacoes(consultarVeiculosDAOHelper.createArraySolicitacaoInstalacao(retorno.getBody()));
				
				PaginacaoResponse paginacaoResp = new PaginacaoResponse();
				// Paging values come from the result's bottom section and are narrowed with
				// BigInteger.intValue, which keeps only the low 32 bits of values beyond int
				// range.
				paginacaoResp.setPaginaAtual(retorno.getBottom().getPaginacao().getPagina().intValue());
				paginacaoResp.setRegistroPagina(retorno.getBottom().getPaginacao().getResultados().intValue());
				paginacaoResp.setTotalPaginas(retorno.getBottom().getPaginacao().getPaginas().intValue());
				paginacaoResp.setTotalRegistros(retorno.getBottom().getPaginacao().getResultadosTotal().intValue());
				
				response.setPaginacao(paginacaoResp);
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
	 * Looks up the history entries of one contract for the user's client; a null numeroContrato is
	 * passed to the DAO as null.
	 */
	public ListaHistoricosResponse listarHistoricosSolicitacao(UsuarioRequest usuario, Long numeroContrato) {
		ListaHistoricosResponse response = new ListaHistoricosResponse();
		try {
			BigInteger codigoSeguradora = null;
			BigInteger numeroContratoB = null;
			
			if (usuario.getCodigoCliente() != null) {
				codigoSeguradora = new BigInteger(usuario.getCodigoCliente().toString());
			}

			if (numeroContrato != null) {
				numeroContratoB = new BigInteger(numeroContrato.toString());
			}
			LoggerUtil.logWarn(getClass(), "Executando serviço LISTAR HISTORICOS SOLICITACAO");

			ConsultarVeiculosDAO consultarVeiculosDAO = new ConsultarVeiculosDAOImpl();
			RetornoXML retorno = consultarVeiculosDAO.listarHistoricoSolicitacao(codigoSeguradora, numeroContratoB);
			
			Long errorCode = new Long(retorno.getHeader().getStatus().getCodigo());
			String errorDesc = retorno.getHeader().getStatus().getDescricao();

			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);

			if (errorCode == 0L) {
				LoggerUtil.logWarn(getClass(), "Executando conversão para objeto BRQ");
				
				ConsultarVeiculosDAOHelper consultarVeiculosDAOHelper = new ConsultarVeiculosDAOHelper();
				// Historicos are mapped only for status 0; otherwise the list stays unset.
				response.setHistoricos(consultarVeiculosDAOHelper.createArrayHistoricoSolicitacoes(retorno.getBody()));
			}
		} catch (Exception e) {
			// As in the listing, any exception, including a missing header or status in the
			// result, replaces the status with code 99.
			response.setErrorCode(new Long("99"));
			response.setErrorDescription("Erro [" + e.getMessage() + "]");
			LoggerUtil.logError(getClass(), e);
		} finally {
			LoggerUtil.logWarn(getClass(), "Response [" + response + "]");
		}

		return response;
	}
}
