/*
 * Passes one survey-availability query to the middleware through a single executar call on a new
 * locator and returns the result typed as RetornoConsultarPesquisaDisponivel.
 */
package br.com.prinevex.middleware.integration.dao.impl;

import br.com.prinevex.middleware.integration.dao.ConsultarPesquisaDisponivelDAO;
import br.com.prinevex.middleware.service.MiddlewareServicesLocator;
import br.com.prinevex.middleware.service.pesquisa.disponiveis.RetornoConsultarPesquisaDisponivel;
import java.math.BigInteger;

/**
 * Cliente dos servicos do middleware: cada metodo pede ao localizador o servico de mesmo nome.
 */
public class ConsultarPesquisaDisponivelDAOImpl implements ConsultarPesquisaDisponivelDAO {

	/**
	 * The service key is the full method name, including the get prefix. The customer code is sent
	 * before the user code.
	 */
	public RetornoConsultarPesquisaDisponivel getRetornoConsultarPesquisaSatisfacaoDisponivel(BigInteger codigoCliente, BigInteger codigoUsuario) {
		return new MiddlewareServicesLocator().executar("getRetornoConsultarPesquisaSatisfacaoDisponivel", RetornoConsultarPesquisaDisponivel.class, codigoCliente, codigoUsuario);
	}
}
