/*
 * Carries one Pedido on a Response subtype and describes it to Apache Axis, binding the pedido
 * field to a nillable XML element of type Pedido. The static initializer builds this description
 * once, and getTypeDesc returns it.
 */
package br.com.prinevex.portal.integration.response.dto;

import br.com.prinevex.portal.integration.dto.Pedido;

import java.io.Serializable;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;

public class PedidoResponse extends Response implements Serializable{

	private static final long serialVersionUID = 6810895451995126657L;
	
	
	/**
	 * Null until setPedido is called.
	 */
	private Pedido pedido;

	public Pedido getPedido() {
		return pedido;
	}

	public void setPedido(Pedido pedido) {
		this.pedido = pedido;
	}
	
	
	// Type metadata
	private static TypeDesc typeDesc = new TypeDesc(PedidoResponse.class, true);
	
	static {
		typeDesc.setXmlType(new javax.xml.namespace.QName("http://response.valueobject.middleware.server", "PedidoResponse"));
		ElementDesc elemField = new ElementDesc();
		// Must match the Java field name so that the description attaches to the pedido property.
		elemField.setFieldName("pedido");
		elemField.setXmlName(new QName("http://response.valueobject.middleware.server", "pedido"));
		elemField.setXmlType(new QName("http://valueobject.middleware.server", "Pedido"));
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
