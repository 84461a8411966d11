package br.com.prinevex.middleware.service.ativacao.teste.execucao;

import br.com.prinevex.middleware.service.dto.Header;
import java.io.Serializable;

/**
 * Resposta do servico do middleware: cabecalho com o status e os dados devolvidos.
 */
public class RetornoRecuperarExecucao implements Serializable {

	private static final long serialVersionUID = 1L;

	private Header header;
	private TesteResultadoDTO testeResultadoDTO;

	public Header getHeader() {
		return header;
	}

	public void setHeader(Header header) {
		this.header = header;
	}

	public TesteResultadoDTO getTesteResultadoDTO() {
		return testeResultadoDTO;
	}

	public void setTesteResultadoDTO(TesteResultadoDTO testeResultadoDTO) {
		this.testeResultadoDTO = testeResultadoDTO;
	}
}
