/*
 * Forwards stock-order calls to a lazily created RealizarPedidoEstoqueDelegate: listing the
 * client's equipment, listing materials, and submitting an order made of equipment and product
 * arrays. Each method logs BEGIN, its own name, its parameters, and then END from a finally block.
 * It returns the delegate's result as is and catches no exceptions.
 */
package br.com.prinevex.portal.integration.dao.impl;

import br.com.prinevex.middleware.delegate.RealizarPedidoEstoqueDelegate;
import br.com.prinevex.portal.common.LoggerUtil;
import br.com.prinevex.portal.integration.dao.RealizarPedidoEstoqueDAO;
import br.com.prinevex.portal.integration.dto.Equipamento;
import br.com.prinevex.portal.integration.dto.Produto;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.ListaCombosResponse;
import br.com.prinevex.portal.integration.response.dto.PedidoResponse;

import javax.xml.rpc.ServiceException;

/**
 * Classe que herda das propriedades hierarquicas definidas pelo DAO de
 * RealizarPedidoEstoque implementando todos os seus métodos.
 */

public class RealizarPedidoEstoqueDAOImpl implements RealizarPedidoEstoqueDAO {

	/**
	 * Stays null until getRealizarPedidoEstoqueDelegate first runs, then is reused by all three
	 * methods.
	 */
	private RealizarPedidoEstoqueDelegate realizarPedidoEstoqueDelegate;
	
	/**
	 * Propriedade para acesso ao Delegate.
	 */
	private RealizarPedidoEstoqueDelegate getRealizarPedidoEstoqueDelegate() {
		// Lazy creation: only the first call builds the delegate.
		if (this.realizarPedidoEstoqueDelegate == null) {
			this.realizarPedidoEstoqueDelegate = new RealizarPedidoEstoqueDelegate();
		}
		return this.realizarPedidoEstoqueDelegate;
	}
	
	/**
	 * Metodo que lista os equipamentos do cliente.
	 * @param usuario
	 * @return
	 * @throws Exception
	 */
	@Override
	public ListaCombosResponse listarEquipamento(UsuarioRequest usuario) throws Exception {
		
		try{
			LoggerUtil.logWarn(this.getClass(), "BEGIN");
			StringBuffer log = new StringBuffer();
			
			// The method name is logged on its own line because the parameter header below does
			// not include it.
			LoggerUtil.logWarn(this.getClass(), "listarEquipamento.");
			log.append("\n\n\n PARÂMETROS ");
			log.append("\n\t - usuario [").append(usuario).append("]");
			LoggerUtil.logWarn(this.getClass(), log.toString());
			
			return getRealizarPedidoEstoqueDelegate().listarEquipamento(usuario);
		}finally {
			LoggerUtil.logWarn(this.getClass(), "END");	
		}
	}
	
	/**
	 * Metodo que traz os materiais do cliente.
	 * @param usuario
	 * @return
	 * @throws Exception
	 */
	@Override
	public ListaCombosResponse listarMateriais(UsuarioRequest usuario) throws Exception {
		
		try{
			LoggerUtil.logWarn(this.getClass(), "BEGIN");
			StringBuffer log = new StringBuffer();
			
			LoggerUtil.logWarn(this.getClass(), "listarMateriais.");
			log.append("\n\n\n PARÂMETROS ");
			log.append("\n\t - usuario [").append(usuario).append("]");
			LoggerUtil.logWarn(this.getClass(), log.toString());
			
			// Same flow as listarEquipamento; only the delegate operation differs.
			return getRealizarPedidoEstoqueDelegate().listarMateriais(usuario);
		}finally {
			LoggerUtil.logWarn(this.getClass(), "END");	
		}
	} 
	
	
	/**
	 * Metodo que faz a submissao do pedido para o middleware.
	 * @param usuarioRequest
	 * @param equipamento
	 * @param produto
	 * @return
	 * @throws Exception
	 */
	@Override
	public PedidoResponse submeterPedidos(UsuarioRequest usuarioRequest, Equipamento[] equipamento, Produto[] produto) throws Exception, ServiceException {
		
		try{
			LoggerUtil.logWarn(this.getClass(), "BEGIN");
			StringBuffer log = new StringBuffer();
			
			LoggerUtil.logWarn(this.getClass(), "submeterPedidos");
			log.append("\n\n\n PARÂMETROS ");
			log.append("\n\t - usuario [").append(usuarioRequest).append("]");
			// Appending an array writes its type and identity hash, not its elements, and a null
			// array writes [null].
			log.append("\n\t - equipamentos [").append(equipamento).append("]");
			log.append("\n\t - produtos [").append(produto).append("]");
			LoggerUtil.logWarn(this.getClass(), log.toString());
												
			// Both arrays go to the delegate as received, with no length or null check here.
			return getRealizarPedidoEstoqueDelegate().submeterPedidos(usuarioRequest, equipamento, produto);
		}finally {
			LoggerUtil.logWarn(this.getClass(), "END");	
		}
	}

}
