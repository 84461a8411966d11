package br.com.prinevex.bll.service.model;

import java.io.Serializable;

/**
 * Teste pedido pela tela do piloto: o item de teste do contrato e, quando ja enviado, o ticket do
 * comando.
 */
public class TesteRequest implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Instances reach the middleware inside the list given to MiddlewareDAL.xml by the send,
	 * verify and cancel calls.
	 */
	private Long cntioid;
	private String ticket;

	public Long getCntioid() {
		return cntioid;
	}

	public void setCntioid(Long cntioid) {
		this.cntioid = cntioid;
	}

	public String getTicket() {
		return ticket;
	}

	public void setTicket(String ticket) {
		this.ticket = ticket;
	}
}
