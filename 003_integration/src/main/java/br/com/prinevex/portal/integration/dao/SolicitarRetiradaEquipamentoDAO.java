/*
 * Declares one operation that sends the calling user's UsuarioRequest with a Long veiculo and
 * returns a generic Response, propagating any Exception.
 */
package br.com.prinevex.portal.integration.dao;

import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.Response;

public interface SolicitarRetiradaEquipamentoDAO {

	public Response solicitarRetiradaEquipamento(UsuarioRequest usuarioRequest, Long veiculo) throws Exception;
}
