/*
 * Declares an opinion survey flow for the user: check for a survey, fetch it, and submit the
 * filled form.
 */
package br.com.prinevex.portal.integration.dao;

import br.com.prinevex.portal.integration.dto.Formulario;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.FormularioResponse;
import br.com.prinevex.portal.integration.response.dto.Response;

public interface RealizarPesquisaOpiniaoDAO {

    /**
     * Both checking and fetching return a FormularioResponse.
     */
    public FormularioResponse verificarPesquisaOpiniao(UsuarioRequest usuario) throws Exception;

    public FormularioResponse recuperarPesquisaOpiniao(UsuarioRequest usuario) throws Exception;

    public Response submeterPesquisaOpiniao(UsuarioRequest usuario, Formulario pesquisa) throws Exception;

}
