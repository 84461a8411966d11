/*
 * Carries the HistoricoCadastroDebitoAutomatico records of a SOAP response and declares their XML
 * mapping for Apache Axis. The descriptor is created and filled once during class initialization,
 * in source order, and getTypeDesc returns that single shared instance; the setter and getter give
 * Axis and callers access to the array.
 */
package br.com.prinevex.portal.integration.response.dto;

import br.com.prinevex.portal.integration.dto.HistoricoCadastroDebitoAutomatico;

import java.io.Serializable;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;

public class ListaHistoricoCadastroDebitoAutomaticoResponse extends Response implements Serializable {

	private static final long serialVersionUID = 1796733679164667474L;

	private HistoricoCadastroDebitoAutomatico[] historicoCadastroDebitoAutomatico;
	
	/**
	 * Static initializers run top to bottom, so this is assigned before the block below
	 * dereferences it.
	 */
	private static TypeDesc typeDesc = new TypeDesc(ListaHistoricoCadastroDebitoAutomaticoResponse.class, true);

	static {
		typeDesc.setXmlType(new QName("http://response.valueobject.middleware.server", "ListaHistoricoCadastroDebitoAutomaticoResponse"));
		ElementDesc elemField = new ElementDesc();
		elemField.setFieldName("historicoCadastroDebitoAutomatico");
		elemField.setXmlName(new QName("http://response.valueobject.middleware.server", "historicoCadastroDebitoAutomatico"));
		elemField.setXmlType(new QName("http://valueobject.middleware.server", "HistoricoCadastroDebitoAutomatico"));
		elemField.setNillable(true);
		elemField.setItemQName(new QName("http://controller.middleware.server", "item"));
		typeDesc.addFieldDesc(elemField);
	}

	public static TypeDesc getTypeDesc() {
		return typeDesc;
	}

	public void setHistoricoCadastroDebitoAutomatico(HistoricoCadastroDebitoAutomatico[] historicoCadastroDebitoAutomatico) {
		this.historicoCadastroDebitoAutomatico = historicoCadastroDebitoAutomatico;
	}

	/**
	 * Returns the same array reference that was set, or null if nothing was set.
	 */
	public HistoricoCadastroDebitoAutomatico[] getHistoricoCadastroDebitoAutomatico() {
		return historicoCadastroDebitoAutomatico;
	}
}
