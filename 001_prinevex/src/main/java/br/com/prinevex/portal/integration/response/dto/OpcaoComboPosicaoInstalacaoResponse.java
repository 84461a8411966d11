/*
 * Holds a list of OpcaoComboPosicaoInstalacao entries on a Response subtype; unlike the other
 * response classes here, it defines no Axis type metadata and uses a List rather than an array.
 */
package br.com.prinevex.portal.integration.response.dto;

import br.com.prinevex.portal.integration.dto.OpcaoComboPosicaoInstalacao;

import java.io.Serializable;
import java.util.List;

public class OpcaoComboPosicaoInstalacaoResponse extends Response implements Serializable{

	private static final long serialVersionUID = -8423191281992155606L;
	
	private List<OpcaoComboPosicaoInstalacao> opcoes;

	public List<OpcaoComboPosicaoInstalacao> getOpcoes() {
		return opcoes;
	}

	public void setOpcoes(List<OpcaoComboPosicaoInstalacao> opcoes) {
		this.opcoes = opcoes;
	}

		
}
