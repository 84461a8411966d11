/*
 * Answers for a satisfaction survey: a control code and an array of RespostaPesquisaSatisfacao
 * entries.
 */
package br.com.prinevex.portal.integration.dto;

import java.io.Serializable;

/**
 * Dados de FormularioSatisfacaoResposta trocados entre o portal e o middleware.
 */
public class FormularioSatisfacaoResposta implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Long wrapper, so an unset code stays null instead of 0.
	 */
	private Long codigoControleQuestionario;
	/**
	 * The array is passed by reference, so changes made to it after setRespostaPesquisa show up in
	 * this object.
	 */
	private RespostaPesquisaSatisfacao[] respostaPesquisa;

	public Long getCodigoControleQuestionario() {
		return codigoControleQuestionario;
	}

	public void setCodigoControleQuestionario(Long codigoControleQuestionario) {
		this.codigoControleQuestionario = codigoControleQuestionario;
	}

	public RespostaPesquisaSatisfacao[] getRespostaPesquisa() {
		return respostaPesquisa;
	}

	public void setRespostaPesquisa(RespostaPesquisaSatisfacao[] respostaPesquisa) {
		this.respostaPesquisa = respostaPesquisa;
	}
}
