/*
 * Wraps one Status object; a Retorno reaches its status through getHeader().getStatus(), and
 * either step may be null until set.
 */
package br.com.prinevex.middleware.service.dto;

import java.io.Serializable;

/**
 * Dados devolvidos pelo middleware.
 */
public class Header implements Serializable {

	private static final long serialVersionUID = 1L;

	private Status status;

	public Status getStatus() {
		return status;
	}

	public void setStatus(Status status) {
		this.status = status;
	}
}
