/*
 * Checks a validator code and fetches declaration data linked to it, through three independent
 * methods that each build their DAO and helper anew on every call. Each method copies the returned
 * header status into the response and converts the payload only when the status code is 0. A
 * non-zero status therefore returns just the code and the description. Any exception becomes code
 * 99 with "Erro [message]" and is logged, and the final response is always logged in finally.
 */
package br.com.prinevex.middleware.delegate;

import br.com.prinevex.middleware.integration.dao.VisualizarDeclaracaoDAO;
import br.com.prinevex.middleware.integration.dao.helper.CommonDAOHelper;
import br.com.prinevex.middleware.integration.dao.helper.VisualizarDeclaracaoDAOHelper;
import br.com.prinevex.middleware.integration.dao.impl.VisualizarDeclaracaoDAOImpl;
import br.com.prinevex.middleware.service.declaracao.visualizar.RetornoCodigoValidador;
import br.com.prinevex.middleware.service.declaracao.visualizar.detalhe.RetornoVisualizarDeclaracao;
import br.com.prinevex.middleware.service.dto.RetornoXML;
import br.com.prinevex.portal.common.LoggerUtil;
import br.com.prinevex.portal.integration.dto.Contrato;
import br.com.prinevex.portal.integration.response.dto.ContratoResponse;
import br.com.prinevex.portal.integration.response.dto.ListaContratosResponse;

public class VisualizarDeclaracaoDelegate {

	/**
	 * Checks the validator code and, when the check succeeds, attaches a summary Contrato built
	 * from the returned contract DTO.
	 */
	public ContratoResponse verificarCodigoValidador(String codigoValidador) {

		ContratoResponse response = new ContratoResponse();
		try {

			VisualizarDeclaracaoDAO visualizarDeclaracaoDAO = new VisualizarDeclaracaoDAOImpl();
			VisualizarDeclaracaoDAOHelper visualizarDeclaracaoDAOHelper = new VisualizarDeclaracaoDAOHelper();

			LoggerUtil.logWarn(this.getClass(), "Executando serviço VERIFICAR CODIGO VALIDADOR");
			RetornoCodigoValidador retorno = visualizarDeclaracaoDAO.verificarCodigoValidador(codigoValidador);

			Long errorCode = new Long(retorno.getHeader().getStatus().getCodigo());
			String errorDesc = retorno.getHeader().getStatus().getDescricao();

			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);

			// errorCode is unboxed for the comparison; for example a status of 0 attaches the
			// contract, while any other value leaves the contract unset.
			if (errorCode == 0) {
				LoggerUtil.logWarn(this.getClass(), "Executando conversão para objeto BRQ");
				Contrato contrato = visualizarDeclaracaoDAOHelper.createContratoResumido(retorno.getContratoDTO());
				response.setContrato(contrato);
			}

		} catch (Exception e) {
			// This also covers a return or header that is null, because dereferencing it throws
			// and lands here.
			response.setErrorCode(new Long("99"));
			response.setErrorDescription("Erro [" + e.getMessage() + "]");
			LoggerUtil.logError(this.getClass(), e);
		} finally {
			LoggerUtil.logWarn(this.getClass(), "Response [" + response + "]");
		}

		return response;

	}

	/**
	 * Uses the same validator code to fetch the declaration, but builds the Contrato from the
	 * returned vehicle DTO instead of a contract DTO.
	 */
	public ContratoResponse visualizarDeclaracao(String codigoValidador) {

		ContratoResponse response = new ContratoResponse();
		try {

			VisualizarDeclaracaoDAO visualizarDeclaracaoDAO = new VisualizarDeclaracaoDAOImpl();
			VisualizarDeclaracaoDAOHelper visualizarDeclaracaoDAOHelper = new VisualizarDeclaracaoDAOHelper();

			LoggerUtil.logWarn(this.getClass(), "Executando serviço VISUALIZAR DECLARACAO");
			RetornoVisualizarDeclaracao retorno = visualizarDeclaracaoDAO.visualizarDeclaracao(codigoValidador);

			Long errorCode = new Long(retorno.getHeader().getStatus().getCodigo());
			String errorDesc = retorno.getHeader().getStatus().getDescricao();

			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);

			// The helper is called only on a zero status, so a failed lookup never reaches it with
			// an empty DTO.
			if (errorCode == 0) {
				LoggerUtil.logWarn(this.getClass(), "Executando conversão para objeto BRQ");
				Contrato contrato = visualizarDeclaracaoDAOHelper.createContratoVeiculoResumido(retorno.getVeiculoDTO());
				response.setContrato(contrato);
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
	 * Lists the contracts covered by a fleet declaration. The DAO returns a generic RetornoXML,
	 * and the shared CommonDAOHelper parses its body.
	 */
	public ListaContratosResponse listarContratosDeclaracaoFrota(String codigoValidador) {

		ListaContratosResponse response = new ListaContratosResponse();
		try {

			VisualizarDeclaracaoDAO visualizarDeclaracaoDAO = new VisualizarDeclaracaoDAOImpl();
			CommonDAOHelper commonDAOHelper = new CommonDAOHelper();

			RetornoXML retorno = visualizarDeclaracaoDAO.listarContratosDeclaracaoFrota(codigoValidador);

			Long errorCode = new Long(retorno.getHeader().getStatus().getCodigo());
			String errorDesc = retorno.getHeader().getStatus().getDescricao();

			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);

			if (errorCode == 0) {
				// The body is parsed only for status 0, so on other codes getContratos() stays as
				// the new response left it.
				response.setContratos(commonDAOHelper.createArrayVisualizarContratoDeclaracaoFrota(retorno.getBody()));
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
