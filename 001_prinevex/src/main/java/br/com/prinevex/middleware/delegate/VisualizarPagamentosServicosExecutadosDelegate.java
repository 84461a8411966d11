/*
 * Fetches payments for a representative within an optional date range and returns them as a list
 * of notas fiscais. The client code from the user is converted to BigInteger and the dates to
 * dd/MM/yyyy strings. These go to a VisualizarPagamentosServicosExecutadosDAOImpl built per call.
 * The returned header status is copied into the response, and only code 0 leads the helper to map
 * the body. Any exception yields code 99, and the final response is always logged.
 */
package br.com.prinevex.middleware.delegate;

import br.com.prinevex.middleware.integration.dao.VisualizarPagamentosServicosExecutadosDAO;
import br.com.prinevex.middleware.integration.dao.helper.VisualizarPagamentosServicosExecutadosDAOHelper;
import br.com.prinevex.middleware.integration.dao.impl.VisualizarPagamentosServicosExecutadosDAOImpl;
import br.com.prinevex.middleware.service.dto.RetornoXML;
import br.com.prinevex.portal.common.LoggerUtil;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.ListaNotasFiscaisResponse;

import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.Date;

public class VisualizarPagamentosServicosExecutadosDelegate {

	/**
	 * Either date may be null and is then sent to the DAO as null, leaving that end of the range
	 * unset; a null usuario throws inside the try and returns code 99.
	 */
	public ListaNotasFiscaisResponse recuperarPagamentos(UsuarioRequest usuario, Date dataInicial, Date dataFinal) {

		ListaNotasFiscaisResponse response = new ListaNotasFiscaisResponse();
		try
		{

			BigInteger codigoRepresentante = null;
			String dataInicialS = null;
			String dataFinalS = null;
						
			SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

			// The user's client code serves as the representative code for the payment query.
			if (usuario.getCodigoCliente() != null)
				codigoRepresentante = new BigInteger(usuario.getCodigoCliente().toString());

			if (dataInicial != null)
				dataInicialS = sdf.format(dataInicial);

			if (dataFinal != null)
				dataFinalS = sdf.format(dataFinal);

			
			LoggerUtil.logWarn(this.getClass(), "Executando serviço RECUPERAR PAGAMENTOS");

			VisualizarPagamentosServicosExecutadosDAO visualizarPagamentosServicosExecutadosDAO = new VisualizarPagamentosServicosExecutadosDAOImpl();
			
			RetornoXML retorno = visualizarPagamentosServicosExecutadosDAO.listarPagamentos(codigoRepresentante, dataInicialS, dataFinalS);

			Long errorCode = new Long(retorno.getHeader().getStatus().getCodigo());
			String errorDesc = retorno.getHeader().getStatus().getDescricao();
			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);

			// On a non-zero code, only the status fields are filled and the notasFiscais list is
			// left unset.
			if(errorCode == 0){
				LoggerUtil.logWarn(this.getClass(), "Executando conversão para objeto BRQ");
				VisualizarPagamentosServicosExecutadosDAOHelper visualizarPagamentosServicosExecutadosDAOHelper = new VisualizarPagamentosServicosExecutadosDAOHelper();
				response.setNotasFiscais(visualizarPagamentosServicosExecutadosDAOHelper.createArrayNotasFiscais(retorno.getBody()));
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

}
