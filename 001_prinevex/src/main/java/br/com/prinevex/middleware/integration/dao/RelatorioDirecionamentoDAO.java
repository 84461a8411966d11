/*
 * Declares one report lookup filtered by a String date range, plate, equipment number and manager
 * id, returned as RetornoXML.
 */
package br.com.prinevex.middleware.integration.dao;

import br.com.prinevex.middleware.service.dto.RetornoXML;
import java.math.BigInteger;

/**
 * Servicos do middleware usados pelo portal.
 */
public interface RelatorioDirecionamentoDAO {

	RetornoXML relatorioDirecionamento(BigInteger codigoRepresentante, String idUsuario, String dataInicial, String dataFinal, String numeroPlaca, BigInteger numeroEquipamento, BigInteger gerenciadoraId);
}
