/*
 * The innermost level of the RetornoComandoTrava5Roda response: it holds one BigInteger codigo,
 * which is null until setCodigo is called.
 */
package br.com.prinevex.middleware.service.ativacao.teste.execucao;

import java.io.Serializable;
import java.math.BigInteger;

/**
 * Dados devolvidos pelo middleware.
 */
public class ComandoTrava5RodaDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private BigInteger codigo;

	public BigInteger getCodigo() {
		return codigo;
	}

	public void setCodigo(BigInteger codigo) {
		this.codigo = codigo;
	}
}
