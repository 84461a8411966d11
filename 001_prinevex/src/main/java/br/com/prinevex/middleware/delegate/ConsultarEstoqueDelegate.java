/*
 * Passes the portal's stock, immobilized-asset and order queries to ConsultarEstoqueDAO and maps
 * the XML result into response DTOs. Each public method runs the same steps. It builds a fresh DAO
 * and CommonDAOHelper, converts the nullable numeric filters to BigInteger, calls one DAO query
 * and copies the header status code and description into the response. Only when that code is 0
 * does it parse the XML body with the helper. Any exception replaces the status with code 99 and
 * the exception message, and a finally block logs the response. The class keeps no fields, so
 * calls share no state.
 */
package br.com.prinevex.middleware.delegate;

import br.com.prinevex.middleware.integration.dao.ConsultarEstoqueDAO;
import br.com.prinevex.middleware.integration.dao.helper.CommonDAOHelper;
import br.com.prinevex.middleware.integration.dao.impl.ConsultarEstoqueDAOImpl;
import br.com.prinevex.middleware.service.dto.RetornoXML;
import br.com.prinevex.portal.common.LoggerUtil;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.ListaDetalheImobilizadosResponse;
import br.com.prinevex.portal.integration.response.dto.ListaGrupoImobilizadoResponse;
import br.com.prinevex.portal.integration.response.dto.ListaPedidosResponse;
import br.com.prinevex.portal.integration.response.dto.PedidoResponse;

