/*
 * Searches a seller's indicator accounts and shapes the result into a ListaContaIndicadorResponse.
 * The inputs are converted for the DAO first: the dates become dd/MM/yyyy text and the user's
 * client code becomes a BigInteger. The helper then builds both the account array and the total
 * from the same body.
 */
package br.com.prinevex.middleware.delegate;

import br.com.prinevex.middleware.integration.dao.ContaIndicadorDAO;
import br.com.prinevex.middleware.integration.dao.helper.ContaIndicadorDAOHelper;
import br.com.prinevex.middleware.integration.dao.impl.ContaIndicadorDAOImpl;
import br.com.prinevex.middleware.service.dto.RetornoXML;
import br.com.prinevex.portal.common.LoggerUtil;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.ListaContaIndicadorResponse;

import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Copies the status code and description from the XML header into the response and parses the
 * body only on code 0; any failure becomes error 99.
 */
public class ContaIndicadorDelegate {

	/**
	 * Pesquisar contas indicador do vendedor
	 * 
	 * @param usuario
	 * @param nomeCliente
	 * @param dataInicial
	 * @param dataFinal
	 * @param status
	 * @return ListaContaIndicadorResponse
	 */
	public ListaContaIndicadorResponse pesquisarContaIndicador(UsuarioRequest usuario, String nomeCliente, Date dataInicial, Date dataFinal, String status) {

		// Created before the try so that the success path and the catch fill the same object, and
		// the finally log always has a response to print.
		ListaContaIndicadorResponse response = new ListaContaIndicadorResponse();

		try {
			ContaIndicadorDAO contaIndicadorDAO = new ContaIndicadorDAOImpl();
			ContaIndicadorDAOHelper helper = new ContaIndicadorDAOHelper();

			BigInteger codigoVendedor = null;
			String dataInicialS = null;
			String dataFinalS = null;

			// A fresh formatter is made on each call. A null date is not formatted and goes to the
			// DAO as null.
			SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

			if (dataInicial != null) {
				dataInicialS = sdf.format(dataInicial);
			}
			if (dataFinal != null) {
				dataFinalS = sdf.format(dataFinal);
			}
			// The conversion goes through toString, so any numeric code type works, and a null
			// code leaves codigoVendedor null. A null usuario throws here and ends as error 99.
			if (usuario.getCodigoCliente() != null) {
				codigoVendedor = new BigInteger(usuario.getCodigoCliente().toString());
			}

			LoggerUtil.logWarn(getClass(), "Executando serviço LISTAR CONTA INDICADOR");

			RetornoXML retorno = contaIndicadorDAO.listarContaIndicador(codigoVendedor, nomeCliente, dataInicialS, dataFinalS, status);

			// The header code is text, so a non-numeric code makes new Long throw
			// NumberFormatException, which the catch turns into 99.
			Long errorCode = new Long(retorno.getHeader().getStatus().getCodigo());
			String errorDesc = retorno.getHeader().getStatus().getDescricao();
			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);

			// errorCode is a Long, so == 0L unboxes it and compares values, not references.
			if (errorCode == 0L) {
				response.setContasIndicador(helper.createArrayContaIndicador(retorno.getBody()));
				response.setValorTotal(helper.createValorTotal(retorno.getBody()));
			}
		} catch (Exception e) {
			// This replaces any code already copied from the header, so a helper parse failure
			// after a code-0 header still ends as 99 with the exception message.
			response.setErrorCode(new Long("99"));
			response.setErrorDescription("Erro [" + e.getMessage() + "]");
			LoggerUtil.logError(getClass(), e);
		} finally {
			LoggerUtil.logWarn(getClass(), "Response [" + response + "]");
		}
		return response;
	}
}
