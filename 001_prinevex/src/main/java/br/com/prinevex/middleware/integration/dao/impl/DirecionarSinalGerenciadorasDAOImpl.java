/*
 * Forwards five calls to the middleware, each by building a fresh MiddlewareServicesLocator and
 * passing executar a service name, a result class and the arguments in declared order. Vehicle
 * lists travel as XML strings (xmlVeiculos, xmlListaVeiculos) built by the caller, and nothing
 * here parses or checks them. idUsuario is a BigInteger in the first four methods but a String in
 * submeterDirecionamentoSinal, so callers must supply both forms.
 */
package br.com.prinevex.middleware.integration.dao.impl;

import br.com.prinevex.middleware.integration.dao.DirecionarSinalGerenciadorasDAO;
import br.com.prinevex.middleware.service.MiddlewareServicesLocator;
import br.com.prinevex.middleware.service.consultar.inadimplencia.RetornoConsultaInadimplencia;
import br.com.prinevex.middleware.service.dto.RetornoXML;
import br.com.prinevex.middleware.service.submeter.direcionamento.sinal.RetornoSubmeterDirecionamentoSinal;
import java.math.BigInteger;

/**
 * Cliente dos servicos do middleware: cada metodo pede ao localizador o servico de mesmo nome.
 */
public class DirecionarSinalGerenciadorasDAOImpl implements DirecionarSinalGerenciadorasDAO {

	public RetornoXML validarVeiculosDirecionamentoDeSinal(BigInteger codigoCliente, BigInteger idUsuario, String placa, String chassi) {
		return new MiddlewareServicesLocator().executar("validarVeiculosDirecionamentoDeSinal", RetornoXML.class, codigoCliente, idUsuario, placa, chassi);
	}

	public RetornoXML listarGerenciadoras(BigInteger codigoCliente, BigInteger idUsuario, String nome_gerenciadora) {
		return new MiddlewareServicesLocator().executar("listarGerenciadoras", RetornoXML.class, codigoCliente, idUsuario, nome_gerenciadora);
	}

	public RetornoConsultaInadimplencia consultaInadimplencia(BigInteger codigoCliente, BigInteger idUsuario) {
		return new MiddlewareServicesLocator().executar("consultaInadimplencia", RetornoConsultaInadimplencia.class, codigoCliente, idUsuario);
	}

	/**
	 * xmlVeiculos is forwarded untouched as the third argument.
	 */
	public RetornoXML consultarVeiculosRedirecionamentoSinal(BigInteger codigoCliente, BigInteger idUsuario, String xmlVeiculos) {
		return new MiddlewareServicesLocator().executar("consultarVeiculosRedirecionamentoSinal", RetornoXML.class, codigoCliente, idUsuario, xmlVeiculos);
	}

	/**
	 * ipRemoto comes from the caller and is forwarded as the last argument, after
	 * xmlListaVeiculos.
	 */
	public RetornoSubmeterDirecionamentoSinal submeterDirecionamentoSinal(BigInteger codigoCliente, String idUsuario, String xmlListaVeiculos, String ipRemoto) {
		return new MiddlewareServicesLocator().executar("submeterDirecionamentoSinal", RetornoSubmeterDirecionamentoSinal.class, codigoCliente, idUsuario, xmlListaVeiculos, ipRemoto);
	}
}
