package br.com.prinevex.middleware.integration.dao.helper;

import br.com.prinevex.portal.integration.dto.DetalheHistoricoServicoRealizado;
import br.com.prinevex.portal.integration.dto.HistoricoPendenciaUsuario;
import br.com.prinevex.portal.integration.dto.PendenciaUsuario;

/**
 * Converte os XMLs do middleware nos DTOs do portal, e estes nos XMLs que o middleware recebe.
 */
public class PendenciasUsuarioDAOHelper extends XmlDAOHelper {

	/**
	 * One HistoricoPendenciaUsuario per element child of the root, in document order.
	 */
	public HistoricoPendenciaUsuario[] createArrayListaHistoricosPendenciasUsuarios(String xml) throws Exception {
		return lerLista(xml, HistoricoPendenciaUsuario.class);
	}

	public DetalheHistoricoServicoRealizado[] createArrayDetalheHistoricosServicosRealizados(String xml) throws Exception {
		return lerLista(xml, DetalheHistoricoServicoRealizado.class);
	}

	/**
	 * The root element itself is the PendenciaUsuario. Its tag name is not checked.
	 */
	public PendenciaUsuario createPendenciaUsuario(String xml) throws Exception {
		return lerObjeto(xml, PendenciaUsuario.class);
	}
}
