/*
 * Returns a ClienteConsultaInadimplencia inside a Response and registers its XML mapping with
 * Apache Axis. The static block builds one shared TypeDesc before any instance or static method
 * can be used.
 */
package br.com.prinevex.portal.integration.response.dto;

import br.com.prinevex.portal.integration.dto.ClienteConsultaInadimplencia;

import java.io.Serializable;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;

public class ClienteConsultaInadimplenciaResponse extends Response implements Serializable {

	private static final long serialVersionUID = 8036788059911037989L;

	private ClienteConsultaInadimplencia clienteConsultaInadimplencia;
	
	// Type metadata
    private static TypeDesc typeDesc = new TypeDesc(ClienteConsultaInadimplenciaResponse.class, true);

    static {
        typeDesc.setXmlType(new QName("http://response.valueobject.middleware.server", "ClienteConsultaInadimplenciaResponse"));
        ElementDesc elemField = new ElementDesc();
        
        elemField.setFieldName("clienteConsultaInadimplencia");
        // The XML element is named cliente rather than after the Java field. The document
        // therefore carries cliente, while code uses get and setClienteConsultaInadimplencia.
        // Renaming only one side breaks the link between them.
        elemField.setXmlName(new QName("http://response.valueobject.middleware.server", "cliente"));
        elemField.setXmlType(new QName("http://valueobject.middleware.server", "ClienteConsultaInadimplencia"));
        elemField.setNillable(true);
        
        typeDesc.addFieldDesc(elemField);
    }

	/**
	 * @return the typeDesc
	 */
	public static TypeDesc getTypeDesc() {
		return typeDesc;
	}

	/**
	 * @param clienteConsultaInadimplencia the cliente to set
	 */
	public void setClienteConsultaInadimplencia(ClienteConsultaInadimplencia clienteConsultaInadimplencia) {
		this.clienteConsultaInadimplencia = clienteConsultaInadimplencia;
	}

	/**
	 * @return the clienteConsultaInadimplencia
	 */
	public ClienteConsultaInadimplencia getClienteConsultaInadimplencia() {
		return clienteConsultaInadimplencia;
	}
}
