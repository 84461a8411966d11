/*
 * Declares paged vehicle make and model lookups returning combo lists; the model lookup takes a
 * codigoMarca, so a make is chosen before its models are listed.
 */
package br.com.prinevex.portal.integration.dao;

import br.com.prinevex.portal.integration.request.dto.PaginacaoRequest;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.ListaCombosResponse;

public interface CommonDAO {

	public ListaCombosResponse listarMarcaVeiculo(UsuarioRequest usuarioRequest, PaginacaoRequest paginacaoRequest, Integer idTipoVeiculo, String marcaKeyWord) throws Exception;
	
	public ListaCombosResponse listarModeloVeiculo(UsuarioRequest usuarioRequest, PaginacaoRequest paginacaoRequest, Integer idTipoVeiculo, Integer codigoMarca, String modeloKeyWord) throws Exception;

}
