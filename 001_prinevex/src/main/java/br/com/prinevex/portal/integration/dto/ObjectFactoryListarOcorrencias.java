package br.com.prinevex.portal.integration.dto;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * Registro JAXB da lista devolvida pelo middleware, com raiz {@link Ocorrencias}.
 */
@XmlRegistry
public class ObjectFactoryListarOcorrencias {

	/**
	 * JAXB registers Ocorrencias from this return type. Each call builds a new instance.
	 */
	public Ocorrencias createOcorrencias() {
		return new Ocorrencias();
	}
}
