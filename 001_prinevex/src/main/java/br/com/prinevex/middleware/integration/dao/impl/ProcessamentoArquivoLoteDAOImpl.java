/*
 * Forwards batch-file steps to the middleware: header validation, file-name registration and the
 * paged list of files. Each call builds a new MiddlewareServicesLocator and passes its arguments
 * in declared order. The methods share nothing, so any sequencing among them is left to the
 * caller.
 */
package br.com.prinevex.middleware.integration.dao.impl;

import br.com.prinevex.middleware.integration.dao.ProcessamentoArquivoLoteDAO;
import br.com.prinevex.middleware.service.MiddlewareServicesLocator;
import br.com.prinevex.middleware.service.dto.RetornoXML;
import br.com.prinevex.middleware.service.solicitacao.lote.cabecalho.RetornoSolicitacaoLoteCabecalho;
import br.com.prinevex.middleware.service.solicitacao.lote.inserir.arquivo.RetornoSolicitacaoLoteArquivo;
import java.math.BigInteger;

/**
 * Cliente dos servicos do middleware: cada metodo pede ao localizador o servico de mesmo nome.
 */
public class ProcessamentoArquivoLoteDAOImpl implements ProcessamentoArquivoLoteDAO {

	/**
	 * head is sent as a single String, unparsed, after the client and user codes.
	 */
	public RetornoSolicitacaoLoteCabecalho validarCabecalhoArquivoLote(BigInteger codigoCliente, BigInteger codigoUsuario, String head) {
		return new MiddlewareServicesLocator().executar("validarCabecalhoArquivoLote", RetornoSolicitacaoLoteCabecalho.class, codigoCliente, codigoUsuario, head);
	}

	/**
	 * Only the nomeArquivo String is sent, together with idTipoContrato; no file content passes
	 * through this method.
	 */
	public RetornoSolicitacaoLoteArquivo inserirNomeArquivoLote(BigInteger codigoCliente, BigInteger codigoUsuario, BigInteger idTipoContrato, String nomeArquivo) {
		return new MiddlewareServicesLocator().executar("inserirNomeArquivoLote", RetornoSolicitacaoLoteArquivo.class, codigoCliente, codigoUsuario, idTipoContrato, nomeArquivo);
	}

	/**
	 * codigoCliente and idUsuario come after the filters here, not first as in the other two
	 * methods of this class.
	 */
	public RetornoXML listarArquivosLote(BigInteger numeroPagina, BigInteger totalRegistros, String tipoOrdenacao, String dataInicial, String dataFinal, BigInteger tipoContratoN, BigInteger numeroLoteN, BigInteger codigoCliente, BigInteger idUsuario) {
		return new MiddlewareServicesLocator().executar("listarArquivosLote", RetornoXML.class, numeroPagina, totalRegistros, tipoOrdenacao, dataInicial, dataFinal, tipoContratoN, numeroLoteN, codigoCliente, idUsuario);
	}
}
