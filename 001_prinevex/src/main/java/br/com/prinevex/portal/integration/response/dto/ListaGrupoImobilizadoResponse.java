/*
 * Wraps the array of GrupoImobilizado entries from a SOAP response and gives Apache Axis the
 * metadata to bind it to XML. The TypeDesc is built once in the static initializer, which runs
 * after the field declaration above it, and getTypeDesc hands that descriptor to Axis.
 */
package br.com.prinevex.portal.integration.response.dto;

import br.com.prinevex.portal.integration.dto.GrupoImobilizado;

import java.io.Serializable;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;

public class ListaGrupoImobilizadoResponse extends Response implements Serializable {

    private static final long serialVersionUID = 3310929093355697490L;

    private GrupoImobilizado[] grupoImobilizado;

    public GrupoImobilizado[] getGrupoImobilizado() {
        return grupoImobilizado;
    }

    public void setGrupoImobilizado(GrupoImobilizado[] grupoImobilizado) {
        this.grupoImobilizado = grupoImobilizado;
    }

    /**
     * Passing true lets lookups on this descriptor fall back to superclass descriptors.
     */
    private static TypeDesc typeDesc = new TypeDesc(ListaGrupoImobilizadoResponse.class, true);

    static {
        typeDesc.setXmlType(new QName("http://response.valueobject.middleware.server", "ListaGrupoImobilizadoResponse"));
        ElementDesc elemField = new ElementDesc();
        elemField.setFieldName("grupoImobilizado");
        elemField.setXmlName(new QName("http://response.valueobject.middleware.server", "grupoImobilizado"));
        elemField.setXmlType(new QName("http://valueobject.middleware.server", "GrupoImobilizado"));
        // Nillable lets a null array travel as an explicit nil element.
        elemField.setNillable(true);
        elemField.setItemQName(new QName("http://controller.middleware.server", "item"));
        typeDesc.addFieldDesc(elemField);
    }

    public static TypeDesc getTypeDesc() {
        return typeDesc;
    }
}
