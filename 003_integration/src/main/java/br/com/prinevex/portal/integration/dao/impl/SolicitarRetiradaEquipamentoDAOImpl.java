/*
 * Forwards an equipment-withdrawal request for a contract to a SolicitaRetiradaEquipamentoDelegate
 * created on first use. The user and contract number are logged before the call, and END is logged
 * in a finally block. The delegate's Response is returned unchanged and its exceptions propagate
 * to the caller.
 */
package br.com.prinevex.portal.integration.dao.impl;

import br.com.prinevex.middleware.delegate.SolicitaRetiradaEquipamentoDelegate;
import br.com.prinevex.portal.common.LoggerUtil;
import br.com.prinevex.portal.integration.dao.SolicitarRetiradaEquipamentoDAO;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.Response;

public class SolicitarRetiradaEquipamentoDAOImpl implements SolicitarRetiradaEquipamentoDAO {
	
	private SolicitaRetiradaEquipamentoDelegate delegate = null;
	
	/**
	 * The delegate field starts null, is created on the first call, and is reused by later calls
	 * on the same instance.
	 */
	private SolicitaRetiradaEquipamentoDelegate getDelegate(){
		
		if(delegate == null){
			delegate = new SolicitaRetiradaEquipamentoDelegate();
		}
		return delegate;
	}
	
	@Override
	public Response solicitarRetiradaEquipamento(UsuarioRequest usuario, Long numeroContrato) throws Exception {
		try {
			LoggerUtil.logWarn(getClass(), "BEGIN");
	
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS");
			log.append("\n\t - Usuario - [").append(usuario).append("]");
			log.append("\n\t - numeroContrato - [").append(numeroContrato).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(getClass(), log.toString());
			
			return getDelegate().solicitarRetiradaEquipamento(usuario,numeroContrato);
			
		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}
	}
}
