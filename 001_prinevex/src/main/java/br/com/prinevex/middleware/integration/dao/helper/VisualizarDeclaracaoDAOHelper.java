package br.com.prinevex.middleware.integration.dao.helper;

import br.com.prinevex.middleware.service.declaracao.visualizar.ContratoDTO;
import br.com.prinevex.middleware.service.declaracao.visualizar.detalhe.VeiculoDTO;
import br.com.prinevex.portal.integration.dto.Contrato;
import br.com.prinevex.portal.integration.dto.Veiculo;

/**
 * Converte os XMLs do middleware nos DTOs do portal, e estes nos XMLs que o middleware recebe.
 */
public class VisualizarDeclaracaoDAOHelper extends XmlDAOHelper {

	public Contrato createContratoResumido(ContratoDTO contratoDTO) throws Exception {
		return copiar(contratoDTO, new Contrato());
	}

	/**
	 * Only the veiculo property is set. It is never null, since a null DTO still yields an empty
	 * Veiculo.
	 */
	public Contrato createContratoVeiculoResumido(VeiculoDTO veiculoDTO) throws Exception {
		Contrato contrato = new Contrato();
		contrato.setVeiculo(copiar(veiculoDTO, new Veiculo()));
		return contrato;
	}
}
