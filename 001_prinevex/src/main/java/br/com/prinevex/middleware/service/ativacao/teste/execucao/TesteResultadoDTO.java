/*
 * The middle level of the RetornoRecuperarExecucao response. Callers read
 * getTesteResultadoDTO().getTesteDTO(), and either step may be null.
 */
package br.com.prinevex.middleware.service.ativacao.teste.execucao;

import java.io.Serializable;

/**
 * Dados devolvidos pelo middleware.
 */
public class TesteResultadoDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private TesteDTO testeDTO;

	public TesteDTO getTesteDTO() {
		return testeDTO;
	}

	public void setTesteDTO(TesteDTO testeDTO) {
		this.testeDTO = testeDTO;
	}
}
