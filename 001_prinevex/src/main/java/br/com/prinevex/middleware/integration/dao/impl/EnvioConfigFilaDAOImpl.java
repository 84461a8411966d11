package br.com.prinevex.middleware.integration.dao.impl;

import br.com.prinevex.middleware.integration.dao.EnvioConfigFilaDAO;
import br.com.prinevex.middleware.service.MiddlewareServicesLocator;

/**
 * Cliente dos servicos do middleware: cada metodo pede ao localizador o servico de mesmo nome.
 */
public class EnvioConfigFilaDAOImpl implements EnvioConfigFilaDAO {

	public Boolean isCT(Integer ordoid) {
		return new MiddlewareServicesLocator().executar("isCT", Boolean.class, ordoid);
	}

	/**
	 * The Boolean result is unboxed to boolean. If the service yields null, this throws
	 * NullPointerException instead of returning false.
	 */
	public boolean enviarConfigFila(Integer ordoid, Integer veioid, String placa) {
		return new MiddlewareServicesLocator().executar("enviarConfigFila", Boolean.class, ordoid, veioid, placa);
	}
}
