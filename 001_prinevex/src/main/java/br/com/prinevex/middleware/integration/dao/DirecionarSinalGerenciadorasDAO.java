/*
 * Declares vehicle validation, manager listing, a default check with a typed result, vehicle
 * lookup and a signal-routing submit. Vehicles travel as XML Strings, and the user id is
 * BigInteger except in the submit.
 */
package br.com.prinevex.middleware.integration.dao;

import br.com.prinevex.middleware.service.consultar.inadimplencia.RetornoConsultaInadimplencia;
import br.com.prinevex.middleware.service.dto.RetornoXML;
import br.com.prinevex.middleware.service.submeter.direcionamento.sinal.RetornoSubmeterDirecionamentoSinal;
import java.math.BigInteger;

/**
 * Servicos do middleware usados pelo portal.
 */
public interface DirecionarSinalGerenciadorasDAO {

	RetornoXML validarVeiculosDirecionamentoDeSinal(BigInteger codigoCliente, BigInteger idUsuario, String placa, String chassi);

	RetornoXML listarGerenciadoras(BigInteger codigoCliente, BigInteger idUsuario, String nome_gerenciadora);

	RetornoConsultaInadimplencia consultaInadimplencia(BigInteger codigoCliente, BigInteger idUsuario);

	/**
	 * The vehicles to look up arrive as one XML String, not a list.
	 */
	RetornoXML consultarVeiculosRedirecionamentoSinal(BigInteger codigoCliente, BigInteger idUsuario, String xmlVeiculos);

	/**
	 * The user id is a String here, unlike the other methods in this interface; ipRemoto is passed
	 * along with the vehicle XML.
	 */
	RetornoSubmeterDirecionamentoSinal submeterDirecionamentoSinal(BigInteger codigoCliente, String idUsuario, String xmlListaVeiculos, String ipRemoto);
}
