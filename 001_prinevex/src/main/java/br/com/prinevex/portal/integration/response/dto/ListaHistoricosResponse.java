/*
 * Holds the Historico array of a SOAP response together with the Apache Axis TypeDesc that binds
 * it to XML. The static block fills the descriptor once, and getTypeDesc returns that same shared
 * instance on every call.
 */
package br.com.prinevex.portal.integration.response.dto;

import br.com.prinevex.portal.integration.dto.Historico;

import java.io.Serializable;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;

public class ListaHistoricosResponse extends Response implements Serializable {

    private static final long serialVersionUID = -2382905653666525978L;

    private Historico[] historicos;

    public Historico[] getHistoricos() {
        return historicos;
    }

    /**
     * Keeps the given reference as is; null is accepted.
     */
    public void setHistoricos(Historico[] historicos) {
        this.historicos = historicos;
    }

    private static TypeDesc typeDesc = new TypeDesc(ListaHistoricosResponse.class, true);

    static {
        typeDesc.setXmlType(new QName("http://response.valueobject.middleware.server", "ListaHistoricosResponse"));
        ElementDesc elemField = new ElementDesc();
        elemField.setFieldName("historicos");
        elemField.setXmlName(new QName("http://response.valueobject.middleware.server", "historicos"));
        elemField.setXmlType(new QName("http://valueobject.middleware.server", "Historico"));
        elemField.setNillable(true);
        // Entries are written as item elements inside the historicos element, in the controller
        // namespace rather than the response one.
        elemField.setItemQName(new QName("http://controller.middleware.server", "item"));
        typeDesc.addFieldDesc(elemField);
    }

    public static TypeDesc getTypeDesc() {
        return typeDesc;

    }
}
