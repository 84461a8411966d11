/*
 * Carries one ConfiguracaoEquipamento as a Response and gives Apache Axis the metadata to
 * serialize it. The static block builds the shared TypeDesc once, and getTypeDesc exposes it.
 */
package br.com.prinevex.portal.integration.response.dto;

import br.com.prinevex.portal.integration.dto.ConfiguracaoEquipamento;

import java.io.Serializable;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;

public class ConfiguracaoEquipamentoResponse extends Response implements Serializable {

	private static final long serialVersionUID = 1753805281602919201L;
	private ConfiguracaoEquipamento configuracaoEquipamento;

	public ConfiguracaoEquipamento getConfiguracaoEquipamento() {
		return configuracaoEquipamento;
	}

	public void setConfiguracaoEquipamento(ConfiguracaoEquipamento configuracaoEquipamento) {
		this.configuracaoEquipamento = configuracaoEquipamento;
	}

	// Type metadata
    private static TypeDesc typeDesc =
        new TypeDesc(ConfiguracaoEquipamentoResponse.class, true);

    static {
        typeDesc.setXmlType(new QName("http://response.valueobject.middleware.server", "ConfiguracaoEquipamentoResponse"));
        ElementDesc elemField = new ElementDesc();
        
        elemField.setFieldName("configuracaoEquipamento");
        elemField.setXmlName(new QName("http://response.valueobject.middleware.server", "configuracaoEquipamento"));
        // The element name uses the response namespace, while its type uses the value-object
        // namespace. Both QNames go onto the wire, so changing either one changes the XML format.
        elemField.setXmlType(new QName("http://valueobject.middleware.server", "ConfiguracaoEquipamento"));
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
