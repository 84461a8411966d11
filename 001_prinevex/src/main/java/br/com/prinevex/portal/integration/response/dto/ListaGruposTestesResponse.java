/*
 * Holds a list of GrupoTeste entries plus a flag for whether tests were run, and maps both to XML
 * for Apache Axis. The static block registers two field descriptors on the shared TypeDesc, array
 * first and flag second, and getTypeDesc exposes it; the bean accessors are what Axis uses to read
 * and write the values.
 */
package br.com.prinevex.portal.integration.response.dto;

import br.com.prinevex.portal.integration.dto.GrupoTeste;

import java.io.Serializable;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;

public class ListaGruposTestesResponse extends Response implements Serializable {

	private static final long serialVersionUID = 4448130309634642777L;
	
	private GrupoTeste[] gruposTestes;

	public GrupoTeste[] getGruposTestes() {
		return gruposTestes;
	}

	public void setGruposTestes(GrupoTeste[] gruposTestes) {
		this.gruposTestes = gruposTestes;
	}

	private static TypeDesc typeDesc = new TypeDesc(ListaGruposTestesResponse.class, true);

    static {
        typeDesc.setXmlType(new QName("http://response.valueobject.middleware.server", "ListaGruposTestesResponse"));
        ElementDesc elemField = new ElementDesc();
        elemField.setFieldName("gruposTestes");
        elemField.setXmlName(new QName("http://response.valueobject.middleware.server", "gruposTestes"));
        elemField.setXmlType(new QName("http://valueobject.middleware.server", "GrupoTeste"));
        elemField.setNillable(true);
        elemField.setItemQName(new QName("http://controller.middleware.server", "item"));
        typeDesc.addFieldDesc(elemField);
        
        // The local variable is reused for a fresh descriptor; the first one is already held by
        // typeDesc, so reassigning the variable does not affect that entry.
        elemField = new ElementDesc();
        elemField.setFieldName("testesRealizados");
        elemField.setXmlName(new QName("http://response.valueobject.middleware.server", "testesRealizados"));
        elemField.setXmlType(new QName("http://valueobject.middleware.server", "boolean"));
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
    }

    public static TypeDesc getTypeDesc() {
        return typeDesc;
    }
    
    /**
     * A primitive, so it reads false until set and is never null.
     */
    private boolean testesRealizados;

	public void setTestesRealizados(boolean testesRealizados) {
		this.testesRealizados = testesRealizados;
	}

	public boolean isTestesRealizados() {
		return testesRealizados;
	}
}
