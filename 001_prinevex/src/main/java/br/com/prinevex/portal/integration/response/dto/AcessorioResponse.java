package br.com.prinevex.portal.integration.response.dto;

import br.com.prinevex.portal.integration.dto.Acessorio;

import java.io.Serializable;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;

/**
 * Axis response wrapper for a single Acessorio plus two nullable Integer counters.
 */
public class AcessorioResponse extends Response implements Serializable {
	
	private static final long serialVersionUID = 4043653477801074148L;
	private Integer quantidadeTotal;
	private Integer quantidadeRestante;
	private Acessorio acessorio;
		
	public Acessorio getAcessorio() {
		return acessorio;
	}

	public void setAcessorio(Acessorio acessorio) {
		this.acessorio = acessorio;
	}

	// Type metadata
    private static TypeDesc typeDesc =
        new TypeDesc(AcessorioResponse.class, true);

    static {
        // Registers this class with Axis under the response namespace, while each field type below
        // is taken from the plain valueobject namespace; changing either namespace URI changes the
        // wire contract.
        typeDesc.setXmlType(new QName("http://response.valueobject.middleware.server", "AcessorioResponse"));
        ElementDesc elemField = new ElementDesc();
        
        elemField.setFieldName("quantidadeTotal");
        elemField.setXmlName(new QName("http://response.valueobject.middleware.server", "quantidadeTotal"));
        elemField.setXmlType(new QName("http://valueobject.middleware.server", "integer"));
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
        
        // Each ElementDesc is registered with addFieldDesc before the next one is built.
        elemField = new ElementDesc();
        
        elemField.setFieldName("quantidadeRestante");
        elemField.setXmlName(new QName("http://response.valueobject.middleware.server", "quantidadeRestante"));
        elemField.setXmlType(new QName("http://valueobject.middleware.server", "integer"));
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
        
        elemField = new ElementDesc();
        
        elemField.setFieldName("acessorio");
        elemField.setXmlName(new QName("http://response.valueobject.middleware.server", "acessorio"));
        elemField.setXmlType(new QName("http://valueobject.middleware.server", "Acessorio"));
        elemField.setNillable(true);
        
        // This call registers the acessorio field.
        typeDesc.addFieldDesc(elemField);
    }

    /**
     * Getter para o atributo 'quantidadeTotal'.
     * 
     * @return Retorna o atributo 'quantidadeTotal'.
     */
    public Integer getQuantidadeTotal() {
        return quantidadeTotal;
    }

    /**
     * Setter para o atributo 'quantidadeTotal'.
     *
     * @param quantidadeTotal o atributo quantidadeTotal a ser setado na propriedade.
     */
    public void setQuantidadeTotal(Integer quantidadeTotal) {
        this.quantidadeTotal = quantidadeTotal;
    }

    /**
     * Getter para o atributo 'quantidadeRestante'.
     * 
     * @return Retorna o atributo 'quantidadeRestante'.
     */
    public Integer getQuantidadeRestante() {
        return quantidadeRestante;
    }

    /**
     * Setter para o atributo 'quantidadeRestante'.
     *
     * @param quantidadeRestante o atributo quantidadeRestante a ser setado na propriedade.
     */
    public void setQuantidadeRestante(Integer quantidadeRestante) {
        this.quantidadeRestante = quantidadeRestante;
    }

	/**
	 * @return the typeDesc
	 */
	public static TypeDesc getTypeDesc() {
		// Shared static metadata for every instance of this class.
		return typeDesc;
	}

	/**
	 * @param typeDesc the typeDesc to set
	 */
	public static void setTypeDesc(TypeDesc typeDesc) {
		// Replaces the descriptor for every later use of this class, not just for one instance.
		AcessorioResponse.typeDesc = typeDesc;
	}
}
