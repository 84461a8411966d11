/*
 * Carries a single protocol number as a BigInteger, which has no fixed size limit; the value is
 * null until setProtocolo is called.
 */
package br.com.prinevex.middleware.service.enviar.dados.contato;

import java.io.Serializable;
import java.math.BigInteger;

/**
 * Dados devolvidos pelo middleware.
 */
public class RetornoEnviarDadosContatoBody implements Serializable {

	private static final long serialVersionUID = 1L;

	private BigInteger protocolo;

	public BigInteger getProtocolo() {
		return protocolo;
	}

	public void setProtocolo(BigInteger protocolo) {
		this.protocolo = protocolo;
	}
}
