/*
 * Wraps a Lote array in a Response subtype and describes it to Apache Axis. The class gets its own
 * XML type, and the lotes field maps to a nillable element of type Lote whose entries are named
 * item. The description is created once in a static block and returned by getTypeDesc.
 */
package br.com.prinevex.portal.integration.response.dto;

import br.com.prinevex.portal.integration.dto.Lote;

import java.io.Serializable;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;

public class ListaSolicitacaoLoteResponse extends Response implements Serializable{

	private static final long serialVersionUID = 8722285429149320400L;
	
	/**
	 * Null until setLotes runs; the setter stores the caller's array as is.
	 */
	private Lote[] lotes;

	public Lote[] getLotes() {
		return lotes;
	}

	public void setLotes(Lote[] lotes) {
		this.lotes = lotes;
	}
	
	// Type metadata
	private static TypeDesc typeDesc = new TypeDesc(ListaSolicitacaoLoteResponse.class, true);
	
	static {
		typeDesc.setXmlType(new javax.xml.namespace.QName("http://response.valueobject.middleware.server", "ListaSolicitacaoLoteResponse"));
		ElementDesc elemField = new ElementDesc();
		elemField.setFieldName("lotes");
		elemField.setXmlName(new QName("http://response.valueobject.middleware.server", "lotes"));
		elemField.setXmlType(new QName("http://valueobject.middleware.server", "Lote"));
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
