/*
 * Base envelope for the service responses: an error code, an error description and paging data,
 * with an Axis TypeDesc that maps those three fields to XML. Subclasses may declare their own
 * static typeDesc and getTypeDesc, which hide these rather than override them.
 */
package br.com.prinevex.portal.integration.response.dto;

import java.io.Serializable;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;
import org.apache.commons.lang.StringUtils;

public class Response implements Serializable {

	private static final long serialVersionUID = 8591444121456354009L;

	private Long errorCode;
	private String errorDescription;
	private PaginacaoResponse paginacao;

	public Long getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(Long errorCode) {
		this.errorCode = errorCode;
	}

	public String getErrorDescription() {
		return errorDescription;
	}

	public void setErrorDescription(String errorDescription) {
		// Newlines become spaces, so "a\nb" is stored as "a b"; carriage returns are left
		// untouched and null is stored as is.
		if (errorDescription != null)
			errorDescription = errorDescription.replaceAll("\n", " ");

		this.errorDescription = errorDescription;
	}
	
	public boolean hasError(){
		// Null counts as an error and only 0 means success: null gives true, 0 gives false, 7
		// gives true. The null test must come first because the comparison unboxes the Long.
		return getErrorCode() == null || getErrorCode() != 0;
	}
	
	    
	/**
	 * Replaces the description shared by every Response for later lookups; subclass descriptions
	 * are separate static fields and are not affected.
	 */
	public static void setTypeDesc(TypeDesc typeDesc) {
		Response.typeDesc = typeDesc;
	}

	public static TypeDesc getTypeDesc() {
		return typeDesc;
	}

	public void setPaginacao(PaginacaoResponse paginacao) {
		this.paginacao = paginacao;
	}

	public PaginacaoResponse getPaginacao() {
		return paginacao;
	}

    /**
     * Must stay above the static block that fills it, because static initializers run in source
     * order.
     */
    private static TypeDesc typeDesc = new TypeDesc(Response.class, true);

    static {
        typeDesc.setXmlType(new QName("http://response.valueobject.middleware.server", "Response"));
        ElementDesc elemField = new ElementDesc();

        elemField.setFieldName("errorCode");
        elemField.setXmlName(new QName("http://response.valueobject.middleware.server", "errorCode"));
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "long"));
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);

        elemField = new ElementDesc();
        elemField.setFieldName("errorDescription");
        elemField.setXmlName(new QName("http://response.valueobject.middleware.server", "errorDescription"));
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);

        elemField = new ElementDesc();
        elemField.setFieldName("paginacao");
        elemField.setXmlName(new QName("http://response.valueobject.middleware.server", "paginacao"));
        elemField.setXmlType(new QName("http://response.valueobject.middleware.server", "PaginacaoResponse"));
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
        

		
	}

    @Override
    public String toString() {
        // Framed by two rows of 40 equals signs; getClass gives subclasses their own name, but
        // only the three base fields are printed.
        StringBuffer toString = new StringBuffer("\n\n").append(StringUtils.leftPad("", 40, "="));
        toString.append("\n").append("CLASS [").append(this.getClass().getName()).append("]");
        toString.append("\n").append("errorCode [").append(this.errorCode).append("]");
        toString.append("\n").append("errorDescription [").append(this.errorDescription).append("]");
        toString.append("\n").append("paginacao [").append(this.paginacao).append("]");
        toString.append("\n").append(StringUtils.leftPad("", 40, "=")).append("\n\n");

		return toString.toString(); 
	} 


}
