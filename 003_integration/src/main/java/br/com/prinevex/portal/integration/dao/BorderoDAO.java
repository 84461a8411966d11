/*
 * Declares the calls for listing, detailing and creating borderôs and for handling the service
 * orders attached to them; each takes a UsuarioRequest first and declares the broad Exception.
 */
package br.com.prinevex.portal.integration.dao;

import br.com.prinevex.portal.integration.dto.OrdemServico;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.BorderoResponse;
import br.com.prinevex.portal.integration.response.dto.ListaBorderosResponse;
import br.com.prinevex.portal.integration.response.dto.ListaOrdensServicoResponse;
import br.com.prinevex.portal.integration.response.dto.OrdemServicoResponse;
import br.com.prinevex.portal.integration.response.dto.Response;

import java.util.Date;

public interface BorderoDAO {

    /**
     * Filters by two separate date ranges, emission and payment, plus a status id, a numeric
     * codigoBordero and a String numeroBordero.
     */
    ListaBorderosResponse listarBorderos(UsuarioRequest usuarioRequest, Date dataEmissaoInicial, Date dataEmissaoFinal,
                                         Date dataPagamentoInicial, Date dataPagamentoFinal, Long idStatus, Long codigoBordero, String numeroBordero) throws Exception;

    ListaOrdensServicoResponse listarOrdensServicoBordero(UsuarioRequest usuarioRequest, Long codigoBordero) throws Exception;

    OrdemServicoResponse detalharOrdemServicoBordero(UsuarioRequest usuarioRequest, Long codigoOrdemServico) throws Exception;

    /**
     * Takes the orders as an OrdemServico array and returns a BorderoResponse rather than the
     * plain Response.
     */
    BorderoResponse submeterNovoBordero(UsuarioRequest usuarioRequest, OrdemServico[] ordensServico) throws Exception;

    ListaOrdensServicoResponse consultarOrdensServicoDisponiveis(UsuarioRequest usuarioRequest) throws Exception;

    /**
     * Needs both codes because an order is removed from one specific bordero, not from all of
     * them.
     */
    Response excluirOrdemServicoBordero(UsuarioRequest usuarioRequest, Long codigoBordero, Long codigoOrdemServico) throws Exception;

}
