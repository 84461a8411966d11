/*
 * Holds two separate Contato arrays, the authorised list and the emergency list, in a serializable
 * bean with getters, setters and no checks.
 */
package br.com.prinevex.portal.integration.dto;

import java.io.Serializable;

/**
 * Dados de GrupoContato trocados entre o portal e o middleware.
 */
public class GrupoContato implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Each setter stores the caller's array itself rather than a copy, so later edits to that
	 * array show through the getter; a null array is kept as null.
	 */
	private Contato[] contatosAutorizado;
	private Contato[] contatosEmergencia;

	public Contato[] getContatosAutorizado() {
		return contatosAutorizado;
	}

	public void setContatosAutorizado(Contato[] contatosAutorizado) {
		this.contatosAutorizado = contatosAutorizado;
	}

	public Contato[] getContatosEmergencia() {
		return contatosEmergencia;
	}

	public void setContatosEmergencia(Contato[] contatosEmergencia) {
		this.contatosEmergencia = contatosEmergencia;
	}
}
