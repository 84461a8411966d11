package br.com.prinevex.middleware.service.ativacao.informacoesTecnicas;

import br.com.prinevex.middleware.service.dto.Retorno;
import java.io.Serializable;

/**
 * Resposta do servico do middleware: cabecalho com o status e os dados devolvidos.
 */
public class RetornoRecuperarInformacoesTecnicas extends Retorno implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Null until setInformacoesTecnicasDTO is called. The getter creates no default.
	 */
	private InformacoesTecnicasDTO informacoesTecnicasDTO;

	public InformacoesTecnicasDTO getInformacoesTecnicasDTO() {
		return informacoesTecnicasDTO;
	}

	public void setInformacoesTecnicasDTO(InformacoesTecnicasDTO informacoesTecnicasDTO) {
		this.informacoesTecnicasDTO = informacoesTecnicasDTO;
	}
}
