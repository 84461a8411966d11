/*
 * Wraps one Resposta in the Response envelope and describes it for Axis through a static TypeDesc
 * returned by getTypeDesc.
 */
package br.com.prinevex.portal.integration.response.dto;

import br.com.prinevex.portal.integration.dto.Resposta;

import java.io.Serializable;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;

public class RespostaResponse extends Response implements Serializable {
	
	private static final long serialVersionUID = -1899434525691530808L;

	private Resposta resposta;

	public Resposta getResposta() {
		return resposta;
	}

	public void setResposta(Resposta resposta) {
		this.resposta = resposta;
	}

		
	// Type metadata
    private static TypeDesc typeDesc = new TypeDesc(RespostaResponse.class, true);
    
    static {
        // The class is published as RespostaResponse in the response namespace, while the payload
        // element's type lives in the valueobject namespace.
        typeDesc.setXmlType(new QName("http://response.valueobject.middleware.server", "RespostaResponse"));
        ElementDesc elemField = new ElementDesc();
        elemField.setFieldName("resposta");
        elemField.setXmlName(new QName("http://response.valueobject.middleware.server", "resposta"));
        elemField.setXmlType(new QName("http://valueobject.middleware.server", "Resposta"));
        // Nillable, so a response whose resposta is null can still be written, with the element
        // marked nil.
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
	}

    /**
     * Return type metadata object
     */
    public static TypeDesc getTypeDesc() {
        return typeDesc;
    }
	

}
