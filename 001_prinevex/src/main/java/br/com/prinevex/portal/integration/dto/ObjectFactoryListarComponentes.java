package br.com.prinevex.portal.integration.dto;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * Registro JAXB da lista devolvida pelo middleware, com raiz {@link Componentes}.
 */
@XmlRegistry
public class ObjectFactoryListarComponentes {

	/**
	 * JAXB registers Componentes from this return type. Each call builds a new instance.
	 */
	public Componentes createComponentes() {
		return new Componentes();
	}
}
