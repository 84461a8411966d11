/*
 * Returns a FormularioSatisfacao together with the flag exibirPesquisa, as a Response subtype that
 * Apache Axis maps to XML. The static block registers both properties, one after the other, on one
 * shared TypeDesc.
 */
package br.com.prinevex.portal.integration.response.dto;

import br.com.prinevex.portal.integration.dto.FormularioSatisfacao;

import java.io.Serializable;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;

public class FormularioSatisfacaoResponse extends Response implements Serializable {

	private static final long serialVersionUID = -2935417756341619125L;

	private boolean exibirPesquisa;
	/**
	 * Although its type is FormularioSatisfacao, the property is named formulario. Its accessors
	 * and the registered field name all use formulario.
	 */
	private FormularioSatisfacao formulario;

	/**
	 * @return the exibirPesquisa
	 */
	public boolean isExibirPesquisa() {
		return exibirPesquisa;
	}

	/**
	 * @param exibirPesquisa the exibirPesquisa to set
	 */
	public void setExibirPesquisa(boolean exibirPesquisa) {
		this.exibirPesquisa = exibirPesquisa;
	}

	/**
	 * @return the formulario
	 */
	public FormularioSatisfacao getFormulario() {
		return formulario;
	}

	/**
	 * @param formulario the formulario to set
	 */
	public void setFormulario(FormularioSatisfacao formulario) {
		this.formulario = formulario;
	}

	// Type metadata
	private static TypeDesc typeDesc = new TypeDesc(FormularioSatisfacaoResponse.class, true);

	static {
		typeDesc.setXmlType(new QName("http://response.valueobject.middleware.server", "FormularioSatisfacaoResponse"));
		ElementDesc elemField = new ElementDesc();

		elemField.setFieldName("exibirPesquisa");
		elemField.setXmlName(new QName("http://response.valueobject.middleware.server", "exibirPesquisa"));
		elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "boolean"));
		// A primitive boolean defaults to false and can't be null, so the element is declared
		// non-nillable and given the XML Schema boolean type.
		elemField.setNillable(false);

		typeDesc.addFieldDesc(elemField);

		// A new ElementDesc keeps the already registered exibirPesquisa entry unchanged.
		elemField = new ElementDesc();

		elemField.setFieldName("formulario");
		elemField.setXmlName(new QName("http://response.valueobject.middleware.server", "formulario"));
		// The XML element is called formulario, but its type QName is FormularioSatisfacao, not
		// Formulario.
		elemField.setXmlType(new QName("http://valueobject.middleware.server", "FormularioSatisfacao"));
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
