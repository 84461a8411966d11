/*
 * Carries one Equipamento inside a Response and registers how Apache Axis maps it to XML. The
 * static TypeDesc is filled at class load and shared through getTypeDesc.
 */
package br.com.prinevex.portal.integration.response.dto;

import br.com.prinevex.portal.integration.dto.Equipamento;

import java.io.Serializable;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;

public class EquipamentoResponse extends Response implements Serializable {
	
	private static final long serialVersionUID = -1423457893621438854L;
	private Equipamento equipamento;
		
	public Equipamento getEquipamento() {
		return equipamento;
	}

	public void setEquipamento(Equipamento equipamento) {
		this.equipamento = equipamento;
	}

	// Type metadata
    private static TypeDesc typeDesc =
        new TypeDesc(EquipamentoResponse.class, true);

    static {
        typeDesc.setXmlType(new QName("http://response.valueobject.middleware.server", "EquipamentoResponse"));
        ElementDesc elemField = new ElementDesc();
        
        elemField.setFieldName("equipamento");
        // The element name and the Java field name are the same here. Changing the field name
        // means updating both the getter and this setFieldName call.
        elemField.setXmlName(new QName("http://response.valueobject.middleware.server", "equipamento"));
        elemField.setXmlType(new QName("http://valueobject.middleware.server", "Equipamento"));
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
