/*
 * Wraps a Pessoa array in a Response subtype and uses Apache Axis TypeDesc metadata to state how
 * the pessoas field is named and typed in XML. The description is built in a static block at class
 * load and read back through getTypeDesc.
 */
package br.com.prinevex.portal.integration.response.dto;

import br.com.prinevex.portal.integration.dto.Pessoa;

import java.io.Serializable;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;

public class ListaPessoasResponse extends Response implements Serializable {

	private static final long serialVersionUID = 7387023695967665550L;

	private Pessoa[] pessoas;

	/**
	 * Returns the stored array itself, so changes a caller makes to it show up in this response.
	 */
	public Pessoa[] getPessoas() {
		return pessoas;
	}

	public void setPessoas(Pessoa[] pessoas) {
		this.pessoas = pessoas;
	}

	// Type metadata
	private static TypeDesc typeDesc = new TypeDesc(ListaPessoasResponse.class, true);

	static {
		typeDesc.setXmlType(new javax.xml.namespace.QName("http://response.valueobject.middleware.server", "ListaPessoasResponse"));
		ElementDesc elemField = new ElementDesc();
		elemField.setFieldName("pessoas");
		elemField.setXmlName(new QName("http://response.valueobject.middleware.server", "pessoas"));
		elemField.setXmlType(new QName("http://valueobject.middleware.server", "Pessoa"));
		// Nillable lets a null pessoas array travel as an explicit nil element.
		elemField.setNillable(true);
		elemField.setItemQName(new QName("http://controller.middleware.server", "item"));
		typeDesc.addFieldDesc(elemField);
	}

	/**
	 * Return type metadata object
	 */
	public static TypeDesc getTypeDesc() {
		return typeDesc;
	}

}
