/*
 * Passes stock-shipment operations to the middleware. The queries return RetornoXML, while
 * cancelling, receiving and submitting a shipment each return their own result class. Each method
 * makes a new locator and calls executar once with its name as key and its parameters in declared
 * order, and nothing is kept between calls.
 */
package br.com.prinevex.middleware.integration.dao.impl;

import br.com.prinevex.middleware.integration.dao.ConsultarRemessaEstoqueDAO;
import br.com.prinevex.middleware.service.MiddlewareServicesLocator;
import br.com.prinevex.middleware.service.dto.RetornoXML;
import br.com.prinevex.middleware.service.submeter.cancelamento.remessa.RetornoSubmeterCancelamentoRemessa;
import br.com.prinevex.middleware.service.submeter.recebimento.remessa.RetornoSubmeterRecebimentoRemessa;
import br.com.prinevex.middleware.service.submeter.remessa.RetornoSubmeterRemessa;
import java.math.BigInteger;

/**
 * Cliente dos servicos do middleware: cada metodo pede ao localizador o servico de mesmo nome.
 */
public class ConsultarRemessaEstoqueDAOImpl implements ConsultarRemessaEstoqueDAO {

	/**
	 * Six values are sent; the dates and status are strings and are forwarded with numeroRemessa
	 * without checks.
	 */
	public RetornoXML consultarListaRemessas(BigInteger codigoCliente, BigInteger idUsuario, BigInteger numeroRemessa, String dtInicial, String dtFinal, String statusRemessa) {
		return new MiddlewareServicesLocator().executar("consultarListaRemessas", RetornoXML.class, codigoCliente, idUsuario, numeroRemessa, dtInicial, dtFinal, statusRemessa);
	}

	public RetornoXML consultarDadosPrincipaisRemessa(BigInteger codigoCliente, BigInteger idUsuario, BigInteger numeroRemessa) {
		return new MiddlewareServicesLocator().executar("consultarDadosPrincipaisRemessa", RetornoXML.class, codigoCliente, idUsuario, numeroRemessa);
	}

	/**
	 * numeroRemessa comes first here, before the customer and user codes, while the other
	 * per-shipment methods send it last. All three are BigInteger, so a swap would still compile.
	 */
	public RetornoXML consultarDetalheImobilizadoRemessa(BigInteger numeroRemessa, BigInteger codigoCliente, BigInteger idUsuario) {
		return new MiddlewareServicesLocator().executar("consultarDetalheImobilizadoRemessa", RetornoXML.class, numeroRemessa, codigoCliente, idUsuario);
	}

	public RetornoXML consultarDetalheMaterialRemessa(BigInteger codigoCliente, BigInteger idUsuario, BigInteger numeroRemessa) {
		return new MiddlewareServicesLocator().executar("consultarDetalheMaterialRemessa", RetornoXML.class, codigoCliente, idUsuario, numeroRemessa);
	}

	/**
	 * This call and submeterRecebimentoRemessa send the same three values in the same order and
	 * differ only in key and result class.
	 */
	public RetornoSubmeterCancelamentoRemessa submeterCancelamentoRemessa(BigInteger codigoCliente, BigInteger idUsuario, BigInteger numeroRemessa) {
		return new MiddlewareServicesLocator().executar("submeterCancelamentoRemessa", RetornoSubmeterCancelamentoRemessa.class, codigoCliente, idUsuario, numeroRemessa);
	}

	public RetornoSubmeterRecebimentoRemessa submeterRecebimentoRemessa(BigInteger codigoCliente, BigInteger idUsuario, BigInteger numeroRemessa) {
		return new MiddlewareServicesLocator().executar("submeterRecebimentoRemessa", RetornoSubmeterRecebimentoRemessa.class, codigoCliente, idUsuario, numeroRemessa);
	}

	/**
	 * Thirteen values in this order: customer and user; the sender codes as a ReprResp then
	 * ReprEstoque pair; the recipient pair in the same shape; movement type and carrier; the
	 * volume count and note; the item and material lists as pre-built XML strings; and finally
	 * nfRemessa.
	 */
	public RetornoSubmeterRemessa submeterRemessa(BigInteger codigoCliente, BigInteger idUsuario, BigInteger codRemetenteReprResp, BigInteger codRemetenteReprEstoque, BigInteger codDestinatarioReprResp, BigInteger codDestinatarioReprEstoque, BigInteger codTipoMovimentacao, BigInteger codTransportadora, BigInteger qtdeVolumes, String observacaoRemessa, String xmlListaImobilizado, String xmlListaMaterial, BigInteger nfRemessa) {
		return new MiddlewareServicesLocator().executar("submeterRemessa", RetornoSubmeterRemessa.class, codigoCliente, idUsuario, codRemetenteReprResp, codRemetenteReprEstoque, codDestinatarioReprResp, codDestinatarioReprEstoque, codTipoMovimentacao, codTransportadora, qtdeVolumes, observacaoRemessa, xmlListaImobilizado, xmlListaMaterial, nfRemessa);
	}
}
