/*
 * Declares one report of signal redirections, filtered by date range, manager, plate and chassis,
 * for the calling user.
 */
package br.com.prinevex.portal.integration.dao;

import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.RelatorioDirecionamentoResponse;

import java.util.Date;

public interface RelatorioDirecionamentoDAO {
    RelatorioDirecionamentoResponse relatorioDirecionamento(UsuarioRequest usuario, Date dataInicial, Date dataFinal,
            String gerenciadora, String placa, String chassi) throws Exception;
}
