/*
 * Wraps a single ClienteDTO in one field, stored by reference and null until setCliente is called.
 */
package br.com.prinevex.middleware.service.cliente.dadoscadastrais.recuperar;

import java.io.Serializable;

/**
 * Dados devolvidos pelo middleware.
 */
public class InfoClienteDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private ClienteDTO cliente;

	public ClienteDTO getCliente() {
		return cliente;
	}

	public void setCliente(ClienteDTO cliente) {
		this.cliente = cliente;
	}
}
