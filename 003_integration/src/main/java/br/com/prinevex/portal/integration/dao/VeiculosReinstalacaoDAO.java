/*
 * Declares four operations that all take the caller's UsuarioRequest and throw Exception. They
 * submit one Veiculo with codigoCliente and codigoOficina for a Response, list vehicles by
 * codigoEventoMotivo and codigoRegional, generate an OrdemServicoResponse, and list contracts as
 * ListaContratosResponse.
 */
package br.com.prinevex.portal.integration.dao;

import br.com.prinevex.portal.integration.dto.Veiculo;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.ListaContratosResponse;
import br.com.prinevex.portal.integration.response.dto.ListaVeiculosResponse;
import br.com.prinevex.portal.integration.response.dto.OrdemServicoResponse;
import br.com.prinevex.portal.integration.response.dto.Response;

public interface VeiculosReinstalacaoDAO {
	
	public Response submeterVeiculosReinstalacao(Veiculo veiculo, String codigoCliente, Long codigoOficina, UsuarioRequest loginRequest) throws Exception;
	
	public ListaVeiculosResponse listarVeiculosReinstalacao(UsuarioRequest loginRequest, Long codigoEventoMotivo, String codigoRegional) throws Exception;
	
	/**
	 * Takes primitive long codes, so unboxing a null Long at the call site throws
	 * NullPointerException before any implementation runs.
	 */
	public OrdemServicoResponse gerarOrdemServicoReinstalacao(UsuarioRequest loginRequest, long codigoVeiculo, long codigoOficina) throws Exception;
	
	public ListaContratosResponse listarVeiculosRetirada(UsuarioRequest usuarioRequest) throws Exception;

}
