/*
 * JAXB maps the root element itens to this class and, through the item getter and setter, gathers
 * each repeated item child into the Combo list.
 */
package br.com.prinevex.portal.integration.dto;

import java.io.Serializable;
import java.util.List;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Raiz JAXB do XML devolvido pelo middleware.
 */
@XmlRootElement(name = "itens")
public class ItenServicosCadastrados implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<Combo> item;

	public List<Combo> getItem() {
		return item;
	}

	public void setItem(List<Combo> item) {
		this.item = item;
	}
}
