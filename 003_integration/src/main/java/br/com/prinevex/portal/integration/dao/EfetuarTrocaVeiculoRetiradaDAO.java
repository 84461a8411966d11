/*
 * Declares one call that swaps the vehicle on a service order with a removal; it mixes a Long
 * order id with Integer vehicle ids and a boxed Boolean pendente that may be null.
 */
package br.com.prinevex.portal.integration.dao;

import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.OrdemServicoResponse;

public interface EfetuarTrocaVeiculoRetiradaDAO {

    public OrdemServicoResponse efetuarTrocaVeiculoRetirada(UsuarioRequest user, Long idOs, Integer idVeiculoAntigo,
            Integer idVeiculoNovo, Integer tipoRetirada, String placaAntiga, String novaPlaca, String chassi,
            String obs, Boolean pendente) throws Exception;
}
