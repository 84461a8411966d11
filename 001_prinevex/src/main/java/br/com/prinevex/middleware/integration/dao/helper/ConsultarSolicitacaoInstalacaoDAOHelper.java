/*
 * Converts installation-request data between the portal and the middleware. A Veiculo array is
 * written out as XML. Request lists, vehicles, insurers and marital-status options are read back
 * from raw XML, and a middleware request detail is handed to copiar with a fresh
 * SolicitacaoInstalacao.
 */
package br.com.prinevex.middleware.integration.dao.helper;

import br.com.prinevex.middleware.service.solicitacao.detalhe.DetalheSolicitacaoInstalacaoDTO;
import br.com.prinevex.portal.integration.dto.Combo;
import br.com.prinevex.portal.integration.dto.SolicitacaoInstalacao;
import br.com.prinevex.portal.integration.dto.Veiculo;

/**
 * Converte os XMLs do middleware nos DTOs do portal, e estes nos XMLs que o middleware recebe.
 */
public class ConsultarSolicitacaoInstalacaoDAOHelper extends XmlDAOHelper {

	/**
	 * Uses a veiculos root with one veiculo element per entry, the same tags that
	 * DirecionarSinalGerenciadorasDAOHelper writes.
	 */
	public String createXmlVeiculos(Veiculo[] veiculos) throws Exception {
		return escreverLista("veiculos", "veiculo", veiculos);
	}

	public SolicitacaoInstalacao[] createArraySolicitacaoInstalacao(String xml) throws Exception {
		return lerLista(xml, SolicitacaoInstalacao.class);
	}

	public Veiculo[] createArrayVeiculos(String xml) throws Exception {
		return lerLista(xml, Veiculo.class);
	}

	/**
	 * Insurers and marital status both come back as generic Combo entries, read by the same call
	 * on different XML.
	 */
	public Combo[] createArraySeguradoras(String xml) throws Exception {
		return lerLista(xml, Combo.class);
	}

	public Combo[] createArrayEstadoCivil(String xml) throws Exception {
		return lerLista(xml, Combo.class);
	}

	public SolicitacaoInstalacao createSolicitacaoInstalacao(DetalheSolicitacaoInstalacaoDTO detalheSolicitacaoInstalacaoDTO) throws Exception {
		return copiar(detalheSolicitacaoInstalacaoDTO, new SolicitacaoInstalacao());
	}
}
