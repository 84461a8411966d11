/*
 * Forwards one vehicle-swap request to the middleware through a new MiddlewareServicesLocator and
 * returns the RetornoEfetuarTrocaRetirada that executar produces.
 */
package br.com.prinevex.middleware.integration.dao.impl;

import br.com.prinevex.middleware.integration.dao.EfetuarTrocaVeiculoRetiradaDAO;
import br.com.prinevex.middleware.service.MiddlewareServicesLocator;
import br.com.prinevex.middleware.service.contrato.trocaretirada.RetornoEfetuarTrocaRetirada;
import java.math.BigInteger;

/**
 * Cliente dos servicos do middleware: cada metodo pede ao localizador o servico de mesmo nome.
 */
public class EfetuarTrocaVeiculoRetiradaDAOImpl implements EfetuarTrocaVeiculoRetiradaDAO {

	/**
	 * Eleven values go positionally in declared order. veiculoZero is a String and renavam a
	 * BigInteger, and neither is checked here.
	 */
	public RetornoEfetuarTrocaRetirada trocaVeiculoRetirada(BigInteger codigoCliente, String idUsuario, BigInteger codigoContrato, BigInteger codigoMarca, BigInteger codigoModelo, BigInteger anoFabricacao, String numeroPlaca, String numeroChassi, String cor, BigInteger renavam, String veiculoZero) {
		return new MiddlewareServicesLocator().executar("trocaVeiculoRetirada", RetornoEfetuarTrocaRetirada.class, codigoCliente, idUsuario, codigoContrato, codigoMarca, codigoModelo, anoFabricacao, numeroPlaca, numeroChassi, cor, renavam, veiculoZero);
	}
}
