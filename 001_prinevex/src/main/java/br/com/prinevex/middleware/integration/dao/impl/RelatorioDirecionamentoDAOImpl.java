/*
 * Forwards one report query to the middleware through a new MiddlewareServicesLocator, passing the
 * seven arguments to executar in declared order.
 */
package br.com.prinevex.middleware.integration.dao.impl;

import br.com.prinevex.middleware.integration.dao.RelatorioDirecionamentoDAO;
import br.com.prinevex.middleware.service.MiddlewareServicesLocator;
import br.com.prinevex.middleware.service.dto.RetornoXML;
import java.math.BigInteger;

/**
 * Cliente dos servicos do middleware: cada metodo pede ao localizador o servico de mesmo nome.
 */
public class RelatorioDirecionamentoDAOImpl implements RelatorioDirecionamentoDAO {

	/**
	 * numeroPlaca and the dates are Strings, while numeroEquipamento and gerenciadoraId are
	 * BigInteger, and none of them is checked here.
	 */
	public RetornoXML relatorioDirecionamento(BigInteger codigoRepresentante, String idUsuario, String dataInicial, String dataFinal, String numeroPlaca, BigInteger numeroEquipamento, BigInteger gerenciadoraId) {
		return new MiddlewareServicesLocator().executar("relatorioDirecionamento", RetornoXML.class, codigoRepresentante, idUsuario, dataInicial, dataFinal, numeroPlaca, numeroEquipamento, gerenciadoraId);
	}
}
