package br.com.prinevex.middleware.integration.dao.impl;

import br.com.prinevex.middleware.integration.dao.SolicitaRetiradaEquipamentoDAO;
import br.com.prinevex.middleware.service.MiddlewareServicesLocator;
import br.com.prinevex.middleware.service.solicitar.retirada.equipamento.RetornoSolicitarRetiradaEquipamento;
import java.math.BigInteger;

/**
 * Cliente dos servicos do middleware: cada metodo pede ao localizador o servico de mesmo nome.
 */
public class SolicitaRetiradaEquipamentoDAOImpl implements SolicitaRetiradaEquipamentoDAO {

	/**
	 * Only codigoSeguradora and numeroContrato are sent. No user id goes with this request, unlike
	 * most calls in this package.
	 */
	public RetornoSolicitarRetiradaEquipamento solicitarRetirada(BigInteger codigoSeguradora, BigInteger numeroContrato) {
		return new MiddlewareServicesLocator().executar("solicitarRetirada", RetornoSolicitarRetiradaEquipamento.class, codigoSeguradora, numeroContrato);
	}
}
