/*
 * Writes Veiculo arrays as XML lists and hands a delinquency-check DTO to copiar with a fresh
 * portal ClienteConsultaInadimplencia.
 */
package br.com.prinevex.middleware.integration.dao.helper;

import br.com.prinevex.middleware.service.consultar.inadimplencia.ClienteConsultaInadimplenciaDTO;
import br.com.prinevex.portal.integration.dto.ClienteConsultaInadimplencia;
import br.com.prinevex.portal.integration.dto.Veiculo;

/**
 * Converte os XMLs do middleware nos DTOs do portal, e estes nos XMLs que o middleware recebe.
 */
public class DirecionarSinalGerenciadorasDAOHelper extends XmlDAOHelper {

	public String createXml(Veiculo[] veiculos) throws Exception {
		return escreverLista("veiculos", "veiculo", veiculos);
	}

	/**
	 * Calls escreverLista with the same veiculos and veiculo tags as createXml, so both methods
	 * produce the same XML for the same array.
	 */
	public String createXmlVeiculosSubmeterDirecionamento(Veiculo[] veiculos) throws Exception {
		return escreverLista("veiculos", "veiculo", veiculos);
	}

	public ClienteConsultaInadimplencia criarClienteConsultaInadimplencia(ClienteConsultaInadimplenciaDTO clienteConsultaInadimplenciaDTO) throws Exception {
		return copiar(clienteConsultaInadimplenciaDTO, new ClienteConsultaInadimplencia());
	}
}
