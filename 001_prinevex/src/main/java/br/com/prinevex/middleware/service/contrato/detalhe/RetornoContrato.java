package br.com.prinevex.middleware.service.contrato.detalhe;

import br.com.prinevex.middleware.service.dto.Header;
import java.io.Serializable;

/**
 * Resposta do servico do middleware: cabecalho com o status e os dados devolvidos.
 */
public class RetornoContrato implements Serializable {

	private static final long serialVersionUID = 1L;

	private DetalheContratoDTO detalheContratoDTO;
	private Header header;

	public DetalheContratoDTO getDetalheContratoDTO() {
		return detalheContratoDTO;
	}

	public void setDetalheContratoDTO(DetalheContratoDTO detalheContratoDTO) {
		this.detalheContratoDTO = detalheContratoDTO;
	}

	public Header getHeader() {
		return header;
	}

	public void setHeader(Header header) {
		this.header = header;
	}
}
