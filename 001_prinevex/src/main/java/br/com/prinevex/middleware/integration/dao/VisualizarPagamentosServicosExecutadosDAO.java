/*
 * Declares a single middleware call that lists a representative's payments between two dates
 * passed as strings and returns them as raw XML.
 */
package br.com.prinevex.middleware.integration.dao;

import br.com.prinevex.middleware.service.dto.RetornoXML;
import java.math.BigInteger;

/**
 * Servicos do middleware usados pelo portal.
 */
public interface VisualizarPagamentosServicosExecutadosDAO {

	RetornoXML listarPagamentos(BigInteger codigoRepresentante, String dataInicial, String dataFinal);
}
