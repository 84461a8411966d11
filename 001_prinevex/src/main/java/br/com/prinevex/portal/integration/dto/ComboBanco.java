/*
 * Holds the same pair of identifier and value strings as Combo, but as a separate type, so code
 * expecting a Combo or a List of Combo cannot take a ComboBanco.
 */
package br.com.prinevex.portal.integration.dto;

import java.io.Serializable;

/**
 * Dados de ComboBanco trocados entre o portal e o middleware.
 */
public class ComboBanco implements Serializable {

	private static final long serialVersionUID = 1L;

	private String identifier;
	private String value;

	public String getIdentifier() {
		return identifier;
	}

	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
