/*
 * Holds one Agendamento as a Response subtype and tells Apache Axis how to map it to XML. The
 * static block runs once, when the class is loaded, and fills the shared TypeDesc that getTypeDesc
 * returns. The field names registered there must match the bean's getter and setter.
 */
package br.com.prinevex.portal.integration.response.dto;

import br.com.prinevex.portal.integration.dto.Agendamento;

import java.io.Serializable;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;

public class AgendamentoResponse extends Response implements Serializable {
	
	private static final long serialVersionUID = -7433167786617045980L;
	private Agendamento agendamento;
		
	public Agendamento getAgendamento() {
		return agendamento;
	}

	public void setAgendamento(Agendamento agendamento) {
		this.agendamento = agendamento;
	}

	// Type metadata
    private static TypeDesc typeDesc =
        new TypeDesc(AgendamentoResponse.class, true);

    static {
        typeDesc.setXmlType(new QName("http://response.valueobject.middleware.server", "AgendamentoResponse"));
        ElementDesc elemField = new ElementDesc();
        
        // This Java property name has to match getAgendamento and setAgendamento. The XML name and
        // type set below are what appear on the wire.
        elemField.setFieldName("agendamento");
        elemField.setXmlName(new QName("http://response.valueobject.middleware.server", "agendamento"));
        elemField.setXmlType(new QName("http://valueobject.middleware.server", "Agendamento"));
        elemField.setNillable(true);
        
        typeDesc.addFieldDesc(elemField);
    }

	/**
	 * @return the typeDesc
	 */
	public static TypeDesc getTypeDesc() {
		return typeDesc;
	}
}
