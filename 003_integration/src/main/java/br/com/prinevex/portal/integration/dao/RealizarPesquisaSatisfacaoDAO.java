/*
 * Declares satisfaction surveys: fetching and submitting the user's form, and reading a survey
 * structure to answer it.
 */
package br.com.prinevex.portal.integration.dao;

import br.com.prinevex.portal.integration.dto.Formulario;
import br.com.prinevex.portal.integration.dto.FormularioSatisfacaoResposta;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.FormularioResponse;
import br.com.prinevex.portal.integration.response.dto.FormularioSatisfacaoResponse;
import br.com.prinevex.portal.integration.response.dto.Response;

import java.math.BigInteger;

public interface RealizarPesquisaSatisfacaoDAO {

    public FormularioResponse recuperarPesquisaSatisfacao(UsuarioRequest usuario) throws Exception;

    public Response submeterPesquisaSatisfacao(UsuarioRequest usuario, Formulario pesquisa) throws Exception;

    /**
     * The survey is chosen by a BigInteger id together with a hash string.
     */
    public FormularioSatisfacaoResponse consultarEstruturaPesquisa(UsuarioRequest usuario, BigInteger idPesquisa,
            String hash) throws Exception;

    /**
     * Answers are sent as a FormularioSatisfacaoResposta, not as the Formulario used by the other
     * submit.
     */
    public Response submeterRespostaPesquisa(UsuarioRequest usuario, FormularioSatisfacaoResposta resposta)
            throws Exception;
}