import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ConsultarEstoqueDelegate {

	/**
	 * Método que consulta o estoque analítico.
	 * @param usuario
	 * @param codigoRepresentante
	 * @param tipoProduto 
	 * @return
	 */
	public ListaGrupoImobilizadoResponse consultarEstoqueAnalitico( UsuarioRequest usuario, Long codigoRepresentante,
			String tipoProduto ) {
		
		// The response is created before the try so that the catch and finally blocks can always
		// fill it and log it, and the method returns it even when the DAO call fails.
		ListaGrupoImobilizadoResponse responseGrupoImobilizado = new ListaGrupoImobilizadoResponse();		
		try {
			ConsultarEstoqueDAO consultarEstoqueDAO = new ConsultarEstoqueDAOImpl();
			CommonDAOHelper commonDaoHelper = new CommonDAOHelper();
			
			// Absent ids stay null, so the DAO gets null rather than zero. A null usuario throws
			// at the next line, and the catch turns that into code 99.
			BigInteger codCliente = null;
			BigInteger userID = null;
			if (usuario.getCodigoCliente() != null) {
				codCliente = BigInteger.valueOf(usuario.getCodigoCliente());
			}
			if (usuario.getIdUsuario() != null) {
				// The id is converted through its decimal text, so this works for any numeric
				// wrapper type: 42 becomes "42", which becomes BigInteger 42.
				userID = new BigInteger(usuario.getIdUsuario().toString());
			}

			LoggerUtil.logWarn(getClass(), "Executando serviço CONSULTAR ESTOQUE ANALÍTICO");
			// Realiza a chamada ao banco de dados
			RetornoXML retornoXML = consultarEstoqueDAO.consultarEstoqueAnalitico( codCliente, userID, codigoRepresentante,
					tipoProduto );
			// Seta os dados do cabecalho no response
			Long errorCode = new Long( retornoXML.getHeader().getStatus().getCodigo() );
			String errorDesc = retornoXML.getHeader().getStatus().getDescricao();
			// The header is copied before the body check, so the caller sees the DAO's own code
			// and description even when no data comes back.
			responseGrupoImobilizado.setErrorCode( errorCode );
			responseGrupoImobilizado.setErrorDescription( errorDesc );

			// Only status 0 parses the body. Any other code leaves the group list as the new
			// response holds it.
			if ( errorCode == 0L ) {					
				responseGrupoImobilizado.setGrupoImobilizado( commonDaoHelper.createArrayEstoqueAnalitico( retornoXML.getBody() ) );
			}
		} catch ( Exception e ) {
			// This overrides any header already copied from the DAO. For example, an exception
			// with message "timeout" yields code 99 and the description "Erro [timeout]".
			responseGrupoImobilizado.setErrorCode(new Long("99"));
			responseGrupoImobilizado.setErrorDescription("Erro [" + e.getMessage() + "]");
			LoggerUtil.logError(getClass(), e);
		} finally {
			// This runs on both the success and the exception path and logs the response's
			// toString.
			LoggerUtil.logWarn(getClass(), "Response [" + responseGrupoImobilizado + "]");
		}
		return responseGrupoImobilizado;
	}

	/**
	 * Método que consulta o estoque imobilizado.
	 * @param usuario
	 * @param codigoRepresentante
	 * @param tipoProduto 
	 * @return
	 * @throws Exception 
	 */
	public ListaGrupoImobilizadoResponse consultarEstoqueImobilizado( UsuarioRequest usuario, Long codigoRepresentante,
			String tipoProduto ) throws Exception {
		ListaGrupoImobilizadoResponse responseGrupoImobilizado = new ListaGrupoImobilizadoResponse();
		try {
			ConsultarEstoqueDAO consultarEstoqueDAO = new ConsultarEstoqueDAOImpl();
			CommonDAOHelper commonDaoHelper = new CommonDAOHelper();
			BigInteger codCliente = null;
			BigInteger codigoReprPesquisa = null;
			if ( usuario.getCodigoCliente() != null ) {
				codCliente = BigInteger.valueOf( usuario.getCodigoCliente() );
			}

			// Here the representative code is converted to BigInteger. The analytic query instead
			// passes the Long through unchanged.
			if ( codigoRepresentante != null ) {
				codigoReprPesquisa = BigInteger.valueOf( codigoRepresentante );
			}
			
			// In the next call the user id goes to the DAO as text through toString, so a null id
			// throws there and ends in code 99.
			LoggerUtil.logWarn( getClass(), "Executando serviço consultar Estoque Imobilizado" );
			// Realiza a chamada ao banco de dados
			RetornoXML retornoXML = consultarEstoqueDAO.consultarEstoqueImobilizado( codCliente,
					usuario.getIdUsuario().toString(), codigoReprPesquisa, tipoProduto );
			// Seta os dados do cabecalho no response
			Long errorCode = new Long( retornoXML.getHeader().getStatus().getCodigo() );
			String errorDesc = retornoXML.getHeader().getStatus().getDescricao();
			responseGrupoImobilizado.setErrorCode( errorCode );
			responseGrupoImobilizado.setErrorDescription( errorDesc );

			if ( errorCode == 0L ) {
				// This uses the helper's consultarEstoqueImobilizado parser instead of
				// createArrayEstoqueAnalitico, yet it fills the same grupo imobilizado field.
				responseGrupoImobilizado.setGrupoImobilizado( commonDaoHelper.consultarEstoqueImobilizado( retornoXML.getBody() ) );
			}
		} catch ( Exception e ) {
			responseGrupoImobilizado.setErrorCode(new Long("99"));
			responseGrupoImobilizado.setErrorDescription("Erro [" + e.getMessage() + "]");
			LoggerUtil.logError(getClass(), e);
		} finally {
			LoggerUtil.logWarn(getClass(), "Response [" + responseGrupoImobilizado + "]");
		}
		return responseGrupoImobilizado;
	}

	/**
	 * Método que consulta o detalhe imobilizado.
	 * @param usuarioRequest
	 * @param codigoRepresentante
	 * @param statusPesquisa
	 * @param codigoModeloImobilizado
	 * @param tipoImobilizado
	 * @param tipoProduto 
	 * @return
	 */
	public ListaDetalheImobilizadosResponse consultarDetalheImobilizado( UsuarioRequest usuarioRequest,
			Long codigoRepresentante, int statusPesquisa, int codigoModeloImobilizado, int tipoImobilizado,
			String tipoProduto) {
		ListaDetalheImobilizadosResponse responseProdutos = new ListaDetalheImobilizadosResponse();
		try {
			ConsultarEstoqueDAO consultarEstoqueDAO = new ConsultarEstoqueDAOImpl();
			CommonDAOHelper commonDaoHelper = new CommonDAOHelper();
			
			BigInteger codCliente = null;
			BigInteger codigoReprPesquisa = null;
			BigInteger codReprPesquisa = null;
			BigInteger status = null;
			BigInteger codigoTipoImobilizado = null;
			BigInteger codigoModeloF = null;
			
			if (usuarioRequest.getCodigoCliente() != null) {
				codCliente = BigInteger.valueOf(usuarioRequest.getCodigoCliente());
			}

			if ( codigoRepresentante != null ) {
				codReprPesquisa = BigInteger.valueOf( codigoRepresentante);
			}

			// Status and asset type are primitive ints, so they are always converted and never
			// null; for example, 3 becomes BigInteger 3.
			status = BigInteger.valueOf( statusPesquisa );
			codigoTipoImobilizado = BigInteger.valueOf( tipoImobilizado );
			// Modelo 0 significa sem filtro de modelo
			if ( codigoModeloImobilizado == 0 ){
				codigoModeloF = null;
			}
			else {
				// Any non-zero model, negatives included, is passed on as-is; for example, 12
				// filters on model 12.
				codigoModeloF = BigInteger.valueOf( codigoModeloImobilizado );
			}

			LoggerUtil.logWarn(getClass(), "Executando serviço consultar Detalhe Imobilizado");
			// Realiza a chamada ao banco de dados
			RetornoXML retornoXML = consultarEstoqueDAO.consultarDetalheImobilizado( codCliente,
					usuarioRequest.getIdUsuario().toString(), codReprPesquisa, status, codigoModeloF,
					codigoTipoImobilizado, tipoProduto);
			// Seta os dados do cabecalho no response
			Long errorCode = new Long(retornoXML.getHeader().getStatus().getCodigo());
			String errorDesc = retornoXML.getHeader().getStatus().getDescricao();
			responseProdutos.setErrorCode( errorCode );
			responseProdutos.setErrorDescription( errorDesc );

			if ( errorCode == 0L ) {
				// The same body string is handed to three separate helper calls, one each for the
				// asset name, its status and the product list. Each call parses it on its own.
				responseProdutos.setNomeImobilizado( commonDaoHelper.getNomeImobilizado( retornoXML.getBody() ) );
				responseProdutos.setStatusImobilizado( commonDaoHelper.getStatusImobilizado( retornoXML.getBody() ) );
				responseProdutos.setProdutos( commonDaoHelper.consultarDetalheImobilizado( retornoXML.getBody() ) );
			}
		} catch ( Exception e ) {
			responseProdutos.setErrorCode(new Long("99"));
			responseProdutos.setErrorDescription("Erro [" + e.getMessage() + "]");
			LoggerUtil.logError(getClass(), e);
		} finally {
			LoggerUtil.logWarn(getClass(), "Response [" + responseProdutos + "]");
		}
		return responseProdutos;
	}

	/**
	 * Método que consulta uma lista de pedidos.
	 * @param usuario
	 * @param numeroPedidoF
	 * @param dataIncialF
	 * @param dataFinalF
	 * @param statusPedidoF
	 * @return
	 */
	public ListaPedidosResponse consultarListaPedidos( UsuarioRequest usuario, Long numeroPedidoF,
			Date dataIncialF, Date dataFinalF, String statusPedidoF) {
		ListaPedidosResponse responsePedidos = new ListaPedidosResponse();
		try {
			ConsultarEstoqueDAO consultarEstoqueDAO = new ConsultarEstoqueDAOImpl();
			CommonDAOHelper commonDaoHelper = new CommonDAOHelper();
			
			BigInteger codCliente = null;
			BigInteger numPedido = null;
			// Missing dates go to the DAO as empty strings, not null, unlike the numeric filters,
			// which stay null.
			String dtInicial = "";
			String dtFinal = "";
			// The pattern writes the day and month as two digits and the year as four digits,
			// separated by slashes. A new formatter is built on every call.
			SimpleDateFormat dateformatddMMyyyy = new SimpleDateFormat("dd/MM/yyyy");
			
			if(usuario.getCodigoCliente()!=null){
				codCliente = BigInteger.valueOf(usuario.getCodigoCliente());
			}
						
			if ( numeroPedidoF != null ) {
				numPedido = BigInteger.valueOf( numeroPedidoF);
			}
			
			if ( dataIncialF != null ) {
				// This formats the date with the default time zone of the JVM.
				StringBuilder DDMMYYYY = new StringBuilder(dateformatddMMyyyy.format(dataIncialF));
				dtInicial = DDMMYYYY.toString();
			}
			
			if ( dataFinalF != null ) {
				StringBuilder DDMMYYYY = new StringBuilder(dateformatddMMyyyy.format(dataFinalF));
				dtFinal = DDMMYYYY.toString();
			}
						
			LoggerUtil.logWarn(getClass(), "Executando serviço consultar Lista Pedidos");
			// Realiza a chamada ao banco de dados
			RetornoXML retornoXML = consultarEstoqueDAO.consultarListaPedidos( codCliente,
					usuario.getIdUsuario().toString(), numPedido, dtInicial, dtFinal, statusPedidoF);
			// Seta os dados do cabecalho no response
			Long errorCode = new Long(retornoXML.getHeader().getStatus().getCodigo());
			String errorDesc = retornoXML.getHeader().getStatus().getDescricao();
			responsePedidos.setErrorCode( errorCode );
			responsePedidos.setErrorDescription( errorDesc );

			if ( errorCode == 0L ) {
				// The order list is parsed only for status 0. Otherwise the response carries just
				// the header.
				responsePedidos.setPedidos( commonDaoHelper.createArrayListarPedidos( retornoXML.getBody() ) );
			}
		} catch ( Exception e ) {
			responsePedidos.setErrorCode(new Long("99"));
			responsePedidos.setErrorDescription("Erro [" + e.getMessage() + "]");
			LoggerUtil.logError(getClass(), e);
		} finally {
			LoggerUtil.logWarn(getClass(), "Response [" + responsePedidos + "]");
		}
		return responsePedidos;
	}

	/**
	 * Método que consulta o detalhe de um pedido.
	 * @param usuario
	 * @param numeroPedido
	 * @return
	 */
	public PedidoResponse consultarDetalhePedido( UsuarioRequest usuario, Long numeroPedido) {
		PedidoResponse responsePedidos = new PedidoResponse();
		try {
			ConsultarEstoqueDAO consultarEstoqueDAO = new ConsultarEstoqueDAOImpl();
			CommonDAOHelper commonDaoHelper = new CommonDAOHelper();
			
			BigInteger codCliente = null;
			BigInteger numPedido = null;
			
			if(usuario.getCodigoCliente()!=null){
				codCliente = BigInteger.valueOf(usuario.getCodigoCliente());
			}
						
			// A null order number reaches the DAO as null; it is not rejected here.
			if ( numeroPedido != null ) {
				numPedido = BigInteger.valueOf( numeroPedido);
			}
						
			LoggerUtil.logWarn(getClass(), "Executando serviço consultar Detalhe Pedido");
			// Realiza a chamada ao banco de dados
			RetornoXML retornoXML = consultarEstoqueDAO.consultarDetalhePedido( codCliente,
					usuario.getIdUsuario().toString(), numPedido);
			// Seta os dados do cabecalho no response
			Long errorCode = new Long(retornoXML.getHeader().getStatus().getCodigo());
			String errorDesc = retornoXML.getHeader().getStatus().getDescricao();
			responsePedidos.setErrorCode( errorCode );
			responsePedidos.setErrorDescription( errorDesc );

			if ( errorCode == 0L ) {
				// Despite its name, createArrayDetalhePedido's result is stored as the single
				// order of the response.
				responsePedidos.setPedido( commonDaoHelper.createArrayDetalhePedido( retornoXML.getBody() ) );
			}
		} catch ( Exception e ) {
			responsePedidos.setErrorCode(new Long("99"));
			responsePedidos.setErrorDescription("Erro [" + e.getMessage() + "]");
			LoggerUtil.logError(getClass(), e);
		} finally {
			LoggerUtil.logWarn(getClass(), "Response [" + responsePedidos + "]");
		}
		return responsePedidos;
	}
	
}
