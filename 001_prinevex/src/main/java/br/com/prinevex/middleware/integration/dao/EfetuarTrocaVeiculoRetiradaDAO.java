/*
 * Declares one call that swaps the vehicle on a contract, taking the new vehicle's brand, model,
 * year, plate, chassis, color and renavam, and returning a dedicated result.
 */
package br.com.prinevex.middleware.integration.dao;

import br.com.prinevex.middleware.service.contrato.trocaretirada.RetornoEfetuarTrocaRetirada;
import java.math.BigInteger;

/**
 * Servicos do middleware usados pelo portal.
 */
public interface EfetuarTrocaVeiculoRetiradaDAO {

	/**
	 * renavam is BigInteger, so no leading zero is part of it; veiculoZero is a String flag.
	 */
	RetornoEfetuarTrocaRetirada trocaVeiculoRetirada(BigInteger codigoCliente, String idUsuario, BigInteger codigoContrato, BigInteger codigoMarca, BigInteger codigoModelo, BigInteger anoFabricacao, String numeroPlaca, String numeroChassi, String cor, BigInteger renavam, String veiculoZero);
}
