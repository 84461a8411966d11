/*
 * Wraps the HistoricoPendenciaUsuario array returned by a SOAP call and builds, once at class
 * load, the TypeDesc Apache Axis needs to map it to XML. The getter and setter carry the array;
 * getTypeDesc exposes the descriptor that the static block completes.
 */
package br.com.prinevex.portal.integration.response.dto;

import br.com.prinevex.portal.integration.dto.HistoricoPendenciaUsuario;

import java.io.Serializable;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;

public class ListaHistoricosPendenciasUsuariosResponse extends Response implements Serializable {

	/**
	 * Must stay fixed, or instances written with Java serialization under the current value can no
	 * longer be read.
	 */
	private static final long serialVersionUID = -7734870314911309555L;

	private HistoricoPendenciaUsuario[] historicosPendenciasUsuarios;

	public HistoricoPendenciaUsuario[] getHistoricosPendenciasUsuarios() {
		return historicosPendenciasUsuarios;
	}

	public void setHistoricosPendenciasUsuarios(HistoricoPendenciaUsuario[] historicosPendenciasUsuarios) {
		this.historicosPendenciasUsuarios = historicosPendenciasUsuarios;
	}

	private static TypeDesc typeDesc = new TypeDesc(ListaHistoricosPendenciasUsuariosResponse.class, true);

	static {
		typeDesc.setXmlType(new QName("http://response.valueobject.middleware.server", "ListaHistoricosPendenciasUsuariosResponse"));
		ElementDesc elemField = new ElementDesc();
		// Links this element to the historicosPendenciasUsuarios property, so it has to match the
		// accessor names.
		elemField.setFieldName("historicosPendenciasUsuarios");
		elemField.setXmlName(new QName("http://response.valueobject.middleware.server", "historicosPendenciasUsuarios"));
		elemField.setXmlType(new QName("http://valueobject.middleware.server", "HistoricoPendenciaUsuario"));
		elemField.setNillable(true);
		elemField.setItemQName(new QName("http://controller.middleware.server", "item"));
		typeDesc.addFieldDesc(elemField);
	}

	public static TypeDesc getTypeDesc() {
		return typeDesc;
	}
}
