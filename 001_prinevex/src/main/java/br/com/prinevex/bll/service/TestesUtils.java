/*
 * Covers the equipment commands still pending for a vehicle and the status of single pilot tests.
 * It reads the pending-command message, changes one test's status and cancels pending commands for
 * a list of tests. The message comes straight from the service locator. The other two calls go
 * through MiddlewareDAL, which raises PortalServicoException for a non-zero status.
 */
package br.com.prinevex.bll.service;

import br.com.prinevex.bll.exception.PortalServicoException;
import br.com.prinevex.bll.service.model.TesteRequest;
import br.com.prinevex.bll.service.model.TesteResponse;
import br.com.prinevex.dal.MiddlewareDAL;
import br.com.prinevex.dal.model.Usuario;
import br.com.prinevex.dal.model.enums.StatusEnum;
import br.com.prinevex.middleware.service.MiddlewareServicesLocator;
import br.com.prinevex.portal.common.LoggerUtil;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Component;

/**
 * Comandos pendentes do equipamento e status dos testes do piloto.
 */
@Component
public class TestesUtils {

	/**
	 * Mensagem dos comandos de configuracao ainda pendentes para o veiculo; null quando nao ha.
	 */
	public String informaComandosPendentes(String placa) throws PortalServicoException {
		try {
			LoggerUtil.logWarn(getClass(), "BEGIN - informaComandosPendentes [" + placa + "]");
			// trimToNull turns a null, empty or whitespace-only reply into null, so callers test
			// only for null to know nothing is pending.
			return StringUtils.trimToNull(new MiddlewareServicesLocator().executar("informaComandosPendentes", String.class, placa));
		} finally {
			LoggerUtil.logWarn(getClass(), "END - informaComandosPendentes");
		}
	}

	public void mudarStatus(Long cntioid, StatusEnum status, Usuario usuario) throws PortalServicoException {
		try {
			LoggerUtil.logWarn(getClass(), "BEGIN - mudarStatus [" + cntioid + "] [" + status + "]");
			// The enum is sent as its one-letter code; for example, APROVADO is sent as "A". A
			// null status throws NullPointerException before the service call, and the returned
			// body is ignored.
			new MiddlewareDAL().executar("mudarStatus", cntioid, status.getCodigo(), usuario.getId());
		} finally {
			LoggerUtil.logWarn(getClass(), "END - mudarStatus");
		}
	}

	public List<TesteResponse> cancelarComandosPendentes(List<TesteRequest> testes, Long ordoid, Usuario usuario) throws PortalServicoException {
		try {
			LoggerUtil.logWarn(getClass(), "BEGIN - cancelarComandosPendentes [" + ordoid + "]");
			MiddlewareDAL dal = new MiddlewareDAL();
			// The requests are serialized as a testes/teste XML list together with the order and
			// the user id, and the body is read back as TesteResponse entries.
			return dal.listar("cancelarComandosPendentes", TesteResponse.class, ordoid, usuario.getId(), dal.xml("testes", "teste", testes));
		} finally {
			LoggerUtil.logWarn(getClass(), "END - cancelarComandosPendentes");
		}
	}
}
