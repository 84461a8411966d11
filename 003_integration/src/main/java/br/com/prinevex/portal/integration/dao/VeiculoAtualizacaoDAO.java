/*
 * Declares four vehicle operations that all take the caller's UsuarioRequest and throw Exception.
 * They list motivos, list vehicles for an idMotivo string, submit a Veiculo array with a
 * justificativa for a Response, and look up contracts by placa. The last one omits public, but
 * interface methods are public anyway.
 */
package br.com.prinevex.portal.integration.dao;

import br.com.prinevex.portal.integration.dto.Veiculo;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.ListaContratosResponse;
import br.com.prinevex.portal.integration.response.dto.ListaMotivoVeiculosDesatualizadosResponse;
import br.com.prinevex.portal.integration.response.dto.ListaVeiculosResponse;
import br.com.prinevex.portal.integration.response.dto.Response;

public interface VeiculoAtualizacaoDAO {
	public ListaMotivoVeiculosDesatualizadosResponse consultarMotivosVeiculosDesatualizados(
			UsuarioRequest usuarioRequest) throws Exception;

	public ListaVeiculosResponse consultaVeiculosDesatualizados(UsuarioRequest usuario, String idMotivo)
			throws Exception;

	public Response atualizarVeiculosDesatualizados(UsuarioRequest usuarioRequest, Veiculo[] listaVeiculos,
			String justificativa) throws Exception;

	ListaContratosResponse consultarPeriodoCarencia(UsuarioRequest usuarioRequest, String placa) throws Exception;

}
