/*
 * Narrows a Usuario to the two fields sent onward, codigoCliente and idUsuario.
 */
package br.com.prinevex.portal.integration.request.dto;

import br.com.prinevex.portal.integration.dto.Usuario;
import java.io.Serializable;

/**
 * Usuário logado, como os DAOs e delegates o enviam ao middleware.
 */
public class UsuarioRequest implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long codigoCliente;
	private String idUsuario;

	/**
	 * Leaves both fields null until the setters run.
	 */
	public UsuarioRequest() {
	}

	/**
	 * Copies the two values once at construction, so later changes to the Usuario are not
	 * reflected; a null usuario throws NullPointerException.
	 */
	public UsuarioRequest(Usuario usuario) {
		this.codigoCliente = usuario.getCodigoCliente();
		this.idUsuario = usuario.getIdUsuario();
	}

	public Long getCodigoCliente() {
		return codigoCliente;
	}

	public void setCodigoCliente(Long codigoCliente) {
		this.codigoCliente = codigoCliente;
	}

	public String getIdUsuario() {
		return idUsuario;
	}

	public void setIdUsuario(String idUsuario) {
		this.idUsuario = idUsuario;
	}
}
