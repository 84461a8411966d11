/*
 * Turns portal-side requests about a client's registration data into calls on the middleware DAOs
 * and packs the results into portal response objects. Every method follows one pattern: it turns
 * the numeric ids into BigInteger (a null id stays null) and calls a DAO. It then copies the
 * status code and description from the reply header into the response. The list methods turn the
 * reply body into DTOs through a helper, but only when that code is 0. Any exception becomes error
 * code 99 carrying the exception message, and a finally block logs the response on both paths.
 */
package br.com.prinevex.middleware.delegate;

import br.com.prinevex.middleware.integration.dao.AtualizacaoCadastralDAO;
import br.com.prinevex.middleware.integration.dao.CommonDAO;
import br.com.prinevex.middleware.integration.dao.helper.AtualizacaoCadastralDAOHelper;
import br.com.prinevex.middleware.integration.dao.helper.CommonDAOHelper;
import br.com.prinevex.middleware.integration.dao.impl.AtualizacaoCadastralDAOImpl;
import br.com.prinevex.middleware.integration.dao.impl.CommonDAOImpl;
import br.com.prinevex.middleware.service.cliente.dadoscadastrais.recuperar.RetornoRecuperarDadosCliente;
import br.com.prinevex.middleware.service.cliente.dadoscadastrais.submeterdados.RetornoSubmeterDados;
import br.com.prinevex.middleware.service.dto.RetornoXML;
import br.com.prinevex.portal.common.LoggerUtil;
import br.com.prinevex.portal.integration.dto.Contratante;
import br.com.prinevex.portal.integration.dto.Pessoa;
import br.com.prinevex.portal.integration.dto.Veiculo;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.ContratanteResponse;
import br.com.prinevex.portal.integration.response.dto.ListaCombosResponse;
import br.com.prinevex.portal.integration.response.dto.ListaLogradouroResponse;
import br.com.prinevex.portal.integration.response.dto.ListaPessoasResponse;
import br.com.prinevex.portal.integration.response.dto.Response;

import java.math.BigInteger;
import java.text.SimpleDateFormat;

import org.apache.commons.lang.StringUtils;

/**
 * Has no fields, so no state is shared between calls; each method builds its own DAO and helper
 * instances and returns a freshly created response.
 */
public class AtualizacaoCadastralDelegate {

	/**
	 * Fetches the country combo list for a client; values stay unset unless the service status
	 * code is 0.
	 */
	public ListaCombosResponse listarPaises(Long codigoCliente) {

		ListaCombosResponse response = new ListaCombosResponse();		
		
		try {
			CommonDAO commonDAO = new CommonDAOImpl();
			CommonDAOHelper commonDaoHelper = new CommonDAOHelper();
			
			// A null client code is passed on as null rather than rejected, leaving the DAO to
			// decide what a missing client means.
			BigInteger codigoClienteB = null;
			// Conversion goes through the decimal string, so every Long value maps exactly, for
			// example 12345L becomes "12345" and then BigInteger 12345.
			if (codigoCliente       != null) codigoClienteB = new BigInteger(codigoCliente.toString());

			RetornoXML retorno = commonDAO.listarCorreiosPaises(codigoClienteB);			
			
			// A reply whose header or status is null throws here, and the catch below turns that
			// into code 99 instead of propagating.
			Long errorCode = new Long(retorno.getHeader().getStatus().getCodigo());
			String errorDesc = retorno.getHeader().getStatus().getDescricao();
			
			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);
			
			// errorCode is a Long, so this comparison unboxes it and compares numerically rather
			// than by reference; any nonzero code leaves values unset but keeps the service's own
			// code and description.
			if (errorCode == 0) {		
				response.setValues(commonDaoHelper.createArrayCombo(retorno.getBody()));
			}	
			
		}catch (Exception e) {
			// Overwrites whatever code and description were already copied from the reply, so
			// callers see 99 whenever any step in the try failed, including the helper conversion.
			response.setErrorCode(new Long("99"));
			response.setErrorDescription("Erro [" + e.getMessage() + "]");
			LoggerUtil.logError(getClass(), e);
			// The finally block still runs after this return, so failures are logged twice: once
			// as an error with the stack trace and once as the warning with the response.
			return response;
			
		}finally {
			// Relies on the response's toString for the log text; it runs on both the success and
			// the failure path.
			LoggerUtil.logWarn(getClass(), "Response [" + response + "]");		
		}

