/*
 * Carries two BigInteger values, codigoPesquisa and qtdPesquisa, through plain accessors with no
 * checks.
 */
package br.com.prinevex.portal.integration.dto;

import java.io.Serializable;
import java.math.BigInteger;

/**
 * Dados de RespostaConsultarPesquisaDisponivel trocados entre o portal e o middleware.
 */
public class RespostaConsultarPesquisaDisponivel implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * BigInteger has no size limit, so callers narrowing to int or long must handle values beyond
	 * that range; both fields start null.
	 */
	private BigInteger codigoPesquisa;
	private BigInteger qtdPesquisa;

	public BigInteger getCodigoPesquisa() {
		return codigoPesquisa;
	}

	public void setCodigoPesquisa(BigInteger codigoPesquisa) {
		this.codigoPesquisa = codigoPesquisa;
	}

	public BigInteger getQtdPesquisa() {
		return qtdPesquisa;
	}

	public void setQtdPesquisa(BigInteger qtdPesquisa) {
		this.qtdPesquisa = qtdPesquisa;
	}
}
