/*
 * Holds an array of OrdemServico entries and a MotivosRepresentante object from a SOAP response,
 * with a TypeDesc that tells Apache Axis how to map the array to XML. The static block registers
 * one field descriptor, for ordensServicos only, and getTypeDesc exposes it.
 */
package br.com.prinevex.portal.integration.response.dto;

import br.com.prinevex.portal.integration.dto.MotivosRepresentante;
import br.com.prinevex.portal.integration.dto.OrdemServico;

import java.io.Serializable;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;

public class ListaOrdensServicoResponse extends Response implements Serializable {

    private static final long serialVersionUID = 6495119117567113134L;

    private OrdemServico[] ordensServicos;
	/**
	 * This property has no entry in the TypeDesc below, so this class gives Axis no explicit XML
	 * name or type for it.
	 */
	private MotivosRepresentante motivosRepresentante;
	
	public OrdemServico[] getOrdensServicos() {
		return ordensServicos;
	}

	public void setOrdensServicos(OrdemServico[] ordensServicos) {
		this.ordensServicos = ordensServicos;
	}
	
    public MotivosRepresentante getMotivosRepresentante() {
        return motivosRepresentante;
    }

    public void setMotivosRepresentante(MotivosRepresentante motivosRepresentante) {
        this.motivosRepresentante = motivosRepresentante;
    }

	private static TypeDesc typeDesc = new TypeDesc(ListaOrdensServicoResponse.class, true);

	static {
		typeDesc.setXmlType(new QName("http://response.valueobject.middleware.server", "ListaOrdensServicoResponse"));
		ElementDesc elemField = new ElementDesc();
		// Ties this descriptor to the ordensServicos accessors by property name.
		elemField.setFieldName("ordensServicos");
		elemField.setXmlName(new QName("http://response.valueobject.middleware.server", "ordensServicos"));
		elemField.setXmlType(new QName("http://valueobject.middleware.server", "OrdemServico"));
		elemField.setNillable(true);
		elemField.setItemQName(new QName("http://controller.middleware.server", "item"));
		typeDesc.addFieldDesc(elemField);
	}

	public static TypeDesc getTypeDesc() {
		return typeDesc;
	}
}
