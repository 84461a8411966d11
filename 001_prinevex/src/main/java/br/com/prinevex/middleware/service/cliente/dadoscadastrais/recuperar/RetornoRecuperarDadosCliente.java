package br.com.prinevex.middleware.service.cliente.dadoscadastrais.recuperar;

import br.com.prinevex.middleware.service.dto.Header;
import java.io.Serializable;

/**
 * Resposta do servico do middleware: cabecalho com o status e os dados devolvidos.
 */
public class RetornoRecuperarDadosCliente implements Serializable {

	private static final long serialVersionUID = 1L;

	private Header header;
	private InfoClienteDTO infoClienteDTO;

	public Header getHeader() {
		return header;
	}

	public void setHeader(Header header) {
		this.header = header;
	}

	public InfoClienteDTO getInfoClienteDTO() {
		return infoClienteDTO;
	}

	public void setInfoClienteDTO(InfoClienteDTO infoClienteDTO) {
		this.infoClienteDTO = infoClienteDTO;
	}
}
