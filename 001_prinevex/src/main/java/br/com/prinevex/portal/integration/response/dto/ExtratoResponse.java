/*
 * Wraps a single Extrato in a Response and describes its XML form to Apache Axis. The shared
 * descriptor is built once, in the static block, and exposed through getTypeDesc.
 */
package br.com.prinevex.portal.integration.response.dto;

import br.com.prinevex.portal.integration.dto.Extrato;

import java.io.Serializable;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;

public class ExtratoResponse extends Response implements Serializable {

	private static final long serialVersionUID = 2565894978995258065L;
	private Extrato extrato;
	
	public Extrato getExtrato() {
		return extrato;
	}

	public void setExtrato(Extrato extrato) {
		this.extrato = extrato;
	}

	// Type metadata
    private static TypeDesc typeDesc =
        new TypeDesc(ExtratoResponse.class, true);

    static {
        typeDesc.setXmlType(new QName("http://response.valueobject.middleware.server", "ExtratoResponse"));
        ElementDesc elemField = new ElementDesc();
        
        elemField.setFieldName("extrato");
        elemField.setXmlName(new QName("http://response.valueobject.middleware.server", "extrato"));
        elemField.setXmlType(new QName("http://valueobject.middleware.server", "Extrato"));
        // Nillable lets a null extrato be sent as a nil element.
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
