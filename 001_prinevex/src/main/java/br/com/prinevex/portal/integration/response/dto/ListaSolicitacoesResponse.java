/*
 * Carries a SolicitacaoInstalacao array as a Response subtype, along with its Apache Axis
 * serialization metadata. The static block registers one field description, binding solicitacoes
 * to an element of XML type SolicitacaoInstalacao with item-named entries, and getTypeDesc returns
 * it.
 */
package br.com.prinevex.portal.integration.response.dto;

import br.com.prinevex.portal.integration.dto.SolicitacaoInstalacao;

import java.io.Serializable;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;

public class ListaSolicitacoesResponse extends Response implements Serializable{

	private static final long serialVersionUID = 6962559950666122269L;

	private SolicitacaoInstalacao[] solicitacoes;

	public SolicitacaoInstalacao[] getSolicitacoes() {
		return solicitacoes;
	}

	public void setSolicitacoes(SolicitacaoInstalacao[] solicitacoes) {
		this.solicitacoes = solicitacoes;
	}
	
	// Type metadata
	private static TypeDesc typeDesc = new TypeDesc(ListaSolicitacoesResponse.class, true);
	
	static {
		// Runs once at class load. typeDesc is declared above this block because static
		// initializers execute in source order, and a reference before the declaration would not
		// compile.
		typeDesc.setXmlType(new javax.xml.namespace.QName("http://response.valueobject.middleware.server", "ListaSolicitacoesResponse"));
		ElementDesc elemField = new ElementDesc();
		elemField.setFieldName("solicitacoes");
		elemField.setXmlName(new QName("http://response.valueobject.middleware.server", "solicitacoes"));
		elemField.setXmlType(new QName("http://valueobject.middleware.server", "SolicitacaoInstalacao"));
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
