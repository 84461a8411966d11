/*
 * Declares the middleware calls behind the outdated-vehicle flow. Two queries and a grace-period
 * lookup return raw RetornoXML. A submission sends the vehicles as one XML string and gets a typed
 * result back.
 */
package br.com.prinevex.middleware.integration.dao;

import br.com.prinevex.middleware.service.dto.RetornoXML;
import br.com.prinevex.middleware.service.submeter.motivo.veiculo.desatualizado.RetornoSubmeterMotivoVeiculoDesatualizado;
import java.math.BigInteger;

/**
 * Servicos do middleware usados pelo portal.
 */
public interface VeiculoAtualizacaoDAO {

	RetornoXML consultarMotivosVeiculosDesatualizados(BigInteger codigoCliente, BigInteger codigoUsuario);

	/**
	 * The period filter is passed as a plain String, so its format is whatever the middleware
	 * accepts.
	 */
	RetornoXML consultarVeiculosDesatualizados(BigInteger codigoCliente, BigInteger codigoUsuario, String periodo);

	RetornoXML consultarPeriodoCarencia(BigInteger codigoCliente, String tipoConsulta);

	RetornoSubmeterMotivoVeiculoDesatualizado submeterMotivoVeiculoDesatualizado(BigInteger codigoCliente, BigInteger codigoUsuario, String xmlVeiculos);
}
