/*
 * Carries one PendenciaUsuario value back to the caller along with the error code, description and
 * paging inherited from Response. The static block fills an Axis TypeDesc that maps this field to
 * its XML element, and Axis looks that description up through the static getTypeDesc method when
 * it serializes or deserializes the class.
 */
package br.com.prinevex.portal.integration.response.dto;

import br.com.prinevex.portal.integration.dto.PendenciaUsuario;

import java.io.Serializable;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;

public class PendenciaUsuarioResponse extends Response implements Serializable{	

	private static final long serialVersionUID = 8309015664874616765L;

	private PendenciaUsuario pendenciaUsuario;

	public PendenciaUsuario getPendenciaUsuario() {
		return pendenciaUsuario;
	}

	public void setPendenciaUsuario(PendenciaUsuario pendenciaUsuario) {
		this.pendenciaUsuario = pendenciaUsuario;
	}
	
	
	// Type metadata
    private static TypeDesc typeDesc = new TypeDesc(PendenciaUsuarioResponse.class, true);

    static {
        typeDesc.setXmlType(new QName("http://response.valueobject.middleware.server", "PendenciaUsuarioResponse"));
        ElementDesc elemField = new ElementDesc();
        
        // The field name must match the bean property exposed by getPendenciaUsuario and
        // setPendenciaUsuario, or Axis cannot pair the XML element with the accessors.
        elemField.setFieldName("pendenciaUsuario");
        elemField.setXmlName(new QName("http://response.valueobject.middleware.server", "pendenciaUsuario"));
        elemField.setXmlType(new QName("http://valueobject.middleware.server", "PendenciaUsuario"));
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
