/*
 * Holds a Comunicado array for a response along with the static Axis TypeDesc that binds it to the
 * ListaComunicadosResponse XML type. The block below builds the single field description at class
 * load. setTypeDesc lets code replace that descriptor for every instance afterwards.
 */
package br.com.prinevex.portal.integration.response.dto;

import br.com.prinevex.portal.integration.dto.Comunicado;

import java.io.Serializable;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;

public class ListaComunicadosResponse extends Response implements Serializable {

    private static final long serialVersionUID = 6810895451995126657L;

    private Comunicado[] comunicados;

    public Comunicado[] getComunicados() {
        return comunicados;
    }

    public void setComunicados(Comunicado[] comunicados) {
        this.comunicados = comunicados;
    }

    /**
     * Type metadata
     */
    private static TypeDesc typeDesc = new TypeDesc(ListaComunicadosResponse.class, true);

    static {
        typeDesc.setXmlType(new QName("http://response.valueobject.middleware.server", "ListaComunicadosResponse"));
        ElementDesc elemField = new ElementDesc();
        elemField.setFieldName("comunicados");
        elemField.setXmlName(new QName("http://response.valueobject.middleware.server", "comunicados"));
        elemField.setXmlType(new QName("http://valueobject.middleware.server", "Comunicado"));
        elemField.setNillable(true);
        // Array entries are serialized as item elements in the controller namespace.
        elemField.setItemQName(new QName("http://controller.middleware.server", "item"));
        typeDesc.addFieldDesc(elemField);
    }

    public static TypeDesc getTypeDesc() {
        return typeDesc;
    }

    /**
     * The static block does not run again, so a replacement must carry its own comunicados field
     * description.
     */
    public static void setTypeDesc(TypeDesc typeDesc) {
        ListaComunicadosResponse.typeDesc = typeDesc;
    }

}
