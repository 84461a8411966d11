/*
 * Declares the lookups for issuing declarations: a paged search of contracts by document and name,
 * detail for a single contract, and detail or listing for a fleet given as an array of contracts.
 * Every method declares a checked Exception.
 */
package br.com.prinevex.portal.integration.dao;

import br.com.prinevex.portal.integration.dto.Contrato;
import br.com.prinevex.portal.integration.request.dto.PaginacaoRequest;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.ContratoResponse;
import br.com.prinevex.portal.integration.response.dto.ListaContratosResponse;

public interface EmitirDeclaracoesDAO {

    public ListaContratosResponse pesquisarContratosDeclaracao(UsuarioRequest usuario, PaginacaoRequest paginacao,
            String cpfCnpj, String nomeCliente) throws Exception;

    public ContratoResponse detalharContratoDeclaracao(UsuarioRequest usuario, Long idContrato) throws Exception;

    /**
     * The fleet variants take a Contrato array in place of a single id, and differ only in
     * returning detail or a list.
     */
    public ContratoResponse detalharContratoDeclaracaoFrota(UsuarioRequest usuario,
            Contrato[] contratos) throws Exception;

    public ListaContratosResponse listarContratoDeclaracaoFrota(UsuarioRequest user,
            Contrato[] contratos) throws Exception;

}
