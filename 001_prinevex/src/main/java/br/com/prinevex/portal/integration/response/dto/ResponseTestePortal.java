/*
 * Returns one TestePortal value with the inherited status fields, and registers an Axis TypeDesc
 * that maps that value to the testeportal element.
 */
package br.com.prinevex.portal.integration.response.dto;

import br.com.prinevex.portal.integration.dto.TestePortal;

import java.io.Serializable;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;

public class ResponseTestePortal extends Response implements Serializable{

	private static final long serialVersionUID = -6509919915767506626L;

	/**
	 * The all-lowercase name is what getTesteportal and setTesteportal expose as the bean property
	 * testeportal, and the TypeDesc below uses the same spelling; renaming one without the other
	 * breaks the mapping.
	 */
	private TestePortal testeportal;

	public TestePortal getTesteportal() {
		return testeportal;
	}

	public void setTesteportal(TestePortal testeportal) {
		this.testeportal = testeportal;
	}
	// Type metadata
    private static TypeDesc typeDesc = new TypeDesc(ResponseTestePortal.class, true);

    static {
        // The XML type name matches the class name, in the response namespace.
        typeDesc.setXmlType(new QName("http://response.valueobject.middleware.server", "ResponseTestePortal"));
        ElementDesc elemField = new ElementDesc();
        elemField.setFieldName("testeportal");
        elemField.setXmlName(new QName("http://response.valueobject.middleware.server", "testeportal"));
        elemField.setXmlType(new QName("http://valueobject.middleware.server", "TestePortal"));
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
