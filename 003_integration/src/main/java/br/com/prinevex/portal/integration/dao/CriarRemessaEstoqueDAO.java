/*
 * Declares the calls for building a stock shipment: querying material and fixed-asset stock, combo
 * lists of representatives, movement types, subgroups, asset types and carriers, and submitting
 * the shipment with its products. Unlike most sibling contracts, these methods declare only
 * RemoteException and the JAX-RPC ServiceException, so callers handle remote and service-lookup
 * failures instead of a general Exception. The destination-representative and asset queries take
 * representative ids that come from the earlier combo lists.
 */
package br.com.prinevex.portal.integration.dao;

import br.com.prinevex.portal.integration.dto.Produto;
import br.com.prinevex.portal.integration.dto.Remessa;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.ListaCombosResponse;
import br.com.prinevex.portal.integration.response.dto.ListaProdutosResponse;
import br.com.prinevex.portal.integration.response.dto.RemessaResponse;

import java.rmi.RemoteException;

import javax.xml.rpc.ServiceException;

public interface CriarRemessaEstoqueDAO {

    /**
     * tipo is a primitive int, so it cannot be null; valor is the search text paired with it.
     */
    public ListaProdutosResponse consultarEstoqueMateriais(UsuarioRequest usuario, Long idRepresentante, int tipo,
            String valor) throws RemoteException, ServiceException;

    public ListaCombosResponse listarRepresentanteEstoque(UsuarioRequest usuario) throws RemoteException,
            ServiceException;

    public ListaCombosResponse listarRepresentanteResponsavelDestinatario(UsuarioRequest usuario) throws RemoteException,
            ServiceException;

    /**
     * id is the representative whose destination stock options are listed.
     */
    public ListaCombosResponse listarRepresentanteEstoqueDestinatario(UsuarioRequest usuario,
                                                                      Long id) throws RemoteException,
            ServiceException;

    public ListaCombosResponse listarTipoMovimentacao(UsuarioRequest usuario) throws RemoteException,
            ServiceException;

    /**
     * Takes both the source and the destination representative ids together with the movement
     * type, which is passed as a String.
     */
    public ListaProdutosResponse consultarImobilizadoRepresentante(UsuarioRequest usuario, String valor,
            Long representanteId, Long representanteDestId, String tipoMovimentacao) throws RemoteException,
            ServiceException;

    public ListaCombosResponse consultarSubgrupoMateriais(UsuarioRequest usuario) throws RemoteException,
            ServiceException;

    /**
     * The Remessa comes before the user here; produtos and produtosDevolvidos are separate arrays,
     * so returned items travel apart from shipped ones.
     */
    public RemessaResponse submeterRemessa(Remessa remessa, UsuarioRequest usuario,
                                           Produto[] produtos,
                                           Produto[] produtosDevolvidos) throws RemoteException, ServiceException;

    public ListaCombosResponse consultarTipoImobilizado(UsuarioRequest usuario) throws RemoteException,
            ServiceException;

    /**
     * The same two exceptions are declared, in reverse order, which makes no difference to
     * callers.
     */
    public ListaCombosResponse consultarTransportadoras(UsuarioRequest usuario) throws ServiceException, RemoteException;

    public ListaCombosResponse consultarImobilizadoOutros(UsuarioRequest usuario, String valor)
            throws ServiceException, RemoteException;

}
