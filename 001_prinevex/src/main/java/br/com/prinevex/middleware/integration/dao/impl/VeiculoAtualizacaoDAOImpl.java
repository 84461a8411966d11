/*
 * Forwards four calls to middleware services. Each builds a new MiddlewareServicesLocator and
 * passes executar a name identical to the method, the response class and the parameters in order.
 * Three calls get the generic RetornoXML back, and the submit call gets its own response class.
 */
package br.com.prinevex.middleware.integration.dao.impl;

import br.com.prinevex.middleware.integration.dao.VeiculoAtualizacaoDAO;
import br.com.prinevex.middleware.service.MiddlewareServicesLocator;
import br.com.prinevex.middleware.service.dto.RetornoXML;
import br.com.prinevex.middleware.service.submeter.motivo.veiculo.desatualizado.RetornoSubmeterMotivoVeiculoDesatualizado;
import java.math.BigInteger;

/**
 * Cliente dos servicos do middleware: cada metodo pede ao localizador o servico de mesmo nome.
 */
public class VeiculoAtualizacaoDAOImpl implements VeiculoAtualizacaoDAO {

	public RetornoXML consultarMotivosVeiculosDesatualizados(BigInteger codigoCliente, BigInteger codigoUsuario) {
		return new MiddlewareServicesLocator().executar("consultarMotivosVeiculosDesatualizados", RetornoXML.class, codigoCliente, codigoUsuario);
	}

	/**
	 * periodo is sent as a String, without parsing or range checking here.
	 */
	public RetornoXML consultarVeiculosDesatualizados(BigInteger codigoCliente, BigInteger codigoUsuario, String periodo) {
		return new MiddlewareServicesLocator().executar("consultarVeiculosDesatualizados", RetornoXML.class, codigoCliente, codigoUsuario, periodo);
	}

	/**
	 * Takes codigoCliente and tipoConsulta but no codigoUsuario, unlike the other three calls.
	 */
	public RetornoXML consultarPeriodoCarencia(BigInteger codigoCliente, String tipoConsulta) {
		return new MiddlewareServicesLocator().executar("consultarPeriodoCarencia", RetornoXML.class, codigoCliente, tipoConsulta);
	}

	/**
	 * xmlVeiculos travels as one String. It is not built or checked here, so malformed text
	 * reaches the service as is.
	 */
	public RetornoSubmeterMotivoVeiculoDesatualizado submeterMotivoVeiculoDesatualizado(BigInteger codigoCliente, BigInteger codigoUsuario, String xmlVeiculos) {
		return new MiddlewareServicesLocator().executar("submeterMotivoVeiculoDesatualizado", RetornoSubmeterMotivoVeiculoDesatualizado.class, codigoCliente, codigoUsuario, xmlVeiculos);
	}
}