		return response;
	}	

	/**
	 * Same flow as the country list, but passes both the client code and the country code so the
	 * service can return that country's states.
	 */
	public ListaCombosResponse listarEstados(Long codigoCliente, Integer codigoPais) {

		ListaCombosResponse response = new ListaCombosResponse();		

		try {
			CommonDAO commonDAO = new CommonDAOImpl();
			CommonDAOHelper commonDaoHelper = new CommonDAOHelper();

			BigInteger codigoClienteB 		= null;
			BigInteger codigoPaisB 		= null;
			if (codigoCliente       != null) codigoClienteB 		= new BigInteger(codigoCliente.toString());
			// An Integer country code is widened through its string form, for example 76 becomes
			// BigInteger 76.
			if (codigoPais       != null) codigoPaisB 		= new BigInteger(codigoPais.toString());

			RetornoXML retorno = commonDAO.listarCorreiosEstados(codigoClienteB, codigoPaisB);			

			Long errorCode = new Long(retorno.getHeader().getStatus().getCodigo());
			String errorDesc = retorno.getHeader().getStatus().getDescricao();

			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);
			
			if (errorCode == 0) {		
				response.setValues(commonDaoHelper.createArrayCombo(retorno.getBody()));
			}	

		}catch (Exception e) {
			response.setErrorCode(new Long("99"));
			response.setErrorDescription("Erro [" + e.getMessage() + "]");
			LoggerUtil.logError(getClass(), e);
			return response;

		}finally {
			LoggerUtil.logWarn(getClass(), "Response [" + response + "]");		
		}

		return response;
	}
	
		/**
		 * The state abbreviation is passed to the service unchanged, with no trimming or case
		 * conversion.
		 */
		public ListaCombosResponse listarLocalidades(Long codigoCliente, String ufSigla) {

		ListaCombosResponse response = new ListaCombosResponse();		

		try {
			CommonDAO commonDAO = new CommonDAOImpl();
			CommonDAOHelper commonDaoHelper = new CommonDAOHelper();

			BigInteger codigoClienteB 			= null;
			if (codigoCliente       != null)	codigoClienteB = new BigInteger(codigoCliente.toString());

			RetornoXML retorno = commonDAO.listarCorreiosLocalidades(codigoClienteB, ufSigla);			

			Long errorCode = new Long(retorno.getHeader().getStatus().getCodigo());
			String errorDesc = retorno.getHeader().getStatus().getDescricao();

			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);
			
			if (errorCode == 0) {		
				response.setValues(commonDaoHelper.createArrayCombo(retorno.getBody()));
			}	

		}catch (Exception e) {
			response.setErrorCode(new Long("99"));
			response.setErrorDescription("Erro [" + e.getMessage() + "]");
			LoggerUtil.logError(getClass(), e);
			return response;

		}finally {
			LoggerUtil.logWarn(getClass(), "Response [" + response + "]");		
		}

		return response;
	}
	
	
	/**
	 * Looks up street data by postal code; the cep string goes to the service as given, and on
	 * status 0 the body is turned into logradouro entries rather than combo values.
	 */
	public ListaLogradouroResponse listarLogradouro(Long codigoCliente, String cep) {

		ListaLogradouroResponse response = new ListaLogradouroResponse();		

		try {
			CommonDAO commonDAO = new CommonDAOImpl();
			CommonDAOHelper commonDaoHelper = new CommonDAOHelper();

			BigInteger codigoClienteB 			= null;
			if (codigoCliente       != null) codigoClienteB = new BigInteger(codigoCliente.toString());

			RetornoXML retorno = commonDAO.listarCorreiosLogradouro(codigoClienteB, cep);			

			Long errorCode = new Long(retorno.getHeader().getStatus().getCodigo());
			String errorDesc = retorno.getHeader().getStatus().getDescricao();

			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);
			
			if (errorCode == 0) {		
				response.setLogradouros(commonDaoHelper.createArrayLogradouro(retorno.getBody()));
			}	

		}catch (Exception e) {
			response.setErrorCode(new Long("99"));
			response.setErrorDescription("Erro [" + e.getMessage() + "]");
			LoggerUtil.logError(getClass(), e);
			return response;

		}finally {
			LoggerUtil.logWarn(getClass(), "Response [" + response + "]");		
		}

		return response;
	}
	
	/**
	 * Lists neighbourhoods for a locality; the localidade code is converted and handed to the DAO
	 * as its second argument.
	 */
	public ListaCombosResponse listarBairros(Long codigoCliente, Integer codigoLocalidade) {

		ListaCombosResponse response = new ListaCombosResponse();		

		try {
			CommonDAO commonDAO = new CommonDAOImpl();
			CommonDAOHelper commonDaoHelper = new CommonDAOHelper();

			BigInteger codigoClienteB 			= null;
			BigInteger codigoLogradouroB 			= null;
			if (codigoCliente       != null)	codigoClienteB = new BigInteger(codigoCliente.toString());
			// Null locality stays null, matching how the client code is handled.
			if (codigoLocalidade    != null)	codigoLogradouroB = new BigInteger(codigoLocalidade.toString());

			RetornoXML retorno = commonDAO.listarCorreiosBairros(codigoClienteB, codigoLogradouroB);			

			Long errorCode = new Long(retorno.getHeader().getStatus().getCodigo());
			String errorDesc = retorno.getHeader().getStatus().getDescricao();

			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);
			
			if (errorCode == 0) {		
				response.setValues(commonDaoHelper.createArrayCombo(retorno.getBody()));
			}	

		}catch (Exception e) {
			response.setErrorCode(new Long("99"));
			response.setErrorDescription("Erro [" + e.getMessage() + "]");
			LoggerUtil.logError(getClass(), e);
			return response;

		}finally {
			LoggerUtil.logWarn(getClass(), "Response [" + response + "]");		
		}

		return response;
	}
	
	/**
	 * Chains two calls: it first reads the client's registration record, then on success attaches
	 * installation contacts to the resulting contratante.
	 */
	public ContratanteResponse recuperarDadosCadastrais(UsuarioRequest usuario) {

		ContratanteResponse response = new ContratanteResponse();		

		try {
			AtualizacaoCadastralDAO atualizacaoCadastralDAO = new AtualizacaoCadastralDAOImpl();
			AtualizacaoCadastralDAOHelper atualizacaoCadastralDaoHelper = new AtualizacaoCadastralDAOHelper();
			CommonDAO commonDAO = new CommonDAOImpl();
			CommonDAOHelper commonDaoHelper = new CommonDAOHelper();
			
			RetornoXML retornoXML = null;
			
			BigInteger codigoClienteB = null;
			// A null usuario throws here inside the try, so the caller gets code 99 rather than an
			// exception.
			if (usuario.getCodigoCliente() != null) codigoClienteB = new BigInteger(usuario.getCodigoCliente().toString());

			//**********************************************************************************
			// Executa serviço recuperar dados cadastrais
			//**********************************************************************************
			LoggerUtil.logWarn(getClass(), "Executando serviço RECUPERAR DADOS CLIENTE");
			RetornoRecuperarDadosCliente retorno = atualizacaoCadastralDAO.recuperarDadosCadastrais(codigoClienteB);			
			
			Long errorCode = new Long(retorno.getHeader().getStatus().getCodigo());
			String errorDesc = retorno.getHeader().getStatus().getDescricao();
			
			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);
			
			// The contratante is set only on status 0; on any other code the response carries just
			// the service's code and description.
			if (errorCode == 0) {
				//**********************************************************************************
				// Converte retorno para contratante
				//**********************************************************************************
				response.setContratante(atualizacaoCadastralDaoHelper.createContratante(retorno.getInfoClienteDTO().getCliente()));					
				
				//**********************************************************************************
				// Executa serviço listar contatos de instalação
				//**********************************************************************************
				try {
					// The contacts call has its own try, so a failure there is only logged and
					// does not change the successful code or drop the contratante already set.
					LoggerUtil.logWarn(getClass(), "Executando serviço LISTAR CONTATOS DE INSTALACAO");
					// The reply status of this second call is not checked; its body goes straight
					// to the helper, and a null reply lands in the inner catch.
					retornoXML = commonDAO.listarContatosInstalcao(codigoClienteB);					
					// Depends on setContratante having run just above; calling getContratante
					// before it would return whatever the fresh response held.
					response.getContratante().setContatosInstalacao(commonDaoHelper.createArrayContatosInstalacao(retornoXML.getBody()));
				}catch (Exception e) {
					LoggerUtil.logError(getClass(), e, "Erro ao recupear contatos de intalação.");
				}
			}

		}catch (Exception e) {
			response.setErrorCode(new Long("99"));
			response.setErrorDescription("Erro [" + e.getMessage() + "]");
			LoggerUtil.logError(getClass(), e);
			return response;

		}finally {
			LoggerUtil.logWarn(getClass(), "Response [" + response + "]");		
		}
		
		return response;
		
	}
	
	/**
	 * Sends one person record (contact) for a contract, together with the action type and contact
	 * type strings as received, and returns only the service's status.
	 */
	public Response submeterPessoa(UsuarioRequest usuario, Long numeroContrato, Pessoa contato, String tipoAcao, String tipoContato) {

		Response response = new Response();		

		try {
			AtualizacaoCadastralDAO atualizacaoCadastral = new AtualizacaoCadastralDAOImpl();

			BigInteger 	codigoClienteB 	= null;
			BigInteger 	codigoUsuarioB 	= null;
			BigInteger 	codigoPessoaB 	= null;
			BigInteger 	numeroContratoB	= null;
			String 		numCpfCnpj 		= null;
			String 		numRG 			= null;
			
			// Each id is converted only when present, so any null argument reaches the DAO as
			// null; a null usuario or contato throws and yields code 99.
			if (usuario.getCodigoCliente() != null) 	codigoClienteB 	= new BigInteger(usuario.getCodigoCliente().toString());	
			if (usuario.getIdUsuario() != null) 		codigoUsuarioB 	= new BigInteger(usuario.getIdUsuario().toString());	
			if (contato.getCodigo() != null) 			codigoPessoaB 	= new BigInteger(contato.getCodigo().toString());
			if (numeroContrato != null) 				numeroContratoB = new BigInteger(numeroContrato.toString());
			// Document numbers are taken as strings so that the left padding below can restore
			// leading zeros lost in numeric storage.
			if (contato.getNumCpfCnpj() != null) 		numCpfCnpj 		= contato.getNumCpfCnpj().toString();
			if (contato.getNumRG() != null) 			numRG 			= contato.getNumRG().toString();
			
			LoggerUtil.logWarn(getClass(), "Numero CFP antes de completar = " + numCpfCnpj);
			// Commons Lang leftPad pads to at least 11 characters and never truncates, so
			// "1234567890" becomes "01234567890", a 14-digit value passes unchanged, and a null
			// value stays null.
			numCpfCnpj = StringUtils.leftPad(numCpfCnpj, 11, "0");
			LoggerUtil.logWarn(getClass(), "Numero CFP apos de completar = " + numCpfCnpj);

			LoggerUtil.logWarn(getClass(), "Executando serviço RECUPERAR DADOS CLIENTE");
			
			// Argument order must match the DAO signature exactly, since most of these values are
			// strings and a swap would not fail to compile.
			RetornoSubmeterDados retorno = atualizacaoCadastral.submeterPessoa(
					  codigoClienteB
					, codigoUsuarioB
					, numeroContratoB
					, codigoPessoaB
					, contato.getNome()
					, numCpfCnpj
					, numRG
					, contato.getTelefone1()
					, contato.getTelefone2()
					, contato.getTelefone3()
					, contato.getObservacao()
					, tipoAcao
					, tipoContato);			
			
			Long errorCode = new Long(retorno.getHeader().getStatus().getCodigo());
			String errorDesc = retorno.getHeader().getStatus().getDescricao();
			
			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);
			
		}catch (Exception e) {
			response.setErrorCode(new Long("99"));
			response.setErrorDescription("Erro [" + e.getMessage() + "]");
			LoggerUtil.logError(getClass(), e);
			return response;

		}finally {
			LoggerUtil.logWarn(getClass(), "Response [" + response + "]");		
		}
		
		return response;
		
	}

	
	/**
	 * Submits a vehicle for a contract, sending only its plate; a null veiculo throws inside the
	 * try and yields code 99.
	 */
	public Response submeteDadosVeiculo(UsuarioRequest usuario, Long numeroContrato, Veiculo veiculo) {

		Response response = new Response();		

		try {
			AtualizacaoCadastralDAO atualizacaoCadastral = new AtualizacaoCadastralDAOImpl();

			BigInteger 	codigoClienteB 	= null;
			BigInteger 	codigoUsuarioB 	= null;
			BigInteger 	numeroContratoB	= null;
			
			if (usuario.getCodigoCliente() != null) 	codigoClienteB 	= new BigInteger(usuario.getCodigoCliente().toString());	
			if (usuario.getIdUsuario() != null) 		codigoUsuarioB 	= new BigInteger(usuario.getIdUsuario().toString());	
			if (numeroContrato != null) 				numeroContratoB = new BigInteger(numeroContrato.toString());
			
			RetornoSubmeterDados retorno = atualizacaoCadastral.submeteDadosVeiculo(
					  codigoClienteB
					, codigoUsuarioB
					, numeroContratoB
					, veiculo.getPlaca());			
										
			Long errorCode = new Long(retorno.getHeader().getStatus().getCodigo());
			String errorDesc = retorno.getHeader().getStatus().getDescricao();
			
			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);
			
		}catch (Exception e) {
			response.setErrorCode(new Long("99"));
			response.setErrorDescription("Erro [" + e.getMessage() + "]");
			LoggerUtil.logError(getClass(), e);
			return response;

		}finally {
			LoggerUtil.logWarn(getClass(), "Response [" + response + "]");		
		}
		
		return response;
		
	}

	/**
	 * Submits the full registration update: birth date, main address, billing address, phones and
	 * emails, plus the dados_atualizados string passed through untouched.
	 */
	public Response submeterDadosCadastrais(UsuarioRequest usuario, Contratante contratante, String dados_atualizados) {

		Response response = new Response();		

		try {
			AtualizacaoCadastralDAO atualizacaoCadastral = new AtualizacaoCadastralDAOImpl();
			
			BigInteger codigoCliente			= null;	
			BigInteger idUsuario				= null;
			String dataNascimentoS 				= null;
			String enderecoCep 					= null;
			String enderecoNumero 				= null;
			String enderecoCobrancaCep 			= null;
			String enderecoCobrancaNumero 		= null;			
			String enderecoCodigoPais		 	= null;
			String enderecoCobrancaCodigoPais	= null;
			
			// Built per call; the pattern turns 5 March 1990 into "05/03/1990", and a null birth
			// date is sent as null.
			SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

			if (usuario.getCodigoCliente() != null) 	codigoCliente 	= new BigInteger(usuario.getCodigoCliente().toString());
			if (usuario.getIdUsuario() != null) 		idUsuario 		= new BigInteger(usuario.getIdUsuario().toString());
			if (contratante.getDataNascimento() != null) dataNascimentoS = sdf.format(contratante.getDataNascimento());
			
			// These guards only decide whether the derived cep, number and country strings are
			// filled; each value's toString form is what gets sent.
			if (contratante.getEndereco() != null) { 			
				if (contratante.getEndereco().getCep() != null) {
					enderecoCep = contratante.getEndereco().getCep().toString();
				}
				
				if (contratante.getEndereco().getNumero() != null) {
					enderecoNumero = contratante.getEndereco().getNumero().toString();
				}
				
				if (contratante.getEndereco().getCodigoPais() != null) {
					enderecoCodigoPais = contratante.getEndereco().getCodigoPais().toString();
				}
				
			}			

			// Billing address values go through the same null checks as the main address above,
			// field by field.
			if (contratante.getEnderecoCobranca() != null) { 			
				if (contratante.getEnderecoCobranca().getCep() != null) {
					enderecoCobrancaCep = contratante.getEnderecoCobranca().getCep().toString();
				}
				
				if (contratante.getEnderecoCobranca().getNumero() != null) {
					enderecoCobrancaNumero = contratante.getEnderecoCobranca().getNumero().toString();
				}
				
				if (contratante.getEnderecoCobranca().getCodigoPais() != null) {
					enderecoCobrancaCodigoPais = contratante.getEnderecoCobranca().getCodigoPais().toString();
				}
			}
			
			// The remaining address fields are read straight from both address objects, so the
			// call needs both getEndereco and getEnderecoCobranca to be non-null, otherwise the
			// exception yields code 99.
			RetornoSubmeterDados retorno = atualizacaoCadastral.submeterDadosCadastrais(
					  codigoCliente
					, idUsuario
					, dataNascimentoS
					, enderecoCep
					, enderecoCodigoPais
					, contratante.getEndereco().getUf()
					, contratante.getEndereco().getDescricaoCidade()
					, contratante.getEndereco().getDescricaoBairro()
					, contratante.getEndereco().getDescricaoLogradouro()				
					, enderecoNumero
					, contratante.getEndereco().getComplemento()
					, contratante.getTelefone1()
					, contratante.getTelefone2()
					, contratante.getTelefone3()
					, contratante.getEmail()						
					, enderecoCobrancaCep
					, enderecoCobrancaCodigoPais
					, contratante.getEnderecoCobranca().getUf()
					, contratante.getEnderecoCobranca().getDescricaoCidade()
					, contratante.getEnderecoCobranca().getDescricaoBairro()
					, contratante.getEnderecoCobranca().getDescricaoLogradouro()				
					, enderecoCobrancaNumero
					, contratante.getEnderecoCobranca().getComplemento()
					, contratante.getTelefoneCobranca1()
					, contratante.getTelefoneCobranca2()
					, contratante.getTelefoneCobranca3()
					, contratante.getEmailCobranca()
					, contratante.getEmailNFe()					
					, dados_atualizados
					, contratante.getFaturaSomenteEmail()
					);			
			
			Long errorCode = new Long(retorno.getHeader().getStatus().getCodigo());
			String errorDesc = retorno.getHeader().getStatus().getDescricao();
			
			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);
			
		}catch (Exception e) {
			response.setErrorCode(new Long("99"));
			response.setErrorDescription("Erro [" + e.getMessage() + "]");
			LoggerUtil.logError(getClass(), e);
			return response;

		}finally {
			LoggerUtil.logWarn(getClass(), "Response [" + response + "]");		
		}
		
		return response;
		
	}
	
	/**
	 * Lists emergency contact persons for a client and contract, converting the body only when the
	 * status code is 0.
	 */
	public ListaPessoasResponse listarPessoasEmergencia(UsuarioRequest usuario, Long numeroContrato) {

		ListaPessoasResponse response = new ListaPessoasResponse();		

		try {
			CommonDAO commonDAO = new CommonDAOImpl();
			CommonDAOHelper commonDaoHelper = new CommonDAOHelper();
			BigInteger codigoClienteB = null;
			BigInteger numeroContratoB = null;
			
			RetornoXML retornoXML = null;

			if (usuario.getCodigoCliente() != null) 	codigoClienteB 	= new BigInteger(usuario.getCodigoCliente().toString());
			if (numeroContrato != null) 				numeroContratoB = new BigInteger(numeroContrato.toString());

			LoggerUtil.logWarn(getClass(), "Executando serviço LISTAR PESSOAS DE EMERGÊNCIA");
			retornoXML = commonDAO.listarPessoasEmergencia(codigoClienteB, numeroContratoB);
			
			// Long.valueOf yields the same numeric value as the constructor used elsewhere, so the
			// zero test below behaves the same.
			Long errorCode = Long.valueOf(retornoXML.getHeader().getStatus().getCodigo());
			String errorDesc = retornoXML.getHeader().getStatus().getDescricao();
			
			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);
			
			// On any nonzero code the persons list is left unset and only the service's code and
			// description reach the caller.
			if (errorCode == 0) {
				LoggerUtil.logWarn(getClass(), "Executando conversão de XML para Array de Pessoas");
				response.setPessoas(commonDaoHelper.createArrayPessoasEmergencia(retornoXML.getBody()));
			}
				
		}catch (Exception e) {
			response.setErrorCode(new Long("99"));
			response.setErrorDescription("Erro [" + e.getMessage() + "]");
			LoggerUtil.logError(getClass(), e);
			return response;

		}finally {
			LoggerUtil.logWarn(getClass(), "Response [" + response + "]");		
		}
		
		return response;
		
	}
	
	/**
	 * Asks the service to postpone the registration update for the client; although it returns a
	 * list response type, only the code and description are filled.
	 */
	public ListaPessoasResponse submeterAdiarAtualizacao(UsuarioRequest usuario) {

		ListaPessoasResponse response = new ListaPessoasResponse();		

		try {
			CommonDAO commonDAO = new CommonDAOImpl();
			CommonDAOHelper commonDaoHelper = new CommonDAOHelper();
			BigInteger codigoClienteB = null;
			
			RetornoXML retornoXML = null;

			if (usuario.getCodigoCliente() != null) 	codigoClienteB 	= new BigInteger(usuario.getCodigoCliente().toString());

			LoggerUtil.logWarn(getClass(), "Executando servico SUBMETER ADIAR ATUALIZACAO");
			// Only the client code is sent; a null client code is passed through as null.
			retornoXML = commonDAO.submeterAdiarAtualizacao(codigoClienteB);
			
			Long errorCode = Long.valueOf(retornoXML.getHeader().getStatus().getCodigo());
			String errorDesc = retornoXML.getHeader().getStatus().getDescricao();
			
			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);
				
		}catch (Exception e) {
			response.setErrorCode(new Long("99"));
			response.setErrorDescription("Erro [" + e.getMessage() + "]");
			LoggerUtil.logError(getClass(), e);
			return response;

		}finally {
			LoggerUtil.logWarn(getClass(), "Response [" + response + "]");		
		}
		
		return response;
		
	}
	
	/**
	 * Lists authorized persons for a client and contract, using the same flow as the emergency
	 * list but a different DAO call and helper conversion.
	 */
	public ListaPessoasResponse listarPessoasAutorizadas(UsuarioRequest usuario, Long numeroContrato) {

		ListaPessoasResponse response = new ListaPessoasResponse();		

		try {
			CommonDAO commonDAO = new CommonDAOImpl();
			CommonDAOHelper commonDaoHelper = new CommonDAOHelper();
			BigInteger codigoClienteB = null;
			BigInteger numeroContratoB = null;
			
			RetornoXML retornoXML = null;

			if (usuario.getCodigoCliente() != null) 	codigoClienteB 	= new BigInteger(usuario.getCodigoCliente().toString());
			if (numeroContrato != null) 				numeroContratoB = new BigInteger(numeroContrato.toString());

			LoggerUtil.logWarn(getClass(), "Executando serviço LISTAR PESSOAS DE AUTORIZADAS");
			retornoXML = commonDAO.listarPessoasAutorizadas(codigoClienteB, numeroContratoB);
			
			Long errorCode = Long.valueOf(retornoXML.getHeader().getStatus().getCodigo());
			String errorDesc = retornoXML.getHeader().getStatus().getDescricao();
			
			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);
			
			if (errorCode == 0) {
				LoggerUtil.logWarn(getClass(), "Executando conversão de XML para Array de Pessoas");
				// Runs only when the status code is 0, so a conversion failure here is reported to
				// the caller as code 99.
				response.setPessoas(commonDaoHelper.createArrayPessoasAutorizadas(retornoXML.getBody()));
			}
				
		}catch (Exception e) {
			response.setErrorCode(new Long("99"));
			response.setErrorDescription("Erro [" + e.getMessage() + "]");
			LoggerUtil.logError(getClass(), e);
			return response;

		}finally {
			LoggerUtil.logWarn(getClass(), "Response [" + response + "]");		
		}
		
		return response;
		
	}

	
	
	
}
