/*
 * Forwards six calls to middleware services, each through a new MiddlewareServicesLocator. Each
 * call passes a name equal to the method name and its parameters in declaration order. Four calls
 * share the same filter of codigoRepresentante, date range, codigoInstalador and codigoStatus.
 * Dates travel as Strings, so no format is checked here.
 */
package br.com.prinevex.middleware.integration.dao.impl;

import br.com.prinevex.middleware.integration.dao.VisualizarExtratoServicosExecutadosDAO;
import br.com.prinevex.middleware.service.MiddlewareServicesLocator;
import br.com.prinevex.middleware.service.dto.RetornoXML;
import br.com.prinevex.middleware.service.servicos.extrato.sintetico.RetornoExtrato;
import br.com.prinevex.middleware.service.servicos.extrato.totais.RetornoExtratoTotais;
import java.math.BigInteger;

/**
 * Cliente dos servicos do middleware: cada metodo pede ao localizador o servico de mesmo nome.
 */
public class VisualizarExtratoServicosExecutadosDAOImpl implements VisualizarExtratoServicosExecutadosDAO {

	public RetornoXML listarInstaladoresRepresentante(BigInteger codigoRepresentante) {
		return new MiddlewareServicesLocator().executar("listarInstaladoresRepresentante", RetornoXML.class, codigoRepresentante);
	}

	/**
	 * numOS is a BigInteger here, and tipoPesquia is passed last under that spelling.
	 */
	public RetornoExtrato recuperarExtratoSintetico(BigInteger codigoRepresentante, String dataInicial, String dataFinal, BigInteger codigoInstalador, BigInteger codigoStatus, BigInteger numOS, String tipoPesquia) {
		return new MiddlewareServicesLocator().executar("recuperarExtratoSintetico", RetornoExtrato.class, codigoRepresentante, dataInicial, dataFinal, codigoInstalador, codigoStatus, numOS, tipoPesquia);
	}

	/**
	 * numeroOSB is a Long here, while related calls use BigInteger. A BigInteger turned into a
	 * Long with longValue keeps only the low 64 bits.
	 */
	public RetornoXML listarOrdensServicoExtrato(BigInteger codigoRepresentante, String dataInicial, String dataFinal, BigInteger codigoInstalador, BigInteger codigoStatus, Long numeroOSB, String consultaDetalhada, String tipoPesquisa) {
		return new MiddlewareServicesLocator().executar("listarOrdensServicoExtrato", RetornoXML.class, codigoRepresentante, dataInicial, dataFinal, codigoInstalador, codigoStatus, numeroOSB, consultaDetalhada, tipoPesquisa);
	}

	/**
	 * This call and listarAdiantamentos take the same five filter arguments in the same order.
	 */
	public RetornoXML listarDescontos(BigInteger codigoRepresentante, String dataInicial, String dataFinal, BigInteger codigoInstalador, BigInteger codigoStatus) {
		return new MiddlewareServicesLocator().executar("listarDescontos", RetornoXML.class, codigoRepresentante, dataInicial, dataFinal, codigoInstalador, codigoStatus);
	}

	public RetornoXML listarAdiantamentos(BigInteger codigoRepresentante, String dataInicial, String dataFinal, BigInteger codigoInstalador, BigInteger codigoStatus) {
		return new MiddlewareServicesLocator().executar("listarAdiantamentos", RetornoXML.class, codigoRepresentante, dataInicial, dataFinal, codigoInstalador, codigoStatus);
	}

	/**
	 * The literal is "recuperaExtratoTotais", matching the method name exactly.
	 */
	public RetornoExtratoTotais recuperaExtratoTotais(BigInteger codigoRepresentante, String dataInicial, String dataFinal, BigInteger codigoInstalador, BigInteger codigoStatus) {
		return new MiddlewareServicesLocator().executar("recuperaExtratoTotais", RetornoExtratoTotais.class, codigoRepresentante, dataInicial, dataFinal, codigoInstalador, codigoStatus);
	}
}
