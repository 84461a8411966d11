package br.com.prinevex.dal.model;

import java.io.Serializable;

/**
 * Usuario que executa a operacao nos servicos do portal.
 */
public class Usuario implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The services pass getId() to the middleware. A null Usuario fails before any call is made.
	 */
	private Long id;
	private String username;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}
}
