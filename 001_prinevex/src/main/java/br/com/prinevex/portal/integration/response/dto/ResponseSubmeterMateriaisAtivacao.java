/*
 * Holds a single body string on top of the Response fields, with an Axis TypeDesc that publishes
 * the class under the XML type name response.
 */
package br.com.prinevex.portal.integration.response.dto;

import java.io.Serializable;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;

public class ResponseSubmeterMateriaisAtivacao extends Response implements Serializable{

	private static final long serialVersionUID = 6864319213467384971L;

	private String body;
	
	private static TypeDesc typeDesc = new TypeDesc(ResponseSubmeterMateriaisAtivacao.class, true);
	
	static {
        typeDesc.setXmlType(new QName("http://response.valueobject.middleware.server", "response"));
        ElementDesc elemField = new ElementDesc();
        elemField = new ElementDesc();
        elemField.setFieldName("body");
        // The empty namespace makes body an unqualified element, and it is declared not nillable,
        // unlike the other fields described in these responses.
        elemField.setXmlName(new QName("", "body"));
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
	}

	public static TypeDesc getTypeDesc() {
		return typeDesc;
	}

	/**
	 * Replaces the description for this class only; Response keeps its own.
	 */
	public static void setTypeDesc(TypeDesc typeDesc) {
		ResponseSubmeterMateriaisAtivacao.typeDesc = typeDesc;
	}

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}
	
	
}
