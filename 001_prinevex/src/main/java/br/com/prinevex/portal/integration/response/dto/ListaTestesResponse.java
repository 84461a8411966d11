/*
 * Holds a Teste array on a Response subtype and provides the Apache Axis type description used to
 * serialize it. The static block builds the description once, mapping testes to a nillable
 * Teste-typed element with item entries, and getTypeDesc returns it.
 */
package br.com.prinevex.portal.integration.response.dto;

import br.com.prinevex.portal.integration.dto.Teste;

import java.io.Serializable;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;

public class ListaTestesResponse extends Response implements Serializable {

	private static final long serialVersionUID = 6163685549739787518L;

	private Teste[] testes;


	public Teste[] getTestes() {
		return testes;
	}

	public void setTestes(Teste[] testes) {
		this.testes = testes;
	}

	// Type metadata
	private static TypeDesc typeDesc = new TypeDesc(ListaTestesResponse.class, true);

	static {
		typeDesc.setXmlType(new javax.xml.namespace.QName("http://response.valueobject.middleware.server", "ListaTestesResponse"));
		ElementDesc elemField = new ElementDesc();
		// Must equal the Java field name, since Axis matches the field description to the property
		// by this string.
		elemField.setFieldName("testes");
		elemField.setXmlName(new QName("http://response.valueobject.middleware.server", "testes"));
		elemField.setXmlType(new QName("http://valueobject.middleware.server", "Teste"));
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
