/*
 * Wraps the Operadora array of a SOAP response and gives Apache Axis the TypeDesc that maps it to
 * XML. The static block fills the descriptor once at class load, and getTypeDesc returns that
 * shared instance.
 */
package br.com.prinevex.portal.integration.response.dto;

import br.com.prinevex.portal.integration.dto.Operadora;

import java.io.Serializable;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;

public class ListaOperadorasResponse extends Response implements Serializable {

    private static final long serialVersionUID = 6810895451995126657L;

    private Operadora[] operadoras;

    public Operadora[] getOperadoras() {
        // Returns the array itself, not a copy.
        return operadoras;
    }

    public void setOperadoras(Operadora[] operadoras) {
        this.operadoras = operadoras;
    }

    /**
     * True lets descriptor lookups also search superclass descriptors.
     */
    private static TypeDesc typeDesc = new TypeDesc(ListaOperadorasResponse.class, true);

    static {
        typeDesc.setXmlType(new QName("http://response.valueobject.middleware.server", "ListaOperadorasResponse"));
        ElementDesc elemField = new ElementDesc();
        elemField.setFieldName("operadoras");
        elemField.setXmlName(new QName("http://response.valueobject.middleware.server", "operadoras"));
        elemField.setXmlType(new QName("http://valueobject.middleware.server", "Operadora"));
        elemField.setNillable(true);
        // Each array entry appears as an item element inside operadoras.
        elemField.setItemQName(new QName("http://controller.middleware.server", "item"));
        typeDesc.addFieldDesc(elemField);
    }

    public static TypeDesc getTypeDesc() {
        return typeDesc;
    }
}
