/*
 * Carries a Desconto array in a response together with static Axis metadata binding it to the
 * ListaDescontosResponse XML type, filled once when the class loads.
 */
package br.com.prinevex.portal.integration.response.dto;

import br.com.prinevex.portal.integration.dto.Desconto;

import java.io.Serializable;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;

public class ListaDescontosResponse extends Response implements Serializable {

    private static final long serialVersionUID = -129239199285099821L;

    private Desconto[] descontos;

    public Desconto[] getDescontos() {
        return descontos;
    }

    public void setDescontos(Desconto[] descontos) {
        // Stores the caller's array reference as given, so later changes to that array show up
        // here.
        this.descontos = descontos;
    }

    /**
     * Type metadata
     */
    private static TypeDesc typeDesc = new TypeDesc(ListaDescontosResponse.class, true);

    static {
        // Runs after typeDesc is constructed above, as static initializers follow source order.
        // The wrapper element then goes in the response namespace and each entry in the controller
        // namespace.
        typeDesc.setXmlType(new QName("http://response.valueobject.middleware.server", "ListaDescontosResponse"));
        ElementDesc elemField = new ElementDesc();
        elemField.setFieldName("descontos");
        elemField.setXmlName(new QName("http://response.valueobject.middleware.server", "descontos"));
        elemField.setXmlType(new QName("http://valueobject.middleware.server", "Desconto"));
        elemField.setNillable(true);
        elemField.setItemQName(new QName("http://controller.middleware.server", "item"));
        typeDesc.addFieldDesc(elemField);
    }

    public static TypeDesc getTypeDesc() {
        return typeDesc;
    }

}
