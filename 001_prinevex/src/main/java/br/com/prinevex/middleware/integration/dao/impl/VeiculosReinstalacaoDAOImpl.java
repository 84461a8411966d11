/*
 * Forwards two calls to middleware services, each through a new MiddlewareServicesLocator. The
 * service name equals the method name, and arguments go in declaration order with no checks.
 */
package br.com.prinevex.middleware.integration.dao.impl;

import br.com.prinevex.middleware.integration.dao.VeiculosReinstalacaoDAO;
import br.com.prinevex.middleware.service.MiddlewareServicesLocator;
import br.com.prinevex.middleware.service.gerar.os.reinstalacao.RetornoGerarOSReinstalacao;
import br.com.prinevex.middleware.service.submeter.veiculos.reinstalacao.RetornoSubmeterVeiculosReinstalacao;
import java.math.BigInteger;

/**
 * Cliente dos servicos do middleware: cada metodo pede ao localizador o servico de mesmo nome.
 */
public class VeiculosReinstalacaoDAOImpl implements VeiculosReinstalacaoDAO {

	/**
	 * Thirteen positional arguments, several of them adjacent Strings such as placa, chassi and
	 * cor, so a swapped pair still compiles. renavam as a BigInteger drops leading zeros: "00123"
	 * becomes 123.
	 */
	public RetornoSubmeterVeiculosReinstalacao submeterVeiculoReinstalacao(BigInteger codigoCliente, String codigoUsuario, BigInteger numeroContrato, BigInteger codigoMarca, BigInteger codigoModelo, BigInteger anoFabricacao, String placa, String chassi, String cor, BigInteger renavam, String veiculoOKms, String tipo, BigInteger codigoVeiculo) {
		return new MiddlewareServicesLocator().executar("submeterVeiculoReinstalacao", RetornoSubmeterVeiculosReinstalacao.class, codigoCliente, codigoUsuario, numeroContrato, codigoMarca, codigoModelo, anoFabricacao, placa, chassi, cor, renavam, veiculoOKms, tipo, codigoVeiculo);
	}

	/**
	 * The method name starts with a capital letter, and the literal "GerarOSReinstalacao" uses the
	 * same spelling.
	 */
	public RetornoGerarOSReinstalacao GerarOSReinstalacao(BigInteger codigoCliente, String codigoUsuario, BigInteger numeroContrato, BigInteger codigoVeiculo) {
		return new MiddlewareServicesLocator().executar("GerarOSReinstalacao", RetornoGerarOSReinstalacao.class, codigoCliente, codigoUsuario, numeroContrato, codigoVeiculo);
	}
}
