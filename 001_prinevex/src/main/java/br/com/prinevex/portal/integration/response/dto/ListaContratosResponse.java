/*
 * Holds a Contrato array for a response and the static Axis TypeDesc that maps it to the
 * ListaContratosResponse XML type. Axis finds the descriptor through getTypeDesc and moves the
 * array through getContratos and setContratos.
 */
package br.com.prinevex.portal.integration.response.dto;

import br.com.prinevex.portal.integration.dto.Contrato;

import java.io.Serializable;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;

public class ListaContratosResponse extends Response implements Serializable {

    private static final long serialVersionUID = 5306998735560219425L;

    /**
     * Null is a valid state, since the element is nillable. The accessors hand back the stored
     * array itself, not a copy.
     */
    private Contrato[] contratos;

    public Contrato[] getContratos() {
        return contratos;
    }

    public void setContratos(Contrato[] contratos) {
        this.contratos = contratos;
    }

    /**
     * Type metadata
     */
    private static TypeDesc typeDesc = new TypeDesc(ListaContratosResponse.class, true);

    static {
        typeDesc.setXmlType(new QName("http://response.valueobject.middleware.server", "ListaContratosResponse"));
        ElementDesc elemField = new ElementDesc();
        elemField.setFieldName("contratos");
        elemField.setXmlName(new QName("http://response.valueobject.middleware.server", "contratos"));
        elemField.setXmlType(new QName("http://valueobject.middleware.server", "Contrato"));
        elemField.setNillable(true);
        // Items are wrapped in item elements of the controller namespace.
        elemField.setItemQName(new QName("http://controller.middleware.server", "item"));
        typeDesc.addFieldDesc(elemField);
    }

    public static TypeDesc getTypeDesc() {
        return typeDesc;
    }

}
