/*
 * Plain bean that a middleware list body fills with one test's item id, description, status,
 * command ticket and message. It is the element type returned by the send, verify and cancel
 * calls.
 */
package br.com.prinevex.bll.service.model;

import java.io.Serializable;

/**
 * Situacao de um teste devolvida a tela do piloto.
 */
public class TesteResponse implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long cntioid;
	private String descricao;
	/**
	 * Kept as text, not StatusEnum. StatusEnum.getBy maps a code or a name such as "A" or
	 * "APROVADO" to the enum and gives null for anything else.
	 */
	private String status;
	private String ticket;
	private String mensagem;

	public Long getCntioid() {
		return cntioid;
	}

	public void setCntioid(Long cntioid) {
		this.cntioid = cntioid;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getTicket() {
		return ticket;
	}

	public void setTicket(String ticket) {
		this.ticket = ticket;
	}

	public String getMensagem() {
		return mensagem;
	}

	public void setMensagem(String mensagem) {
		this.mensagem = mensagem;
	}
}
