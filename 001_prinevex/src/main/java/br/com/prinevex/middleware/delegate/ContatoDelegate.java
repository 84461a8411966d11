/*
 * Sends a contact message through ContatoDAO and returns the generated protocol number wrapped in
 * a Contrato. The header status code and description are copied to the response, the protocol is
 * read only when the code is 0, and any exception becomes code 99 with its message.
 */
package br.com.prinevex.middleware.delegate;

import br.com.prinevex.middleware.integration.dao.ContatoDAO;
import br.com.prinevex.middleware.integration.dao.impl.ContatoDAOImpl;
import br.com.prinevex.middleware.service.enviar.dados.contato.RetornoEnviarDadosContato;
import br.com.prinevex.portal.common.LoggerUtil;
import br.com.prinevex.portal.integration.dto.Contrato;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.ContratoResponse;

import java.math.BigInteger;

public class ContatoDelegate {
	public ContratoResponse enviarDadosContato(UsuarioRequest usuario, String nome, String email, String telefone, 
			String placaNumero, String mensagem, String tipo) {
		ContratoResponse response = new ContratoResponse();
		try {
			ContatoDAO dao = new ContatoDAOImpl();
			
			BigInteger codigoClienteB = null;
			// tipo must be a decimal integer string such as "2"; null or non-numeric text throws
			// inside the try and yields code 99.
			BigInteger tipoS = new BigInteger(tipo);
			
			if (usuario.getCodigoCliente() != null) {
				codigoClienteB = new BigInteger(usuario.getCodigoCliente().toString());
			}
			
			RetornoEnviarDadosContato retorno = dao.enviarDadosContato(codigoClienteB, usuario.getIdUsuario(), 
					nome, email, telefone, placaNumero, mensagem, tipoS);
			Long errorCode = new Long(retorno.getHeader().getStatus().getCodigo());
			String errorDesc = retorno.getHeader().getStatus().getDescricao();
			
			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);
			
			if (errorCode == 0L) {
				Contrato contrato = new Contrato();
				// The protocol is copied through its decimal text into numeroContrato; a value
				// beyond Long range throws NumberFormatException, and the catch then replaces the
				// status 0 already set with code 99.
				Long numeroProtocolo = Long.valueOf(retorno.getBody().getProtocolo().toString());
				contrato.setNumeroContrato(numeroProtocolo);
				
				response.setContrato(contrato);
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
