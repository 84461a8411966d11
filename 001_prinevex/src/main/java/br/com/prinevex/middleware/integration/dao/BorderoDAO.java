/*
 * Declares list, detail, create and remove operations. The two list calls return generic
 * RetornoXML, while create, detail and removal each have a dedicated result type.
 */
package br.com.prinevex.middleware.integration.dao;

import br.com.prinevex.middleware.service.bordero.criar.RetornoBordero;
import br.com.prinevex.middleware.service.bordero.ordem.servico.detalhe.RetornoOrdemServicoBordero;
import br.com.prinevex.middleware.service.bordero.remover.RetornoRemoverOrdemServicoBordero;
import br.com.prinevex.middleware.service.dto.RetornoXML;
import java.math.BigInteger;

/**
 * Servicos do middleware usados pelo portal.
 */
public interface BorderoDAO {

	/**
	 * Date filters come as start and end String pairs, one pair for closing and one for payment.
	 * The bordero and order numbers are Long, unlike the BigInteger codes used elsewhere in this
	 * interface.
	 */
	RetornoXML listarBorderos(BigInteger codUsuario, BigInteger codRepresentante, String dataInicialFechamento, String dataFinalFechamento, String dataInicialPagamento, String dataFinalPagamento, Long numeroBordero, Long numeroOS, String statusBordero);

	RetornoXML listarOrdensServicoBordero(BigInteger codUsuario, Long numeroBordero);

	/**
	 * The orders to include are passed as a single XML String rather than a typed list, so the
	 * caller builds that text before calling.
	 */
	RetornoBordero submeterNovoBordero(BigInteger codUsuario, BigInteger codRepresentante, String xmlListaOrdemServico);

	RetornoOrdemServicoBordero detalharOrdemServicoBordero(BigInteger codUsuario, BigInteger numeroOSB);

	RetornoXML consultarOrdensServicoDisponiveis(BigInteger codUsuario, BigInteger codRepresentante);

	/**
	 * The user code comes last here, whereas the other methods take it first; all three are
	 * BigInteger, so a wrong order still compiles.
	 */
	RetornoRemoverOrdemServicoBordero excluirOrdemServicoBordero(BigInteger numeroOrdemServico, BigInteger numeroBordero, BigInteger codUsuario);
}
