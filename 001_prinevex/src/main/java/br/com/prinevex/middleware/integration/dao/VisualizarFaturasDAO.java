/*
 * Declares the middleware calls for invoices. Paged, sorted listings of invoices and fiscal notes
 * come back as raw RetornoXML, and one note is detailed by its number and series. A further call
 * records that invoices were printed from a menu item.
 */
package br.com.prinevex.middleware.integration.dao;

import br.com.prinevex.middleware.service.dto.RetornoXML;
import br.com.prinevex.middleware.service.faturas.visualizar.detalhe.RetornoNotaFiscal;
import br.com.prinevex.middleware.service.submeter.impressao.fatura.RetornoSubmeterHistoricoImpressaoFatura;
import java.math.BigInteger;

/**
 * Servicos do middleware usados pelo portal.
 */
public interface VisualizarFaturasDAO {

	RetornoNotaFiscal detalharFatura(BigInteger codigoCliente, BigInteger codigoUsuario, BigInteger numeroNotaFiscal, String serieNotaFiscal);

	RetornoSubmeterHistoricoImpressaoFatura submeteHistoricoImpressaoFaturas(BigInteger itemMenu, BigInteger codigoCliente, BigInteger codigoUsuario);

	/**
	 * Paging comes from numeroPagina and totalRegistros, and tipoOrdenacao sets the order.
	 * Due-date and issue-date ranges are separate pairs of strings.
	 */
	RetornoXML listarNotasFiscais(BigInteger numeroPagina, BigInteger totalRegistros, String tipoOrdenacao, BigInteger codigoCliente, String numeroPlaca, String dataVencimentoInicial, String dataVencimentoFinal, String dataEmissaoInicial, String dataEmissaoFinal, BigInteger codigoUsuario, BigInteger acao, String opcaoVencimento);

	RetornoXML listarFaturas(BigInteger codigoCliente, BigInteger codigoUsuario, BigInteger numeroNotaFiscal, String serieNotaFiscal, BigInteger numeroPagina, BigInteger totalRegistros, String tipoOrdenacao);
}
