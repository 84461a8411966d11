package br.com.prinevex.middleware.service.submeter.teste.portal;

import br.com.prinevex.middleware.service.dto.Header;
import java.io.Serializable;

/**
 * Resposta do servico do middleware: cabecalho com o status e os dados devolvidos.
 */
public class RetornoTestePortal implements Serializable {

	private static final long serialVersionUID = 1L;

	private Header header;
	private TestePortalDTO testePortalDTO;

	public Header getHeader() {
		return header;
	}

	public void setHeader(Header header) {
		this.header = header;
	}

	public TestePortalDTO getTestePortalDTO() {
		return testePortalDTO;
	}

	public void setTestePortalDTO(TestePortalDTO testePortalDTO) {
		this.testePortalDTO = testePortalDTO;
	}
}
