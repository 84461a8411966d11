/*
 * Declares the contract for updating a client's registration: paged address lookups down to street
 * level, reading and submitting the contracting party, contacts, vehicles and security data, and
 * listing authorized and emergency people. The address lists form a chain in which each level is
 * filtered by a key of the level above: a country id, then a state abbreviation, then a city id.
 * The String constants are the codes passed as the edit type and contact type arguments.
 */
package br.com.prinevex.portal.integration.dao;

import br.com.prinevex.portal.integration.dto.Contratante;
import br.com.prinevex.portal.integration.dto.Pessoa;
import br.com.prinevex.portal.integration.dto.Veiculo;
import br.com.prinevex.portal.integration.request.dto.PaginacaoRequest;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.ContratanteResponse;
import br.com.prinevex.portal.integration.response.dto.ListaCombosResponse;
import br.com.prinevex.portal.integration.response.dto.ListaLogradouroResponse;
import br.com.prinevex.portal.integration.response.dto.ListaPessoasResponse;
import br.com.prinevex.portal.integration.response.dto.Response;

public interface EfetuarAtualizacaoCadastralDAO {

    /**
     * These single-letter codes are Strings, separate from the Integer INSERT and UPDATE of the
     * service request contract, so the two sets must not be mixed.
     */
    public static final String INSERT = "I";
    public static final String DELETE = "D";
    public static final String UPDATE = "U";
    /**
     * Codes that tell authorized contacts from emergency contacts, for the tipoAutorizados
     * argument.
     */
    public static final String CONTATO_AUTORIZADO = "A";
    public static final String CONTATO_EMERGENCIA = "E";

    public ListaCombosResponse listarPaises(UsuarioRequest usuario, PaginacaoRequest paginacao) throws Exception;

    /**
     * idPais is an Integer country id, while the next level is keyed by a String state
     * abbreviation.
     */
    public ListaCombosResponse listarEstados(UsuarioRequest usuario, PaginacaoRequest paginacao, Integer idPais)
            throws Exception;

    public ListaCombosResponse listarCidades(UsuarioRequest usuario, PaginacaoRequest paginacao, String siglaEstado)
            throws Exception;

    public ListaCombosResponse listarBairros(UsuarioRequest usuario, PaginacaoRequest paginacao, Integer idCidade)
            throws Exception;

    /**
     * Looks up street data by postal code alone, with no paging.
     */
    public ListaLogradouroResponse listarLogradouro(UsuarioRequest usuario, String cep) throws Exception;

    public ContratanteResponse detalharContratante(UsuarioRequest usuario) throws Exception;

    /**
     * tipoIcrementoEdicao carries one of the I, D or U codes above.
     */
    public Response submeterContratante(UsuarioRequest usuario, Contratante contratanteOriginal,
            String tipoIcrementoEdicao) throws Exception;

    /**
     * id identifies the owner of the contact; tipoAutorizados takes CONTATO_AUTORIZADO or
     * CONTATO_EMERGENCIA.
     */
    public Response submeterContato(UsuarioRequest usuario, Long id, Pessoa pessoa, String tipoIcrementoEdicao,
            String tipoAutorizados) throws Exception;

    public Response submeterVeiculo(UsuarioRequest usuario, Long id, Veiculo veiculo) throws Exception;

    /**
     * Password and hint are passed as plain Strings in the same call.
     */
    public Response submeterInformacoesSeguranca(UsuarioRequest usuario, String senha, String dica) throws Exception;

    public ListaPessoasResponse listarPessoasAutorizadas(UsuarioRequest usuario, Long idCliente) throws Exception;

    public ListaPessoasResponse listarPessoasEmergencia(UsuarioRequest usuario, Long idCliente) throws Exception;
    
    /**
     * Takes only the user and returns a ListaPessoasResponse.
     */
    public ListaPessoasResponse submeterAdiarAtualizacao(UsuarioRequest usuario) throws Exception;

}
