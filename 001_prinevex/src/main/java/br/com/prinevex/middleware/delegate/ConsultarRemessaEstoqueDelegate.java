/*
 * Adapts portal requests about stock shipments into calls on the integration DAOs and turns their
 * replies into portal response objects. Each public method follows the same path: it converts the
 * user, shipment and filter values into BigInteger or formatted String parameters, calls one
 * method of ConsultarRemessaEstoqueDAOImpl or CommonDAOImpl, and copies the reply header's status
 * code and description into the response. It then maps the reply body through a helper, in some
 * methods only when that code is 0. The class has no fields, and every DAO, helper and date
 * formatter is created inside the call that uses it, so calls share no state and need no
 * particular order. Any Exception raised along the way is caught, logged and reported as error
 * code 99 with the message wrapped as "Erro [...]", and the finished response is always logged at
 * warn level before it is returned.
 */
package br.com.prinevex.middleware.delegate;

import br.com.prinevex.middleware.integration.dao.CommonDAO;
import br.com.prinevex.middleware.integration.dao.ConsultarRemessaEstoqueDAO;
import br.com.prinevex.middleware.integration.dao.helper.CommonDAOHelper;
import br.com.prinevex.middleware.integration.dao.helper.ConsultarRemessaEstoqueDAOHelper;
import br.com.prinevex.middleware.integration.dao.impl.CommonDAOImpl;
import br.com.prinevex.middleware.integration.dao.impl.ConsultarRemessaEstoqueDAOImpl;
import br.com.prinevex.middleware.service.dto.RetornoXML;
import br.com.prinevex.middleware.service.submeter.cancelamento.remessa.RetornoSubmeterCancelamentoRemessa;
import br.com.prinevex.middleware.service.submeter.recebimento.remessa.RetornoSubmeterRecebimentoRemessa;
import br.com.prinevex.middleware.service.submeter.remessa.RetornoSubmeterRemessa;
import br.com.prinevex.portal.common.LoggerUtil;
import br.com.prinevex.portal.integration.dto.Combo;
import br.com.prinevex.portal.integration.dto.Produto;
import br.com.prinevex.portal.integration.dto.Remessa;
import br.com.prinevex.portal.integration.dto.Representante;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.ListaCombosResponse;
import br.com.prinevex.portal.integration.response.dto.ListaGrupoImobilizadoResponse;
import br.com.prinevex.portal.integration.response.dto.ListaProdutosResponse;
import br.com.prinevex.portal.integration.response.dto.ListaRemessaResponse;
import br.com.prinevex.portal.integration.response.dto.RemessaResponse;
import br.com.prinevex.portal.integration.response.dto.Response;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ConsultarRemessaEstoqueDelegate {
	
    /**
     * Lists shipments for the user's client, filtered by shipment number, status and a date range.
     * Numbers missing from the input are sent as null, while a missing status or date is sent as
     * an empty string, so the DAO sees two different kinds of "absent" depending on the parameter
     * type.
     */
    public ListaRemessaResponse consultarListaRemessas(
    		Remessa remessa,
    		UsuarioRequest usuario,
    		Date dataInicial,
    		Date dataFinal){
    	// Construir o objeto Response de retorno
    	ListaRemessaResponse response = new ListaRemessaResponse();		
		try{
			// Classes de serviço
			ConsultarRemessaEstoqueDAO impl = new ConsultarRemessaEstoqueDAOImpl();
			// Turns the reply body into portal DTOs; it is only consulted after the status check
			// passes.
			CommonDAOHelper commonDaoHelper = new CommonDAOHelper();
			
			// Parâmetros de entrada de serviço
			java.math.BigInteger codigoCliente = null;
			java.math.BigInteger idUsuario = null;
			java.math.BigInteger numeroRemessa = null;
			// Text filters start as "" rather than null, and that empty text is what reaches the
			// service when the caller gives no date or status.
			String dtInicial = ""; 
			String dtFinal = ""; 
			String statusRemessa = ""; 
			
			// The pattern yields a two-digit day, a two-digit month and a four-digit year joined
			// by slashes. The formatter is local to this call, so concurrent calls never share one
			// instance.
			SimpleDateFormat dateformatddMMyyyy = new SimpleDateFormat("dd/MM/yyyy");
			
			// Preenchimento dos dados
			if(	usuario != null && 
					usuario.getCodigoCliente() != null) codigoCliente = new java.math.BigInteger(usuario.getCodigoCliente().toString());
			// The client code goes through toString() into the BigInteger constructor, while the
			// user id is handed to the constructor as returned. A null user or null field leaves
			// the parameter null, but a value the constructor cannot parse throws and ends as
			// error 99.
			if(	usuario != null && 
					usuario.getIdUsuario() != null) idUsuario = new java.math.BigInteger(usuario.getIdUsuario());
			// Only the shipment number is tested, not remessa itself, so a null remessa throws
			// here and the caller receives error 99 instead of a list.
			if(	remessa.getNumeroRemessa() != null) numeroRemessa = new java.math.BigInteger(remessa.getNumeroRemessa().toString());
			if(	remessa.getStatusRemessa() != null) statusRemessa = remessa.getStatusRemessa();
			// Each date is formatted only when given; wrapping the formatted text in a
			// StringBuilder and reading it back leaves the value unchanged.
			if(dataInicial != null) {
				StringBuilder DDMMYYYY = new StringBuilder(dateformatddMMyyyy.format(dataInicial));					            
	        	dtInicial = DDMMYYYY.toString(); 
			}
			if(dataFinal != null) {
				StringBuilder DDMMYYYY = new StringBuilder(dateformatddMMyyyy.format(dataFinal));					            
	        	dtFinal = DDMMYYYY.toString(); 
			}			
			// Execução do serviço
			RetornoXML retorno = 
					impl.consultarListaRemessas(
							codigoCliente,
							idUsuario,
							numeroRemessa,
							dtInicial,
							dtFinal,
							statusRemessa);
			// The header code becomes a Long; the later comparison with 0 unboxes it, so the test
			// is numeric and not by reference, and a code that cannot be converted throws into the
			// catch.
			Long errorCode = new Long(retorno.getHeader().getStatus().getCodigo());
			String errorDesc = retorno.getHeader().getStatus().getDescricao();
			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);
			// Only status 0 fills the shipment list; any other code is returned with the service's
			// own description and no shipments set.
			if(errorCode == 0)
				response.setRemessas(commonDaoHelper.createArrayListaRemessaEstoque(retorno.getBody()));
		} catch(Exception e){
			// Overwrites whatever status was already copied from the reply. For an exception whose
			// message is "timeout", the response carries code 99 and the description "Erro
			// [timeout]".
			response.setErrorCode(new Long("99"));
			response.setErrorDescription("Erro ["+e.getMessage()+"]");
			LoggerUtil.logError(getClass(),e);
		} finally {
			// Runs on success and on failure alike, writing the response's string form at warn
			// level.
			LoggerUtil.logWarn(getClass(),"Response ["+response+"]");
		}	
		// Reached after the finally block, so the caller always gets the object built above,
		// holding either the service status or 99.
		return response;
    }
    
    /**
     * Fetches the main data of one shipment from the user's client code, user id and shipment
     * number, and maps the body into a single shipment only on status 0.
     */
    public RemessaResponse consultarDadosPrincipaisRemessa(
    		Remessa remessa,
    		UsuarioRequest usuario){
    	// Construir o objeto Response de retorno
    	RemessaResponse response = new RemessaResponse();		
		try{
			// Classes de serviço
			ConsultarRemessaEstoqueDAO impl = new ConsultarRemessaEstoqueDAOImpl();
			// A new helper per call; it is used only when the reply status is 0.
			CommonDAOHelper commonDaoHelper = new CommonDAOHelper();
			
			// Parâmetros de entrada de serviço
			java.math.BigInteger codigoCliente = null;
			java.math.BigInteger idUsuario = null;
			java.math.BigInteger numeroRemessa = null;
			
			// Preenchimento dos dados
			if(	usuario != null && 
					usuario.getCodigoCliente() != null) codigoCliente = new java.math.BigInteger(usuario.getCodigoCliente().toString());
			if(	usuario != null && 
					usuario.getIdUsuario() != null) idUsuario = new java.math.BigInteger(usuario.getIdUsuario());
			// As in the list query, remessa must be non-null, but a missing shipment number is
			// allowed and sent as null.
			if(	remessa.getNumeroRemessa() != null) numeroRemessa = new java.math.BigInteger(remessa.getNumeroRemessa().toString());			
			// Execução do serviço
			RetornoXML retorno = 
					impl.consultarDadosPrincipaisRemessa(
							codigoCliente,
							idUsuario,
							numeroRemessa);
			Long errorCode = new Long(retorno.getHeader().getStatus().getCodigo());
			String errorDesc = retorno.getHeader().getStatus().getDescricao();
			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);
			// On a non-zero status the response keeps the service's code and description and its
			// shipment stays unset.
			if(errorCode == 0)
				response.setRemessa(commonDaoHelper.createArrayConsultarDadosPrincipaisRemessa(retorno.getBody()));
		} catch(Exception e){
			response.setErrorCode(new Long("99"));
			response.setErrorDescription("Erro ["+e.getMessage()+"]");
			LoggerUtil.logError(getClass(),e);
		} finally {
			LoggerUtil.logWarn(getClass(),"Response ["+response+"]");
		}	
		return response;
    }
    
    /**
     * Fetches the fixed-asset detail of one shipment as a list of asset groups, with the same
     * parameter conversion and error handling as the main-data query.
     */
    public ListaGrupoImobilizadoResponse consultarDetalheImobilizadoRemessa(
    		Remessa remessa,
    		UsuarioRequest usuario){
    	// Construir o objeto Response de retorno
    	ListaGrupoImobilizadoResponse response = new ListaGrupoImobilizadoResponse();		
		try{
			// Classes de serviço
			ConsultarRemessaEstoqueDAO impl = new ConsultarRemessaEstoqueDAOImpl();
			CommonDAOHelper commonDaoHelper = new CommonDAOHelper();
			
			// Parâmetros de entrada de serviço
			java.math.BigInteger codigoCliente = null;
			java.math.BigInteger idUsuario = null;
			java.math.BigInteger numeroRemessa = null;
			
			// Preenchimento dos dados
			if(	usuario != null && 
					usuario.getCodigoCliente() != null) codigoCliente = new java.math.BigInteger(usuario.getCodigoCliente().toString());
			if(	usuario != null && 
					usuario.getIdUsuario() != null) idUsuario = new java.math.BigInteger(usuario.getIdUsuario());
			// The DAO call that follows takes the shipment number first, then client code and user
			// id, an order that differs from the other shipment queries in this class.
			if(	remessa.getNumeroRemessa() != null) numeroRemessa = new java.math.BigInteger(remessa.getNumeroRemessa().toString());			
			// Execução do serviço
			RetornoXML retorno = 
					impl.consultarDetalheImobilizadoRemessa(
							numeroRemessa,
							codigoCliente,
							idUsuario);
			Long errorCode = new Long(retorno.getHeader().getStatus().getCodigo());
			String errorDesc = retorno.getHeader().getStatus().getDescricao();
			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);
			// Asset groups are mapped from the body only on status 0.
			if(errorCode == 0)
				response.setGrupoImobilizado(commonDaoHelper.createArrayConsultarDetalheImobilizadoRemessa(retorno.getBody()));
		} catch(Exception e){
			response.setErrorCode(new Long("99"));
			response.setErrorDescription("Erro ["+e.getMessage()+"]");
			LoggerUtil.logError(getClass(),e);
		} finally {
			LoggerUtil.logWarn(getClass(),"Response ["+response+"]");
		}	
		return response;
    }	
    
    /**
     * Fetches the material detail of one shipment. The result uses the same asset-group response
     * type as the fixed-asset detail but comes from a different DAO method and mapper.
     */
    public ListaGrupoImobilizadoResponse consultarDetalheMaterialRemessa(
    		Remessa remessa,
    		UsuarioRequest usuario){
    	// Construir o objeto Response de retorno
    	ListaGrupoImobilizadoResponse response = new ListaGrupoImobilizadoResponse();		
		try{
			// Classes de serviço
			ConsultarRemessaEstoqueDAO impl = new ConsultarRemessaEstoqueDAOImpl();
			CommonDAOHelper commonDaoHelper = new CommonDAOHelper();
			
			// Parâmetros de entrada de serviço
			java.math.BigInteger codigoCliente = null;
			java.math.BigInteger idUsuario = null;
			java.math.BigInteger numeroRemessa = null;
			
			// Preenchimento dos dados
			if(	usuario != null && 
					usuario.getCodigoCliente() != null) codigoCliente = new java.math.BigInteger(usuario.getCodigoCliente().toString());
			if(	usuario != null && 
					usuario.getIdUsuario() != null) idUsuario = new java.math.BigInteger(usuario.getIdUsuario());
			if(	remessa.getNumeroRemessa() != null) numeroRemessa = new java.math.BigInteger(remessa.getNumeroRemessa().toString());			
			// Execução do serviço
			RetornoXML retorno = 
					impl.consultarDetalheMaterialRemessa(
							codigoCliente,
							idUsuario,
							numeroRemessa);
			Long errorCode = new Long(retorno.getHeader().getStatus().getCodigo());
			String errorDesc = retorno.getHeader().getStatus().getDescricao();
			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);
			// Material groups are mapped from the body only on status 0.
			if(errorCode == 0)
				response.setGrupoImobilizado(commonDaoHelper.createArrayConsultarDetalheMaterialRemessa(retorno.getBody()));
		} catch(Exception e){
			response.setErrorCode(new Long("99"));
			response.setErrorDescription("Erro ["+e.getMessage()+"]");
			LoggerUtil.logError(getClass(),e);
		} finally {
			LoggerUtil.logWarn(getClass(),"Response ["+response+"]");
		}	
		return response;
    }    
    
    /**
     * Asks the service to cancel a shipment. Only the reply status is copied, since the plain
     * Response has no field for body data.
     */
    public Response submeterCancelamentoRemessa(
    		Remessa remessa,
    		UsuarioRequest usuario){
    	// Construir o objeto Response de retorno
    	Response response = new Response();		
		try{
			// Classes de serviço
			ConsultarRemessaEstoqueDAO impl = new ConsultarRemessaEstoqueDAOImpl();
			
			// Parâmetros de entrada de serviço
			java.math.BigInteger codigoCliente = null;
			java.math.BigInteger idUsuario = null;
			java.math.BigInteger numeroRemessa = null;
			
			// Preenchimento dos dados
			if(	usuario != null && 
					usuario.getCodigoCliente() != null) codigoCliente = new java.math.BigInteger(usuario.getCodigoCliente().toString());
			if(	usuario != null && 
					usuario.getIdUsuario() != null) idUsuario = new java.math.BigInteger(usuario.getIdUsuario());
			if(	remessa.getNumeroRemessa() != null) numeroRemessa = new java.math.BigInteger(remessa.getNumeroRemessa().toString());			
			// Execução do serviço
			RetornoSubmeterCancelamentoRemessa retorno = 
					impl.submeterCancelamentoRemessa(
							codigoCliente,
							idUsuario,
							numeroRemessa);
			// The caller sees the service's code and description unchanged; 99 is what this method
			// sets when something fails inside it.
			Long errorCode = new Long(retorno.getHeader().getStatus().getCodigo());
			String errorDesc = retorno.getHeader().getStatus().getDescricao();
			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);
		} catch(Exception e){
			response.setErrorCode(new Long("99"));
			response.setErrorDescription("Erro ["+e.getMessage()+"]");
			LoggerUtil.logError(getClass(),e);
		} finally {
			LoggerUtil.logWarn(getClass(),"Response ["+response+"]");
		}	
		return response;
    }    
    
    /**
     * Asks the service to register receipt of a shipment; apart from the DAO call and its reply
     * type it follows the same path as the cancellation method.
     */
    public Response submeterRecebimentoRemessa(
    		Remessa remessa,
    		UsuarioRequest usuario){
    	// Construir o objeto Response de retorno
    	Response response = new Response();		
		try{
			// Classes de serviço
			ConsultarRemessaEstoqueDAO impl = new ConsultarRemessaEstoqueDAOImpl();
			
			// Parâmetros de entrada de serviço
			java.math.BigInteger codigoCliente = null;
			java.math.BigInteger idUsuario = null;
			java.math.BigInteger numeroRemessa = null;
			
			// Preenchimento dos dados
			if(	usuario != null && 
					usuario.getCodigoCliente() != null) codigoCliente = new java.math.BigInteger(usuario.getCodigoCliente().toString());
			if(	usuario != null && 
					usuario.getIdUsuario() != null) idUsuario = new java.math.BigInteger(usuario.getIdUsuario());
			if(	remessa.getNumeroRemessa() != null) numeroRemessa = new java.math.BigInteger(remessa.getNumeroRemessa().toString());			
			// Execução do serviço
			RetornoSubmeterRecebimentoRemessa retorno = 
					impl.submeterRecebimentoRemessa(
							codigoCliente,
							idUsuario,
							numeroRemessa);
			Long errorCode = new Long(retorno.getHeader().getStatus().getCodigo());
			String errorDesc = retorno.getHeader().getStatus().getDescricao();
			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);
		} catch(Exception e){
			response.setErrorCode(new Long("99"));
			response.setErrorDescription("Erro ["+e.getMessage()+"]");
			LoggerUtil.logError(getClass(),e);
		} finally {
			LoggerUtil.logWarn(getClass(),"Response ["+response+"]");
		}	
		return response;
    } 
    
    
    /**
     * Loads the responsible-representative options for the user's client as combo entries.
     */
    public ListaCombosResponse listarRepresentanteResponsavelDestinatario(UsuarioRequest usuarioRequest){
    	// Construir o objeto Response de retorno
		ListaCombosResponse response = new ListaCombosResponse();
		try{
			
			// Combo lists go through CommonDAO rather than the shipment DAO; the DAO and the
			// helper are both new on each call.
			CommonDAO commonDAO = new CommonDAOImpl();
			CommonDAOHelper commonDAOHelper = new CommonDAOHelper();
			java.math.BigInteger codigoCliente = null;
			java.math.BigInteger idUsuario = null;
			
			
			if(	usuarioRequest != null && 
				usuarioRequest.getCodigoCliente() != null) codigoCliente = new java.math.BigInteger(usuarioRequest.getCodigoCliente().toString());
			
			if(	usuarioRequest != null && 
					usuarioRequest.getIdUsuario() != null) idUsuario = new java.math.BigInteger(usuarioRequest.getIdUsuario());
			
			RetornoXML retornoXML = commonDAO.listarRepresentanteResponsavelDestinatario(codigoCliente, idUsuario);
			response.setErrorCode(new Long(retornoXML.getHeader().getStatus().getCodigo()));
			response.setErrorDescription(retornoXML.getHeader().getStatus().getDescricao());
			
			// Unlike the shipment queries, the body is mapped whatever the status code. If mapping
			// an error reply throws, the catch replaces the copied status with 99.
			Combo[] representanteResponsavelDestinatario = commonDAOHelper.createArrayCombo(retornoXML.getBody());
			response.setValues(representanteResponsavelDestinatario);
			
		} catch(Exception e){
			response.setErrorCode(new Long("99"));
			response.setErrorDescription("Erro ["+e.getMessage()+"]");
			LoggerUtil.logError(getClass(),e);
		} finally {
			LoggerUtil.logWarn(getClass(),"Response ["+response+"]");
		}
		return response;		
	}

	/**
	 * Loads the stock-representative options linked to the given representative as combo entries.
	 */
	public ListaCombosResponse listarRepresentanteEstoqueDestinatario(UsuarioRequest usuarioRequest, Long codigoRepresentante){
		
		// Construir o objeto Response de retorno
		ListaCombosResponse response = new ListaCombosResponse();
		try{
			
			CommonDAO commonDAO = new CommonDAOImpl();
			CommonDAOHelper commonDAOHelper = new CommonDAOHelper();
			
			java.math.BigInteger codigoCliente = null;
			java.math.BigInteger idUsuario = null;
			java.math.BigInteger codRepresentante = null;
			
			if(	usuarioRequest != null && 
				usuarioRequest.getCodigoCliente() != null) codigoCliente = new java.math.BigInteger(usuarioRequest.getCodigoCliente().toString());
			
			if(	usuarioRequest != null && 
					usuarioRequest.getIdUsuario() != null) idUsuario = new java.math.BigInteger(usuarioRequest.getIdUsuario());
			
			// The guard tests the user and its id, not codigoRepresentante. With a present user, a
			// null codigoRepresentante makes toString() throw and the method answers 99; with no
			// user or id, the representative code stays null.
			if(	usuarioRequest != null && 
					usuarioRequest.getIdUsuario() != null) codRepresentante = new java.math.BigInteger(codigoRepresentante.toString());
			
			RetornoXML retornoXML = commonDAO.listarRepresentanteEstoqueDestinatario(codigoCliente, idUsuario, codRepresentante);
			
			Long errorCode = new Long(retornoXML.getHeader().getStatus().getCodigo());
			String errorDesc = retornoXML.getHeader().getStatus().getDescricao();
			
			// Options are built only on status 0; on any other code the values stay unset and only
			// the status fields are filled.
			if(errorCode == 0){
				Combo[] representanteEstoqueDestinatario = commonDAOHelper.createArrayCombo(retornoXML.getBody());
				response.setValues(representanteEstoqueDestinatario);
			}
			
			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);
			
		} catch(Exception e){
			response.setErrorCode(new Long("99"));
			response.setErrorDescription("Erro ["+e.getMessage()+"]");
			LoggerUtil.logError(getClass(),e);
		} finally {
			LoggerUtil.logWarn(getClass(),"Response ["+response+"]");
		}
		return response;		
	}
	
	/**
	 * Loads movement-type options for the user's client.
	 */
	public ListaCombosResponse listarTipoMovimentacao(UsuarioRequest usuarioRequest){
    	// Construir o objeto Response de retorno
		ListaCombosResponse response = new ListaCombosResponse();
		try{
			
			CommonDAO commonDAO = new CommonDAOImpl();
			CommonDAOHelper commonDAOHelper = new CommonDAOHelper();
			java.math.BigInteger codigoCliente = null;
			java.math.BigInteger idUsuario = null;
			
			
			if(	usuarioRequest != null && 
				usuarioRequest.getCodigoCliente() != null) codigoCliente = new java.math.BigInteger(usuarioRequest.getCodigoCliente().toString());
			
			if(	usuarioRequest != null && 
					usuarioRequest.getIdUsuario() != null) idUsuario = new java.math.BigInteger(usuarioRequest.getIdUsuario());
			
			RetornoXML retornoXML = commonDAO.listarTipoMovimentacao(codigoCliente, idUsuario);
			response.setErrorCode(new Long(retornoXML.getHeader().getStatus().getCodigo()));
			response.setErrorDescription(retornoXML.getHeader().getStatus().getDescricao());
			
			// Mapped without checking the status, like the other plain combo lists in this class.
			Combo[] tipoMovimentacao = commonDAOHelper.createArrayCombo(retornoXML.getBody());
			response.setValues(tipoMovimentacao);
			
		} catch(Exception e){
			response.setErrorCode(new Long("99"));
			response.setErrorDescription("Erro ["+e.getMessage()+"]");
			LoggerUtil.logError(getClass(),e);
		} finally {
			LoggerUtil.logWarn(getClass(),"Response ["+response+"]");
		}
		return response;
    }
	
	/**
	 * Loads material subgroup options; the local named tipoMovimentacao holds subgroup entries in
	 * this method.
	 */
	public ListaCombosResponse consultarSubgrupoMateriais(UsuarioRequest usuarioRequest){
    	// Construir o objeto Response de retorno
		ListaCombosResponse response = new ListaCombosResponse();
		try{
			
			CommonDAO commonDAO = new CommonDAOImpl();
			CommonDAOHelper commonDAOHelper = new CommonDAOHelper();
			java.math.BigInteger codigoCliente = null;
			java.math.BigInteger idUsuario = null;
			
			
			if(	usuarioRequest != null && 
				usuarioRequest.getCodigoCliente() != null) codigoCliente = new java.math.BigInteger(usuarioRequest.getCodigoCliente().toString());
			
			if(	usuarioRequest != null && 
					usuarioRequest.getIdUsuario() != null) idUsuario = new java.math.BigInteger(usuarioRequest.getIdUsuario());
			
			RetornoXML retornoXML = commonDAO.consultarSubgrupoMateriais(codigoCliente, idUsuario);
			response.setErrorCode(new Long(retornoXML.getHeader().getStatus().getCodigo()));
			response.setErrorDescription(retornoXML.getHeader().getStatus().getDescricao());
			
			Combo[] tipoMovimentacao = commonDAOHelper.createArrayCombo(retornoXML.getBody());
			response.setValues(tipoMovimentacao);
			
		} catch(Exception e){
			response.setErrorCode(new Long("99"));
			response.setErrorDescription("Erro ["+e.getMessage()+"]");
			LoggerUtil.logError(getClass(),e);
		} finally {
			LoggerUtil.logWarn(getClass(),"Response ["+response+"]");
		}
		return response;
    }
    
    /**
     * Searches the fixed assets held by a representative, filtered by asset type, product type and
     * product text, and maps the products only on status 0.
     */
    public ListaProdutosResponse consultarImobilizadoRepresentante(
    		UsuarioRequest usuarioRequest,
    		String tipoImobilizado,
    		Long codigoRepresentanteF, 
    		Long tipoProduto,
    		String produto){
    	// Construir o objeto Response de retorno
    	ListaProdutosResponse response = new ListaProdutosResponse();		
		try{
			// Classes de serviço
			CommonDAO commonDAO = new CommonDAOImpl();
			CommonDAOHelper commonDaoHelper = new CommonDAOHelper();
			
			// Parâmetros de entrada de serviço
			java.math.BigInteger codigoCliente = null;
			java.math.BigInteger idUsuario = null;
			java.math.BigInteger remetente = null;
			java.math.BigInteger tipoProdutoS = null;
			
			// Preenchimento dos dados
			if(	usuarioRequest != null && 
				usuarioRequest.getCodigoCliente() != null) codigoCliente = new java.math.BigInteger(usuarioRequest.getCodigoCliente().toString());
			
			if(	usuarioRequest != null && 
					usuarioRequest.getIdUsuario() != null) idUsuario = new java.math.BigInteger(usuarioRequest.getIdUsuario());
			
			// Like the stock-destination lookup, this guard checks the user id rather than
			// codigoRepresentanteF, so a null representative with a present user throws and yields
			// 99.
			if(usuarioRequest != null && 
					usuarioRequest.getIdUsuario() != null) remetente = new java.math.BigInteger(codigoRepresentanteF.toString());
			
			// tipoProduto becomes a BigInteger only when given; tipoImobilizado and produto are
			// passed to the DAO as received, null included.
			if(tipoProduto != null) tipoProdutoS = new java.math.BigInteger(tipoProduto.toString());
			
			// Execução do serviço
			RetornoXML retornoXML = 
					commonDAO.consultarImobilizadoRepresentante(codigoCliente, idUsuario, tipoImobilizado, remetente, tipoProdutoS, produto);
			Long errorCode = new Long(retornoXML.getHeader().getStatus().getCodigo());
			String errorDesc = retornoXML.getHeader().getStatus().getDescricao();
			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);
			if(errorCode == 0)
				response.setProdutos(commonDaoHelper.createArrayConsultarImobilizadoRepresentante(retornoXML.getBody()));
		} catch(Exception e){
			response.setErrorCode(new Long("99"));
			response.setErrorDescription("Erro ["+e.getMessage()+"]");
			LoggerUtil.logError(getClass(),e);
		} finally {
			LoggerUtil.logWarn(getClass(),"Response ["+response+"]");
		}	
		return response;
    }
    
    /**
     * Submits a new shipment. The sender and receiver representatives, movement type, carrier,
     * volume count, invoice number and note come from remessa. The two product arrays are
     * serialized to XML while the DAO call's arguments are evaluated.
     */
    public RemessaResponse submeterRemessa(
    		Remessa remessa,
    		UsuarioRequest usuarioRequest,
    		Produto[] listaImobilizado,
    		Produto[] listaMaterial){
    	// Construir o objeto Response de retorno
    	RemessaResponse response = new RemessaResponse();		
		try{
			// Classes de serviço
			ConsultarRemessaEstoqueDAOHelper daoHelper = new ConsultarRemessaEstoqueDAOHelper();
			ConsultarRemessaEstoqueDAO impl = new ConsultarRemessaEstoqueDAOImpl();
			
			// Parâmetros de entrada de serviço
			java.math.BigInteger codigoCliente = null;
			java.math.BigInteger idUsuario = null;
			java.math.BigInteger codRemetenteReprResp = null;
			java.math.BigInteger codRemetenteReprEstoque = null;
			java.math.BigInteger codDestinatarioReprResp = null;
			java.math.BigInteger codDestinatarioReprEstoque = null;
			java.math.BigInteger codTipoMovimentacao = null;
			java.math.BigInteger codTransportadora = null;
			java.math.BigInteger qtdeVolumes = null;
			java.math.BigInteger nfRemessa = null;
			
			// Preenchimento dos dados
			if(	usuarioRequest != null && 
					usuarioRequest.getCodigoCliente() != null) codigoCliente = new java.math.BigInteger(usuarioRequest.getCodigoCliente().toString());
			if(	usuarioRequest != null && 
					usuarioRequest.getIdUsuario() != null) idUsuario = new java.math.BigInteger(usuarioRequest.getIdUsuario());
			// remessa and its Representante must be present; each representative code is converted
			// only when non-null and is otherwise sent as null.
			if(	remessa.getRepresentante().getCodigoRemetenteRepreResponsavel() != null) codRemetenteReprResp = new java.math.BigInteger(remessa.getRepresentante().getCodigoRemetenteRepreResponsavel().toString());
			if(	remessa.getRepresentante().getCodigoRemetenteRepreEstoque() != null) codRemetenteReprEstoque = new java.math.BigInteger(remessa.getRepresentante().getCodigoRemetenteRepreEstoque().toString());
			if(	remessa.getRepresentante().getCodigoDestinatarioRepreEstoque() != null) codDestinatarioReprEstoque = new java.math.BigInteger(remessa.getRepresentante().getCodigoDestinatarioRepreEstoque().toString());
			if(	remessa.getRepresentante().getCodigoDestinatarioRepreResponsavel() != null) codDestinatarioReprResp = new java.math.BigInteger(remessa.getRepresentante().getCodigoDestinatarioRepreResponsavel().toString());
			if(	remessa.getTipoMovimentacaoRemessa() != null) codTipoMovimentacao = new java.math.BigInteger(remessa.getTipoMovimentacaoRemessa().toString());
			if(	remessa.getQuantidadeVolumes() != null) qtdeVolumes = new java.math.BigInteger(remessa.getQuantidadeVolumes().toString());
			// getTransportadoraRemessa() is dereferenced without a null test, so a shipment with
			// no carrier object ends as error 99 before any call is made.
			if(	remessa.getTransportadoraRemessa().getCodigoEmpresa() != null) codTransportadora = new java.math.BigInteger(remessa.getTransportadoraRemessa().getCodigoEmpresa().toString());
			if(	remessa.getNfRemessa() != null) nfRemessa = new java.math.BigInteger(remessa.getNfRemessa().toString());

			// Execução do serviço
			RetornoSubmeterRemessa retornoSubmeterRemessa = 
					impl.submeterRemessa(
							codigoCliente,
							idUsuario,
							codRemetenteReprResp,
							codRemetenteReprEstoque,
							codDestinatarioReprResp,
							codDestinatarioReprEstoque,
							codTipoMovimentacao,
							codTransportadora,
							qtdeVolumes,
							remessa.getObservacaoRemessa(),
							daoHelper.createXMLListaImobilizado(listaImobilizado),
							daoHelper.createXMLListaMaterial(listaMaterial),
							nfRemessa);
			// The status is copied before the body is read, so a later failure while reading the
			// body is the only path that turns it into 99.
			Long errorCode = new Long(retornoSubmeterRemessa.getHeader().getStatus().getCodigo());
			String errorDesc = retornoSubmeterRemessa.getHeader().getStatus().getDescricao();
			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);
			
			
			
			// The returned shipment is built from the reply body whatever the status code. The new
			// shipment number passes through its text form into a Long, and the invoice-required
			// flag is copied as is. If the body or its number is absent, the handler replaces the
			// status with 99.
			Remessa remessaS = new Remessa();
			remessaS.setNumeroRemessa(Long.valueOf(retornoSubmeterRemessa.getBody().getNumeroRemessa().toString()));
			remessaS.setNfObr(retornoSubmeterRemessa.getBody().getNfObrigatorio());
			
			// Only the responsible-sender name of the new Representante is filled, taken from the
			// reply; its other fields keep their defaults.
			Representante representante = new Representante();
			representante.setRemetenteReprResponsavel(retornoSubmeterRemessa.getBody().getRepnome());
			remessaS.setRepresentante(representante);
			
			response.setRemessa(remessaS);
			
			
			if(errorCode == 0){
			}
		} catch(Exception e){
			response.setErrorCode(new Long("99"));
			response.setErrorDescription("Erro ["+e.getMessage()+"]");
			LoggerUtil.logError(getClass(),e);
		} finally {
			LoggerUtil.logWarn(getClass(),"Response ["+response+"]");
		}	
		return response;
    }    
    
    /**
     * Loads fixed-asset type options; the body is mapped regardless of the status.
     */
    public ListaCombosResponse consultarTipoImobilizado(UsuarioRequest usuarioRequest){
    	// Construir o objeto Response de retorno
		ListaCombosResponse response = new ListaCombosResponse();
		try{
			
			CommonDAO commonDAO = new CommonDAOImpl();
			CommonDAOHelper commonDAOHelper = new CommonDAOHelper();
			java.math.BigInteger codigoCliente = null;
			java.math.BigInteger idUsuario = null;
			
			
			if(	usuarioRequest != null && 
				usuarioRequest.getCodigoCliente() != null) codigoCliente = new java.math.BigInteger(usuarioRequest.getCodigoCliente().toString());
			
			if(	usuarioRequest != null && 
					usuarioRequest.getIdUsuario() != null) idUsuario = new java.math.BigInteger(usuarioRequest.getIdUsuario());
			
			RetornoXML retornoXML = commonDAO.consultarTipoImobilizado(codigoCliente, idUsuario);
			response.setErrorCode(new Long(retornoXML.getHeader().getStatus().getCodigo()));
			response.setErrorDescription(retornoXML.getHeader().getStatus().getDescricao());
			
			Combo[] tipoImobilizado = commonDAOHelper.createArrayCombo(retornoXML.getBody());
			response.setValues(tipoImobilizado);
			
		} catch(Exception e){
			response.setErrorCode(new Long("99"));
			response.setErrorDescription("Erro ["+e.getMessage()+"]");
			LoggerUtil.logError(getClass(),e);
		} finally {
			LoggerUtil.logWarn(getClass(),"Response ["+response+"]");
		}
		return response;
    }
    
    /**
     * Queries material stock for a representative and a material subgroup, filtered by product
     * type, and maps the products only on status 0.
     */
    public ListaProdutosResponse consultarEstoqueMateriais(
    		UsuarioRequest usuarioRequest,
    		Long codigoRepresentanteF, 
    		int codigoSubGrupoMaterialF,
    		String tipoProduto){
    	// Construir o objeto Response de retorno
    	ListaProdutosResponse response = new ListaProdutosResponse();		
		try{
			// Classes de serviço
			CommonDAO commonDAO = new CommonDAOImpl();
			CommonDAOHelper commonDaoHelper = new CommonDAOHelper();
			
			// Parâmetros de entrada de serviço
			java.math.BigInteger codigoCliente = null;
			java.math.BigInteger idUsuario = null;
			java.math.BigInteger codigoRepresentante = null;
			java.math.BigInteger codigoSubGrupo = null;
			
			// Preenchimento dos dados
			if(	usuarioRequest != null && 
				usuarioRequest.getCodigoCliente() != null) codigoCliente = new java.math.BigInteger(usuarioRequest.getCodigoCliente().toString());		
			if(	usuarioRequest != null && 
					usuarioRequest.getIdUsuario() != null) idUsuario = new java.math.BigInteger(usuarioRequest.getIdUsuario());		
			// This guard also checks the user id, not codigoRepresentanteF; a null representative
			// code with a present user throws and yields 99.
			if(usuarioRequest != null && 
				usuarioRequest.getIdUsuario() != null) codigoRepresentante = new java.math.BigInteger(codigoRepresentanteF.toString());	
			
			// codigoSubGrupoMaterialF is a primitive int, so it is always converted and never sent
			// as null: 0 is sent as BigInteger 0, and 12 as 12.
			codigoSubGrupo = new java.math.BigInteger(String.valueOf(codigoSubGrupoMaterialF));
			
			RetornoXML retornoXML = commonDAO.consultarEstoqueMateriais(codigoCliente, idUsuario, codigoRepresentante, codigoSubGrupo, tipoProduto);
			
			Long errorCode = new Long(retornoXML.getHeader().getStatus().getCodigo());
			String errorDesc = retornoXML.getHeader().getStatus().getDescricao();
			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);
			
			// Stock products are mapped only on status 0.
			if(errorCode == 0)
				response.setProdutos(commonDaoHelper.createArrayConsultarEstoqueMateriais(retornoXML.getBody()));
		} catch(Exception e){
			response.setErrorCode(new Long("99"));
			response.setErrorDescription("Erro ["+e.getMessage()+"]");
			LoggerUtil.logError(getClass(),e);
		} finally {
			LoggerUtil.logWarn(getClass(),"Response ["+response+"]");
		}	
		return response;
    }
    
    /**
     * Loads carrier options for the user's client; the body is mapped regardless of the status.
     */
    public ListaCombosResponse consultarTransportadoras(UsuarioRequest usuarioRequest){
    	// Construir o objeto Response de retorno
		ListaCombosResponse response = new ListaCombosResponse();
		try{

			CommonDAO commonDAO = new CommonDAOImpl();
			CommonDAOHelper commonDAOHelper = new CommonDAOHelper();
			java.math.BigInteger codigoCliente = null;
			java.math.BigInteger idUsuario = null;
			
			if(	usuarioRequest != null && 
				usuarioRequest.getCodigoCliente() != null) codigoCliente = new java.math.BigInteger(usuarioRequest.getCodigoCliente().toString());
			
			if(	usuarioRequest != null && 
					usuarioRequest.getIdUsuario() != null) idUsuario = new java.math.BigInteger(usuarioRequest.getIdUsuario());
			
			RetornoXML retornoXML = commonDAO.consultarTransportadoras(codigoCliente, idUsuario);
			response.setErrorCode(new Long(retornoXML.getHeader().getStatus().getCodigo()));
			response.setErrorDescription(retornoXML.getHeader().getStatus().getDescricao());
			
			Combo[] transportadoras = commonDAOHelper.createArrayCombo(retornoXML.getBody());
			response.setValues(transportadoras);
			
		} catch(Exception e){
			response.setErrorCode(new Long("99"));
			response.setErrorDescription("Erro ["+e.getMessage()+"]");
			LoggerUtil.logError(getClass(),e);
		} finally {
			LoggerUtil.logWarn(getClass(),"Response ["+response+"]");
		}
		return response;
    }
    
    /**
     * Loads other fixed-asset options for a product type as combo entries.
     */
    public ListaCombosResponse consultarImobilizadoOutros(UsuarioRequest usuarioRequest, String tipoProduto){
		
		// Construir o objeto Response de retorno
		ListaCombosResponse response = new ListaCombosResponse();
		try{
			
			CommonDAO commonDAO = new CommonDAOImpl();
			CommonDAOHelper commonDAOHelper = new CommonDAOHelper();
			
			java.math.BigInteger codigoCliente = null;
			
			if(	usuarioRequest != null && 
				usuarioRequest.getCodigoCliente() != null) codigoCliente = new java.math.BigInteger(usuarioRequest.getCodigoCliente().toString());
			
			// The user id goes to the DAO exactly as usuarioRequest returns it, without BigInteger
			// conversion. usuarioRequest is dereferenced here without a test, so a null request
			// throws and gives 99 even though the client-code step above allows null.
			RetornoXML retornoXML = commonDAO.consultarImobilizadoOutros(codigoCliente, usuarioRequest.getIdUsuario(), tipoProduto);
			
			Long errorCode = new Long(retornoXML.getHeader().getStatus().getCodigo());
			String errorDesc = retornoXML.getHeader().getStatus().getDescricao();
			
			// Options are built only on status 0, and the status fields are set afterwards.
			if(errorCode == 0){
				Combo[] representanteEstoque = commonDAOHelper.createArrayCombo(retornoXML.getBody());
				response.setValues(representanteEstoque);
			}
			
			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);
			
		} catch(Exception e){
			response.setErrorCode(new Long("99"));
			response.setErrorDescription("Erro ["+e.getMessage()+"]");
			LoggerUtil.logError(getClass(),e);
		} finally {
			LoggerUtil.logWarn(getClass(),"Response ["+response+"]");
		}
		return response;		
	}

	/**
	 * Loads stock-representative options for the user's client; the body is mapped regardless of
	 * the status.
	 */
	public ListaCombosResponse listarRepresentanteEstoque(UsuarioRequest usuarioRequest){
    	// Construir o objeto Response de retorno
		ListaCombosResponse response = new ListaCombosResponse();
		try{
			
			CommonDAO commonDAO = new CommonDAOImpl();
			CommonDAOHelper commonDAOHelper = new CommonDAOHelper();
			java.math.BigInteger codigoCliente = null;
			java.math.BigInteger idUsuario = null;
			
			
			if(	usuarioRequest != null && 
				usuarioRequest.getCodigoCliente() != null) codigoCliente = new java.math.BigInteger(usuarioRequest.getCodigoCliente().toString());
			
			if(	usuarioRequest != null && 
					usuarioRequest.getIdUsuario() != null) idUsuario = new java.math.BigInteger(usuarioRequest.getIdUsuario());
			
			RetornoXML retornoXML = commonDAO.listarRepresentanteEstoque(codigoCliente, idUsuario);
			response.setErrorCode(new Long(retornoXML.getHeader().getStatus().getCodigo()));
			response.setErrorDescription(retornoXML.getHeader().getStatus().getDescricao());
			
			Combo[] representanteEstoque = commonDAOHelper.createArrayCombo(retornoXML.getBody());
			response.setValues(representanteEstoque);
			
		} catch(Exception e){
			response.setErrorCode(new Long("99"));
			response.setErrorDescription("Erro ["+e.getMessage()+"]");
			LoggerUtil.logError(getClass(),e);
		} finally {
			LoggerUtil.logWarn(getClass(),"Response ["+response+"]");
		}
		return response;
    }
}
