/*
 * Declares statement lookups for single contracts and fleets, with typed detail results and
 * RetornoXML listings. The single-contract detail is keyed by contract number, while the fleet
 * detail takes its contracts as an XML String.
 */
package br.com.prinevex.middleware.integration.dao;

import br.com.prinevex.middleware.service.declaracao.emitir.detalhe.RetornoContratoDeclaracao;
import br.com.prinevex.middleware.service.declaracao.emitir.detalhe.frota.RetornoContratoDeclaracaoFrota;
import br.com.prinevex.middleware.service.dto.RetornoXML;
import java.math.BigInteger;

/**
 * Servicos do middleware usados pelo portal.
 */
public interface EmitirDeclaracoesDAO {

	RetornoContratoDeclaracao detalharContratoDeclaracao(BigInteger codigoCliente, BigInteger codigoUsuario, BigInteger numeroContrato);

	RetornoXML listarContratosDeclaracao(BigInteger numeroPagina, BigInteger totalRegistros, String tipoOrdenacao, BigInteger codigoCliente, String numeroPlaca, String numeroChassi);

	/**
	 * Fleet contracts come as one XML String rather than a list of numbers.
	 */
	RetornoContratoDeclaracaoFrota detalharContratoDeclaracaoFrota(BigInteger codigoCliente, BigInteger codigoUsuario, String xmlContratosFrota);

	/**
	 * Takes only a String codigoValidador, with no client or user code.
	 */
	RetornoXML listarContratosDeclaracaoFrota(String codigoValidador);
}
