/*
 * Prepares statement data for the portal. Lists of installers, orders, discounts and advances are
 * read from XML, while the sintetico and totais DTOs are copied into Extrato objects.
 */
package br.com.prinevex.middleware.integration.dao.helper;

import br.com.prinevex.middleware.service.servicos.extrato.sintetico.ExtratoDTO;
import br.com.prinevex.middleware.service.servicos.extrato.totais.ExtratoTotaisDTO;
import br.com.prinevex.portal.integration.dto.Adiantamento;
import br.com.prinevex.portal.integration.dto.Desconto;
import br.com.prinevex.portal.integration.dto.Extrato;
import br.com.prinevex.portal.integration.dto.OrdemServico;
import br.com.prinevex.portal.integration.dto.Pessoa;

/**
 * Converte os XMLs do middleware nos DTOs do portal, e estes nos XMLs que o middleware recebe.
 */
public class VisualizarExtratoServicosExecutadosDAOHelper extends XmlDAOHelper {

	public Pessoa[] createArrayInstaladoresRepresentante(String xml) throws Exception {
		return lerLista(xml, Pessoa.class);
	}

	public Extrato createExtratoSintetico(ExtratoDTO extratoDTO) throws Exception {
		// Sintetico and totais each return a separate new Extrato, and any property the DTO lacks
		// or leaves null stays unset.
		return copiar(extratoDTO, new Extrato());
	}

	public OrdemServico[] createArrayOrdemServicoExtrato(String xml) throws Exception {
		// A child element holding only text and no sub-elements cannot fill an OrdemServico and
		// raises IllegalArgumentException, while an empty child gives an empty OrdemServico.
		return lerLista(xml, OrdemServico.class);
	}

	public Desconto[] createArrayDescontos(String xml) throws Exception {
		return lerLista(xml, Desconto.class);
	}

	public Adiantamento[] createArrayAdiantamentos(String xml) throws Exception {
		return lerLista(xml, Adiantamento.class);
	}

	public Extrato createExtratoTotais(ExtratoTotaisDTO extratoTotaisDTO) throws Exception {
		return copiar(extratoTotaisDTO, new Extrato());
	}
}
