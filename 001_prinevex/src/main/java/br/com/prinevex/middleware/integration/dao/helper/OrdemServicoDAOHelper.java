package br.com.prinevex.middleware.integration.dao.helper;

import br.com.prinevex.middleware.service.ordemservico.detalhe.DetalheOrdemServicoDTO;
import br.com.prinevex.portal.integration.dto.OrdemServico;

/**
 * Converte os XMLs do middleware nos DTOs do portal, e estes nos XMLs que o middleware recebe.
 */
public class OrdemServicoDAOHelper extends XmlDAOHelper {

	/**
	 * Copies only same-named properties whose types match after boxing. Null DTO values leave the
	 * field unset, and a null DTO returns an empty OrdemServico.
	 */
	public OrdemServico createOrdemServico(DetalheOrdemServicoDTO detalheOrdemServicoBorderoDTO) throws Exception {
		return copiar(detalheOrdemServicoBorderoDTO, new OrdemServico());
	}
}
