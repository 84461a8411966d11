/*
 * Wraps a single Remessa result in the common Response envelope. A static TypeDesc ties the
 * remessa property to the remessa element in the response namespace, with its type in the
 * valueobject namespace, and getTypeDesc hands that description to Axis.
 */
package br.com.prinevex.portal.integration.response.dto;

import br.com.prinevex.portal.integration.dto.Remessa;

import java.io.Serializable;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;

public class RemessaResponse extends Response implements Serializable {
	
	private static final long serialVersionUID = -2285203409635591153L;

	private Remessa remessa;

	public Remessa getRemessa() {
		return remessa;
	}

	public void setRemessa(Remessa remessa) {
		this.remessa = remessa;
	}

		
	// Type metadata
    private static TypeDesc typeDesc = new TypeDesc(RemessaResponse.class, true);
    
    static {
        typeDesc.setXmlType(new QName("http://response.valueobject.middleware.server", "RemessaResponse"));
        ElementDesc elemField = new ElementDesc();
        elemField.setFieldName("remessa");
        elemField.setXmlName(new QName("http://response.valueobject.middleware.server", "remessa"));
        elemField.setXmlType(new QName("http://valueobject.middleware.server", "Remessa"));
        // Nillable, so a response whose remessa is still null can be serialized, with the element
        // marked nil instead of failing.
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
