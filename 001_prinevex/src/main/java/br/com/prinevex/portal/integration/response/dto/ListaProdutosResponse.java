/*
 * Carries a Produto array as a Response subtype and attaches Apache Axis metadata that maps the
 * produtos field to an XML element of type Produto. The mapping is assembled once in the static
 * initializer and returned by getTypeDesc.
 */
package br.com.prinevex.portal.integration.response.dto;

import br.com.prinevex.portal.integration.dto.Produto;

import java.io.Serializable;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;

public class ListaProdutosResponse extends Response implements Serializable {

	private static final long serialVersionUID = 3310929093355697490L;

	private Produto[] produtos;

	public Produto[] getProdutos() {
		return produtos;
	}

	public void setProdutos(Produto[] produtos) {
		this.produtos = produtos;
	}

	// Type metadata
	private static TypeDesc typeDesc = new TypeDesc(ListaProdutosResponse.class, true);

	static {
		// Static members initialize in textual order, so the typeDesc declaration must stay above
		// this block for the block to compile and find it set.
		typeDesc.setXmlType(
				new javax.xml.namespace.QName("http://response.valueobject.middleware.server", "ListaProdutosResponse"));
		ElementDesc elemField = new ElementDesc();
		elemField.setFieldName("produtos");
		elemField.setXmlName(new QName("http://response.valueobject.middleware.server", "produtos"));
		elemField.setXmlType(new QName("http://valueobject.middleware.server", "Produto"));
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
