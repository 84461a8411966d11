/*
 * Wraps one Veiculo in the Response envelope. When the class loads, the static block records for
 * Axis that the veiculo property maps to the veiculo element in the response namespace, typed as
 * Veiculo in the valueobject namespace; getTypeDesc exposes that description.
 */
package br.com.prinevex.portal.integration.response.dto;

import br.com.prinevex.portal.integration.dto.Veiculo;

import java.io.Serializable;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;

public class VeiculoResponse extends Response implements Serializable {
	
	private static final long serialVersionUID = -2285203409635591153L;

	private Veiculo veiculo;

	public Veiculo getVeiculo() {
		return veiculo;
	}

	public void setVeiculo(Veiculo veiculo) {
		this.veiculo = veiculo;
	}

		
	// Type metadata
    private static TypeDesc typeDesc = new TypeDesc(VeiculoResponse.class, true);
    
    static {
        typeDesc.setXmlType(new QName("http://response.valueobject.middleware.server", "VeiculoResponse"));
        ElementDesc elemField = new ElementDesc();
        elemField.setFieldName("veiculo");
        elemField.setXmlName(new QName("http://response.valueobject.middleware.server", "veiculo"));
        elemField.setXmlType(new QName("http://valueobject.middleware.server", "Veiculo"));
        // Nillable, so a response with no Veiculo set still serializes, marking the element nil.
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
