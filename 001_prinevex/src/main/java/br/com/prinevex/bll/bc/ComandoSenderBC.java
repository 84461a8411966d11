package br.com.prinevex.bll.bc;

import br.com.prinevex.bll.exception.PortalServicoException;
import br.com.prinevex.dal.MiddlewareDAL;
import br.com.prinevex.portal.common.LoggerUtil;

import java.util.List;

import org.springframework.stereotype.Component;

/**
 * Envio de comandos ao servidor de comandos dos equipamentos.
 */
@Component
public class ComandoSenderBC {

	/**
	 * Envia o comando e devolve a resposta do servidor, linha a linha.
	 */
	public List<String> enviarComando(String comando, String host, Integer port) throws PortalServicoException {
		// The arguments go in the order host, port, command. Swapping them still compiles but
		// changes the call. A middleware status other than 0 comes out of listar as
		// PortalServicoException.
		try {
			LoggerUtil.logWarn(getClass(), "BEGIN - enviarComando [" + host + ":" + port + "]");
			return new MiddlewareDAL().listar("enviarComando", String.class, host, port, comando);
		} finally {
			LoggerUtil.logWarn(getClass(), "END - enviarComando");
		}
	}
}
