/*
 * Declares two middleware calls for vehicle reinstallation, submitting vehicle data and generating
 * a service order, each returning its own typed result rather than raw XML.
 */
package br.com.prinevex.middleware.integration.dao;

import br.com.prinevex.middleware.service.gerar.os.reinstalacao.RetornoGerarOSReinstalacao;
import br.com.prinevex.middleware.service.submeter.veiculos.reinstalacao.RetornoSubmeterVeiculosReinstalacao;
import java.math.BigInteger;

/**
 * Servicos do middleware usados pelo portal.
 */
public interface VeiculosReinstalacaoDAO {

	/**
	 * Takes codigoUsuario as a String, unlike the BigInteger user code in the other DAOs shown.
	 * The vehicle is identified both by codigoVeiculo and by plate, chassis and renavam.
	 */
	RetornoSubmeterVeiculosReinstalacao submeterVeiculoReinstalacao(BigInteger codigoCliente, String codigoUsuario, BigInteger numeroContrato, BigInteger codigoMarca, BigInteger codigoModelo, BigInteger anoFabricacao, String placa, String chassi, String cor, BigInteger renavam, String veiculoOKms, String tipo, BigInteger codigoVeiculo);

	RetornoGerarOSReinstalacao GerarOSReinstalacao(BigInteger codigoCliente, String codigoUsuario, BigInteger numeroContrato, BigInteger codigoVeiculo);
}
