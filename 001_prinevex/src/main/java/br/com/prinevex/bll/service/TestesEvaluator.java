/*
 * Checks the tickets the equipment returned for tests already sent, with one TesteResponse read
 * back for each entry in the service body.
 */
package br.com.prinevex.bll.service;

import br.com.prinevex.bll.exception.PortalServicoException;
import br.com.prinevex.bll.service.model.TesteRequest;
import br.com.prinevex.bll.service.model.TesteResponse;
import br.com.prinevex.dal.MiddlewareDAL;
import br.com.prinevex.dal.model.Usuario;
import br.com.prinevex.portal.common.LoggerUtil;

import java.util.List;

import org.springframework.stereotype.Component;

/**
 * Avaliacao dos tickets devolvidos pelo equipamento para os testes enviados.
 */
@Component
public class TestesEvaluator {

	public List<TesteResponse> verificarTeste(List<TesteRequest> testes, Usuario usuario) throws PortalServicoException {
		try {
			LoggerUtil.logWarn(getClass(), "BEGIN - verificarTeste");
			MiddlewareDAL dal = new MiddlewareDAL();
			// Arguments are evaluated before listar runs, so an XML serialization failure raises
			// PortalServicoException before any service call is made.
			return dal.listar("verificarTeste", TesteResponse.class, usuario.getId(), dal.xml("testes", "teste", testes));
		} finally {
			LoggerUtil.logWarn(getClass(), "END - verificarTeste");
		}
	}
}
