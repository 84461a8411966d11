/*
 * Wraps a single Bordero in a Response and describes its XML shape to Apache Axis. The descriptor
 * is built once by the static block and shared by every instance through getTypeDesc.
 */
package br.com.prinevex.portal.integration.response.dto;

import br.com.prinevex.portal.integration.dto.Bordero;

import java.io.Serializable;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;

public class BorderoResponse extends Response implements Serializable {
	
	private static final long serialVersionUID = 1224936500736622373L;
	private Bordero bordero;
		
	public Bordero getBordero() {
		return bordero;
	}

	public void setBordero(Bordero bordero) {
		this.bordero = bordero;
	}

	// Type metadata
    private static TypeDesc typeDesc =
        new TypeDesc(BorderoResponse.class, true);

    static {
        typeDesc.setXmlType(new QName("http://response.valueobject.middleware.server", "BorderoResponse"));
        ElementDesc elemField = new ElementDesc();
        
        elemField.setFieldName("bordero");
        elemField.setXmlName(new QName("http://response.valueobject.middleware.server", "bordero"));
        elemField.setXmlType(new QName("http://valueobject.middleware.server", "Bordero"));
        // Nillable lets a null bordero be sent as an explicitly nil element.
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
