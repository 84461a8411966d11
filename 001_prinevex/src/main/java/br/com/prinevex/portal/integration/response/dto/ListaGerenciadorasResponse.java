/*
 * Holds the array of Gerenciadora items from a SOAP response and describes its XML shape for
 * Apache Axis. The static block fills one shared TypeDesc at class load; Axis reads it through
 * getTypeDesc and moves data in and out through the getter and setter.
 */
package br.com.prinevex.portal.integration.response.dto;

import br.com.prinevex.portal.integration.dto.Gerenciadora;

import java.io.Serializable;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;

public class ListaGerenciadorasResponse extends Response implements Serializable {

    private static final long serialVersionUID = 6810895451995126657L;

    private Gerenciadora[] gerenciadoras;

    /**
     * Returns the stored array itself, so changing its elements changes this response.
     */
    public Gerenciadora[] getGerenciadoras() {
        return gerenciadoras;
    }

    public void setGerenciadoras(Gerenciadora[] gerenciadoras) {
        this.gerenciadoras = gerenciadoras;
    }

    private static TypeDesc typeDesc = new TypeDesc(ListaGerenciadorasResponse.class, true);

    static {
        typeDesc.setXmlType(new QName("http://response.valueobject.middleware.server", "ListaGerenciadorasResponse"));
        ElementDesc elemField = new ElementDesc();
        elemField.setFieldName("gerenciadoras");
        elemField.setXmlName(new QName("http://response.valueobject.middleware.server", "gerenciadoras"));
        elemField.setXmlType(new QName("http://valueobject.middleware.server", "Gerenciadora"));
        elemField.setNillable(true);
        // Each array entry is written as its own element with this name, nested inside the
        // gerenciadoras element.
        elemField.setItemQName(new QName("http://controller.middleware.server", "item"));
        typeDesc.addFieldDesc(elemField);
    }

    public static TypeDesc getTypeDesc() {
        return typeDesc;
    }
}
