/*
 * Declares three lookups keyed only by a code string, with no UsuarioRequest: two return a
 * ContratoResponse and one a ListaContratosResponse, each throwing Exception.
 */
package br.com.prinevex.portal.integration.dao;

import br.com.prinevex.portal.integration.response.dto.ContratoResponse;
import br.com.prinevex.portal.integration.response.dto.ListaContratosResponse;

public interface VisualizarDeclaracaoDAO {
	public ContratoResponse verificarCodigoValidador(String coigoDeclaracao) throws Exception;

	public ContratoResponse detalharDeclaracao(String codigoValidacao) throws Exception;

	public ListaContratosResponse listarContratoDeclaracaoFrota(String codigoValidacao) throws Exception;
}
