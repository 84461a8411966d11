/*
 * Carries a Combo array for a response with static Axis XML metadata for it. The static block
 * fills the descriptor through getTypeDesc, and setTypeDesc can later swap the whole descriptor
 * for all instances.
 */
package br.com.prinevex.portal.integration.response.dto;

import br.com.prinevex.portal.integration.dto.Combo;

import java.io.Serializable;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;

public class ListaCombosResponse extends Response implements Serializable {

    private static final long serialVersionUID = -6386226736286249987L;

    private Combo[] values;

    public Combo[] getValues() {
        return values;
    }

    public void setValues(Combo[] values) {
        this.values = values;
    }

    /**
     * Type metadata
     */
    private static TypeDesc typeDesc = new TypeDesc(ListaCombosResponse.class, true);

    static {
        // getTypeDesc already sees the instance built above, because static initializers run in
        // textual order.
        getTypeDesc().setXmlType(new QName("http://response.valueobject.middleware.server", "ListaCombosResponse"));
        ElementDesc elemField = new ElementDesc();
        elemField.setFieldName("values");
        elemField.setXmlName(new QName("http://response.valueobject.middleware.server", "values"));
        elemField.setXmlType(new QName("http://valueobject.middleware.server", "Combo"));
        elemField.setNillable(true);
        elemField.setItemQName(new QName("http://controller.middleware.server", "item"));
        ListaCombosResponse.getTypeDesc().addFieldDesc(elemField);
    }

    /**
     * Replaces the class-wide descriptor after the static block has run, so the values field
     * description is lost unless the new descriptor defines it itself.
     */
    public static void setTypeDesc(TypeDesc typeDesc) {
        ListaCombosResponse.typeDesc = typeDesc;
    }

    public static TypeDesc getTypeDesc() {
        return typeDesc;
    }
}
