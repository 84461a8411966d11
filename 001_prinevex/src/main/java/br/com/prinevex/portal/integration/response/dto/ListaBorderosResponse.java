/*
 * Holds a Bordero array for a response and pairs it with static Axis metadata that maps the
 * borderos property to an element of the ListaBorderosResponse XML type. The metadata is filled in
 * once, when the class loads.
 */
package br.com.prinevex.portal.integration.response.dto;

import br.com.prinevex.portal.integration.dto.Bordero;

import java.io.Serializable;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;

public class ListaBorderosResponse extends Response implements Serializable {

    private static final long serialVersionUID = -6281287028248557356L;

    private Bordero[] borderos;

    public Bordero[] getBorderos() {
        return borderos;
    }

    public void setBorderos(Bordero[] borderos) {
        this.borderos = borderos;
    }

    /**
     * Type metadata
     */
    private static TypeDesc typeDesc = new TypeDesc(ListaBorderosResponse.class, true);

    static {
        typeDesc.setXmlType(new QName("http://response.valueobject.middleware.server", "ListaBorderosResponse"));
        ElementDesc elemField = new ElementDesc();
        // The field name has to match the borderos bean property, since Axis reaches the value
        // through getBorderos and setBorderos.
        elemField.setFieldName("borderos");
        elemField.setXmlName(new QName("http://response.valueobject.middleware.server", "borderos"));
        elemField.setXmlType(new QName("http://valueobject.middleware.server", "Bordero"));
        // Nillable, so a null array can be written as a nil element instead of being left out.
        elemField.setNillable(true);
        elemField.setItemQName(new QName("http://controller.middleware.server", "item"));
        typeDesc.addFieldDesc(elemField);
    }

    public static TypeDesc getTypeDesc() {
        return typeDesc;
    }
}
