/*
 * JAXB reads the root element ocorrencias into this class and gathers each repeated ocorrencia
 * child into the Combo list, which is null when never set.
 */
package br.com.prinevex.portal.integration.dto;

import java.io.Serializable;
import java.util.List;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Raiz JAXB do XML devolvido pelo middleware.
 */
@XmlRootElement(name = "ocorrencias")
public class Ocorrencias implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<Combo> ocorrencia;

	public List<Combo> getOcorrencia() {
		return ocorrencia;
	}

	public void setOcorrencia(List<Combo> ocorrencia) {
		this.ocorrencia = ocorrencia;
	}
}
