/*
 * Performs a vehicle swap with pickup for a contract through one call to
 * EfetuarTrocaVeiculoRetiradaDAOImpl and maps the reply into an OrdemServicoResponse. Numeric
 * inputs become BigInteger and the new-vehicle flag becomes "S" or "N". The status in the reply
 * header is copied as error code and description. Any exception becomes code 99, and the response
 * is logged on every path.
 */
package br.com.prinevex.middleware.delegate;

import br.com.prinevex.middleware.integration.dao.impl.EfetuarTrocaVeiculoRetiradaDAOImpl;
import br.com.prinevex.middleware.service.contrato.trocaretirada.RetornoEfetuarTrocaRetirada;
import br.com.prinevex.portal.common.LoggerUtil;
import br.com.prinevex.portal.integration.dto.OrdemServico;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.OrdemServicoResponse;

import java.math.BigInteger;

public class EfetuarTrocaVeiculoRetiradaDelegate {
	/**
	 * Efetua a troca de veiculo com retirada
	 * 
	 * @param usuarioRequest
	 * @param numeroContrato
	 * @param codigoMarca
	 * @param codigoModelo
	 * @param anoFabricacao
	 * @param numeroPlaca
	 * @param numeroChassi
	 * @param cor
	 * @param renavan
	 * @param veiculoZero
	 * @return
	 */
	public OrdemServicoResponse trocaVeiculoRetirada(UsuarioRequest usuarioRequest, Long numeroContrato, Integer codigoMarca, Integer codigoModelo,
			Integer anoFabricacao, String numeroPlaca, String numeroChassi, String cor, String renavan, Boolean veiculoZero){
	
		OrdemServicoResponse response = new OrdemServicoResponse();
		try{
			EfetuarTrocaVeiculoRetiradaDAOImpl impl = new EfetuarTrocaVeiculoRetiradaDAOImpl();
			BigInteger codigoClienteB = null;
			BigInteger codigoContratoB = null;
			BigInteger codigoMarcaB = null;
			BigInteger codigoModeloB = null;
			BigInteger renavamB = null;
			BigInteger anoFabricacaoB = null;
			
			// Each null argument stays null in the DAO call. A non-null renavan that is not a
			// plain integer string makes the BigInteger constructor throw, which ends in the catch
			// as code 99.
			if (usuarioRequest.getCodigoCliente() != null) {
				codigoClienteB = new BigInteger(usuarioRequest.getCodigoCliente().toString());
			}
			if (codigoMarca != null) {
				codigoMarcaB = new BigInteger(codigoMarca.toString());
			}
			if (codigoModelo != null) {
				codigoModeloB = new BigInteger(codigoModelo.toString());
			}
			if (renavan != null) {
				renavamB = new BigInteger (renavan);
			}
			if (anoFabricacao != null) {
				anoFabricacaoB = new BigInteger (anoFabricacao.toString());
			}
			if (numeroContrato != null) {
				codigoContratoB = new BigInteger (numeroContrato.toString());
			}
			
			// veiculoZero is unboxed here, so a null flag throws NullPointerException and the
			// catch returns code 99; true sends "S" and false sends "N".
			RetornoEfetuarTrocaRetirada retorno = impl.trocaVeiculoRetirada(codigoClienteB, usuarioRequest.getIdUsuario(), codigoContratoB, 
					codigoMarcaB, codigoModeloB, anoFabricacaoB, numeroPlaca, numeroChassi, cor, renavamB, veiculoZero.booleanValue() ? "S" : "N");
					
			// The status is copied whatever its value, so the response carries the service's code
			// and text even when the service reports an error.
			Long errorCode = new Long(retorno.getHeader().getStatus().getCodigo());
			String errorDesc = retorno.getHeader().getStatus().getDescricao();
			OrdemServico ordemServico = new OrdemServico();
			
			// An OrdemServico is attached only when the body carries a number, for example
			// numeroOS 1234 becomes Long 1234; otherwise the response has no order.
			if (retorno.getBody() != null && retorno.getBody().getNumeroOS() != null ){
				ordemServico.setNumero(new Long(retorno.getBody().getNumeroOS().toString()));
				response.setOrdemServico(ordemServico);
			}
			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);
			
		} catch (Exception e) {
			// Any failure, from input conversion to a missing header, yields code 99 with the
			// exception message in brackets, as in "Erro [message]".
			response.setErrorCode(new Long("99"));
			response.setErrorDescription("Erro [" + e.getMessage() + "]");
			LoggerUtil.logError(getClass(), e);
		} finally {
			// Runs on success and on failure, logging the final response at warn level.
			LoggerUtil.logWarn(getClass(), "Response [" + response + "]");
		}
		
		return response;
	}
}
