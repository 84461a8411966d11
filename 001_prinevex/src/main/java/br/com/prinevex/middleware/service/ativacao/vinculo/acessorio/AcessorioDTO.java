/*
 * Extends the portal's Acessorio with two quantities held as BigInteger, read and written only
 * through the plain accessors below.
 */
package br.com.prinevex.middleware.service.ativacao.vinculo.acessorio;

import br.com.prinevex.portal.integration.dto.Acessorio;
import java.io.Serializable;
import java.math.BigInteger;

/**
 * Dados devolvidos pelo middleware, no formato do {@link Acessorio} do portal.
 */
public class AcessorioDTO extends Acessorio implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Both counts start null and stay null until set; BigInteger never overflows, and nothing here
	 * checks that the remaining count stays within the total.
	 */
	private BigInteger quantidadeRestante;
	private BigInteger quantidadeTotal;

	public BigInteger getQuantidadeRestante() {
		return quantidadeRestante;
	}

	public void setQuantidadeRestante(BigInteger quantidadeRestante) {
		this.quantidadeRestante = quantidadeRestante;
	}

	public BigInteger getQuantidadeTotal() {
		return quantidadeTotal;
	}

	public void setQuantidadeTotal(BigInteger quantidadeTotal) {
		this.quantidadeTotal = quantidadeTotal;
	}
}
