/*
 * Adds a single availability flag to the Response fields; with no getTypeDesc of its own, a static
 * call through this class reaches Response's.
 */
package br.com.prinevex.portal.integration.response.dto;

import java.io.Serializable;

public class RetornoValidaPosicaoInstalacaoSensorPneu extends Response implements Serializable
{

	private static final long serialVersionUID = 1074325208395195655L;
	
	private boolean posicaoDisponivel;

	public boolean isPosicaoDisponivel() {
		return posicaoDisponivel;
	}

	public void setPosicaoDisponivel(boolean posicaoDisponivel) {
		this.posicaoDisponivel = posicaoDisponivel;
	}

	
	

}
