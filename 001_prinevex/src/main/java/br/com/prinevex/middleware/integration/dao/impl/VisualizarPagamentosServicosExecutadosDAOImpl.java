package br.com.prinevex.middleware.integration.dao.impl;

import br.com.prinevex.middleware.integration.dao.VisualizarPagamentosServicosExecutadosDAO;
import br.com.prinevex.middleware.service.MiddlewareServicesLocator;
import br.com.prinevex.middleware.service.dto.RetornoXML;
import java.math.BigInteger;

/**
 * Cliente dos servicos do middleware: cada metodo pede ao localizador o servico de mesmo nome.
 */
public class VisualizarPagamentosServicosExecutadosDAOImpl implements VisualizarPagamentosServicosExecutadosDAO {

	/**
	 * Both dates go as Strings, start before end, and nothing here parses them.
	 */
	public RetornoXML listarPagamentos(BigInteger codigoRepresentante, String dataInicial, String dataFinal) {
		return new MiddlewareServicesLocator().executar("listarPagamentos", RetornoXML.class, codigoRepresentante, dataInicial, dataFinal);
	}
}
