package br.com.prinevex.portal.integration.dto;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * Registro JAXB da lista devolvida pelo middleware, com raiz {@link Causas}.
 */
@XmlRegistry
public class ObjectFactoryListarCausas {

	/**
	 * JAXB registers Causas from this return type. Each call builds a new instance.
	 */
	public Causas createCausas() {
		return new Causas();
	}
}
