/*
 * Carries a single Lote on a Response subtype, with Apache Axis metadata that maps the lote field
 * to an XML element of type Lote. The description is built once in the static block and returned
 * by getTypeDesc.
 */
package br.com.prinevex.portal.integration.response.dto;

import br.com.prinevex.portal.integration.dto.Lote;

import java.io.Serializable;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;

public class LoteResponse  extends Response implements Serializable {
	

	private static final long serialVersionUID = -5106527498048884788L;

	private Lote lote;

	
	public Lote getLote() {
		return lote;
	}

	public void setLote(Lote lote) {
		this.lote = lote;
	}
	
	
	// Type metadata
	private static TypeDesc typeDesc = new TypeDesc(LoteResponse.class, true);
	
	static {
		typeDesc.setXmlType(new javax.xml.namespace.QName("http://response.valueobject.middleware.server", "LoteResponse"));
		ElementDesc elemField = new ElementDesc();
		elemField.setFieldName("lote");
		elemField.setXmlName(new QName("http://response.valueobject.middleware.server", "lote"));
		elemField.setXmlType(new QName("http://valueobject.middleware.server", "Lote"));
		// The field is a single object rather than an array, so no item element name is set;
		// nillable allows a null lote.
		elemField.setNillable(true);
		typeDesc.addFieldDesc(elemField);
	}

	/**
	 * Return type metadata object
	 */
	public static TypeDesc getTypeDesc() {
		return typeDesc;
	}
}
