/*
 * Declares the contract queries: contracted services, a paged and filtered contract list, contract
 * detail, contact reasons, contact history and the client's vehicles. Most methods take the
 * UsuarioRequest and declare a checked Exception.
 */
package br.com.prinevex.portal.integration.dao;

import br.com.prinevex.portal.integration.request.dto.PaginacaoRequest;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.ContratoResponse;
import br.com.prinevex.portal.integration.response.dto.ListaCombosResponse;
import br.com.prinevex.portal.integration.response.dto.ListaContratosResponse;
import br.com.prinevex.portal.integration.response.dto.ListaHistoricosResponse;
import br.com.prinevex.portal.integration.response.dto.ListaServicosResponse;

import java.util.Date;

public interface PesquisarContratosDAO {

    public ListaServicosResponse listarServicosContratados(UsuarioRequest usuario, PaginacaoRequest paginacao)
            throws Exception;

    /**
     * associadosUsuario is a primitive boolean, so it must always be given, while every other
     * filter is a reference that may be null.
     */
    public ListaContratosResponse listarContratos(UsuarioRequest usuario, PaginacaoRequest paginacao, Date dataInicial,
            Date dataFinal, Integer situacao, String cpfCnpj, String nomeCliente, String placa, String chassi,
            String renavam, Long idOot, Long idContrato, boolean associadosUsuario, String perfil) throws Exception;

    public ContratoResponse detalharContrato(UsuarioRequest usuario, Long idContrato) throws Exception;

    /**
     * This lookup takes no user at all.
     */
    public ListaCombosResponse listarMotivosContato() throws Exception;

    /**
     * The filter text is read according to tipoFiltro and limited to one branch given as filial.
     */
    public ListaHistoricosResponse consultarHistoricoContato(UsuarioRequest usuario, String filtro,
            String tipoFiltro, String filial) throws Exception;
    
    /**
     * Declares no checked exception, so callers get no compile-time obligation and only unchecked
     * exceptions can escape.
     */
    public ListaContratosResponse listaVeiculosCliente(UsuarioRequest usuario);
}
