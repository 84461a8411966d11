/*
 * Carries a single Odometro on a Response subtype, plus Apache Axis metadata describing its XML
 * form. The static block sets the class's XML type and binds the odometro field to a nillable
 * element of type Odometro; getTypeDesc returns that description.
 */
package br.com.prinevex.portal.integration.response.dto;

import br.com.prinevex.portal.integration.dto.Odometro;

import java.io.Serializable;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;

public class OdometroResponse extends Response implements Serializable {

	private static final long serialVersionUID = -7687323990718108924L;

	private Odometro odometro;

	public Odometro getOdometro() {
		return odometro;
	}

	public void setOdometro(Odometro odometro) {
		this.odometro = odometro;
	}

	// Type metadata
	private static TypeDesc typeDesc = new TypeDesc(OdometroResponse.class, true);

	static {
		typeDesc.setXmlType(new javax.xml.namespace.QName("http://response.valueobject.middleware.server", "OdometroResponse"));
		ElementDesc elemField = new ElementDesc();
		// This string must match the Java field name for Axis to pair the description with the
		// property.
		elemField.setFieldName("odometro");
		elemField.setXmlName(new QName("http://response.valueobject.middleware.server", "odometro"));
		elemField.setXmlType(new QName("http://valueobject.middleware.server", "Odometro"));
		elemField.setNillable(true);
		typeDesc.addFieldDesc(elemField);
	}

	/**
	 * Return type metadata object
	 */
	public static TypeDesc getTypeDesc() {
		return typeDesc;
	}

}
