package br.com.prinevex.portal.integration.dto;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * Registro JAXB da lista devolvida pelo middleware, com raiz {@link Defeitos}.
 */
@XmlRegistry
public class ObjectFactoryListarDefeitos {

	/**
	 * JAXB registers Defeitos from this return type. Each call builds a new instance.
	 */
	public Defeitos createDefeitos() {
		return new Defeitos();
	}
}
