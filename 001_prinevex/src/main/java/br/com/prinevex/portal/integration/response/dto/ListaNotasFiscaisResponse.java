/*
 * Holds the NotaFiscal array of a SOAP response and describes its XML binding for Apache Axis. The
 * class-level TypeDesc is created, then filled by the static block that follows, and getTypeDesc
 * returns it to Axis when it handles this bean.
 */
package br.com.prinevex.portal.integration.response.dto;

import br.com.prinevex.portal.integration.dto.NotaFiscal;

import java.io.Serializable;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;

public class ListaNotasFiscaisResponse extends Response implements Serializable {

    private static final long serialVersionUID = -2976616140346910654L;

    private NotaFiscal[] notasFiscais;

    /**
     * Returns the stored reference, so edits to its elements are visible through this response.
     */
    public NotaFiscal[] getNotasFiscais() {
        return notasFiscais;
    }

    public void setNotasFiscais(NotaFiscal[] notasFiscais) {
        this.notasFiscais = notasFiscais;
    }

    private static TypeDesc typeDesc = new TypeDesc(ListaNotasFiscaisResponse.class, true);

    static {
        typeDesc.setXmlType(new QName("http://response.valueobject.middleware.server", "ListaNotasFiscaisResponse"));
        ElementDesc elemField = new ElementDesc();
        elemField.setFieldName("notasFiscais");
        elemField.setXmlName(new QName("http://response.valueobject.middleware.server", "notasFiscais"));
        elemField.setXmlType(new QName("http://valueobject.middleware.server", "NotaFiscal"));
        // Allows a null array to be carried as a nil element.
        elemField.setNillable(true);
        elemField.setItemQName(new QName("http://controller.middleware.server", "item"));
        typeDesc.addFieldDesc(elemField);
    }

    public static TypeDesc getTypeDesc() {
        return typeDesc;
    }
}
