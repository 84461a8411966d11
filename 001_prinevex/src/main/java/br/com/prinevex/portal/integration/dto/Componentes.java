/*
 * JAXB root for a componentes document; each repeated componente element becomes one Combo in the
 * list.
 */
package br.com.prinevex.portal.integration.dto;

import java.io.Serializable;
import java.util.List;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Raiz JAXB do XML devolvido pelo middleware.
 */
@XmlRootElement(name = "componentes")
public class Componentes implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Stays null, not empty, when no componente element is present.
	 */
	private List<Combo> componente;

	public List<Combo> getComponente() {
		return componente;
	}

	public void setComponente(List<Combo> componente) {
		this.componente = componente;
	}
}
