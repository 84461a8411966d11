/*
 * Declares a single contact search by type, owner ids, domain, description and search mode,
 * returning a GrupoContatoResponse.
 */
package br.com.prinevex.portal.integration.dao;

import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.GrupoContatoResponse;

public interface GrupoContatoVeiculoDAO {
    public GrupoContatoResponse ws119_pesquisarContatos(UsuarioRequest usuario, String tipo, Long idOot, Long dominio, Long idUsuario, String descricao, String tipoPesquisa) throws Exception;
}
