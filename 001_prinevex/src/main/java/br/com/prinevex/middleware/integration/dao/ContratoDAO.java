/*
 * Declares contract lookups: one detail call with a typed result and several lists returned as
 * RetornoXML, among them a paged contract listing. Client codes are BigInteger; dates and protocol
 * numbers are Strings.
 */
package br.com.prinevex.middleware.integration.dao;

import br.com.prinevex.middleware.service.contrato.detalhe.RetornoContrato;
import br.com.prinevex.middleware.service.dto.RetornoXML;
import java.math.BigInteger;

/**
 * Servicos do middleware usados pelo portal.
 */
public interface ContratoDAO {

	RetornoContrato detalharContrato(BigInteger codigoCliente, BigInteger numeroContrato);

	RetornoXML listarAcessoriosContrato(BigInteger codigoCliente, BigInteger numeroContrato);

	/**
	 * Takes no parameters, so the result is the same for every client.
	 */
	RetornoXML listarMotivosContato();

	RetornoXML consultarHistoricoContato(BigInteger codigoCliente, BigInteger idUsuario, String numeroProtocolo, String dataInicial, String dataFinal);

	RetornoXML listarVeiculosCliente(BigInteger codigoCliente, BigInteger idUsuario);

	/**
	 * Takes sixteen parameters, with paging and sort first. numeroCpfCnpj and numeroProposta are
	 * BigInteger here, so no leading zero is part of them; the other filters are Strings.
	 */
	RetornoXML listarContratos(BigInteger numeroPagina, BigInteger totalRegistros, String tipoOrdenacao, BigInteger codigoCliente, String dataInicial, String dataFinal, BigInteger codigoServicoContratado, String status, String numeroPlaca, String numerochassi, String tipoPessoa, BigInteger numeroCpfCnpj, String nomeCliente, BigInteger numeroProposta, String valida_contrato, String acaoListarContrato);
}
