/*
 * Holds a Remessa array on top of the Response base and tells Apache Axis how to serialize it. The
 * class maps to one XML type, and the remessas field maps to an element whose entries are typed
 * Remessa. The metadata is built once in a static block and exposed through getTypeDesc.
 */
package br.com.prinevex.portal.integration.response.dto;

import br.com.prinevex.portal.integration.dto.Remessa;

import java.io.Serializable;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;

public class ListaRemessaResponse extends Response implements Serializable{

	private static final long serialVersionUID = 6810895451995126657L;
	
	
	/**
	 * Stays null until setRemessas is called; a null array is allowed because the element is
	 * declared nillable.
	 */
	private Remessa[] remessas;


	public Remessa[] getRemessas() {
		return remessas;
	}


	public void setRemessas(Remessa[] remessas) {
		this.remessas = remessas;
	}

	
	// Type metadata
	private static TypeDesc typeDesc = new TypeDesc(ListaRemessaResponse.class, true);
	
	static {
		typeDesc.setXmlType(new javax.xml.namespace.QName("http://response.valueobject.middleware.server", "ListaRemessaResponse"));
		ElementDesc elemField = new ElementDesc();
		elemField.setFieldName("remessas");
		elemField.setXmlName(new QName("http://response.valueobject.middleware.server", "remessas"));
		elemField.setXmlType(new QName("http://valueobject.middleware.server", "Remessa"));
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
