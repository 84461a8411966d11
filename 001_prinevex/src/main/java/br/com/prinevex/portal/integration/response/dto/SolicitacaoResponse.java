/*
 * Returns one SolicitacaoInstalacao under the property name solicitacao, along with the Response
 * status fields. The static block maps that property for Axis to the solicitacao element, whose
 * XML type is SolicitacaoInstalacao in the valueobject namespace.
 */
package br.com.prinevex.portal.integration.response.dto;

import br.com.prinevex.portal.integration.dto.SolicitacaoInstalacao;

import java.io.Serializable;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;

public class SolicitacaoResponse extends Response implements Serializable {
	
	private static final long serialVersionUID = 7246536810634042923L;

	private SolicitacaoInstalacao solicitacao;

	public SolicitacaoInstalacao getSolicitacao() {
		return this.solicitacao;
	}

	public void setSolicitacao(SolicitacaoInstalacao solicitacao) {
		this.solicitacao = solicitacao;
	}
	
	
	// Type metadata
    private static TypeDesc typeDesc = new TypeDesc(SolicitacaoResponse.class, true);

    static {
        typeDesc.setXmlType(new QName("http://response.valueobject.middleware.server", "SolicitacaoResponse"));
        ElementDesc elemField = new ElementDesc();
        // Must match the bean property solicitacao from getSolicitacao and setSolicitacao, not the
        // type name SolicitacaoInstalacao.
        elemField.setFieldName("solicitacao");
        elemField.setXmlName(new QName("http://response.valueobject.middleware.server", "solicitacao"));
        elemField.setXmlType(new QName("http://valueobject.middleware.server", "SolicitacaoInstalacao"));
        // Nillable, so a null solicitacao can still be serialized.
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
