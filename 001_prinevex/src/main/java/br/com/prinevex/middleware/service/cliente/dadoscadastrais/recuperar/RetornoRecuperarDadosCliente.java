package br.com.prinevex.middleware.service.cliente.dadoscadastrais.recuperar;

import br.com.prinevex.middleware.service.dto.Retorno;
import java.io.Serializable;

/**
 * Resposta do servico do middleware: cabecalho com o status e os dados devolvidos.
 */
public class RetornoRecuperarDadosCliente extends Retorno implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Client data sits two levels down, at getInfoClienteDTO().getCliente(). Each getter returns
	 * null when its level was never set.
	 */
	private InfoClienteDTO infoClienteDTO;

	public InfoClienteDTO getInfoClienteDTO() {
		return infoClienteDTO;
	}

	public void setInfoClienteDTO(InfoClienteDTO infoClienteDTO) {
		this.infoClienteDTO = infoClienteDTO;
	}
}
