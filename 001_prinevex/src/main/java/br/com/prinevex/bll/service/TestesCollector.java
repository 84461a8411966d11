/*
 * Reads a service order's pilot test groups, the justifications for tests not run and the order's
 * item types, and saves a chosen justification for one test. The list reads go through
 * MiddlewareDAL, so a non-zero middleware status or an unreadable body becomes
 * PortalServicoException. The save goes through the service locator directly. Every method logs
 * END in finally.
 */
package br.com.prinevex.bll.service;

import br.com.prinevex.bll.exception.PortalServicoException;
import br.com.prinevex.bll.modelview.GrupoTestesView;
import br.com.prinevex.dal.MiddlewareDAL;
import br.com.prinevex.dal.model.Usuario;
import br.com.prinevex.middleware.service.MiddlewareServicesLocator;
import br.com.prinevex.portal.common.LoggerUtil;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Component;

/**
 * Consulta dos testes do piloto de uma ordem de servico e das justificativas de testes nao
 * realizados.
 */
@Component
public class TestesCollector {

	public List<GrupoTestesView> buscarTestes(Long ordoid, Long repoid, String cpf, Usuario usuario) throws PortalServicoException {
		try {
			LoggerUtil.logWarn(getClass(), "BEGIN - buscarTestes [" + ordoid + "]");
			// The user id is read while the arguments are built, so a null usuario throws
			// NullPointerException rather than PortalServicoException.
			return new MiddlewareDAL().listar("buscarTestes", GrupoTestesView.class, ordoid, repoid, cpf, usuario.getId());
		} finally {
			LoggerUtil.logWarn(getClass(), "END - buscarTestes");
		}
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public List<Map<String, Object>> buscaJustificativaTestes() throws PortalServicoException {
		try {
			LoggerUtil.logWarn(getClass(), "BEGIN - buscaJustificativaTestes");
			// Each row is read as a raw Map, so the unchecked conversion to List<Map<String,
			// Object>> is not checked at runtime. The key names and value types are whatever the
			// service body carries.
			List justificativas = new MiddlewareDAL().listar("buscaJustificativaTestes", Map.class);
			return justificativas;
		} finally {
			LoggerUtil.logWarn(getClass(), "END - buscaJustificativaTestes");
		}
	}

	/**
	 * Grava a justificativa do teste nao realizado; devolve a quantidade de testes alterados.
	 */
	public Integer persisteJustificativaTestes(Integer idJustificativa, Long idTeste) throws PortalServicoException {
		try {
			LoggerUtil.logWarn(getClass(), "BEGIN - persisteJustificativaTestes [" + idTeste + "]");
			// The arguments go test first and justification second, the reverse of this method's
			// parameter order, and this order must match the service's.
			return new MiddlewareServicesLocator().executar("persisteJustificativaTestes", Integer.class, idTeste, idJustificativa);
		} finally {
			LoggerUtil.logWarn(getClass(), "END - persisteJustificativaTestes");
		}
	}

	public List<Integer> tipoItensOrdemServico(Long ordemServico) throws PortalServicoException {
		try {
			LoggerUtil.logWarn(getClass(), "BEGIN - tipoItensOrdemServico [" + ordemServico + "]");
			return new MiddlewareDAL().listar("tipoItensOrdemServico", Integer.class, ordemServico);
		} finally {
			LoggerUtil.logWarn(getClass(), "END - tipoItensOrdemServico");
		}
	}
}
