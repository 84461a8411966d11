/*
 * Declares three middleware calls keyed only by a validator code: checking the code, fetching the
 * declaration detail, and listing its fleet contracts as raw RetornoXML.
 */
package br.com.prinevex.middleware.integration.dao;

import br.com.prinevex.middleware.service.declaracao.visualizar.RetornoCodigoValidador;
import br.com.prinevex.middleware.service.declaracao.visualizar.detalhe.RetornoVisualizarDeclaracao;
import br.com.prinevex.middleware.service.dto.RetornoXML;

/**
 * Servicos do middleware usados pelo portal.
 */
public interface VisualizarDeclaracaoDAO {

	RetornoCodigoValidador verificarCodigoValidador(String codigoValidador);

	RetornoVisualizarDeclaracao visualizarDeclaracao(String codigoValidador);

	RetornoXML listarContratosDeclaracaoFrota(String codigoValidador);
}
