/*
 * Asks SolicitaRetiradaEquipamentoDAOImpl to request removal of the equipment under a contract.
 * The user's client code is sent as the insurer code, and the contract number is sent with it,
 * each as BigInteger or null. Only the header status is copied into the Response. Any exception,
 * such as one from a null usuario, becomes code 99, and the response is logged in finally.
 */
package br.com.prinevex.middleware.delegate;

import br.com.prinevex.middleware.integration.dao.impl.SolicitaRetiradaEquipamentoDAOImpl;
import br.com.prinevex.middleware.service.solicitar.retirada.equipamento.RetornoSolicitarRetiradaEquipamento;
import br.com.prinevex.portal.common.LoggerUtil;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.Response;

import java.math.BigInteger;

public class SolicitaRetiradaEquipamentoDelegate {

	public Response solicitarRetiradaEquipamento(UsuarioRequest usuario, Long numeroContrato) {
		
		Response response = new Response();
		
		try {
			SolicitaRetiradaEquipamentoDAOImpl impl = new SolicitaRetiradaEquipamentoDAOImpl();
			BigInteger codigoSeguradora = null;
			BigInteger numeroContratoB = null;
			
			if (usuario.getCodigoCliente() != null) {
				codigoSeguradora = new BigInteger(usuario.getCodigoCliente().toString());
			}	
			if (numeroContrato != null) {
				// Converting the Long through toString keeps the exact value, so 12345L becomes
				// BigInteger 12345. A null contract reaches the DAO as null.
				numeroContratoB = new BigInteger(numeroContrato.toString());
			}
			RetornoSolicitarRetiradaEquipamento retorno = impl.solicitarRetirada(codigoSeguradora, numeroContratoB);
			
			Long errorCode = new Long(retorno.getHeader().getStatus().getCodigo());
			String errorDesc = retorno.getHeader().getStatus().getDescricao();
			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);
			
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
