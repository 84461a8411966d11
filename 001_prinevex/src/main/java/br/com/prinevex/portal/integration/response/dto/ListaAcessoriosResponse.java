/*
 * Returns an array of Acessorio and a permiteReinstalacao flag as a Response that Apache Axis maps
 * to XML. The static block registers the two properties in order on one shared TypeDesc, first the
 * array and then the flag. Each registered name must match its accessor.
 */
package br.com.prinevex.portal.integration.response.dto;

import br.com.prinevex.portal.integration.dto.Acessorio;

import java.io.Serializable;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;

public class ListaAcessoriosResponse extends Response implements Serializable {

	private static final long serialVersionUID = -4561437777975928068L;
	
	/**
	 * The getter hands back this array as it is held, so it is null when never set.
	 */
	private Acessorio[] acessorios;
	private boolean permiteReinstalacao;
	
	/**
	 * @return the acessorios
	 */
	public Acessorio[] getAcessorios() {
		return acessorios;
	}
	/**
	 * @param acessorios the acessorios to set
	 */
	public void setAcessorios(Acessorio[] acessorios) {
		this.acessorios = acessorios;
	}
	/**
	 * @return the permiteReinstalacao
	 */
	public boolean isPermiteReinstalacao() {
		return permiteReinstalacao;
	}
	/**
	 * @param permiteReinstalacao the permiteReinstalacao to set
	 */
	public void setPermiteReinstalacao(boolean permiteReinstalacao) {
		this.permiteReinstalacao = permiteReinstalacao;
	}
	
	// Type metadata
    private static TypeDesc typeDesc =
        new TypeDesc(ListaAcessoriosResponse.class, true);

    static {
        typeDesc.setXmlType(new QName("http://response.valueobject.middleware.server", "ListaAcessoriosResponse"));
        ElementDesc elemField = new ElementDesc();
        
        elemField.setFieldName("acessorios");
        elemField.setXmlName(new QName("http://response.valueobject.middleware.server", "acessorios"));
        elemField.setXmlType(new QName("http://valueobject.middleware.server", "Acessorio"));
        elemField.setNillable(true);
        
        // With setItemQName, each array entry is written as an item element in the controller
        // namespace, while the wrapper element keeps the name acessorios.
        elemField.setItemQName(new QName("http://controller.middleware.server", "item"));
        
        typeDesc.addFieldDesc(elemField);
        
        // A new descriptor is created so that the acessorios entry just registered is left
        // untouched.
        elemField = new ElementDesc();
        
        elemField.setFieldName("permiteReinstalacao");
        elemField.setXmlName(new QName("http://response.valueobject.middleware.server", "permiteReinstalacao"));
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "boolean"));
        // A primitive boolean can't be null, so it is declared non-nillable and typed as boolean
        // from the XML Schema namespace.
        elemField.setNillable(false);
        
        typeDesc.addFieldDesc(elemField);
    }

	/**
	 * @return the typeDesc
	 */
	public static TypeDesc getTypeDesc() {
		return typeDesc;
	}
}
