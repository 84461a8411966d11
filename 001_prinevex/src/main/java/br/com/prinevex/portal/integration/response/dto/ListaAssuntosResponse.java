/*
 * Holds an Assunto array for a response and publishes its XML mapping as a static Axis TypeDesc
 * shared by every instance. The mapping is fixed at class load and reached through getTypeDesc.
 */
package br.com.prinevex.portal.integration.response.dto;

import br.com.prinevex.portal.integration.dto.Assunto;

import java.io.Serializable;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;

public class ListaAssuntosResponse extends Response implements Serializable {

    private static final long serialVersionUID = -7185313842779940031L;

    private Assunto[] assuntos;

    public Assunto[] getAssuntos() {
        return assuntos;
    }

    public void setAssuntos(Assunto[] assuntos) {
        this.assuntos = assuntos;
    }

    /**
     * Type metadata
     */
    private static TypeDesc typeDesc = new TypeDesc(ListaAssuntosResponse.class, true);

    static {
        // Static initializers run in textual order, so this relies on typeDesc being declared and
        // constructed above. Moving that declaration below the block would leave it null here.
        typeDesc.setXmlType(new QName("http://response.valueobject.middleware.server", "ListaAssuntosResponse"));
        ElementDesc elemField = new ElementDesc();
        elemField.setFieldName("assuntos");
        elemField.setXmlName(new QName("http://response.valueobject.middleware.server", "assuntos"));
        elemField.setXmlType(new QName("http://valueobject.middleware.server", "Assunto"));
        elemField.setNillable(true);
        elemField.setItemQName(new QName("http://controller.middleware.server", "item"));
        typeDesc.addFieldDesc(elemField);
    }

    public static TypeDesc getTypeDesc() {
        return typeDesc;
    }
}
