/*
 * Carries an array of ComboBanco values for a response and the static Axis TypeDesc that maps it
 * to the ListaCombosBancoResponse XML type. The descriptor is created and populated once during
 * class initialization.
 */
package br.com.prinevex.portal.integration.response.dto;

import br.com.prinevex.portal.integration.dto.ComboBanco;

import java.io.Serializable;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;

public class ListaCombosBancoResponse extends Response implements Serializable {

    private static final long serialVersionUID = 7367916638597203363L;

    private ComboBanco[] values;

    /**
     * Declared ahead of the static block so it exists when the block runs. The true argument lets
     * Axis search the parent classes' descriptors for fields not listed here.
     */
    private static TypeDesc typeDesc = new TypeDesc(ListaCombosBancoResponse.class, true);

    static {
        typeDesc.setXmlType(new QName("http://response.valueobject.middleware.server", "ListaCombosBancoResponse"));
        ElementDesc elemField = new ElementDesc();
        elemField.setFieldName("values");
        elemField.setXmlName(new QName("http://response.valueobject.middleware.server", "values"));
        elemField.setXmlType(new QName("http://valueobject.middleware.server", "ComboBanco"));
        elemField.setNillable(true);
        elemField.setItemQName(new QName("http://controller.middleware.server", "item"));
        typeDesc.addFieldDesc(elemField);
    }

    public static TypeDesc getTypeDesc() {
        return typeDesc;
    }

    public void setValues(ComboBanco[] values) {
        this.values = values;
    }

    public ComboBanco[] getValues() {
        return values;
    }

}
