/*
 * Declares remittance queries returned as generic RetornoXML and three submit operations with
 * dedicated result types: cancel, receive and create. The cancel and receive calls are keyed only
 * by client, user and remittance number. Creation takes the full remittance data, with item lists
 * encoded as XML Strings.
 */
package br.com.prinevex.middleware.integration.dao;

import br.com.prinevex.middleware.service.dto.RetornoXML;
import br.com.prinevex.middleware.service.submeter.cancelamento.remessa.RetornoSubmeterCancelamentoRemessa;
import br.com.prinevex.middleware.service.submeter.recebimento.remessa.RetornoSubmeterRecebimentoRemessa;
import br.com.prinevex.middleware.service.submeter.remessa.RetornoSubmeterRemessa;
import java.math.BigInteger;

/**
 * Servicos do middleware usados pelo portal.
 */
public interface ConsultarRemessaEstoqueDAO {

	RetornoXML consultarListaRemessas(BigInteger codigoCliente, BigInteger idUsuario, BigInteger numeroRemessa, String dtInicial, String dtFinal, String statusRemessa);

	/**
	 * Here numeroRemessa is the last argument.
	 */
	RetornoXML consultarDadosPrincipaisRemessa(BigInteger codigoCliente, BigInteger idUsuario, BigInteger numeroRemessa);

	/**
	 * numeroRemessa comes first here but last in consultarDadosPrincipaisRemessa and
	 * consultarDetalheMaterialRemessa. All three are BigInteger, so a reordered call compiles and
	 * sends the wrong values.
	 */
	RetornoXML consultarDetalheImobilizadoRemessa(BigInteger numeroRemessa, BigInteger codigoCliente, BigInteger idUsuario);

	RetornoXML consultarDetalheMaterialRemessa(BigInteger codigoCliente, BigInteger idUsuario, BigInteger numeroRemessa);

	RetornoSubmeterCancelamentoRemessa submeterCancelamentoRemessa(BigInteger codigoCliente, BigInteger idUsuario, BigInteger numeroRemessa);

	RetornoSubmeterRecebimentoRemessa submeterRecebimentoRemessa(BigInteger codigoCliente, BigInteger idUsuario, BigInteger numeroRemessa);

	/**
	 * Sender and receiver are each given as a pair of representative codes, one responsible and
	 * one for stock. Fixed assets and materials travel as two separate XML Strings, and nfRemessa
	 * is the last argument.
	 */
	RetornoSubmeterRemessa submeterRemessa(BigInteger codigoCliente, BigInteger idUsuario, BigInteger codRemetenteReprResp, BigInteger codRemetenteReprEstoque, BigInteger codDestinatarioReprResp, BigInteger codDestinatarioReprEstoque, BigInteger codTipoMovimentacao, BigInteger codTransportadora, BigInteger qtdeVolumes, String observacaoRemessa, String xmlListaImobilizado, String xmlListaMaterial, BigInteger nfRemessa);
}
