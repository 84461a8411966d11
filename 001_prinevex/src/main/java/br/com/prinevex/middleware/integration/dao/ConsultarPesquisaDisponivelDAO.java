/*
 * Declares a single lookup that takes client and user codes and returns a
 * RetornoConsultarPesquisaDisponivel.
 */
package br.com.prinevex.middleware.integration.dao;

import br.com.prinevex.middleware.service.pesquisa.disponiveis.RetornoConsultarPesquisaDisponivel;
import java.math.BigInteger;

/**
 * Servicos do middleware usados pelo portal.
 */
public interface ConsultarPesquisaDisponivelDAO {

	RetornoConsultarPesquisaDisponivel getRetornoConsultarPesquisaSatisfacaoDisponivel(BigInteger codigoCliente, BigInteger codigoUsuario);
}
