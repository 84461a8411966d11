/*
 * JAXB root for a conteudo document. It holds one nested MotivosRepresentante element and a list
 * of OrdemServico entries; each stays null when its element is absent.
 */
package br.com.prinevex.portal.integration.dto;

import java.io.Serializable;
import java.util.List;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Raiz JAXB do XML devolvido pelo middleware.
 */
@XmlRootElement(name = "conteudo")
public class Conteudo implements Serializable {

	private static final long serialVersionUID = 1L;

	private MotivosRepresentante motivosRepresentante;
	/**
	 * With default JAXB mapping, the list binds to repeated elements named ordensServicos after
	 * the property, not after the element type.
	 */
	private List<OrdemServico> ordensServicos;

	public MotivosRepresentante getMotivosRepresentante() {
		return motivosRepresentante;
	}

	public void setMotivosRepresentante(MotivosRepresentante motivosRepresentante) {
		this.motivosRepresentante = motivosRepresentante;
	}

	public List<OrdemServico> getOrdensServicos() {
		return ordensServicos;
	}

	public void setOrdensServicos(List<OrdemServico> ordensServicos) {
		this.ordensServicos = ordensServicos;
	}
}
