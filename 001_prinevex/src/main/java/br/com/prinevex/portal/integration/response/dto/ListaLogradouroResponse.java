/*
 * Stores the Logradouro array from a SOAP response and supplies the TypeDesc that Apache Axis uses
 * to map it to XML. The descriptor is a static singleton built at class load, so every instance
 * shares one mapping.
 */
package br.com.prinevex.portal.integration.response.dto;

import br.com.prinevex.portal.integration.dto.Logradouro;

import java.io.Serializable;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;

public class ListaLogradouroResponse extends Response implements Serializable {

    private static final long serialVersionUID = -1870775242554395652L;
    
    private Logradouro[] logradouros;

    public Logradouro[] getLogradouros() {
        return logradouros;
    }

    /**
     * No copy is made.
     */
    public void setLogradouros(Logradouro[] logradouros) {
        this.logradouros = logradouros;
    }

    private static TypeDesc typeDesc = new TypeDesc(ListaLogradouroResponse.class, true);

    static {
        typeDesc.setXmlType(new QName("http://response.valueobject.middleware.server", "ListaLogradouroResponse"));
        ElementDesc elemField = new ElementDesc();
        elemField.setFieldName("logradouros");
        // The element takes the response namespace, while the item type below takes the
        // valueobject namespace; both have to agree with what the service sends.
        elemField.setXmlName(new QName("http://response.valueobject.middleware.server", "logradouros"));
        elemField.setXmlType(new QName("http://valueobject.middleware.server", "Logradouro"));
        elemField.setNillable(true);
        elemField.setItemQName(new QName("http://controller.middleware.server", "item"));
        typeDesc.addFieldDesc(elemField);
    }

    public static TypeDesc getTypeDesc() {
        return typeDesc;
    }
}
