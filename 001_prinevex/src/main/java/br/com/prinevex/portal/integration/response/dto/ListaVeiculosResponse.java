/*
 * Wraps a Veiculo array in a Response subtype and registers Apache Axis metadata that maps the
 * veiculos field to XML. The static block runs once at class load, and getTypeDesc returns that
 * single shared description.
 */
package br.com.prinevex.portal.integration.response.dto;

import br.com.prinevex.portal.integration.dto.Veiculo;

import java.io.Serializable;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;

public class ListaVeiculosResponse extends Response implements Serializable {

	private static final long serialVersionUID = -3672381624408701049L;

	/**
	 * The array is not copied on get or set.
	 */
	private Veiculo[] veiculos;


	public Veiculo[] getVeiculos() {
		return veiculos;
	}

	public void setVeiculos(Veiculo[] veiculos) {
		this.veiculos = veiculos;
	}

	// Type metadata
	private static TypeDesc typeDesc = new TypeDesc(ListaVeiculosResponse.class, true);

	static {
		typeDesc.setXmlType(new javax.xml.namespace.QName("http://response.valueobject.middleware.server", "ListaVeiculosResponse"));
		ElementDesc elemField = new ElementDesc();
		elemField.setFieldName("veiculos");
		elemField.setXmlName(new QName("http://response.valueobject.middleware.server", "veiculos"));
		elemField.setXmlType(new QName("http://valueobject.middleware.server", "Veiculo"));
		// A null veiculos array is allowed and is serialized as a nil element; entries are named
		// by the item QName set on the next line.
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
