package br.com.prinevex.middleware.integration.dao.helper;

import br.com.prinevex.middleware.service.pesquisa.disponiveis.ResultadoConsultarPesquisaDisponivel;
import br.com.prinevex.portal.integration.dto.RespostaConsultarPesquisaDisponivel;

/**
 * Converte os XMLs do middleware nos DTOs do portal, e estes nos XMLs que o middleware recebe.
 */
public class ConsultarPesquisaDisponivelDAOHelper extends XmlDAOHelper {

	/**
	 * Maps the middleware result onto a new RespostaConsultarPesquisaDisponivel. The target is a
	 * fresh instance on every call.
	 */
	public RespostaConsultarPesquisaDisponivel createRespostaConsultarPesquisaDisponivel(ResultadoConsultarPesquisaDisponivel resultadoConsultarPesquisaDisponivel) throws Exception {
		return copiar(resultadoConsultarPesquisaDisponivel, new RespostaConsultarPesquisaDisponivel());
	}
}
