/*
 * Declares listing, checking and submitting an opinion survey, each keyed by client and user
 * codes.
 */
package br.com.prinevex.middleware.integration.dao;

import br.com.prinevex.middleware.service.dto.RetornoXML;
import br.com.prinevex.middleware.service.pesquisa.opiniao.RetornoSubmeterPesquisaOpiniao;
import br.com.prinevex.middleware.service.pesquisa.opiniao.RetornoVerificadorPesquisa;
import java.math.BigInteger;

/**
 * Servicos do middleware usados pelo portal.
 */
public interface RealizarPesquisaOpiniaoDAO {

	RetornoXML listarPesquisaOpiniao(BigInteger codigoCliente, BigInteger codigoUsuario);

	RetornoVerificadorPesquisa verificaPesquisaOpiniao(BigInteger codigoCliente, BigInteger codigoUsuario);

	/**
	 * The answers arrive as one XML String.
	 */
	RetornoSubmeterPesquisaOpiniao submetePesquisaOpiniao(BigInteger codigoCliente, BigInteger codigoUsuario, String xmlRespostas);
}
