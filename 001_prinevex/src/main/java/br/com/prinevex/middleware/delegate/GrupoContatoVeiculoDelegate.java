/*
 * Searches contacts by sending user, client and optional contact filters to
 * CommonDAOImpl.ws119_pesquisarContatos. On success, CommonDAOHelper maps the reply into a contact
 * group. Numeric filters are turned into strings first, and the CPF/CNPJ is left-padded with zeros
 * to 11 digits. A nonzero status leaves the group unset, and any exception becomes code 99.
 */
package br.com.prinevex.middleware.delegate;

import br.com.prinevex.middleware.integration.dao.CommonDAO;
import br.com.prinevex.middleware.integration.dao.helper.CommonDAOHelper;
import br.com.prinevex.middleware.integration.dao.impl.CommonDAOImpl;
import br.com.prinevex.middleware.service.dto.RetornoXML;
import br.com.prinevex.portal.common.LoggerUtil;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.GrupoContatoResponse;

import java.math.BigInteger;

import org.apache.commons.lang.StringUtils;

public class GrupoContatoVeiculoDelegate {
	
	/**
	 * Pesquisar Contato
	 * 
	 * @param usuario
	 * @param tipoContato
	 * @param numRG
	 * @param numCpfCnpj
	 * @param numeroCelular
	 * @param numeroPlaca
	 * @param nome
	 * @return
	 */
	public GrupoContatoResponse pesquisarContato(UsuarioRequest usuario, String tipoContato,
			Long numRG, Long numCpfCnpj, Long numeroCelular, String numeroPlaca, String nome){

		GrupoContatoResponse response = new GrupoContatoResponse();
		CommonDAOHelper commonDaoHelper;
		CommonDAO commonDAO;
		
		String numeroCpfCnpj = null;
		String numeroRG = null;
		String numCelular = null;
		BigInteger codigoCliente = null;
		BigInteger codigoUsuario = null;
		RetornoXML retornoXML;
		
		try{
			commonDaoHelper = new CommonDAOHelper();
			commonDAO = new CommonDAOImpl();
			
			if (usuario.getIdUsuario() != null) {
				codigoUsuario = new BigInteger(usuario.getIdUsuario());
			}
			if (usuario.getCodigoCliente() != null) {
				codigoCliente = new BigInteger(usuario.getCodigoCliente().toString());
			}
			// Long filters become decimal strings, so leading zeros of an RG or phone number are
			// already gone at this point; null filters stay null.
			if(numRG != null){
				numeroRG = numRG.toString();
			}
			if (numCpfCnpj != null) {
				numeroCpfCnpj = numCpfCnpj.toString();
			}
			if (numeroCelular != null) {
				numCelular = numeroCelular.toString();
			}

			LoggerUtil.logWarn(getClass(), "Numero CPF antes de completar = " + numeroCpfCnpj);

			//Regras completar para 11
			numeroCpfCnpj = StringUtils.leftPad(numeroCpfCnpj, 11, "0");

			LoggerUtil.logWarn(getClass(), "Numero CPF apos de completar = " + numeroCpfCnpj);

			retornoXML = commonDAO.ws119_pesquisarContatos(codigoCliente, codigoUsuario, tipoContato, numeroRG, numeroCpfCnpj, numCelular, numeroPlaca, nome );

			Long errorCode = new Long(retornoXML.getHeader().getStatus().getCodigo());
			String errorDesc = retornoXML.getHeader().getStatus().getDescricao();
			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);
			
			// Without braces only the next statement is conditional. The Long errorCode is unboxed
			// for comparison with 0.
			if(errorCode==0)
				response.setGrupoContato(commonDaoHelper.createGrupoContato(retornoXML.getBody()));
			
		} catch (Exception e) {
			// This overwrites the status copied above, so a failure inside createGrupoContato also
			// reports code 99.
			response.setErrorCode(new Long("99"));
			response.setErrorDescription("Erro [" + e.getMessage() + "]");
			LoggerUtil.logError(getClass(), e);
		}finally {
			LoggerUtil.logWarn(getClass(), "Response [" + response + "]");
		}
		return response;
	}
}
