/*
 * Declares a paged, filtered vehicle search and a history lookup for one request; both take the
 * calling UsuarioRequest first and declare a checked Exception.
 */
package br.com.prinevex.portal.integration.dao;

import br.com.prinevex.portal.integration.request.dto.PaginacaoRequest;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.ListaHistoricosResponse;
import br.com.prinevex.portal.integration.response.dto.ListaSolicitacoesResponse;

import java.util.Date;

public interface ConsultarVeiculosDAO {

    /**
     * The search returns a ListaSolicitacoesResponse, and its situacao filter is an Integer,
     * unlike the String situacao in the request search.
     */
    public ListaSolicitacoesResponse listarVeiculos(final UsuarioRequest usuario, final PaginacaoRequest paginacao,
            final Date dataInicial, final Date datafinal, final String protocolo, final Integer situacao,
            final String placa, final String chassi, final String renavam, final Long idCliente, String nomeCliente)
            throws Exception;

    public ListaHistoricosResponse listarHistoricosSolicitacao(final UsuarioRequest usuario,
            final Long idSolicitacao) throws Exception;

}
