/*
 * Declares two vehicle lookups returning generic RetornoXML: a request history by contract and a
 * paged, filtered vehicle listing.
 */
package br.com.prinevex.middleware.integration.dao;

import br.com.prinevex.middleware.service.dto.RetornoXML;
import java.math.BigInteger;

/**
 * Servicos do middleware usados pelo portal.
 */
public interface ConsultarVeiculosDAO {

	RetornoXML listarHistoricoSolicitacao(BigInteger codigoSeguradora, BigInteger numeroContrato);

	/**
	 * Paging (page and records per page) and a String sort type come first. tipoSeguradora is
	 * BigInteger, while CPF/CNPJ and proposal numbers are Strings.
	 */
	RetornoXML listarConsultarVeiculo(BigInteger numeroPagina, BigInteger totalRegistros, String tipoOrdenacao, BigInteger codigoSeguradora, String dataInicial, String dataFinal, String statusCadastro, BigInteger tipoSeguradora, String numeroPlaca, String numeroChassi, String nomeCliente, String numeroCpfCnpj, String numeroProposta);
}
