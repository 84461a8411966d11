/*
 * Declares synthetic stock queries: the representatives holding stock, then grouped, detailed and
 * total views of fixed assets and materials, keyed by representative or by manufacturer and group.
 */
package br.com.prinevex.portal.integration.dao;

import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.ListaDetalheImobilizadosResponse;
import br.com.prinevex.portal.integration.response.dto.ListaGrupoImobilizadoResponse;
import br.com.prinevex.portal.integration.response.dto.ListaProdutosResponse;
import br.com.prinevex.portal.integration.response.dto.ListaRepresentantesResponse;

/**
 * Interface para acesso ao servico de Consultar Estoque Sintetico
 */
public interface ConsultarEstoqueSinteticoDAO {

    ListaRepresentantesResponse listarRepresentanteEstoque(UsuarioRequest usuarioRequest) throws Exception;

    ListaGrupoImobilizadoResponse consultarEstoqueImobilizado(UsuarioRequest usuarioRequest, Long idRepresentante, String serial) throws Exception;

    /**
     * tipoEstoque is a primitive int, so it can never be null and the caller must always supply a
     * stock type; codFTO is a free String filter.
     */
    ListaProdutosResponse consultarEstoqueMateriais(UsuarioRequest usuarioRequest, Long idRepresentante, int tipoEstoque, String codFTO) throws Exception;

    /**
     * Keyed by manufacturer code rather than by representative id, with group, stock type and
     * situation all passed as primitive ints.
     */
    ListaDetalheImobilizadosResponse consultarDetalheImobilizado(UsuarioRequest usuarioRequest, Long codigoFabricante, int codigoGrupo, int tipoEstoque, int tipoSituacao, String codFTO) throws Exception;

    ListaProdutosResponse consultarDetalheTotal(UsuarioRequest usuarioRequest, Long idRepresentante, int codigoGrupo, int tipoEstoque) throws Exception;

}
