/*
 * Answers two questions about a contract for the accessory network, each by calling a named
 * middleware service with the contract number. The yes/no flag comes straight from the service
 * locator. The combo list goes through MiddlewareDAL, which turns a non-zero status into
 * PortalServicoException. The END log sits in finally, so it is written even when a call throws.
 */
package br.com.prinevex.bll.bc;

import br.com.prinevex.bll.exception.PortalServicoException;
import br.com.prinevex.dal.MiddlewareDAL;
import br.com.prinevex.middleware.service.MiddlewareServicesLocator;
import br.com.prinevex.portal.common.LoggerUtil;

import java.util.List;

import org.springframework.stereotype.Component;

/**
 * Obrigacoes financeiras do contrato ligadas a rede de acessorios.
 */
@Component
public class ObrigacaoFinanceiraBC {

	public boolean possuiRedeAcessorios(Long numeroContrato) {
		try {
			LoggerUtil.logWarn(getClass(), "BEGIN - possuiRedeAcessorios [" + numeroContrato + "]");
			// The result is unboxed into boolean, so a null result from the locator throws
			// NullPointerException.
			return new MiddlewareServicesLocator().executar("possuiRedeAcessorios", Boolean.class, numeroContrato);
		} finally {
			LoggerUtil.logWarn(getClass(), "END - possuiRedeAcessorios");
		}
	}

	public List<String> buscarObrigacaoFinanceiraCombo(Long numeroContrato) throws PortalServicoException {
		try {
			LoggerUtil.logWarn(getClass(), "BEGIN - buscarObrigacaoFinanceiraCombo [" + numeroContrato + "]");
			return new MiddlewareDAL().listar("buscarObrigacaoFinanceiraCombo", String.class, numeroContrato);
		} finally {
			LoggerUtil.logWarn(getClass(), "END - buscarObrigacaoFinanceiraCombo");
		}
	}
}
