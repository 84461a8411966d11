/*
 * Declares batch-file steps: validating a header, recording a file name for a contract type, and a
 * paged listing of files.
 */
package br.com.prinevex.middleware.integration.dao;

import br.com.prinevex.middleware.service.dto.RetornoXML;
import br.com.prinevex.middleware.service.solicitacao.lote.cabecalho.RetornoSolicitacaoLoteCabecalho;
import br.com.prinevex.middleware.service.solicitacao.lote.inserir.arquivo.RetornoSolicitacaoLoteArquivo;
import java.math.BigInteger;

/**
 * Servicos do middleware usados pelo portal.
 */
public interface ProcessamentoArquivoLoteDAO {

	/**
	 * The header is passed as a single String, head.
	 */
	RetornoSolicitacaoLoteCabecalho validarCabecalhoArquivoLote(BigInteger codigoCliente, BigInteger codigoUsuario, String head);

	RetornoSolicitacaoLoteArquivo inserirNomeArquivoLote(BigInteger codigoCliente, BigInteger codigoUsuario, BigInteger idTipoContrato, String nomeArquivo);

	/**
	 * Paging and sort come first, then a String date range and BigInteger contract type, batch
	 * number, client and user.
	 */
	RetornoXML listarArquivosLote(BigInteger numeroPagina, BigInteger totalRegistros, String tipoOrdenacao, String dataInicial, String dataFinal, BigInteger tipoContratoN, BigInteger numeroLoteN, BigInteger codigoCliente, BigInteger idUsuario);
}
