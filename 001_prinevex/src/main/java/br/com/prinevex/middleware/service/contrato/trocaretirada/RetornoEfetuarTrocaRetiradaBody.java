/*
 * Carries one number as a BigInteger, so values of any size fit without overflow; it is null until
 * set.
 */
package br.com.prinevex.middleware.service.contrato.trocaretirada;

import java.io.Serializable;
import java.math.BigInteger;

/**
 * Dados devolvidos pelo middleware.
 */
public class RetornoEfetuarTrocaRetiradaBody implements Serializable {

	private static final long serialVersionUID = 1L;

	private BigInteger numeroOS;

	public BigInteger getNumeroOS() {
		return numeroOS;
	}

	public void setNumeroOS(BigInteger numeroOS) {
		this.numeroOS = numeroOS;
	}
}
