package br.com.prinevex.middleware.service.consultar.inadimplencia;

import br.com.prinevex.middleware.service.dto.Header;
import java.io.Serializable;

/**
 * Resposta do servico do middleware: cabecalho com o status e os dados devolvidos.
 */
public class RetornoConsultaInadimplencia implements Serializable {

	private static final long serialVersionUID = 1L;

	private ClienteConsultaInadimplenciaDTO clienteConsultaInadimplenciaDTO;
	private Header header;

	public ClienteConsultaInadimplenciaDTO getClienteConsultaInadimplenciaDTO() {
		return clienteConsultaInadimplenciaDTO;
	}

	public void setClienteConsultaInadimplenciaDTO(ClienteConsultaInadimplenciaDTO clienteConsultaInadimplenciaDTO) {
		this.clienteConsultaInadimplenciaDTO = clienteConsultaInadimplenciaDTO;
	}

	public Header getHeader() {
		return header;
	}

	public void setHeader(Header header) {
		this.header = header;
	}
}
