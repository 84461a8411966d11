/*
 * Declares one stock query, keyed by representative id and serial, that returns a
 * ListaGrupoImobilizadoResponse.
 */
package br.com.prinevex.portal.integration.dao;

import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.ListaGrupoImobilizadoResponse;

/**
 * Interface para acesso ao servico de Consulta Estoque Analitico
 */
public interface ConsultarEstoqueAnaliticoDAO {

    ListaGrupoImobilizadoResponse consultarEstoqueAnalitico(
            UsuarioRequest usuarioRequest, Long idRepresentante, String serial)
            throws Exception;

}
