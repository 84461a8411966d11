/*
 * Returns a single Contrato as a Response, with Apache Axis metadata built once in a static block.
 * The field name registered there must match the contrato getter and setter.
 */
package br.com.prinevex.portal.integration.response.dto;

import br.com.prinevex.portal.integration.dto.Contrato;

import java.io.Serializable;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;

public class ContratoResponse extends Response implements Serializable {
	
	private static final long serialVersionUID = -5868689507405345026L;
	private Contrato contrato;
		
	public Contrato getContrato() {
		return contrato;
	}

	public void setContrato(Contrato contrato) {
		this.contrato = contrato;
	}

	// Type metadata
    private static TypeDesc typeDesc =
        new TypeDesc(ContratoResponse.class, true);

    static {
        typeDesc.setXmlType(new QName("http://response.valueobject.middleware.server", "ContratoResponse"));
        ElementDesc elemField = new ElementDesc();
        
        elemField.setFieldName("contrato");
        elemField.setXmlName(new QName("http://response.valueobject.middleware.server", "contrato"));
        elemField.setXmlType(new QName("http://valueobject.middleware.server", "Contrato"));
        // Nillable allows a missing contrato to be sent as a nil element.
        elemField.setNillable(true);
        
        typeDesc.addFieldDesc(elemField);
    }

	/**
	 * @return the typeDesc
	 */
	public static TypeDesc getTypeDesc() {
		return typeDesc;
	}
}
