/*
 * Converts bordero data between the portal and the middleware. An OrdemServico array goes out as
 * XML. Lists of borderos and orders, and single bordero and order details, come back as portal
 * DTOs.
 */
package br.com.prinevex.middleware.integration.dao.helper;

import br.com.prinevex.middleware.service.bordero.criar.BorderoDTO;
import br.com.prinevex.middleware.service.bordero.ordem.servico.detalhe.DetalheOrdemServicoBorderoDTO;
import br.com.prinevex.portal.integration.dto.Bordero;
import br.com.prinevex.portal.integration.dto.OrdemServico;

/**
 * Converte os XMLs do middleware nos DTOs do portal, e estes nos XMLs que o middleware recebe.
 */
public class BorderoDAOHelper extends XmlDAOHelper {

	/**
	 * Writes a root ordensServico element holding one ordemServico element per order, the same
	 * escreverLista pattern the other helpers use for products and vehicles.
	 */
	public String creatXmlListaOrdensServico(OrdemServico[] listaOrdemServico) throws Exception {
		return escreverLista("ordensServico", "ordemServico", listaOrdemServico);
	}

	public Bordero[] createArrayListaBorderos(String xml) throws Exception {
		return lerLista(xml, Bordero.class);
	}

	/**
	 * Bordero orders and available orders are read by identical calls; only the XML the caller
	 * passes in differs.
	 */
	public OrdemServico[] createArrayListaOrdensServicoBordero(String xml) throws Exception {
		return lerLista(xml, OrdemServico.class);
	}

	public Bordero createBordero(BorderoDTO bordero) throws Exception {
		return copiar(bordero, new Bordero());
	}

	public OrdemServico createOrdemServico(DetalheOrdemServicoBorderoDTO detalheOrdemServicoBorderoDTO) throws Exception {
		return copiar(detalheOrdemServicoBorderoDTO, new OrdemServico());
	}

	public OrdemServico[] createArrayListaOrdensServicoDisponiveis(String xml) throws Exception {
		return lerLista(xml, OrdemServico.class);
	}
}
