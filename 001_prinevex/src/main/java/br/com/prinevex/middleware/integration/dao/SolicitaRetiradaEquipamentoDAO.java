/*
 * Declares one request keyed by insurer code and contract number, returning
 * RetornoSolicitarRetiradaEquipamento.
 */
package br.com.prinevex.middleware.integration.dao;

import br.com.prinevex.middleware.service.solicitar.retirada.equipamento.RetornoSolicitarRetiradaEquipamento;
import java.math.BigInteger;

/**
 * Servicos do middleware usados pelo portal.
 */
public interface SolicitaRetiradaEquipamentoDAO {

	RetornoSolicitarRetiradaEquipamento solicitarRetirada(BigInteger codigoSeguradora, BigInteger numeroContrato);
}
