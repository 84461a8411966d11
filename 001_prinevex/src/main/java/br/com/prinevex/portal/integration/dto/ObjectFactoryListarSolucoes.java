package br.com.prinevex.portal.integration.dto;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * Registro JAXB da lista devolvida pelo middleware, com raiz {@link Solucoes}.
 */
@XmlRegistry
public class ObjectFactoryListarSolucoes {

	/**
	 * JAXB registers Solucoes from this return type. Each call builds a new instance.
	 */
	public Solucoes createSolucoes() {
		return new Solucoes();
	}
}
