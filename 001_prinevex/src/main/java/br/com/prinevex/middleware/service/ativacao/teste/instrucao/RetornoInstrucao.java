package br.com.prinevex.middleware.service.ativacao.teste.instrucao;

import java.io.Serializable;

/**
 * Resposta do servico do middleware: cabecalho com o status e os dados devolvidos.
 */
public class RetornoInstrucao implements Serializable {

	/**
	 * This class does not extend Retorno. It only wraps the InstrucaoDTO below.
	 */
	private static final long serialVersionUID = 1L;

	private InstrucaoDTO instrucaoDTO;

	public InstrucaoDTO getInstrucaoDTO() {
		return instrucaoDTO;
	}

	public void setInstrucaoDTO(InstrucaoDTO instrucaoDTO) {
		this.instrucaoDTO = instrucaoDTO;
	}
}
