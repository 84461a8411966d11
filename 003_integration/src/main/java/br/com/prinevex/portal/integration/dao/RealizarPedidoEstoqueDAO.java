/*
 * Declares stock ordering: listing equipment and material options, and submitting an order made of
 * equipment and product arrays.
 */
package br.com.prinevex.portal.integration.dao;

import br.com.prinevex.portal.integration.dto.Equipamento;
import br.com.prinevex.portal.integration.dto.Produto;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.ListaCombosResponse;
import br.com.prinevex.portal.integration.response.dto.PedidoResponse;

import java.rmi.RemoteException;

import javax.xml.rpc.ServiceException;

public interface RealizarPedidoEstoqueDAO {

    public ListaCombosResponse listarEquipamento(UsuarioRequest usuario) throws Exception;

    public ListaCombosResponse listarMateriais(UsuarioRequest usuario) throws Exception;

    /**
     * Because Exception is declared, callers must handle Exception anyway; RemoteException and
     * ServiceException are listed beside it as well.
     */
    public PedidoResponse submeterPedidos(UsuarioRequest usuario, Equipamento[] equipamentos,
            Produto[] produtos) throws RemoteException, Exception, ServiceException;
}
