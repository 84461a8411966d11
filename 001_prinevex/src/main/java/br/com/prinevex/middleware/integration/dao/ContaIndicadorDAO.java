/*
 * Declares one listing filtered by seller code, client name, a String date range and status,
 * returned as RetornoXML.
 */
package br.com.prinevex.middleware.integration.dao;

import br.com.prinevex.middleware.service.dto.RetornoXML;
import java.math.BigInteger;

/**
 * Servicos do middleware usados pelo portal.
 */
public interface ContaIndicadorDAO {

	RetornoXML listarContaIndicador(BigInteger codigoVendedor, String nomeCliente, String dataInicial, String dataFinal, String status);
}
