/*
 * Carries the Pedido array of a SOAP response and describes its XML binding for Apache Axis
 * through a TypeDesc built once at class load. The field has two read accessors and one setter,
 * and only the name pedidos is mapped in the descriptor.
 */
package br.com.prinevex.portal.integration.response.dto;

import br.com.prinevex.portal.integration.dto.Pedido;

import java.io.Serializable;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;

public class ListaPedidosResponse extends Response implements Serializable {

    private static final long serialVersionUID = 6810895451995126657L;

    private Pedido[] pedidos;

    /**
     * Returns the same array as getPedidos; there is no matching setter for this name.
     */
    public Pedido[] getPedido() {
        return pedidos;
    }

    public Pedido[] getPedidos() {
        return pedidos;
    }

    public void setPedidos(Pedido[] pedidos) {
        this.pedidos = pedidos;
    }

    private static TypeDesc typeDesc = new TypeDesc(ListaPedidosResponse.class, true);

    static {
        typeDesc.setXmlType(new QName("http://response.valueobject.middleware.server", "ListaPedidosResponse"));
        ElementDesc elemField = new ElementDesc();
        // Maps the pedidos property, the one with both getter and setter.
        elemField.setFieldName("pedidos");
        elemField.setXmlName(new QName("http://response.valueobject.middleware.server", "pedidos"));
        elemField.setXmlType(new QName("http://valueobject.middleware.server", "Pedido"));
        elemField.setNillable(true);
        elemField.setItemQName(new QName("http://controller.middleware.server", "item"));
        typeDesc.addFieldDesc(elemField);
    }

    public static TypeDesc getTypeDesc() {
        return typeDesc;
    }
}
