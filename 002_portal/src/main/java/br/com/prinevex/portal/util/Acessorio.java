package br.com.prinevex.portal.util;

/**
 * Acessorio de uma rede: a porta do adaptador em que esta, a porta do rastreador e o numero de serie.
 */
public class Acessorio {

	/**
	 * Unlike the integration DTOs, this class is not Serializable. All three fields are Strings
	 * that start null.
	 */
	private String portaAdaptador;
	private String portaRastrador;
	private String numeroSerie;

	public String getPortaAdaptador() {
		return portaAdaptador;
	}

	public void setPortaAdaptador(String portaAdaptador) {
		this.portaAdaptador = portaAdaptador;
	}

	public String getPortaRastrador() {
		return portaRastrador;
	}

	public void setPortaRastrador(String portaRastrador) {
		this.portaRastrador = portaRastrador;
	}

	public String getNumeroSerie() {
		return numeroSerie;
	}

	public void setNumeroSerie(String numeroSerie) {
		this.numeroSerie = numeroSerie;
	}
}
