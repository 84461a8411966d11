/*
 * Holds one String, verificador, nested in RetornoVerificadorPesquisa. It stays null until
 * setVerificador is called.
 */
package br.com.prinevex.middleware.service.pesquisa.opiniao;

import java.io.Serializable;

/**
 * Dados devolvidos pelo middleware.
 */
public class VerificadorPesquisa implements Serializable {

	private static final long serialVersionUID = 1L;

	private String verificador;

	public String getVerificador() {
		return verificador;
	}

	public void setVerificador(String verificador) {
		this.verificador = verificador;
	}
}
