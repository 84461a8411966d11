/*
 * Carries one RespostaConsultarPesquisaDisponivel result next to the inherited error and paging
 * fields. Its static block builds the Axis TypeDesc for the class and getTypeDesc returns it; the
 * typeDesc field is declared before that block, which reads it.
 */
package br.com.prinevex.portal.integration.response.dto;

import br.com.prinevex.portal.integration.dto.RespostaConsultarPesquisaDisponivel;

import java.io.Serializable;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;

public class RespostaConsultarPesquisaDisponivelResponse extends Response implements Serializable{

	private static final long serialVersionUID = -7023437259456459971L;
	
	private RespostaConsultarPesquisaDisponivel respostaConsultarPesquisaDisponivel;

	private static TypeDesc typeDesc = new TypeDesc(RespostaConsultarPesquisaDisponivelResponse.class, true);
    
    static {
        // The class is registered under the payload's local name rather than its own; only the
        // namespace, response here versus valueobject for the element type below, tells the two
        // apart.
        typeDesc.setXmlType(new QName("http://response.valueobject.middleware.server", "RespostaConsultarPesquisaDisponivel"));
        ElementDesc elemField = new ElementDesc();
        // Must match the property name derived from getRespostaConsultarPesquisaDisponivel.
        elemField.setFieldName("respostaConsultarPesquisaDisponivel");
        elemField.setXmlName(new QName("http://response.valueobject.middleware.server", "respostaConsultarPesquisaDisponivel"));
        elemField.setXmlType(new QName("http://valueobject.middleware.server", "RespostaConsultarPesquisaDisponivel"));
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
    }
    
    /**
     * Return type metadata object
     */
	public static TypeDesc getTypeDesc() {
		return typeDesc;
	}

	public void setRespostaConsultarPesquisaDisponivel(RespostaConsultarPesquisaDisponivel respostaConsultarPesquisaDisponivel) {
		this.respostaConsultarPesquisaDisponivel = respostaConsultarPesquisaDisponivel;
	}

	public RespostaConsultarPesquisaDisponivel getRespostaConsultarPesquisaDisponivel() {
		return respostaConsultarPesquisaDisponivel;
	}

}
