package br.com.prinevex.middleware.integration.dao;


/**
 * Servicos do middleware usados pelo portal.
 */
public interface LogComandoDAO {

	/**
	 * Returns a primitive int, so there is no null result. numOS is a Long.
	 */
	int buscarComandosEnfileirados(Long numOS);
}
