/*
 * Body of RetornoSubmeterRemessa with three values: two Strings and numeroRemessa as a BigInteger,
 * which holds integers of any size without overflow.
 */
package br.com.prinevex.middleware.service.submeter.remessa;

import java.io.Serializable;
import java.math.BigInteger;

/**
 * Dados devolvidos pelo middleware.
 */
public class RetornoSubmeterRemessaBody implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * nfObrigatorio is kept as raw text. Nothing here turns it into a boolean, so callers compare
	 * the string themselves.
	 */
	private String nfObrigatorio;
	private BigInteger numeroRemessa;
	private String repnome;

	public String getNfObrigatorio() {
		return nfObrigatorio;
	}

	public void setNfObrigatorio(String nfObrigatorio) {
		this.nfObrigatorio = nfObrigatorio;
	}

	public BigInteger getNumeroRemessa() {
		return numeroRemessa;
	}

	public void setNumeroRemessa(BigInteger numeroRemessa) {
		this.numeroRemessa = numeroRemessa;
	}

	public String getRepnome() {
		return repnome;
	}

	public void setRepnome(String repnome) {
		this.repnome = repnome;
	}
}
