/*
 * Forwards three history and pendency queries to the middleware, each through a new
 * MiddlewareServicesLocator with its arguments in declared order.
 */
package br.com.prinevex.middleware.integration.dao.impl;

import br.com.prinevex.middleware.integration.dao.PendenciasUsuarioDAO;
import br.com.prinevex.middleware.service.MiddlewareServicesLocator;
import br.com.prinevex.middleware.service.dto.RetornoXML;
import br.com.prinevex.middleware.service.lista.pendencia.usuario.RetornoListaPendenciaUsuario;
import java.math.BigInteger;

/**
 * Cliente dos servicos do middleware: cada metodo pede ao localizador o servico de mesmo nome.
 */
public class PendenciasUsuarioDAOImpl implements PendenciasUsuarioDAO {

	public RetornoXML listarHistoricoUsuario(BigInteger codigoRepresentante, String idUsuario) {
		return new MiddlewareServicesLocator().executar("listarHistoricoUsuario", RetornoXML.class, codigoRepresentante, idUsuario);
	}

	/**
	 * Unlike the String dates in the other clients here, dataInicio and dataFinal are BigInteger,
	 * so callers must hand numeric values. tipoConsulta goes last, as given.
	 */
	public RetornoXML detalhaHistoricoServicos(BigInteger codigoRepresentante, String idUsuario, BigInteger dataInicio, BigInteger dataFinal, String tipoConsulta) {
		return new MiddlewareServicesLocator().executar("detalhaHistoricoServicos", RetornoXML.class, codigoRepresentante, idUsuario, dataInicio, dataFinal, tipoConsulta);
	}

	/**
	 * Only this method returns a typed RetornoListaPendenciaUsuario; the other two return
	 * RetornoXML.
	 */
	public RetornoListaPendenciaUsuario listarPendenciaUsuario(BigInteger codigoCliente, String idUsuario) {
		return new MiddlewareServicesLocator().executar("listarPendenciaUsuario", RetornoListaPendenciaUsuario.class, codigoCliente, idUsuario);
	}
}
