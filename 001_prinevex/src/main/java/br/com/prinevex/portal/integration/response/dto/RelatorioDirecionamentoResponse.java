/*
 * Returns a list of RelatorioDirecionamento records, held as an array, together with the status
 * fields inherited from Response. Its static block registers an Axis TypeDesc that describes how
 * the array maps to XML, and getTypeDesc exposes that description.
 */
package br.com.prinevex.portal.integration.response.dto;

import br.com.prinevex.portal.integration.dto.RelatorioDirecionamento;

import java.io.Serializable;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;

public class RelatorioDirecionamentoResponse extends Response implements Serializable{

	private static final long serialVersionUID = 3506825579197882504L;
	
	/**
	 * May be null; the metadata below declares it nillable, so a null array is allowed in the XML.
	 */
	private RelatorioDirecionamento[] relatorioDirecionamento;

	public RelatorioDirecionamento[] getRelatorioDirecionamento() {
		return relatorioDirecionamento;
	}

	public void setRelatorioDirecionamento(RelatorioDirecionamento[] relatorioDirecionamento) {
		this.relatorioDirecionamento = relatorioDirecionamento;
	}
	
	// Type metadata
    private static TypeDesc typeDesc = new TypeDesc(RelatorioDirecionamentoResponse.class, true);

    static {
        typeDesc.setXmlType(new QName("http://response.valueobject.middleware.server", "RelatorioDirecionamentoResponse"));
        ElementDesc elemField = new ElementDesc();
        
        elemField.setFieldName("relatorioDirecionamento");
        elemField.setXmlName(new QName("http://response.valueobject.middleware.server", "relatorioDirecionamento"));
        elemField.setXmlType(new QName("http://valueobject.middleware.server", "RelatorioDirecionamento"));
        elemField.setNillable(true);
        // Each array entry is written as an element named item in the controller namespace, not in
        // the response or valueobject namespaces used by the other names in this description.
        elemField.setItemQName(new QName("http://controller.middleware.server", "item"));
        typeDesc.addFieldDesc(elemField);
    }
    
    /**
     * Return type metadata object
     */
    public static TypeDesc getTypeDesc() {
        return typeDesc;
    }


}
