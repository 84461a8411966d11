/*
 * Holds a Servico array in a Response subtype and supplies Apache Axis metadata for it, built once
 * in the static initializer and exposed by getTypeDesc. The field mapping is identical to the one
 * in ListaPesquisasDisponiveisResponse; only the XML type name set here tells the two apart.
 */
package br.com.prinevex.portal.integration.response.dto;

import br.com.prinevex.portal.integration.dto.Servico;

import java.io.Serializable;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;

public class ListaServicosResponse extends Response implements Serializable {

	private static final long serialVersionUID = -7056995468019434392L;

	/**
	 * The getter and setter share this array reference directly; no defensive copy is made.
	 */
	private Servico[] servicos;


	public Servico[] getServicos() {
		return servicos;
	}

	public void setServicos(Servico[] servicos) {
		this.servicos = servicos;
	}



	// Type metadata
	private static TypeDesc typeDesc = new TypeDesc(ListaServicosResponse.class, true);

	static {
		typeDesc.setXmlType(new QName("http://response.valueobject.middleware.server", "ListaServicosResponse"));
		ElementDesc elemField = new ElementDesc();
		elemField.setFieldName("servicos");
		elemField.setXmlName(new QName("http://response.valueobject.middleware.server", "servicos"));
		elemField.setXmlType(new QName("http://valueobject.middleware.server", "Servico"));
		elemField.setNillable(true);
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
