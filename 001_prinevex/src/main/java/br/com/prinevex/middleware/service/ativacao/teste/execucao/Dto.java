/*
 * The payload of RetornoDetalhesParaSensorPneu, with fields set and read only through plain
 * accessors.
 */
package br.com.prinevex.middleware.service.ativacao.teste.execucao;

import java.io.Serializable;
import java.math.BigInteger;

/**
 * Dados devolvidos pelo middleware.
 */
public class Dto implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Holds another Dto, so instances can nest. Nothing here limits the depth, and the field is
	 * null unless set.
	 */
	private Dto dto;
	private BigInteger numeroDeEixos;
	/**
	 * Boolean wrapper: it is null when unset, and unboxing it to boolean then throws
	 * NullPointerException.
	 */
	private Boolean pneusGeminados;
	private BigInteger veioid;

	public Dto getDto() {
		return dto;
	}

	public void setDto(Dto dto) {
		this.dto = dto;
	}

	public BigInteger getNumeroDeEixos() {
		return numeroDeEixos;
	}

	public void setNumeroDeEixos(BigInteger numeroDeEixos) {
		this.numeroDeEixos = numeroDeEixos;
	}

	public Boolean getPneusGeminados() {
		return pneusGeminados;
	}

	public void setPneusGeminados(Boolean pneusGeminados) {
		this.pneusGeminados = pneusGeminados;
	}

	public BigInteger getVeioid() {
		return veioid;
	}

	public void setVeioid(BigInteger veioid) {
		this.veioid = veioid;
	}
}
