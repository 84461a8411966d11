package br.com.prinevex.bll.bc;

import br.com.prinevex.bll.exception.PortalServicoException;
import br.com.prinevex.dal.MiddlewareDAL;
import br.com.prinevex.portal.common.LoggerUtil;

import java.util.List;

import org.springframework.stereotype.Component;

/**
 * Valores de dominio do portal.
 */
@Component
public class DominioBC {

	/**
	 * Host e porta do servidor de comandos dos equipamentos.
	 */
	public List<String> buscarURLServidorComandos() throws PortalServicoException {
		try {
			LoggerUtil.logWarn(getClass(), "BEGIN - buscarURLServidorComandos");
			// Sends no parameters. The list comes back as a new ArrayList, so callers may change
			// it. A status other than 0 throws PortalServicoException.
			return new MiddlewareDAL().listar("buscarURLServidorComandos", String.class);
		} finally {
			LoggerUtil.logWarn(getClass(), "END - buscarURLServidorComandos");
		}
	}
}
