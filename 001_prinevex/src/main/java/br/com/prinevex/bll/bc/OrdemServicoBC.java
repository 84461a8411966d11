package br.com.prinevex.bll.bc;

import br.com.prinevex.middleware.service.MiddlewareServicesLocator;
import br.com.prinevex.portal.common.LoggerUtil;

import org.springframework.stereotype.Component;

/**
 * Dados da ordem de servico usados nos comandos ao equipamento.
 */
@Component
public class OrdemServicoBC {

	/**
	 * ESN do equipamento da ordem de servico.
	 */
	public String buscarEsn(Long ordoid) {
		try {
			LoggerUtil.logWarn(getClass(), "BEGIN - buscarEsn [" + ordoid + "]");
			// Goes to the locator directly, so there is no status check and the ESN string is
			// returned as the locator gives it.
			return new MiddlewareServicesLocator().executar("buscarEsn", String.class, ordoid);
		} finally {
			LoggerUtil.logWarn(getClass(), "END - buscarEsn");
		}
	}
}
