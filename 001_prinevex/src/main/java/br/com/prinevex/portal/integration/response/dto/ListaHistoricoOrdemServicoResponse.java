/*
 * Stores the HistoricoOrdemServico array of a SOAP response and tells Apache Axis how that array
 * appears in XML. A static block fills the shared TypeDesc once per class load, and getTypeDesc is
 * how Axis obtains it before using the accessors.
 */
package br.com.prinevex.portal.integration.response.dto;

import br.com.prinevex.portal.integration.dto.HistoricoOrdemServico;

import java.io.Serializable;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;

public class ListaHistoricoOrdemServicoResponse extends Response implements Serializable {

	private static final long serialVersionUID = 8261926611307340496L;

	private HistoricoOrdemServico[] historicosOrdemServico;
	
	private static TypeDesc typeDesc = new TypeDesc(ListaHistoricoOrdemServicoResponse.class, true);

	static {
		typeDesc.setXmlType(new QName("http://response.valueobject.middleware.server", "ListaHistoricoOrdemServicoResponse"));
		ElementDesc elemField = new ElementDesc();
		elemField.setFieldName("historicosOrdemServico");
		elemField.setXmlName(new QName("http://response.valueobject.middleware.server", "historicosOrdemServico"));
		// This names the XML type of each entry, while the item name below names each entry's
		// element.
		elemField.setXmlType(new QName("http://valueobject.middleware.server", "HistoricoOrdemServico"));
		elemField.setNillable(true);
		elemField.setItemQName(new QName("http://controller.middleware.server", "item"));
		typeDesc.addFieldDesc(elemField);
	}

	public static TypeDesc getTypeDesc() {
		return typeDesc;
	}

	public void setHistoricosOrdemServico(HistoricoOrdemServico[] historicosOrdemServico) {
		this.historicosOrdemServico = historicosOrdemServico;
	}

	/**
	 * Hands back the stored reference, so callers share one array with this object.
	 */
	public HistoricoOrdemServico[] getHistoricosOrdemServico() {
		return historicosOrdemServico;
	}
}
