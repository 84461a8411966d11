/*
 * Forwards a search by client name, date range and status to a ContaIndicadorDelegate, logging
 * BEGIN before the call and END after it from a finally block.
 */
package br.com.prinevex.portal.integration.dao.impl;

import br.com.prinevex.middleware.delegate.ContaIndicadorDelegate;
import br.com.prinevex.portal.common.LoggerUtil;
import br.com.prinevex.portal.integration.dao.ContaIndicadorDAO;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.ListaContaIndicadorResponse;

import java.util.Date;

/**
 * Passes the search to the ContaIndicadorDelegate.
 */
public class ContaIndicadorDAOImpl implements ContaIndicadorDAO {

	/**
	 * Every argument goes to the delegate in declaration order. The response is returned as is,
	 * and any exception propagates after END is logged.
	 */
	public ListaContaIndicadorResponse pesquisarContaIndicador(
			UsuarioRequest usuario, String nomeCliente, Date dataInicial, Date dataFinal,
			String status) throws Exception {
		try {
			LoggerUtil.logWarn(getClass(), "BEGIN");
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS pesquisarContaIndicador()");
			log.append("\n\t - usuario - [").append(usuario).append("]");
			log.append("\n\t - nomeCliente - [").append(nomeCliente).append("]");
			log.append("\n\t - dataInicial - [").append(dataInicial).append("]");
			log.append("\n\t - dataFinal - [").append(dataFinal).append("]");
			log.append("\n\t - status - [").append(status).append("]");
			
			// A new delegate is made on every call instead of being cached in a field as the other
			// DAOs do, so no delegate state carries over between searches.
			return new ContaIndicadorDelegate().pesquisarContaIndicador(usuario, nomeCliente, dataInicial, dataFinal, status);
		}
		finally {
			LoggerUtil.logWarn(getClass(), "END");
		}
	}

}
