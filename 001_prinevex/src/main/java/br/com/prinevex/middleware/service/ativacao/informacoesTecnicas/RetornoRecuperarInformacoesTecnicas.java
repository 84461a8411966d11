package br.com.prinevex.middleware.service.ativacao.informacoesTecnicas;

import br.com.prinevex.middleware.service.dto.Header;
import java.io.Serializable;

/**
 * Resposta do servico do middleware: cabecalho com o status e os dados devolvidos.
 */
public class RetornoRecuperarInformacoesTecnicas implements Serializable {

	private static final long serialVersionUID = 1L;

	private Header header;
	private InformacoesTecnicasDTO informacoesTecnicasDTO;

	public Header getHeader() {
		return header;
	}

	public void setHeader(Header header) {
		this.header = header;
	}

	public InformacoesTecnicasDTO getInformacoesTecnicasDTO() {
		return informacoesTecnicasDTO;
	}

	public void setInformacoesTecnicasDTO(InformacoesTecnicasDTO informacoesTecnicasDTO) {
		this.informacoesTecnicasDTO = informacoesTecnicasDTO;
	}
}
