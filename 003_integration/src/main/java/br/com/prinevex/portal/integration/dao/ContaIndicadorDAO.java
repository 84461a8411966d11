/*
 * Declares a single search over indicator accounts by code, date range and situation for the
 * calling user, which may throw any checked Exception.
 */
package br.com.prinevex.portal.integration.dao;

import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.ListaContaIndicadorResponse;

import java.util.Date;

public interface ContaIndicadorDAO {
    ListaContaIndicadorResponse pesquisarContaIndicador(UsuarioRequest usuario, String codigo, Date dataInicial,
            Date dataFinal, String situacao) throws Exception;
}
