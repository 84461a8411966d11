package br.com.prinevex.middleware.delegate;

import br.com.prinevex.middleware.integration.dao.CommonDAO;
import br.com.prinevex.middleware.integration.dao.helper.CommonDAOHelper;
import br.com.prinevex.middleware.integration.dao.impl.CommonDAOImpl;
import br.com.prinevex.middleware.service.dto.RetornoXML;
import br.com.prinevex.portal.common.LoggerUtil;
import br.com.prinevex.portal.integration.dto.Combo;
import br.com.prinevex.portal.integration.dto.Servico;
import br.com.prinevex.portal.integration.request.dto.PaginacaoRequest;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.ListaCombosResponse;
import br.com.prinevex.portal.integration.response.dto.ListaServicosResponse;

import java.math.BigInteger;

/**
 * Each method builds a new DAO and helper per call, copies the status code and description from
 * the XML header into the response, and parses the body only on code 0.
 */
public class CommonDelegate {

	/**
	 * @param codigoCliente
	 * @return
	 */
	public ListaServicosResponse listarServico(Long codigoCliente) {
		ListaServicosResponse response = new ListaServicosResponse();

		try {
			CommonDAO commonDAO = new CommonDAOImpl();
			CommonDAOHelper helper = new CommonDAOHelper();
			
			BigInteger codigoClienteB = null;
			// A null client code is passed to the DAO as null rather than being converted.
			if (codigoCliente!=null) {
				// Converte o codigo do cliente para o tipo BigInteger
				codigoClienteB = new BigInteger(codigoCliente.toString());
			}
			
			// Realiza a chamada ao banco de dados
			RetornoXML retorno = commonDAO.listarServicos(codigoClienteB);
			
			LoggerUtil.logWarn(getClass(), "Terminou de listar os serviços.");

			// Seta os dados do cabecalho no response
			Long errorCode = new Long(retorno.getHeader().getStatus().getCodigo());
			String errorDesc = retorno.getHeader().getStatus().getDescricao();
			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);

			// Se tem servicos retornados
			if (errorCode == 0L) {
				// Recupera o body da String XML
				String xmlRetorno = retorno.getBody();
				// Cria um array de serviços
				Servico[] servicos = helper.createArrayServico(xmlRetorno);
				// Seta os serviços no response
				response.setServicos(servicos);
				// This line runs only after the parse returns, so a parse failure is reported as
				// error 99 rather than as a count.
				LoggerUtil.logWarn(getClass(), "Serviços retornados [" + servicos.length + "]");
			}
		} catch (Exception e) {
			// Any exception, including a null header or a non-numeric status code, is turned into
			// error code 99 with the message text, so callers always get a response instead of an
			// exception.
			response.setErrorCode(new Long("99"));
			response.setErrorDescription("Erro [" + e.getMessage() + "]");
			LoggerUtil.logError(getClass(), e);
		} finally {
			// The finally block logs the response on both the success and the failure path, so
			// every call leaves one log line with the final error code.
			LoggerUtil.logWarn(getClass(), "Response [" + response + "]");
		}			
		return response;
	}

	/**
	 * @param user
	 * @param pagination 
	 * @param codigoMarca
	 * @param descricaoMarca
	 * @return
	 */
	public ListaCombosResponse listarMarcas(UsuarioRequest user, PaginacaoRequest pagination, Integer codigoMarca,String descricaoMarca){
		
		ListaCombosResponse response = new ListaCombosResponse();
		
		try {
			CommonDAO commonDAO = new CommonDAOImpl();
			CommonDAOHelper helper = new CommonDAOHelper();
			
			// A null brand code is sent to the DAO as an empty string, not null; keep this if the
			// DAO expects a string filter.
			String codigoMarcaString = "";
			if (codigoMarca != null) {
				codigoMarcaString = codigoMarca.toString();
			}
			
			//Realiza a chamada ao banco de dados
			RetornoXML retorno = commonDAO.listarMarcaVeiculo(codigoMarcaString, descricaoMarca);
			
			//Seta os dados do cabecalho no response
			Long errorCode = new Long(retorno.getHeader().getStatus().getCodigo());
			String errorDesc = retorno.getHeader().getStatus().getDescricao();
			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);
			
			//Se tem marcas retornadas
			if (errorCode == 0L) {
				//Recupera o body da String XML
				String xmlRetorno = retorno.getBody();
				//Cria um array de marcas
				Combo[] marcas = helper.createArrayCombo(xmlRetorno);
				//Seta as marcas no response
				response.setValues(marcas);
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
	 * @param user
	 * @param pagination 
	 * @param codigoMarca
	 * @param codigoModelo
	 * @param descricaoModelo
	 * @return
	 */
	public ListaCombosResponse listarModelosPorMarca(UsuarioRequest user, PaginacaoRequest pagination, Integer codigoMarca, Integer codigoModelo, String descricaoModelo) {
		ListaCombosResponse response = new ListaCombosResponse();
		
		try {
			CommonDAO commonDAO = new CommonDAOImpl();
			CommonDAOHelper helper = new CommonDAOHelper();
			
			// Null brand or model codes become empty strings before the DAO call, the same rule as
			// in listarMarcas; the description is passed through unchanged, null included.
			String codigoMarcaString = "";
			String codigoModeloString = "";
			if (codigoMarca!=null) {
				codigoMarcaString = codigoMarca.toString();
			}
			if (codigoModelo!=null) {
				codigoModeloString = codigoModelo.toString();
			}
			
			//Realiza a chamada ao banco de dados
			RetornoXML retorno = commonDAO.listarModeloVeiculo(codigoMarcaString, codigoModeloString, descricaoModelo);
			
			//Seta os dados do cabecalho no response
			Long errorCode = new Long(retorno.getHeader().getStatus().getCodigo());
			String errorDesc = retorno.getHeader().getStatus().getDescricao();
			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);
			
			//Se tem modelos retornados
			if (errorCode == 0L) {
				//Recupera o body da String XML
				String xmlRetorno = retorno.getBody();
				//Cria um array de modelos
				Combo[] modelos = helper.createArrayCombo(xmlRetorno);
				//Seta os modelos no response
				response.setValues(modelos);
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
