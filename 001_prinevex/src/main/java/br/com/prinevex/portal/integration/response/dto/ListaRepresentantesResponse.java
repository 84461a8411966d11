/*
 * Wraps a Representante array in a Response subtype and declares the matching Apache Axis XML
 * description, built once at class load in the static block. getTypeDesc returns that shared
 * description. The field mapping is keyed by the Java field name representantes, so renaming the
 * field requires changing the setFieldName call too.
 */
package br.com.prinevex.portal.integration.response.dto;

import br.com.prinevex.portal.integration.dto.Representante;

import java.io.Serializable;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;

public class ListaRepresentantesResponse extends Response implements Serializable {

	private static final long serialVersionUID = 3310929093355697490L;

	private Representante[] representantes;

	public Representante[] getRepresentantes() {
		return representantes;
	}

	public void setrepresentantes(Representante[] representantes) {
		this.representantes = representantes;
	}

	// Type metadata
	private static TypeDesc typeDesc = new TypeDesc(ListaRepresentantesResponse.class, true);

	static {
		typeDesc.setXmlType(
				new javax.xml.namespace.QName("http://response.valueobject.middleware.server", "ListaRepresentantesResponse"));
		ElementDesc elemField = new ElementDesc();
		elemField.setFieldName("representantes");
		elemField.setXmlName(new QName("http://response.valueobject.middleware.server", "representantes"));
		elemField.setXmlType(new QName("http://valueobject.middleware.server", "Representante"));
		elemField.setNillable(true);
		// Array entries are emitted as item elements in a namespace separate from the field's own.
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
