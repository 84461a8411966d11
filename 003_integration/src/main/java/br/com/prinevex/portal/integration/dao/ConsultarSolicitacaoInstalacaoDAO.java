/*
 * Declares the data-access contract for service requests: a paged, filtered search, a detail
 * lookup, listing and submitting the vehicles of one request, changing its status, and lookup
 * lists returned as combo responses. Every method takes a UsuarioRequest first and declares a
 * checked Exception, so every caller must catch or rethrow. The Integer constants have the same
 * type as the operacao argument of the two submit methods.
 */
package br.com.prinevex.portal.integration.dao;

import br.com.prinevex.portal.integration.dto.SolicitacaoInstalacao;
import br.com.prinevex.portal.integration.dto.Veiculo;
import br.com.prinevex.portal.integration.request.dto.PaginacaoRequest;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.ListaCombosResponse;
import br.com.prinevex.portal.integration.response.dto.ListaSolicitacoesResponse;
import br.com.prinevex.portal.integration.response.dto.ListaVeiculosResponse;
import br.com.prinevex.portal.integration.response.dto.Response;
import br.com.prinevex.portal.integration.response.dto.SolicitacaoResponse;

import java.util.Date;

public interface ConsultarSolicitacaoInstalacaoDAO {

    /**
     * These are boxed Integer values, so compare them with equals rather than ==.
     */
    public final static Integer INSERT = Integer.valueOf(1);
    public final static Integer UPDATE = Integer.valueOf(2);

    /**
     * The date range and all text and id filters are reference types, so a caller may pass null
     * for any of them; what null means is left to the implementation.
     */
    public ListaSolicitacoesResponse consultarSolicitacoesServico(UsuarioRequest usuario, PaginacaoRequest paginacao,
            Date dataInicial, Date dataFinal, String protocolo, String situacao, String tipoServico, Long idCliente,
            String placa, String nomeCliente, String cpfCnpj) throws Exception;

    public SolicitacaoResponse consultarDetalhesSolicitacaoServico(UsuarioRequest usuario, Long idSolicitacao)
            throws Exception;

    public ListaVeiculosResponse listarVeiculos(UsuarioRequest usuario, Long idSolicitacao) throws Exception;

    public ListaCombosResponse listarSeguradoras(UsuarioRequest usuario) throws Exception;

    /**
     * The operacao code comes before the request object, and the result is a SolicitacaoResponse
     * rather than a plain Response.
     */
    public SolicitacaoResponse submeterSolicitacaoServico(UsuarioRequest usuario, Integer operacao,
            SolicitacaoInstalacao solicitacao) throws Exception;

    /**
     * The whole vehicle array is sent in one call for a single request id, with the same operacao
     * codes as the request submit.
     */
    public Response submeterListaVeiculos(UsuarioRequest usuario, Integer operacao, Long idSolicitacao,
            Veiculo[] listaVeiculos) throws Exception;

    public ListaCombosResponse listarEstadoCivil(UsuarioRequest usuario) throws Exception;

    public Response excluirVeiculoSolicitacao(UsuarioRequest usuario, Long idSolicitacao, Long idVeiculo)
            throws Exception;

    public Response submeterStatusSolicitacao(UsuarioRequest usuario, Long idSolicitacao, String status)
            throws Exception;
}
