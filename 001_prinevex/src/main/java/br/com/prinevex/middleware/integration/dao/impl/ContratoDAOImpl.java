/*
 * Reaches contract-related middleware services: detail, accessories, contact reasons, contact
 * history, client vehicles and a filtered contract list. Every method builds a new
 * MiddlewareServicesLocator, so the calls share no state and need no set order. Each method passes
 * its arguments to executar positionally in the order declared. Only detalharContrato expects a
 * typed RetornoContrato, and the rest come back as RetornoXML.
 */
package br.com.prinevex.middleware.integration.dao.impl;

import br.com.prinevex.middleware.integration.dao.ContratoDAO;
import br.com.prinevex.middleware.service.MiddlewareServicesLocator;
import br.com.prinevex.middleware.service.contrato.detalhe.RetornoContrato;
import br.com.prinevex.middleware.service.dto.RetornoXML;
import java.math.BigInteger;

/**
 * Cliente dos servicos do middleware: cada metodo pede ao localizador o servico de mesmo nome.
 */
public class ContratoDAOImpl implements ContratoDAO {

	public RetornoContrato detalharContrato(BigInteger codigoCliente, BigInteger numeroContrato) {
		return new MiddlewareServicesLocator().executar("detalharContrato", RetornoContrato.class, codigoCliente, numeroContrato);
	}

	public RetornoXML listarAcessoriosContrato(BigInteger codigoCliente, BigInteger numeroContrato) {
		return new MiddlewareServicesLocator().executar("listarAcessoriosContrato", RetornoXML.class, codigoCliente, numeroContrato);
	}

	/**
	 * Takes no input, so executar gets only the service name and the result class.
	 */
	public RetornoXML listarMotivosContato() {
		return new MiddlewareServicesLocator().executar("listarMotivosContato", RetornoXML.class);
	}

	/**
	 * codigoCliente and idUsuario are BigInteger here, while numeroProtocolo and the two dates
	 * stay String and are passed without parsing.
	 */
	public RetornoXML consultarHistoricoContato(BigInteger codigoCliente, BigInteger idUsuario, String numeroProtocolo, String dataInicial, String dataFinal) {
		return new MiddlewareServicesLocator().executar("consultarHistoricoContato", RetornoXML.class, codigoCliente, idUsuario, numeroProtocolo, dataInicial, dataFinal);
	}

	public RetornoXML listarVeiculosCliente(BigInteger codigoCliente, BigInteger idUsuario) {
		return new MiddlewareServicesLocator().executar("listarVeiculosCliente", RetornoXML.class, codigoCliente, idUsuario);
	}

	/**
	 * numeroCpfCnpj and numeroProposta are BigInteger while numeroPlaca and numerochassi are
	 * String. All sixteen values go to executar in exactly the declared order.
	 */
	public RetornoXML listarContratos(BigInteger numeroPagina, BigInteger totalRegistros, String tipoOrdenacao, BigInteger codigoCliente, String dataInicial, String dataFinal, BigInteger codigoServicoContratado, String status, String numeroPlaca, String numerochassi, String tipoPessoa, BigInteger numeroCpfCnpj, String nomeCliente, BigInteger numeroProposta, String valida_contrato, String acaoListarContrato) {
		return new MiddlewareServicesLocator().executar("listarContratos", RetornoXML.class, numeroPagina, totalRegistros, tipoOrdenacao, codigoCliente, dataInicial, dataFinal, codigoServicoContratado, status, numeroPlaca, numerochassi, tipoPessoa, numeroCpfCnpj, nomeCliente, numeroProposta, valida_contrato, acaoListarContrato);
	}
}
