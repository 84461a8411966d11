package br.com.prinevex.middleware.service.submeter.teste.portal;

import br.com.prinevex.middleware.service.dto.Retorno;
import java.io.Serializable;

/**
 * Resposta do servico do middleware: cabecalho com o status e os dados devolvidos.
 */
public class RetornoTestePortal extends Retorno implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Null until set; its properties are inherited unchanged from the portal TestePortal class.
	 */
	private TestePortalDTO testePortalDTO;

	public TestePortalDTO getTestePortalDTO() {
		return testePortalDTO;
	}

	public void setTestePortalDTO(TestePortalDTO testePortalDTO) {
		this.testePortalDTO = testePortalDTO;
	}
}
