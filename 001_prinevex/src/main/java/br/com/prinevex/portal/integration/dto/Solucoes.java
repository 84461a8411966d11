/*
 * JAXB root for a solucoes document; under JAXB's default property mapping each solucao child
 * element is unmarshalled into one Combo of the solucao list.
 */
package br.com.prinevex.portal.integration.dto;

import java.io.Serializable;
import java.util.List;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Raiz JAXB do XML devolvido pelo middleware.
 */
@XmlRootElement(name = "solucoes")
public class Solucoes implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<Combo> solucao;

	public List<Combo> getSolucao() {
		return solucao;
	}

	public void setSolucao(List<Combo> solucao) {
		this.solucao = solucao;
	}
}
