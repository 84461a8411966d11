/*
 * Carries one Teste value with the inherited status fields and exposes an Axis TypeDesc, built
 * once when the class loads, through getTypeDesc.
 */
package br.com.prinevex.portal.integration.response.dto;

import br.com.prinevex.portal.integration.dto.Teste;

import java.io.Serializable;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;

public class TesteResponse extends Response implements Serializable{

	private static final long serialVersionUID = 1678711279423706826L;

	private Teste teste;

	public Teste getTeste() {
		return teste;
	}

	public void setTeste(Teste teste) {
		this.teste = teste;
	}
	// Type metadata
    private static TypeDesc typeDesc = new TypeDesc(TesteResponse.class, true);

    static {
        typeDesc.setXmlType(new QName("http://response.valueobject.middleware.server", "TesteResponse"));
        ElementDesc elemField = new ElementDesc();
        // Field, element and property all use the name teste; renaming the accessors without
        // updating this breaks the Axis mapping.
        elemField.setFieldName("teste");
        elemField.setXmlName(new QName("http://response.valueobject.middleware.server", "teste"));
        elemField.setXmlType(new QName("http://valueobject.middleware.server", "Teste"));
        // A null teste is allowed in the XML.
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
