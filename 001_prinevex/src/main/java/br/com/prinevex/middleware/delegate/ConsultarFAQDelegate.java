/*
 * Passes FAQ queries for subjects, questions and answers to ConsultarFaqDAO and turns the status
 * and body into response DTOs. Every method converts the client code and user id from
 * UsuarioRequest to BigInteger, leaving them null when absent. It then calls the DAO and copies
 * the header code and description. For subjects and questions, ConsultarFaqDAOHelper parses the
 * XML body only when the code is 0. Answers come back as a typed body, not XML text. Every method
 * maps any exception to code 99 and logs the response in a finally block.
 */
package br.com.prinevex.middleware.delegate;

import br.com.prinevex.middleware.integration.dao.ConsultarFaqDAO;
import br.com.prinevex.middleware.integration.dao.helper.ConsultarFaqDAOHelper;
import br.com.prinevex.middleware.integration.dao.impl.ConsultarFaqDAOImpl;
import br.com.prinevex.middleware.service.consultar.faq.RetornoConsultarRespostasFaq;
import br.com.prinevex.middleware.service.dto.RetornoXML;
import br.com.prinevex.portal.common.LoggerUtil;
import br.com.prinevex.portal.integration.dto.Resposta;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.ListaAssuntosResponse;
import br.com.prinevex.portal.integration.response.dto.ListaPerguntasFrequentesResponse;
import br.com.prinevex.portal.integration.response.dto.RespostaResponse;

import java.math.BigInteger;

/**
 *Delegate ConsultarFAQ
 */
public class ConsultarFAQDelegate {


	/**
	 * Returns the subject list for the user's client. A null usuario throws on the first getter
	 * and is reported as code 99.
	 */
	public ListaAssuntosResponse consultarAssuntos(UsuarioRequest usuario){
	    	
	  ListaAssuntosResponse response = new ListaAssuntosResponse();
	    		
	    try {
	    	
	    	ConsultarFaqDAO consultarFaqDAO = new ConsultarFaqDAOImpl();
	    	
			BigInteger codCliente = null;
			BigInteger userID = null;
			if (usuario.getCodigoCliente() != null) {
				codCliente = BigInteger.valueOf(usuario.getCodigoCliente());
			}
			if (usuario.getIdUsuario() != null) {
				userID = new BigInteger(usuario.getIdUsuario().toString());
			}

			LoggerUtil.logWarn(getClass(), "Executando serviço CONSULTAR ASSUNTOS FAQ");

	    	RetornoXML retorno = consultarFaqDAO.consultarAssuntos(codCliente, userID);
	    	
	    	Long errorCode = new Long(retorno.getHeader().getStatus()
					.getCodigo());
			String errorDesc = retorno.getHeader().getStatus().getDescricao();
	    	response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);
	    	
			if (errorCode == 0L) {
				// The helper is created only on success, because it is needed only to parse a body
				// whose status is 0.
				ConsultarFaqDAOHelper consultarFaqDAOHelper = new ConsultarFaqDAOHelper();
				response.setAssuntos(consultarFaqDAOHelper.createArrayAssuntoFaq(retorno.getBody()));
			}
	    	
		}catch (Exception e) {
			response.setErrorCode(new Long("99"));
			response.setErrorDescription("Erro [" + e.getMessage() + "]");
			LoggerUtil.logError(getClass(), e);
		} finally {
			LoggerUtil.logWarn(getClass(), "Response [" + response + "]");
		}
		return response;
	}

	/**
	 * textoConsulta and codAssunto reach the DAO unchanged, nulls included. Only the client and
	 * user ids are converted.
	 */
	public ListaPerguntasFrequentesResponse consultarPerguntas(UsuarioRequest usuario,String textoConsulta,Long codAssunto){
    	
		ListaPerguntasFrequentesResponse response = new ListaPerguntasFrequentesResponse();
	    		
	    try {
	    	
	    	ConsultarFaqDAO consultarFaqDAO = new ConsultarFaqDAOImpl();
	    	
			BigInteger codCliente = null;
			BigInteger userID = null;
			if (usuario.getCodigoCliente() != null) {
				codCliente = BigInteger.valueOf(usuario.getCodigoCliente());
			}
			if (usuario.getIdUsuario() != null) {
				userID = new BigInteger(usuario.getIdUsuario().toString());
			}

			LoggerUtil.logWarn(getClass(), "Executando serviço CONSULTAR PERGUNTAS FAQ");

	    	// The free-text search and the subject code are passed straight into the DAO query.
	    	RetornoXML retorno = consultarFaqDAO.consultarPerguntas(codCliente,userID,textoConsulta,codAssunto);
	    	
	    	Long errorCode = new Long(retorno.getHeader().getStatus()
					.getCodigo());
			String errorDesc = retorno.getHeader().getStatus().getDescricao();
	    	response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);
			if (errorCode == 0L) {
				ConsultarFaqDAOHelper consultarFaqDAOHelper = new ConsultarFaqDAOHelper();
				response.setPerguntasFrequentes(consultarFaqDAOHelper.createArrayPerguntasFrequentes(retorno.getBody()));
			}
	    	
		}catch (Exception e) {
			response.setErrorCode(new Long("99"));
			response.setErrorDescription("Erro [" + e.getMessage() + "]");
			LoggerUtil.logError(getClass(), e);
		} finally {
			LoggerUtil.logWarn(getClass(), "Response [" + response + "]");
		}
		return response;
	}
    	    
    /**
     * The DAO returns a typed RetornoConsultarRespostasFaq here, so the answer text is read
     * directly from the body with no helper.
     */
    public RespostaResponse  consultarRespostas(UsuarioRequest usuario, Long codPergunta)  {
        	
    	RespostaResponse response = new RespostaResponse();
        	
	    try {
	        	
	    ConsultarFaqDAO consultarFaqDAO = new ConsultarFaqDAOImpl();
	    // The Resposta is built up front so that the response receives an answer object even when
	    // the status is not 0.
	    Resposta resposta = new Resposta();
	        	
	    BigInteger codCliente = null;
		BigInteger userID = null;
		if (usuario.getCodigoCliente() != null) {
			codCliente = BigInteger.valueOf(usuario.getCodigoCliente());
		}
		if (usuario.getIdUsuario() != null) {
			userID = new BigInteger(usuario.getIdUsuario().toString());
		}
		LoggerUtil.logWarn(getClass(), "Executando serviço CONSULTAR RESPOSTAS FAQ");
				
	    RetornoConsultarRespostasFaq retorno = consultarFaqDAO.consultarRespostasFaq(codCliente, userID,codPergunta);
		
		response.setErrorCode(Long.valueOf(retorno.getHeader().getStatus().getCodigo()));
		response.setErrorDescription(retorno.getHeader().getStatus().getDescricao());
		// This reads back the code just stored on the response. Its answer text is filled only for
		// 0.
		if (response.getErrorCode() == 0L) {
			resposta.setResposta(retorno.getBody().getResposta());
		}
		// On any path without an exception the answer object is attached; its text is unset when
		// the code is not 0. If an exception occurs, this line is skipped.
		response.setResposta(resposta);
		   
	    }catch (Exception e) {
			// The message is wrapped as "Erro [...]"; a null message prints as "Erro [null]".
			response.setErrorCode(new Long("99"));
			response.setErrorDescription("Erro [" + e.getMessage() + "]");
			LoggerUtil.logError(getClass(), e);
		} finally {
			LoggerUtil.logWarn(getClass(), "Response [" + response + "]");
		}
		return response;
	}

}
