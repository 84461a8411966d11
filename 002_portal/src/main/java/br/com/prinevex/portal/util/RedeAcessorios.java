package br.com.prinevex.portal.util;

import java.util.List;

/**
 * Rede de acessorios ligada a um adaptador: o serial do adaptador e os acessorios de suas portas.
 */
public class RedeAcessorios {

	private String serialAdaptador;
	/**
	 * The getter returns this same list and the setter stores the list it is given, so a change
	 * made through either one is seen by both sides.
	 */
	private List<Acessorio> listaAcessorios;

	public String getSerialAdaptador() {
		return serialAdaptador;
	}

	public void setSerialAdaptador(String serialAdaptador) {
		this.serialAdaptador = serialAdaptador;
	}

	public List<Acessorio> getListaAcessorios() {
		return listaAcessorios;
	}

	public void setListaAcessorios(List<Acessorio> listaAcessorios) {
		this.listaAcessorios = listaAcessorios;
	}
}
