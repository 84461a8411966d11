/*
 * Serves stock-order requests for a representative: listing equipment and materials for selection
 * combos, and submitting an order built from chosen equipment and products. Each method converts
 * the user's client code to BigInteger, calls RealizarPedidoEstoqueDAOImpl and copies the returned
 * header status into the response. It uses RealizarPedidoEstoqueDAOHelper to turn XML into DTOs
 * and DTOs into XML. On code 0 the payload is filled; an exception inside the try becomes code 99
 * with its message, and the final response is logged at warn level.
 */
package br.com.prinevex.middleware.delegate;

import br.com.prinevex.middleware.integration.dao.helper.RealizarPedidoEstoqueDAOHelper;
import br.com.prinevex.middleware.integration.dao.impl.RealizarPedidoEstoqueDAOImpl;
import br.com.prinevex.middleware.service.dto.RetornoXML;
import br.com.prinevex.middleware.service.submeter.pedido.estoque.RetornoSubmeterPedidoEstoque;
import br.com.prinevex.portal.common.LoggerUtil;
import br.com.prinevex.portal.integration.dto.Equipamento;
import br.com.prinevex.portal.integration.dto.Pedido;
import br.com.prinevex.portal.integration.dto.Produto;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.ListaCombosResponse;
import br.com.prinevex.portal.integration.response.dto.PedidoResponse;

import java.math.BigInteger;

public class RealizarPedidoEstoqueDelegate {
  
  /**
   * Declares throws Exception, but everything after the object creation is caught, so only a
   * failure while building the helper or DAO can escape.
   */
  public ListaCombosResponse listarEquipamento(UsuarioRequest usuario) throws Exception {
    ListaCombosResponse response = new ListaCombosResponse();
    RealizarPedidoEstoqueDAOHelper realizarPedidoEstoqueDAOHelper = new RealizarPedidoEstoqueDAOHelper();
    RealizarPedidoEstoqueDAOImpl impl = new RealizarPedidoEstoqueDAOImpl();
    
    try {
      BigInteger codRepresentante = null;
      
      // The user's client code is sent as the representative code; null stays null for the DAO.
      if (usuario.getCodigoCliente() != null) {
        codRepresentante = new BigInteger(usuario.getCodigoCliente().toString());
      }
      
      // Unlike listarMateriais, the user id is handed to the DAO unconverted.
      RetornoXML retornoXML = impl.listarEquipamento(codRepresentante, usuario.getIdUsuario());
      Long errorCode = new Long(retornoXML.getHeader().getStatus().getCodigo());
      String errorDesc = retornoXML.getHeader().getStatus().getDescricao();
      response.setErrorCode(errorCode);
      response.setErrorDescription(errorDesc);
      
      if (errorCode == 0) {

        // Body XML is parsed into combo values only on success; other codes leave the values
        // unset.
        response.setValues(realizarPedidoEstoqueDAOHelper.createListaEquipamentos(retornoXML.getBody()));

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
   * Same flow as listarEquipamento, but both the user id and the client code are sent as
   * BigInteger.
   */
  public ListaCombosResponse listarMateriais(UsuarioRequest usuario) throws Exception {
    ListaCombosResponse response = new ListaCombosResponse();
    RealizarPedidoEstoqueDAOHelper realizarPedidoEstoqueDAOHelper = new RealizarPedidoEstoqueDAOHelper();
    RealizarPedidoEstoqueDAOImpl impl = new RealizarPedidoEstoqueDAOImpl();
    
    try {
      BigInteger codUsuario = null;
      BigInteger codRepresentante = null;
      
      // The user id is parsed as decimal text, so a non-numeric id throws NumberFormatException
      // here and ends up as code 99.
      if (usuario.getIdUsuario() != null) {
        codUsuario = new BigInteger(usuario.getIdUsuario());
      }
      
      if (usuario.getCodigoCliente() != null) {
        codRepresentante = new BigInteger(usuario.getCodigoCliente().toString());
      }
      
      RetornoXML retornoXML = impl.listarMateriais(codRepresentante, codUsuario);
      Long errorCode = new Long(retornoXML.getHeader().getStatus().getCodigo());
      String errorDesc = retornoXML.getHeader().getStatus().getDescricao();
      response.setErrorCode(errorCode);
      response.setErrorDescription(errorDesc);
      
      if (errorCode == 0) {

        response.setValues(realizarPedidoEstoqueDAOHelper.createListaMateriais(retornoXML.getBody()));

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
   * Submits one stock order. Both XML lists are built before the DAO call, so a helper failure
   * aborts the submission and is reported as code 99 without contacting the backend.
   */
  public PedidoResponse submeterPedidos(UsuarioRequest usuario,
                                        Equipamento[] equipamentos,
                                        Produto[] produtos) {
    
    PedidoResponse response = new PedidoResponse();
    
    RealizarPedidoEstoqueDAOHelper realizarPedidoEstoqueDAOHelper = new RealizarPedidoEstoqueDAOHelper();
    RealizarPedidoEstoqueDAOImpl impl = new RealizarPedidoEstoqueDAOImpl();
    
    try {
      BigInteger codRepresentante = null;
      
      if (usuario.getCodigoCliente() != null) {
        codRepresentante = new BigInteger(usuario.getCodigoCliente().toString());
      }
      
      String xmlListaEquipamentos = realizarPedidoEstoqueDAOHelper.createXmlListaEquipamentos(equipamentos);
      String xmlListaMateriais = realizarPedidoEstoqueDAOHelper.createXmlListaMateriais(produtos);
      
      RetornoSubmeterPedidoEstoque retorno = impl.submeterPedidos(codRepresentante,
                                                                  usuario.getIdUsuario(),
                                                                  xmlListaEquipamentos,
                                                                  xmlListaMateriais);
      
      Long errorCode = new Long(retorno.getHeader().getStatus().getCodigo());
      String errorDesc = retorno.getHeader().getStatus().getDescricao();
      response.setErrorCode(errorCode);
      response.setErrorDescription(errorDesc);
      
      if (errorCode == 0) {

        // Only the order number from the reply is used to build the Pedido returned on success.
        Pedido pedido = realizarPedidoEstoqueDAOHelper.createPedido(retorno.getNumeroPedido());
        response.setPedido(pedido);
      }
    } catch (Exception e) {
      response.setErrorCode(new Long("99"));
      response.setErrorDescription("Erro [" + e.getMessage() + "]");
      LoggerUtil.logError(getClass(), e);
    } finally {
      // Logs the response in every path that entered the try, after any catch has set code 99.
      LoggerUtil.logWarn(getClass(), "Response [" + response + "]");
    }
    
    return response;
  }

}
