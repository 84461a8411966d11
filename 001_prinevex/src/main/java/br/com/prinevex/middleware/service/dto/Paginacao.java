/*
 * Holds four paging counters as BigInteger, so large counts never overflow.
 */
package br.com.prinevex.middleware.service.dto;

import java.io.Serializable;
import java.math.BigInteger;

/**
 * Dados devolvidos pelo middleware.
 */
public class Paginacao implements Serializable {

	/**
	 * A fixed version ID keeps previously serialized instances readable after recompiling;
	 * changing it makes them fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Each counter is null until set, and nothing here checks that they agree, for example that
	 * pagina does not exceed paginas.
	 */
	private BigInteger pagina;
	private BigInteger paginas;
	private BigInteger resultados;
	private BigInteger resultadosTotal;

	public BigInteger getPagina() {
		return pagina;
	}

	public void setPagina(BigInteger pagina) {
		this.pagina = pagina;
	}

	public BigInteger getPaginas() {
		return paginas;
	}

	public void setPaginas(BigInteger paginas) {
		this.paginas = paginas;
	}

	public BigInteger getResultados() {
		return resultados;
	}

	public void setResultados(BigInteger resultados) {
		this.resultados = resultados;
	}

	public BigInteger getResultadosTotal() {
		return resultadosTotal;
	}

	public void setResultadosTotal(BigInteger resultadosTotal) {
		this.resultadosTotal = resultadosTotal;
	}
}
