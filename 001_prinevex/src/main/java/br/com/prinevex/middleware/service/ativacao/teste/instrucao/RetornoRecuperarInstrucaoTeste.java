package br.com.prinevex.middleware.service.ativacao.teste.instrucao;

import br.com.prinevex.middleware.service.dto.Retorno;
import java.io.Serializable;

/**
 * Resposta do servico do middleware: cabecalho com o status e os dados devolvidos.
 */
public class RetornoRecuperarInstrucaoTeste extends Retorno implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The InstrucaoDTO sits inside RetornoInstrucao, so both levels need a null check.
	 */
	private RetornoInstrucao retornoInstrucao;

	public RetornoInstrucao getRetornoInstrucao() {
		return retornoInstrucao;
	}

	public void setRetornoInstrucao(RetornoInstrucao retornoInstrucao) {
		this.retornoInstrucao = retornoInstrucao;
	}
}
