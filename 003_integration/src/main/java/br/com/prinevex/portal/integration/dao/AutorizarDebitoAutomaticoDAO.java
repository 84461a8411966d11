/*
 * Declares the automatic-debit calls: reading the contracting party, listing banks by name and
 * code, listing exclusion reasons and the registration history, and one submission call; each
 * takes a UsuarioRequest and declares the broad Exception.
 */
package br.com.prinevex.portal.integration.dao;

import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.ContratanteResponse;
import br.com.prinevex.portal.integration.response.dto.ListaCombosBancoResponse;
import br.com.prinevex.portal.integration.response.dto.ListaCombosResponse;
import br.com.prinevex.portal.integration.response.dto.ListaHistoricoCadastroDebitoAutomaticoResponse;
import br.com.prinevex.portal.integration.response.dto.Response;

import java.math.BigInteger;

public interface AutorizarDebitoAutomaticoDAO {

    ContratanteResponse detalharContratante(UsuarioRequest usuarioRequest) throws Exception;

    ListaCombosBancoResponse listarBancos(UsuarioRequest usuarioRequest, String nomeBanco, String codigo) throws Exception;

    ListaCombosResponse listarMotivosExclusaoDebitoAutomatico(UsuarioRequest usuarioRequest) throws Exception;

    ListaHistoricoCadastroDebitoAutomaticoResponse pesquisarHistoricoCadastroDebitoAutomatico(UsuarioRequest usuarioRequest) throws Exception;

    /**
     * Account data travels as Strings and numeroContrato as BigInteger, so contract numbers larger
     * than a long still fit.
     */
    Response submeterPermissaoDebitoAutomatico(UsuarioRequest usuarioRequest, String agencia, String conta, String nomeTitular, Long idBanco, Long idContratante, Long idMotivoExclusao, BigInteger numeroContrato) throws Exception;

}
