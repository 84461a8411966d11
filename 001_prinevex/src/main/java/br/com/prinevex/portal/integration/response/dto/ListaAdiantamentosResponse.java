/*
 * Carries the Adiantamento array of a service response and tells Apache Axis how to map it to XML.
 * The static typeDesc is built and filled once when the class loads. Axis finds it through the
 * static getTypeDesc method, then reads and writes the array through the bean getter and setter
 * named by the field description.
 */
package br.com.prinevex.portal.integration.response.dto;

import br.com.prinevex.portal.integration.dto.Adiantamento;

import java.io.Serializable;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;

public class ListaAdiantamentosResponse extends Response implements Serializable {

    private static final long serialVersionUID = 4497993609152192768L;

    /**
     * May be null, as the element is nillable. The getter and setter pass the same array
     * reference, so callers share it.
     */
    private Adiantamento[] adiantamentos;

    public Adiantamento[] getAdiantamentos() {
        return adiantamentos;
    }

    public void setAdiantamentos(Adiantamento[] adiantamentos) {
        this.adiantamentos = adiantamentos;
    }

    /**
     * Type metadata
     */
    private static TypeDesc typeDesc = new TypeDesc(ListaAdiantamentosResponse.class, true);

    static {
        typeDesc.setXmlType(new QName("http://response.valueobject.middleware.server", "ListaAdiantamentosResponse"));
        ElementDesc elemField = new ElementDesc();
        elemField.setFieldName("adiantamentos");
        elemField.setXmlName(new QName("http://response.valueobject.middleware.server", "adiantamentos"));
        elemField.setXmlType(new QName("http://valueobject.middleware.server", "Adiantamento"));
        elemField.setNillable(true);
        elemField.setItemQName(new QName("http://controller.middleware.server", "item"));
        typeDesc.addFieldDesc(elemField);
    }

    public static TypeDesc getTypeDesc() {
        return typeDesc;
    }
}
