/*
 * Declares the stock-shipment calls, each taking a Remessa dto followed by the UsuarioRequest: a
 * listing bounded by dates, detail views of fixed assets, materials and main data, and cancel and
 * receive submissions.
 */
package br.com.prinevex.portal.integration.dao;

import br.com.prinevex.portal.integration.dto.Remessa;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.ListaGrupoImobilizadoResponse;
import br.com.prinevex.portal.integration.response.dto.ListaRemessaResponse;
import br.com.prinevex.portal.integration.response.dto.RemessaResponse;
import br.com.prinevex.portal.integration.response.dto.Response;

import java.rmi.RemoteException;
import java.util.Date;

import javax.xml.rpc.ServiceException;

/**
 * Interface para acesso ao servico de Consulta Remessa Estoque
 */
public interface ConsultarRemessaEstoqueDAO {

    /**
     * The date range is passed apart from the Remessa dto, unlike the other calls, which take only
     * the dto and the user.
     */
    ListaRemessaResponse consultaRemessaEstoque(Remessa remessa, UsuarioRequest usuarioRequest, Date dataInicio, Date dataFim) throws Exception;

    ListaGrupoImobilizadoResponse consultarDetalheImobilizadoRemessa(Remessa remessa, UsuarioRequest usuarioRequest) throws Exception;

    ListaGrupoImobilizadoResponse consultarDetalheMaterialRemessa(Remessa remessa, UsuarioRequest usuarioRequest) throws Exception;

    RemessaResponse consultarDadosPrincipaisRemessa(Remessa remessa, UsuarioRequest usuarioRequest) throws Exception;

    /**
     * The two submissions declare only RemoteException and ServiceException, narrower than the
     * Exception declared by the queries above.
     */
    Response submeterCancelamentoRemessa(Remessa remessa, UsuarioRequest usuarioRequest) throws RemoteException, ServiceException;

    Response submeterRecebimentoRemessa(Remessa remessa, UsuarioRequest usuarioRequest) throws RemoteException, ServiceException;

}
