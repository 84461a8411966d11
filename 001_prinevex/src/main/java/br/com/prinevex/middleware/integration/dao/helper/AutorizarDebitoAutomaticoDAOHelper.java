/*
 * Maps automatic-debit data from the middleware into portal DTOs. A contracting-party detail is
 * handed to copiar together with a fresh Contratante. The bank list, exclusion reasons and
 * registration history are read from raw XML by lerLista. Banks use ComboBanco rather than the
 * plain Combo used for the reasons.
 */
package br.com.prinevex.middleware.integration.dao.helper;

import br.com.prinevex.middleware.service.autorizardebito.automatico.detalhe.DetalheContratante;
import br.com.prinevex.portal.integration.dto.Combo;
import br.com.prinevex.portal.integration.dto.ComboBanco;
import br.com.prinevex.portal.integration.dto.Contratante;
import br.com.prinevex.portal.integration.dto.HistoricoCadastroDebitoAutomatico;

/**
 * Converte os XMLs do middleware nos DTOs do portal, e estes nos XMLs que o middleware recebe.
 */
public class AutorizarDebitoAutomaticoDAOHelper extends XmlDAOHelper {

	public Contratante createContratanteResumido(DetalheContratante detalheContratante) throws Exception {
		return copiar(detalheContratante, new Contratante());
	}

	public ComboBanco[] createArrayBancos(String xml) throws Exception {
		return lerLista(xml, ComboBanco.class);
	}

	public Combo[] createArrayMotivosExclusaoDebitoAutomatico(String xml) throws Exception {
		return lerLista(xml, Combo.class);
	}

	public HistoricoCadastroDebitoAutomatico[] creatArrayHistoricoCadastroDebitoAutomatico(String xml) throws Exception {
		return lerLista(xml, HistoricoCadastroDebitoAutomatico.class);
	}
}
