/*
 * Writes vehicle arrays as veiculos XML and reads motive, vehicle and contract lists back from
 * XML, with no state between calls.
 */
package br.com.prinevex.middleware.integration.dao.helper;

import br.com.prinevex.portal.integration.dto.Contrato;
import br.com.prinevex.portal.integration.dto.Motivo;
import br.com.prinevex.portal.integration.dto.Veiculo;

/**
 * Converte os XMLs do middleware nos DTOs do portal, e estes nos XMLs que o middleware recebe.
 */
public class VeiculoAtualizacaoDAOHelper extends XmlDAOHelper {

	public String createXMLVeiculos(Veiculo[] veiculos) throws Exception {
		// Each vehicle becomes a veiculo element holding one child per non-null property, and a
		// null array gives an empty veiculos element.
		return escreverLista("veiculos", "veiculo", veiculos);
	}

	public Motivo[] createArrayMotivosVeiculosDesatualizados(String xml) throws Exception {
		return lerLista(xml, Motivo.class);
	}

	public Veiculo[] createArrayVeiculosDesatualizados(String xml) throws Exception {
		return lerLista(xml, Veiculo.class);
	}

	public Veiculo[] createArrayVeiculosDesatualizadosHistorico(String xml) throws Exception {
		return lerLista(xml, Veiculo.class);
	}

	public Contrato[] consultarPeriodoCarencia(String xml) throws Exception {
		// Both carencia readers parse the children of whatever root arrives as Contrato items, so
		// an empty root yields an empty array.
		return lerLista(xml, Contrato.class);
	}

	public Contrato[] consultarPeriodoCarenciaParcial(String xml) throws Exception {
		return lerLista(xml, Contrato.class);
	}
}
