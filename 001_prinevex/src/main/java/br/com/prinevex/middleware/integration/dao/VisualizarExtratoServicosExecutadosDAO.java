/*
 * Declares the middleware calls behind a representative's statement of executed services. Apart
 * from the installer list, each query takes the representative, a date range passed as strings, an
 * installer and a status. Each returns either raw RetornoXML or a typed summary or totals result.
 */
package br.com.prinevex.middleware.integration.dao;

import br.com.prinevex.middleware.service.dto.RetornoXML;
import br.com.prinevex.middleware.service.servicos.extrato.sintetico.RetornoExtrato;
import br.com.prinevex.middleware.service.servicos.extrato.totais.RetornoExtratoTotais;
import java.math.BigInteger;

/**
 * Servicos do middleware usados pelo portal.
 */
public interface VisualizarExtratoServicosExecutadosDAO {

	RetornoXML listarInstaladoresRepresentante(BigInteger codigoRepresentante);

	RetornoExtrato recuperarExtratoSintetico(BigInteger codigoRepresentante, String dataInicial, String dataFinal, BigInteger codigoInstalador, BigInteger codigoStatus, BigInteger numOS, String tipoPesquia);

	/**
	 * Takes the order number as a Long named numeroOSB, where recuperarExtratoSintetico takes a
	 * BigInteger named numOS. It also takes a consultaDetalhada flag as a string.
	 */
	RetornoXML listarOrdensServicoExtrato(BigInteger codigoRepresentante, String dataInicial, String dataFinal, BigInteger codigoInstalador, BigInteger codigoStatus, Long numeroOSB, String consultaDetalhada, String tipoPesquisa);

	RetornoXML listarDescontos(BigInteger codigoRepresentante, String dataInicial, String dataFinal, BigInteger codigoInstalador, BigInteger codigoStatus);

	RetornoXML listarAdiantamentos(BigInteger codigoRepresentante, String dataInicial, String dataFinal, BigInteger codigoInstalador, BigInteger codigoStatus);

	RetornoExtratoTotais recuperaExtratoTotais(BigInteger codigoRepresentante, String dataInicial, String dataFinal, BigInteger codigoInstalador, BigInteger codigoStatus);
}
