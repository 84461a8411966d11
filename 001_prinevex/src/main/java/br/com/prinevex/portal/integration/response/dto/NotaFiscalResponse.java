/*
 * Wraps one NotaFiscal in a Response subtype and gives Apache Axis the metadata to serialize it as
 * the notaFiscal element. The static initializer builds the description at class load, and
 * getTypeDesc returns it.
 */
package br.com.prinevex.portal.integration.response.dto;

import br.com.prinevex.portal.integration.dto.NotaFiscal;

import java.io.Serializable;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;

public class NotaFiscalResponse extends Response implements Serializable {
	
	private static final long serialVersionUID = 7927682406479611829L;
	
	private NotaFiscal notaFiscal;
	
	public NotaFiscal getNotaFiscal() {
		return notaFiscal;
	}

	public void setNotaFiscal(NotaFiscal notaFiscal) {
		this.notaFiscal = notaFiscal;
	}

	
	// Type metadata
	private static TypeDesc typeDesc = new TypeDesc(NotaFiscalResponse .class, true);
	
	static {
		typeDesc.setXmlType(new javax.xml.namespace.QName("http://response.valueobject.middleware.server", "NotaFiscalResponse"));
		ElementDesc elemField = new ElementDesc();
		elemField.setFieldName("notaFiscal");
		elemField.setXmlName(new QName("http://response.valueobject.middleware.server", "notaFiscal"));
		elemField.setXmlType(new QName("http://valueobject.middleware.server", "NotaFiscal"));
		// Nillable, so a response whose notaFiscal is null can still be serialized, with the
		// element written as nil; as a single value, it needs no item name.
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
