/*
 * Declares two stock-order lookups: a list filtered by representative, date range and status
 * String, and the detail of one order by idPedido.
 */
package br.com.prinevex.portal.integration.dao;

import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.ListaPedidosResponse;
import br.com.prinevex.portal.integration.response.dto.PedidoResponse;

import java.util.Date;

public interface ConsultarPedidoEstoqueDAO {

    PedidoResponse consultarDetalhePedido(UsuarioRequest usuarioRequest,
                                          Long idPedido) throws Exception;

    ListaPedidosResponse consultarListaPedidos(UsuarioRequest usuarioRequest, Long idRepresentante, Date periodoInicial, Date periodoFinal, String status) throws Exception;

}
