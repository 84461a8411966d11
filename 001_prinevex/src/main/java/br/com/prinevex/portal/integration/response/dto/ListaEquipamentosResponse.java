/*
 * Holds an Equipamento array for a response with static Axis metadata mapping it to the
 * ListaEquipamentosResponse XML type. The static block builds one element description at class
 * load, which Axis pairs with getEquipamentos and setEquipamentos.
 */
package br.com.prinevex.portal.integration.response.dto;

import br.com.prinevex.portal.integration.dto.Equipamento;

import java.io.Serializable;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;

public class ListaEquipamentosResponse extends Response implements Serializable {

    private static final long serialVersionUID = 6810895451995126657L;

    private Equipamento[] equipamentos;

    public Equipamento[] getEquipamentos() {
        return equipamentos;
    }

    public void setEquipamentos(Equipamento[] equipamentos) {
        this.equipamentos = equipamentos;
    }

    /**
     * Type metadata
     */
    private static TypeDesc typeDesc = new TypeDesc(ListaEquipamentosResponse.class, true);

    static {
        // Depends on typeDesc already being built above, since static initializers run in the
        // order they appear.
        typeDesc.setXmlType(new QName("http://response.valueobject.middleware.server", "ListaEquipamentosResponse"));
        ElementDesc elemField = new ElementDesc();
        elemField.setFieldName("equipamentos");
        elemField.setXmlName(new QName("http://response.valueobject.middleware.server", "equipamentos"));
        elemField.setXmlType(new QName("http://valueobject.middleware.server", "Equipamento"));
        elemField.setNillable(true);
        // Each array entry becomes an item element in the controller namespace.
        elemField.setItemQName(new QName("http://controller.middleware.server", "item"));
        typeDesc.addFieldDesc(elemField);
    }

    public static TypeDesc getTypeDesc() {
        return typeDesc;
    }

}
