/*
 * Sends bordero and service-order operations to the middleware. Every method creates a
 * MiddlewareServicesLocator for that single call and hands executar the method's name, a result
 * class and its parameters in declared order. Listing and query methods return RetornoXML, while
 * creating a bordero, detailing an order and removing one use dedicated result classes.
 */
package br.com.prinevex.middleware.integration.dao.impl;

import br.com.prinevex.middleware.integration.dao.BorderoDAO;
import br.com.prinevex.middleware.service.MiddlewareServicesLocator;
import br.com.prinevex.middleware.service.bordero.criar.RetornoBordero;
import br.com.prinevex.middleware.service.bordero.ordem.servico.detalhe.RetornoOrdemServicoBordero;
import br.com.prinevex.middleware.service.bordero.remover.RetornoRemoverOrdemServicoBordero;
import br.com.prinevex.middleware.service.dto.RetornoXML;
import java.math.BigInteger;

/**
 * Cliente dos servicos do middleware: cada metodo pede ao localizador o servico de mesmo nome.
 */
public class BorderoDAOImpl implements BorderoDAO {

	/**
	 * Bordero and order numbers are Long here and the four dates are strings, so nulls and date
	 * formats pass straight through. Nine values are sent in this order.
	 */
	public RetornoXML listarBorderos(BigInteger codUsuario, BigInteger codRepresentante, String dataInicialFechamento, String dataFinalFechamento, String dataInicialPagamento, String dataFinalPagamento, Long numeroBordero, Long numeroOS, String statusBordero) {
		return new MiddlewareServicesLocator().executar("listarBorderos", RetornoXML.class, codUsuario, codRepresentante, dataInicialFechamento, dataFinalFechamento, dataInicialPagamento, dataFinalPagamento, numeroBordero, numeroOS, statusBordero);
	}

	public RetornoXML listarOrdensServicoBordero(BigInteger codUsuario, Long numeroBordero) {
		return new MiddlewareServicesLocator().executar("listarOrdensServicoBordero", RetornoXML.class, codUsuario, numeroBordero);
	}

	/**
	 * The service orders travel as one pre-built XML string, xmlListaOrdemServico; this method
	 * neither builds nor checks it.
	 */
	public RetornoBordero submeterNovoBordero(BigInteger codUsuario, BigInteger codRepresentante, String xmlListaOrdemServico) {
		return new MiddlewareServicesLocator().executar("submeterNovoBordero", RetornoBordero.class, codUsuario, codRepresentante, xmlListaOrdemServico);
	}

	public RetornoOrdemServicoBordero detalharOrdemServicoBordero(BigInteger codUsuario, BigInteger numeroOSB) {
		return new MiddlewareServicesLocator().executar("detalharOrdemServicoBordero", RetornoOrdemServicoBordero.class, codUsuario, numeroOSB);
	}

	public RetornoXML consultarOrdensServicoDisponiveis(BigInteger codUsuario, BigInteger codRepresentante) {
		return new MiddlewareServicesLocator().executar("consultarOrdensServicoDisponiveis", RetornoXML.class, codUsuario, codRepresentante);
	}

	/**
	 * The user code goes last here, after the order and bordero numbers, unlike
	 * listarOrdensServicoBordero and detalharOrdemServicoBordero, where it comes first. A swap
	 * between these three BigInteger values would still compile.
	 */
	public RetornoRemoverOrdemServicoBordero excluirOrdemServicoBordero(BigInteger numeroOrdemServico, BigInteger numeroBordero, BigInteger codUsuario) {
		return new MiddlewareServicesLocator().executar("excluirOrdemServicoBordero", RetornoRemoverOrdemServicoBordero.class, numeroOrdemServico, numeroBordero, codUsuario);
	}
}
