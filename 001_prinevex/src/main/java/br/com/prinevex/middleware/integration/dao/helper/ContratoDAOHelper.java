package br.com.prinevex.middleware.integration.dao.helper;

import br.com.prinevex.middleware.service.contrato.detalhe.DetalheContratoDTO;
import br.com.prinevex.portal.integration.dto.Contrato;

/**
 * Converte os XMLs do middleware nos DTOs do portal, e estes nos XMLs que o middleware recebe.
 */
public class ContratoDAOHelper extends XmlDAOHelper {

	/**
	 * Builds a new Contrato from the contract detail DTO on every call.
	 */
	public Contrato createContrato(DetalheContratoDTO detalheContratoDTO) throws Exception {
		return copiar(detalheContratoDTO, new Contrato());
	}
}
