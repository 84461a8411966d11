package br.com.prinevex.portal.integration.response.dto;

import java.io.Serializable;

/**
 * Eixos e pneus do veiculo de uma ordem de servico, para a instalacao do sensor de pneu.
 */
public class VeiculoComSensorDePneuResponse extends Response implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * numeroDeEixos is a primitive int and reads 0 when unset. pneusGeminados and veioid are
	 * wrappers that read null.
	 */
	private int numeroDeEixos;
	private Boolean pneusGeminados;
	/**
	 * veioid is an Integer here but a String in Trava5Roda.
	 */
	private Integer veioid;

	public int getNumeroDeEixos() {
		return numeroDeEixos;
	}

	public void setNumeroDeEixos(int numeroDeEixos) {
		this.numeroDeEixos = numeroDeEixos;
	}

	public Boolean isPneusGeminados() {
		return pneusGeminados;
	}

	public void setPneusGeminados(Boolean pneusGeminados) {
		this.pneusGeminados = pneusGeminados;
	}

	public Integer getVeioid() {
		return veioid;
	}

	public void setVeioid(Integer veioid) {
		this.veioid = veioid;
	}
}
