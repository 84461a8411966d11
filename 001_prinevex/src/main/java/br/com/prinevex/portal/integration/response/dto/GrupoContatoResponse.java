/*
 * Carries one GrupoContato as a Response and registers its XML mapping with Apache Axis. The
 * descriptor is static, built at class load, and shared through getTypeDesc.
 */
package br.com.prinevex.portal.integration.response.dto;

import br.com.prinevex.portal.integration.dto.GrupoContato;

import java.io.Serializable;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;

public class GrupoContatoResponse extends Response implements Serializable {

	private static final long serialVersionUID = -2285203409635591153L;

	private GrupoContato grupoContato;

	public GrupoContato getGrupoContato() {
		return grupoContato;
	}

	public void setGrupoContato(GrupoContato grupoContato) {
		this.grupoContato = grupoContato;
	}

	// Type metadata
    private static TypeDesc typeDesc =
        new TypeDesc(GrupoContatoResponse.class, true);

    static {
        typeDesc.setXmlType(new QName("http://response.valueobject.middleware.server", "GrupoContatoResponse"));
        ElementDesc elemField = new ElementDesc();
        
        elemField.setFieldName("grupoContato");
        elemField.setXmlName(new QName("http://response.valueobject.middleware.server", "grupoContato"));
        // The type QName sits in the value-object namespace, while the element name sits in the
        // response namespace. Both are part of the XML format.
        elemField.setXmlType(new QName("http://valueobject.middleware.server", "GrupoContato"));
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
