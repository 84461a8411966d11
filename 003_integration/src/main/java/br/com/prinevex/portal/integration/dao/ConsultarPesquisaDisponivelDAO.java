package br.com.prinevex.portal.integration.dao;

import br.com.prinevex.portal.integration.response.dto.RespostaConsultarPesquisaDisponivelResponse;

/**
 * Interface para acesso ao servico de Consultar Pesquisa Disponivel
 */
public interface ConsultarPesquisaDisponivelDAO {

    /**
     * Checks whether a satisfaction survey is available for the client. It takes no
     * UsuarioRequest.
     */
    RespostaConsultarPesquisaDisponivelResponse consultarPesquisaSatisfacaoDisponivel(Long idCliente, Long idPesquisa) throws Exception;

}
