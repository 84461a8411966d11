/*
 * Joins the inherited status header with one ClienteConsultaInadimplenciaDTO payload, so a single
 * object carries both the call status and the result.
 */
package br.com.prinevex.middleware.service.consultar.inadimplencia;

import br.com.prinevex.middleware.service.dto.Retorno;
import java.io.Serializable;

/**
 * Resposta do servico do middleware: cabecalho com o status e os dados devolvidos.
 */
public class RetornoConsultaInadimplencia extends Retorno implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Stored by reference without copying; stays null until the setter runs.
	 */
	private ClienteConsultaInadimplenciaDTO clienteConsultaInadimplenciaDTO;

	public ClienteConsultaInadimplenciaDTO getClienteConsultaInadimplenciaDTO() {
		return clienteConsultaInadimplenciaDTO;
	}

	public void setClienteConsultaInadimplenciaDTO(ClienteConsultaInadimplenciaDTO clienteConsultaInadimplenciaDTO) {
		this.clienteConsultaInadimplenciaDTO = clienteConsultaInadimplenciaDTO;
	}
}
