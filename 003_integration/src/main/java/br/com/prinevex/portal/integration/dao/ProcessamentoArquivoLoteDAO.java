/*
 * Declares batch file processing: listing insurers, checking a file header, registering an
 * uploaded file name for an insurer, and a paged search of registered files. Each method takes the
 * UsuarioRequest and declares a checked Exception.
 */
package br.com.prinevex.portal.integration.dao;

import br.com.prinevex.portal.integration.request.dto.PaginacaoRequest;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.ListaCombosResponse;
import br.com.prinevex.portal.integration.response.dto.ListaSolicitacaoLoteResponse;
import br.com.prinevex.portal.integration.response.dto.LoteResponse;
import br.com.prinevex.portal.integration.response.dto.Response;

import java.util.Date;

public interface ProcessamentoArquivoLoteDAO {

    public ListaCombosResponse listarSeguradoras(UsuarioRequest usuario) throws Exception;

    /**
     * Only the header text is sent, not the whole file.
     */
    public Response validarCabecalhoArquivoLote(UsuarioRequest usuario, String cabecalho) throws Exception;

    /**
     * idSeguradora is passed as a String, though the insurers come from a combo list.
     */
    public LoteResponse inserirNomeArquivoLote(UsuarioRequest usuario, String nomeArquivo, String idSeguradora)
            throws Exception;

    /**
     * The status filter idStatus is a String, alongside a date range and file name.
     */
    public ListaSolicitacaoLoteResponse pesquisarArquivosLote(UsuarioRequest usuario, PaginacaoRequest paginacao,
            Date dataInicio, Date dataFim, String nomeArquivo, String idStatus) throws Exception;
}
