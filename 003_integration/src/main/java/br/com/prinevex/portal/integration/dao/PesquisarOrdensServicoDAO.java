/*
 * Declares service order queries: a paged search by dates, protocol, document, situation and type,
 * order detail, a paged list of activation orders, and full or summarized detail for one
 * activation order. Every method takes the UsuarioRequest and declares a checked Exception.
 */
package br.com.prinevex.portal.integration.dao;

import br.com.prinevex.portal.integration.request.dto.PaginacaoRequest;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.ListaOrdensServicoResponse;
import br.com.prinevex.portal.integration.response.dto.OrdemServicoResponse;

import java.util.Date;

public interface PesquisarOrdensServicoDAO {

    /**
     * situacao and tipo are Integer codes and may be null.
     */
    public ListaOrdensServicoResponse pesquisarOrdens(UsuarioRequest usuario, PaginacaoRequest paginacao,
            Date dataInicial, Date dataFinal, String protocolo, String cpfCnpj, Integer situacao, Integer tipo)
            throws Exception;

    public OrdemServicoResponse detalharOrdemServico(UsuarioRequest usuario, Long identificador) throws Exception;

    /**
     * Activation orders are filtered by client id and vehicle identifiers instead of document and
     * situation.
     */
    public ListaOrdensServicoResponse listarOrdensServicoAtivacao(UsuarioRequest usuario, PaginacaoRequest paginacao,
            Date dataInicial, Date dataFinal, String protocolo, Long idCliente, String placa, String chassi,
            String renavam) throws Exception;

    public OrdemServicoResponse detalharOrdemServicoAtivacao(UsuarioRequest usuario, Long idOs) throws Exception;

    /**
     * Same arguments as the full activation detail, returning a summarized order.
     */
    public OrdemServicoResponse detalharOrdemServicoAtivacaoResumida(UsuarioRequest usuario, Long idOs) throws Exception;
}
