package br.com.prinevex.portal.integration.dto;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * Registro JAXB da lista devolvida pelo middleware, com raiz {@link Conteudo}.
 */
@XmlRegistry
public class ObjectFactoryConteudoListaOs {

	/**
	 * JAXB registers Conteudo from this return type. Each call builds a new instance.
	 */
	public Conteudo createConteudo() {
		return new Conteudo();
	}
}
