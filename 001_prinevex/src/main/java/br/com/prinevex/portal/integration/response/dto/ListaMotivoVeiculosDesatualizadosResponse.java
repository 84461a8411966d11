/*
 * Carries the Motivo array of a SOAP response and declares, through a TypeDesc built once in its
 * static block, how Apache Axis maps that array to XML. Callers and Axis read and write the array
 * through the accessors, and getTypeDesc exposes the descriptor.
 */
package br.com.prinevex.portal.integration.response.dto;

import br.com.prinevex.portal.integration.dto.Motivo;

import java.io.Serializable;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;

public class ListaMotivoVeiculosDesatualizadosResponse extends Response implements Serializable {

    private static final long serialVersionUID = -3672381624408701049L;

    private Motivo[] motivos;
    
    /**
     * Returns the stored array itself, or null if none was set.
     */
    public Motivo[] getMotivos() {
        return motivos;
    }

    public void setMotivos(Motivo[] motivos) {
        this.motivos = motivos;
    }

    private static TypeDesc typeDesc = new TypeDesc(ListaMotivoVeiculosDesatualizadosResponse.class, true);

    static {
        typeDesc.setXmlType(new QName("http://response.valueobject.middleware.server", "ListaMotivoVeiculosDesatualizadosResponse"));
        ElementDesc elemField = new ElementDesc();
        elemField.setFieldName("motivos");
        elemField.setXmlName(new QName("http://response.valueobject.middleware.server", "motivos"));
        elemField.setXmlType(new QName("http://valueobject.middleware.server", "Motivo"));
        elemField.setNillable(true);
        // Every entry of the array is wrapped in an element with this name.
        elemField.setItemQName(new QName("http://controller.middleware.server", "item"));
        typeDesc.addFieldDesc(elemField);
    }

    public static TypeDesc getTypeDesc() {
        return typeDesc;
    }
}
