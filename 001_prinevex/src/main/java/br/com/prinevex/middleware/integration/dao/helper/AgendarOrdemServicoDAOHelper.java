/*
 * Turns middleware replies for service-order scheduling into portal DTOs. Most methods pass the
 * raw XML and the element class to the inherited lerLista. One hands a middleware detail DTO and a
 * fresh OrdemServico to copiar, and one only wraps a URL. The class declares no fields, so its
 * methods can be called in any order.
 */
package br.com.prinevex.middleware.integration.dao.helper;

import br.com.prinevex.middleware.service.ordemservico.representante.detalhe.OrdemServicoRepresentanteDetalheDTO;
import br.com.prinevex.portal.integration.dto.Agendamento;
import br.com.prinevex.portal.integration.dto.Empresa;
import br.com.prinevex.portal.integration.dto.HistoricoOrdemServico;
import br.com.prinevex.portal.integration.dto.Item;
import br.com.prinevex.portal.integration.dto.OrdemServico;

/**
 * Converte os XMLs do middleware nos DTOs do portal, e estes nos XMLs que o middleware recebe.
 */
public class AgendarOrdemServicoDAOHelper extends XmlDAOHelper {

	public OrdemServico[] createArrayOcorrenciaPlacaVariasOrdensServico(String xml) throws Exception {
		return lerLista(xml, OrdemServico.class);
	}

	public Item[] createArrayItensOrdemServicoRepresentante(String xml) throws Exception {
		return lerLista(xml, Item.class);
	}

	public HistoricoOrdemServico[] createArrayConsultarHistoricoOrdemServico(String xml) throws Exception {
		return lerLista(xml, HistoricoOrdemServico.class);
	}

	/**
	 * Parses nothing: it returns a new OrdemServico whose print URL is set from the argument, and
	 * every other field keeps whatever the constructor gives it.
	 */
	public OrdemServico recuperaUrlAgendamentoOrdemServico(String urlOrdemServico) throws Exception {
		OrdemServico ordemServico = new OrdemServico();
		ordemServico.setUrlImpressaoOrdemServico(urlOrdemServico);
		return ordemServico;
	}

	public Agendamento[] createArrayAgendaInstalador(String xml) throws Exception {
		return lerLista(xml, Agendamento.class);
	}

	public Empresa[] createArrayEmpresasPrestadoras(String xml) throws Exception {
		return lerLista(xml, Empresa.class);
	}

	public OrdemServico createDetalheOrdemServicoRepresentante(OrdemServicoRepresentanteDetalheDTO ordemServicoRepresentanteDetalheDTO) throws Exception {
		return copiar(ordemServicoRepresentanteDetalheDTO, new OrdemServico());
	}
}
