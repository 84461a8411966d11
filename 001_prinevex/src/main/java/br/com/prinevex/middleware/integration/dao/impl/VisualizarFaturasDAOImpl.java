/*
 * Forwards four calls to middleware services, each through a new MiddlewareServicesLocator. Each
 * call passes a name equal to the method name and its parameters in declaration order. The two
 * list calls take paging and ordering values, placed at different positions in each call.
 */
package br.com.prinevex.middleware.integration.dao.impl;

import br.com.prinevex.middleware.integration.dao.VisualizarFaturasDAO;
import br.com.prinevex.middleware.service.MiddlewareServicesLocator;
import br.com.prinevex.middleware.service.dto.RetornoXML;
import br.com.prinevex.middleware.service.faturas.visualizar.detalhe.RetornoNotaFiscal;
import br.com.prinevex.middleware.service.submeter.impressao.fatura.RetornoSubmeterHistoricoImpressaoFatura;
import java.math.BigInteger;

/**
 * Cliente dos servicos do middleware: cada metodo pede ao localizador o servico de mesmo nome.
 */
public class VisualizarFaturasDAOImpl implements VisualizarFaturasDAO {

	/**
	 * numeroNotaFiscal is numeric while serieNotaFiscal stays a String, and both are passed
	 * unchanged.
	 */
	public RetornoNotaFiscal detalharFatura(BigInteger codigoCliente, BigInteger codigoUsuario, BigInteger numeroNotaFiscal, String serieNotaFiscal) {
		return new MiddlewareServicesLocator().executar("detalharFatura", RetornoNotaFiscal.class, codigoCliente, codigoUsuario, numeroNotaFiscal, serieNotaFiscal);
	}

	/**
	 * itemMenu comes first, ahead of codigoCliente and codigoUsuario.
	 */
	public RetornoSubmeterHistoricoImpressaoFatura submeteHistoricoImpressaoFaturas(BigInteger itemMenu, BigInteger codigoCliente, BigInteger codigoUsuario) {
		return new MiddlewareServicesLocator().executar("submeteHistoricoImpressaoFaturas", RetornoSubmeterHistoricoImpressaoFatura.class, itemMenu, codigoCliente, codigoUsuario);
	}

	/**
	 * Twelve positional arguments: paging (numeroPagina, totalRegistros, tipoOrdenacao) leads,
	 * then filters, then acao and opcaoVencimento. The four date Strings sit side by side, so a
	 * swap still compiles.
	 */
	public RetornoXML listarNotasFiscais(BigInteger numeroPagina, BigInteger totalRegistros, String tipoOrdenacao, BigInteger codigoCliente, String numeroPlaca, String dataVencimentoInicial, String dataVencimentoFinal, String dataEmissaoInicial, String dataEmissaoFinal, BigInteger codigoUsuario, BigInteger acao, String opcaoVencimento) {
		return new MiddlewareServicesLocator().executar("listarNotasFiscais", RetornoXML.class, numeroPagina, totalRegistros, tipoOrdenacao, codigoCliente, numeroPlaca, dataVencimentoInicial, dataVencimentoFinal, dataEmissaoInicial, dataEmissaoFinal, codigoUsuario, acao, opcaoVencimento);
	}

	/**
	 * Paging arguments come last here, the reverse of listarNotasFiscais.
	 */
	public RetornoXML listarFaturas(BigInteger codigoCliente, BigInteger codigoUsuario, BigInteger numeroNotaFiscal, String serieNotaFiscal, BigInteger numeroPagina, BigInteger totalRegistros, String tipoOrdenacao) {
		return new MiddlewareServicesLocator().executar("listarFaturas", RetornoXML.class, codigoCliente, codigoUsuario, numeroNotaFiscal, serieNotaFiscal, numeroPagina, totalRegistros, tipoOrdenacao);
	}
}
