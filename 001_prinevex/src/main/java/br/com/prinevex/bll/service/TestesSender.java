/*
 * Sends the pilot tests for a plate: the requests become a testes/teste XML list passed with
 * plate, CPF and user id to enviarTestes.
 */
package br.com.prinevex.bll.service;

import br.com.prinevex.bll.exception.PortalServicoException;
import br.com.prinevex.bll.service.model.TesteRequest;
import br.com.prinevex.bll.service.model.TesteResponse;
import br.com.prinevex.dal.MiddlewareDAL;
import br.com.prinevex.dal.model.Usuario;
import br.com.prinevex.portal.common.LoggerUtil;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.springframework.stereotype.Component;

/**
 * Envio dos testes do piloto ao equipamento.
 */
@Component
public class TestesSender {

	public Set<TesteResponse> enviarTestes(List<TesteRequest> testes, Usuario usuario, String cpf, String placa) throws PortalServicoException {
		try {
			LoggerUtil.logWarn(getClass(), "BEGIN - enviarTestes [" + placa + "]");
			MiddlewareDAL dal = new MiddlewareDAL();
			// LinkedHashSet keeps the service's order and drops repeated entries. TesteResponse
			// does not override equals or hashCode, so only the very same instance counts as a
			// repeat.
			return new LinkedHashSet<TesteResponse>(dal.listar("enviarTestes", TesteResponse.class, placa, cpf, usuario.getId(),
					dal.xml("testes", "teste", testes)));
		} finally {
			LoggerUtil.logWarn(getClass(), "END - enviarTestes");
		}
	}
}
