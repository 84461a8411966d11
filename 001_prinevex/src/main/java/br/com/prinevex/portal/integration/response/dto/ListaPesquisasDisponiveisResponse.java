/*
 * Holds a Servico array on top of whatever Response carries, and describes its XML shape with
 * Apache Axis type metadata. The static block fills that description once when the class loads,
 * and getTypeDesc exposes it for bean serialization.
 */
package br.com.prinevex.portal.integration.response.dto;

import br.com.prinevex.portal.integration.dto.Servico;

import java.io.Serializable;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;

public class ListaPesquisasDisponiveisResponse extends Response implements Serializable {

	private static final long serialVersionUID = -7056995468019434392L;

	private Servico[] servicos;


	public Servico[] getServicos() {
		return servicos;
	}

	public void setServicos(Servico[] servicos) {
		this.servicos = servicos;
	}



	// Type metadata
	private static TypeDesc typeDesc = new TypeDesc(ListaPesquisasDisponiveisResponse.class, true);

	static {
		typeDesc.setXmlType(new QName("http://response.valueobject.middleware.server", "ListaPesquisasDisponiveisResponse"));
		ElementDesc elemField = new ElementDesc();
		elemField.setFieldName("servicos");
		elemField.setXmlName(new QName("http://response.valueobject.middleware.server", "servicos"));
		elemField.setXmlType(new QName("http://valueobject.middleware.server", "Servico"));
		elemField.setNillable(true);
		// Each array element is written as an item element in its own namespace, not repeated
		// under the servicos name.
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
