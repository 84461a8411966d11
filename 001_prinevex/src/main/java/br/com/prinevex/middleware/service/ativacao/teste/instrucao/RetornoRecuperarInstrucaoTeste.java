package br.com.prinevex.middleware.service.ativacao.teste.instrucao;

import br.com.prinevex.middleware.service.dto.Header;
import java.io.Serializable;

/**
 * Resposta do servico do middleware: cabecalho com o status e os dados devolvidos.
 */
public class RetornoRecuperarInstrucaoTeste implements Serializable {

	private static final long serialVersionUID = 1L;

	private Header header;
	private RetornoInstrucao retornoInstrucao;

	public Header getHeader() {
		return header;
	}

	public void setHeader(Header header) {
		this.header = header;
	}

	public RetornoInstrucao getRetornoInstrucao() {
		return retornoInstrucao;
	}

	public void setRetornoInstrucao(RetornoInstrucao retornoInstrucao) {
		this.retornoInstrucao = retornoInstrucao;
	}
}
