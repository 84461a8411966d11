/*
 * Wraps one OrdemServico in a Response subtype and supplies Apache Axis metadata that maps the
 * ordemServico field to an XML element of type OrdemServico. The description is built once at
 * class load in the static block and returned by getTypeDesc.
 */
package br.com.prinevex.portal.integration.response.dto;

import br.com.prinevex.portal.integration.dto.OrdemServico;

import java.io.Serializable;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;

public class OrdemServicoResponse extends Response implements Serializable{

	private static final long serialVersionUID = 6810895451995126657L;
	
	
	private OrdemServico ordemServico;

	public OrdemServico getOrdemServico() {
		return ordemServico;
	}

	public void setOrdemServico(OrdemServico ordemServico) {
		this.ordemServico = ordemServico;
	}

	// Type metadata
	private static TypeDesc typeDesc = new TypeDesc(OrdemServicoResponse.class, true);
	
	static {
		typeDesc.setXmlType(new javax.xml.namespace.QName("http://response.valueobject.middleware.server", "OrdemServicoResponse"));
		ElementDesc elemField = new ElementDesc();
		elemField.setFieldName("ordemServico");
		elemField.setXmlName(new QName("http://response.valueobject.middleware.server", "ordemServico"));
		elemField.setXmlType(new QName("http://valueobject.middleware.server", "OrdemServico"));
		// Nillable lets a null ordemServico be written as a nil element; as a single object, it
		// gets no item element name.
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
