/*
 * Declares satisfaction-survey listing, structure lookup, and two submit operations with distinct
 * result types. Only submitRespostaPesquisa carries a questionnaire control code.
 */
package br.com.prinevex.middleware.integration.dao;

import br.com.prinevex.middleware.service.dto.RetornoXML;
import br.com.prinevex.middleware.service.pesquisa.estrutura.RetornoConsultarEstruturaPesquisa;
import br.com.prinevex.middleware.service.pesquisa.resposta.RetornoSubmeterRespostaPesquisa;
import br.com.prinevex.middleware.service.pesquisa.satisfacao.RetornoSubmeterPesquisaSatisfacao;
import java.math.BigInteger;

/**
 * Servicos do middleware usados pelo portal.
 */
public interface RealizarPesquisaSatisfacaoDAO {

	RetornoXML listarPesquisaSatisfacao(BigInteger codigoCliente, BigInteger codigoUsuario);

	/**
	 * indOrigem is a String; codigoCtrlQuest is the same kind of BigInteger code that
	 * submeterRespostaPesquisa takes as codigoControleQuestionario.
	 */
	RetornoConsultarEstruturaPesquisa consultarEstruturaPesquisa(BigInteger codigoCliente, BigInteger codigoUsuario, BigInteger codigoCtrlQuest, String indOrigem);

	RetornoSubmeterRespostaPesquisa submeterRespostaPesquisa(BigInteger codigoCliente, BigInteger codigoUsuario, BigInteger codigoControleQuestionario, String xmlRespostas);

	/**
	 * Unlike submeterRespostaPesquisa, this submit takes no questionnaire control code, only the
	 * answers XML.
	 */
	RetornoSubmeterPesquisaSatisfacao submetePesquisaSatisfacao(BigInteger codigoCliente, BigInteger codigoUsuario, String xmlRespostas);
}
