/*
 * Carries a Segurado array as a Response subtype, together with the Apache Axis type description
 * that maps it to XML. The static block names the class's XML type, binds the segurados field to
 * an element of type Segurado and registers it; getTypeDesc returns the result.
 */
package br.com.prinevex.portal.integration.response.dto;

import br.com.prinevex.portal.integration.dto.Segurado;

import java.io.Serializable;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;

public class ListaSeguradosResponse extends Response implements Serializable {

	private static final long serialVersionUID = -4254376063387750156L;

	private Segurado[] segurados;

	public Segurado[] getSegurados() {
		return segurados;
	}

	public void setSegurados(Segurado[] segurados) {
		this.segurados = segurados;
	}

	// Type metadata
	private static TypeDesc typeDesc = new TypeDesc(ListaSeguradosResponse.class, true);

	static {
		typeDesc.setXmlType(new javax.xml.namespace.QName("http://response.valueobject.middleware.server", "ListaSeguradosResponse"));
		ElementDesc elemField = new ElementDesc();
		elemField.setFieldName("segurados");
		elemField.setXmlName(new QName("http://response.valueobject.middleware.server", "segurados"));
		elemField.setXmlType(new QName("http://valueobject.middleware.server", "Segurado"));
		// Marked nillable so an unset segurados field can be written as a nil element; each entry
		// uses the item element name set on the next line.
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
