package br.com.prinevex.portal.integration.dto;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * Registro JAXB da lista devolvida pelo middleware, com raiz {@link ItenServicosCadastrados}.
 */
@XmlRegistry
public class ObjectFactoryListarServicosCadastrados {

	/**
	 * JAXB registers ItenServicosCadastrados from this return type. Each call builds a new
	 * instance.
	 */
	public ItenServicosCadastrados createItenServicosCadastrados() {
		return new ItenServicosCadastrados();
	}
}
