/*
 * Declares service-order lookups: a detail call with a typed result, an item listing, and a paged,
 * filtered listing.
 */
package br.com.prinevex.middleware.integration.dao;

import br.com.prinevex.middleware.service.dto.RetornoXML;
import br.com.prinevex.middleware.service.ordemservico.detalhe.RetornoOrdemServico;
import java.math.BigInteger;

/**
 * Servicos do middleware usados pelo portal.
 */
public interface OrdemServicoDAO {

	RetornoOrdemServico detalharOrdemServico(BigInteger codigoCliente, BigInteger numeroOSB);

	RetornoXML listarItensOrdensServico(BigInteger codigoCliente, BigInteger numeroOSB);

	/**
	 * Paging and a String sort type come first, followed by a String date range, plate, chassis,
	 * and BigInteger brand and model codes.
	 */
	RetornoXML listarOrdensServico(BigInteger paginaSolicitada, BigInteger quantidadeRegistros, String tipoOrdenacao, BigInteger codigoCliente, String dataInicio, String dataFinal, String placa, String chassi, BigInteger codigoMarca, BigInteger codigoModelo);
}
