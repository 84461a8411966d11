/*
 * JAXB root for a defeitos document. Each repeated defeito element unmarshals into one Combo, and
 * the list stays null when there is none.
 */
package br.com.prinevex.portal.integration.dto;

import java.io.Serializable;
import java.util.List;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Raiz JAXB do XML devolvido pelo middleware.
 */
@XmlRootElement(name = "defeitos")
public class Defeitos implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<Combo> defeito;

	public List<Combo> getDefeito() {
		return defeito;
	}

	public void setDefeito(List<Combo> defeito) {
		this.defeito = defeito;
	}
}
