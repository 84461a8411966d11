/*
 * Returns a list of AcessorioRestrito as a Response, with Apache Axis metadata built once in a
 * static block. The list is created on demand, so callers fill the response through the getter.
 */
package br.com.prinevex.portal.integration.response.dto;

import br.com.prinevex.portal.integration.dto.AcessorioRestrito;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;

public class ListaAcessorioRestritoResponse extends Response implements Serializable {

	private static final long serialVersionUID = 9184429143933729216L;

	private List<AcessorioRestrito> acessoriosRestritos;

	public List<AcessorioRestrito> getAcessoriosRestritos() {
		// On first access this creates an empty ArrayList, so the getter never returns null.
		// Because the setter is private, callers add entries to the returned list.
		if(this.acessoriosRestritos == null)
			setAcessoriosRestritos(new ArrayList<AcessorioRestrito>());
		return this.acessoriosRestritos;
	}

	private void setAcessoriosRestritos(final List<AcessorioRestrito> acessoriosRestritos) {
		this.acessoriosRestritos = acessoriosRestritos;
	}

	// Type metadata
	private static TypeDesc typeDesc = new TypeDesc(ListaAcessorioRestritoResponse.class, true);

	static {
		typeDesc.setXmlType(new QName("http://response.valueobject.middleware.server", "ListaAcessorioRestritoResponse"));
		ElementDesc elemField = new ElementDesc();

		elemField.setFieldName("acessoriosRestritos");
		elemField.setXmlName(new QName("http://response.valueobject.middleware.server", "acessoriosRestritos"));
		elemField.setXmlType(new QName("http://valueobject.middleware.server", "AcessorioRestrito"));
		elemField.setNillable(true);
		
		// Each list entry is written as an element named item in the controller namespace.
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
