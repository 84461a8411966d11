/*
 * Wraps one Contratante in a Response and describes its XML form to Apache Axis. The descriptor is
 * static, so every instance shares it, and it is complete once class initialization ends.
 */
package br.com.prinevex.portal.integration.response.dto;

import br.com.prinevex.portal.integration.dto.Contratante;

import java.io.Serializable;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;

public class ContratanteResponse extends Response implements Serializable {

	private static final long serialVersionUID = 6319409002072356767L;
	private Contratante contratante;

	public Contratante getContratante() {
		return contratante;
	}

	public void setContratante(Contratante contratante) {
		this.contratante = contratante;
	}

	// Type metadata
    private static TypeDesc typeDesc =
        new TypeDesc(ContratanteResponse.class, true);

    static {
    	typeDesc.setXmlType(new QName("http://response.valueobject.middleware.server", "ContratanteResponse"));
        ElementDesc elemField = new ElementDesc();
        
        elemField.setFieldName("contratante");
        elemField.setXmlName(new QName("http://response.valueobject.middleware.server", "contratante"));
        elemField.setXmlType(new QName("http://valueobject.middleware.server", "Contratante"));
        elemField.setNillable(true);
        
        // The descriptor has no elements until addFieldDesc runs. Keeping this call in the static
        // block means it finishes before getTypeDesc can be called.
        typeDesc.addFieldDesc(elemField);
    }

	/**
	 * @return the typeDesc
	 */
	public static TypeDesc getTypeDesc() {
		return typeDesc;
	}
}
