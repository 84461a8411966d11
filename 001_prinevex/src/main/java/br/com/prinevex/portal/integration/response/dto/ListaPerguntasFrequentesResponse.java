/*
 * Stores the PerguntaFAQ array of a SOAP response and supplies the TypeDesc Apache Axis uses to
 * map it to XML. The static block completes the shared descriptor once, and getTypeDesc returns
 * it; the accessors move the array in and out without copying.
 */
package br.com.prinevex.portal.integration.response.dto;

import br.com.prinevex.portal.integration.dto.PerguntaFAQ;

import java.io.Serializable;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;

public class ListaPerguntasFrequentesResponse extends Response implements Serializable {

    private static final long serialVersionUID = -4766786642599872372L;

    private PerguntaFAQ[] perguntasFrequentes;

    public PerguntaFAQ[] getPerguntasFrequentes() {
        return perguntasFrequentes;
    }

    public void setPerguntasFrequentes(PerguntaFAQ[] perguntasFrequentes) {
        this.perguntasFrequentes = perguntasFrequentes;
    }

    private static TypeDesc typeDesc = new TypeDesc(ListaPerguntasFrequentesResponse.class, true);

    static {
        // Sets the qualified XML type name that this class is bound to.
        typeDesc.setXmlType(new QName("http://response.valueobject.middleware.server", "ListaPerguntasFrequentesResponse"));
        ElementDesc elemField = new ElementDesc();
        elemField.setFieldName("perguntasFrequentes");
        elemField.setXmlName(new QName("http://response.valueobject.middleware.server", "perguntasFrequentes"));
        elemField.setXmlType(new QName("http://valueobject.middleware.server", "PerguntaFAQ"));
        elemField.setNillable(true);
        // Each question in the array is written as an item element.
        elemField.setItemQName(new QName("http://controller.middleware.server", "item"));
        typeDesc.addFieldDesc(elemField);
    }

    public static TypeDesc getTypeDesc() {
        return typeDesc;
    }
}
