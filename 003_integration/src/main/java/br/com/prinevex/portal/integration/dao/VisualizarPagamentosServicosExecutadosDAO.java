/*
 * Declares one query returning payments as ListaNotasFiscaisResponse for the caller's
 * UsuarioRequest between two java.util.Date bounds.
 */
package br.com.prinevex.portal.integration.dao;

import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.ListaNotasFiscaisResponse;

import java.util.Date;

public interface VisualizarPagamentosServicosExecutadosDAO {

	public ListaNotasFiscaisResponse recuperarPagamentos(UsuarioRequest usuarioRequest, Date dataInicial, Date dataFinal)
			throws Exception;
}
