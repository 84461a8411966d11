package br.com.prinevex.middleware.integration.dao;


/**
 * Servicos do middleware usados pelo portal.
 */
public interface EnvioConfigFilaDAO {

	/**
	 * Returns a boxed Boolean, so the result can be null. Check it before unboxing.
	 */
	Boolean isCT(Integer ordoid);

	/**
	 * Returns a primitive boolean, so there is no null result.
	 */
	boolean enviarConfigFila(Integer ordoid, Integer veioid, String placa);
}
