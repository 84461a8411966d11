/*
 * Declares signal redirection for vehicles: validating one vehicle, checking a set of vehicles,
 * listing the target managers by search text, submitting the redirection and querying the user's
 * default status. Every method takes the UsuarioRequest and declares a checked Exception.
 */
package br.com.prinevex.portal.integration.dao;

import br.com.prinevex.portal.integration.dto.Veiculo;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.ClienteConsultaInadimplenciaResponse;
import br.com.prinevex.portal.integration.response.dto.ListaGerenciadorasResponse;
import br.com.prinevex.portal.integration.response.dto.ListaVeiculosResponse;
import br.com.prinevex.portal.integration.response.dto.Response;
import br.com.prinevex.portal.integration.response.dto.VeiculoResponse;

public interface DirecionarSinalGerenciadorasDAO {
    /**
     * A single vehicle is identified by plate and chassis together.
     */
    VeiculoResponse validarVeiculosDirecionamentoDeSinal(UsuarioRequest usuario, String placa, String chassi) throws Exception;

    /**
     * Checks a whole array of vehicles in one call and returns a vehicle list.
     */
    ListaVeiculosResponse consultarVeiculosRedirecionamentoSinal(UsuarioRequest usuario, Veiculo[] veiculos) throws Exception;

    ListaGerenciadorasResponse listarGerenciadoras(UsuarioRequest usuario, String pesquisa) throws Exception;

    /**
     * The chosen manager is passed as a String, with the same array of vehicles.
     */
    Response submeterDirecionamentoSinal(UsuarioRequest usuario, Veiculo[] veiculos, String gerenciadora) throws Exception;

    ClienteConsultaInadimplenciaResponse consultarInadimplencia(UsuarioRequest usuario) throws Exception;
}
