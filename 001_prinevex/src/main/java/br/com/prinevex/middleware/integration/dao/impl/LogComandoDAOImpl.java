package br.com.prinevex.middleware.integration.dao.impl;

import br.com.prinevex.middleware.integration.dao.LogComandoDAO;
import br.com.prinevex.middleware.service.MiddlewareServicesLocator;

/**
 * Cliente dos servicos do middleware: cada metodo pede ao localizador o servico de mesmo nome.
 */
public class LogComandoDAOImpl implements LogComandoDAO {

	/**
	 * The Integer result is unboxed to int. A null result throws NullPointerException rather than
	 * counting as zero.
	 */
	public int buscarComandosEnfileirados(Long numOS) {
		return new MiddlewareServicesLocator().executar("buscarComandosEnfileirados", Integer.class, numOS);
	}
}
