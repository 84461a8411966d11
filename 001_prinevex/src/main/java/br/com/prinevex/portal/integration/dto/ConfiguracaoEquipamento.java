package br.com.prinevex.portal.integration.dto;

import java.io.Serializable;

/**
 * Dados de ConfiguracaoEquipamento trocados entre o portal e o middleware.
 */
public class ConfiguracaoEquipamento implements Serializable {

	private static final long serialVersionUID = 1L;

	private boolean obrigaReenvio;

	public boolean isObrigaReenvio() {
		return obrigaReenvio;
	}

	public void setObrigaReenvio(boolean obrigaReenvio) {
		this.obrigaReenvio = obrigaReenvio;
	}
}
