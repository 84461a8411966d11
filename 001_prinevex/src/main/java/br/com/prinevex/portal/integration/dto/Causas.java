/*
 * JAXB root for a causas document; each repeated causa element unmarshals into one Combo in the
 * list.
 */
package br.com.prinevex.portal.integration.dto;

import java.io.Serializable;
import java.util.List;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Raiz JAXB do XML devolvido pelo middleware.
 */
@XmlRootElement(name = "causas")
public class Causas implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Stays null, not empty, when the XML has no causa element.
	 */
	private List<Combo> causa;

	public List<Combo> getCausa() {
		return causa;
	}

	public void setCausa(List<Combo> causa) {
		this.causa = causa;
	}
}
