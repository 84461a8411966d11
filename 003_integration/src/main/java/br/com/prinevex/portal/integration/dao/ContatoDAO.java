/*
 * Declares one method that sends a contact message; it returns a ContratoResponse and takes the
 * client id as a String.
 */
package br.com.prinevex.portal.integration.dao;

import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.ContratoResponse;

public interface ContatoDAO {

    ContratoResponse enviarEmail(UsuarioRequest usuario, String nome, String email, String tipo, String assunto,
            String detalhes, String idCliente) throws Exception;
}
