/*
 * Mutable bean of nine fields: one free-text observacao and eight Integer codes for a laudo. It
 * has no behaviour, so every rule on which fields are required lies with the code that fills or
 * reads it.
 */
package br.com.prinevex.middleware.service.persistir.laudo;

import java.io.Serializable;

/**
 * Dados devolvidos pelo middleware.
 */
public class DadosPersistirLaudo implements Serializable {

	/**
	 * Java serialization compares this value. Changing it makes instances serialized under the old
	 * value fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * These are boxed Integer rather than int, so each code stays null when unset. Unboxing a null
	 * one, as in int c = getCausa(), throws NullPointerException.
	 */
	private Integer causa;
	private Integer componente;
	private Integer defeitoConstatado;
	private Integer idLaudo;
	private Integer numOs;
	private String observacao;
	private Integer ocorrencia;
	private Integer solucao;
	private Integer usuarioId;

	public Integer getCausa() {
		return causa;
	}

	public void setCausa(Integer causa) {
		this.causa = causa;
	}

	public Integer getComponente() {
		return componente;
	}

	public void setComponente(Integer componente) {
		this.componente = componente;
	}

	public Integer getDefeitoConstatado() {
		return defeitoConstatado;
	}

	public void setDefeitoConstatado(Integer defeitoConstatado) {
		this.defeitoConstatado = defeitoConstatado;
	}

	public Integer getIdLaudo() {
		return idLaudo;
	}

	public void setIdLaudo(Integer idLaudo) {
		this.idLaudo = idLaudo;
	}

	public Integer getNumOs() {
		return numOs;
	}

	public void setNumOs(Integer numOs) {
		this.numOs = numOs;
	}

	public String getObservacao() {
		return observacao;
	}

	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}

	public Integer getOcorrencia() {
		return ocorrencia;
	}

	public void setOcorrencia(Integer ocorrencia) {
		this.ocorrencia = ocorrencia;
	}

	public Integer getSolucao() {
		return solucao;
	}

	public void setSolucao(Integer solucao) {
		this.solucao = solucao;
	}

	public Integer getUsuarioId() {
		return usuarioId;
	}

	public void setUsuarioId(Integer usuarioId) {
		this.usuarioId = usuarioId;
	}
}
