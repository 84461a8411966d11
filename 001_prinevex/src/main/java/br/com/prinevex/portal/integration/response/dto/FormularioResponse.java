/*
 * Returns a Formulario together with a flag named exibirPesquisa, as a Response subtype mapped to
 * XML by Apache Axis. The static block registers both properties, in order, on one shared
 * TypeDesc. Each registered name must match its bean accessor.
 */
package br.com.prinevex.portal.integration.response.dto;

import br.com.prinevex.portal.integration.dto.Formulario;

import java.io.Serializable;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;

public class FormularioResponse extends Response implements Serializable {

	private static final long serialVersionUID = -2935417756341619125L;

	private boolean exibirPesquisa;
	private Formulario formulario;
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
	public Formulario getFormulario() {
		return formulario;
	}
	/**
	 * @param formulario the formulario to set
	 */
	public void setFormulario(Formulario formulario) {
		this.formulario = formulario;
	}
	
	// Type metadata
	private static TypeDesc typeDesc = new TypeDesc(FormularioResponse.class, true);

	static {
		typeDesc.setXmlType(new QName("http://response.valueobject.middleware.server", "FormularioResponse"));
		ElementDesc elemField = new ElementDesc();

		elemField.setFieldName("exibirPesquisa");
		elemField.setXmlName(new QName("http://response.valueobject.middleware.server", "exibirPesquisa"));
		elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "boolean"));
		// The field is a primitive boolean, so it can never be null. It is therefore declared
		// non-nillable and typed as boolean from the XML Schema namespace.
		elemField.setNillable(false);

		typeDesc.addFieldDesc(elemField);

		// A fresh ElementDesc is needed because the previous one has already been added. Reusing
		// that object would overwrite the exibirPesquisa entry.
		elemField = new ElementDesc();

		elemField.setFieldName("formulario");
		elemField.setXmlName(new QName("http://response.valueobject.middleware.server", "formulario"));
		elemField.setXmlType(new QName("http://valueobject.middleware.server", "Formulario"));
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
