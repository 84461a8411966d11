/*
 * Returns one Usuario with the inherited status fields; the static block fills the Axis TypeDesc
 * that getTypeDesc returns and setTypeDesc can replace.
 */
package br.com.prinevex.portal.integration.response.dto;

import br.com.prinevex.portal.integration.dto.Usuario;

import java.io.Serializable;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;

public class UsuarioResponse extends Response implements Serializable {

	private static final long serialVersionUID = 1750305323619495140L;

	private Usuario usuario;
	
    /**
     * Must precede the static block that reads it, since Java rejects a static block reading a
     * field declared later.
     */
    private static TypeDesc typeDesc = new TypeDesc(UsuarioResponse.class, true);
	
	static {
        typeDesc.setXmlType(new QName("http://response.valueobject.middleware.server", "UsuarioResponse"));
        ElementDesc elemField = new ElementDesc();
        elemField.setFieldName("usuario");
        elemField.setXmlName(new QName("http://response.valueobject.middleware.server", "usuario"));
        elemField.setXmlType(new QName("http://valueobject.middleware.server", "Usuario"));
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
	}
	
	public Usuario getUsuario() {
		return usuario;
	}

	public void setUsuario(Usuario usuario) {
		this.usuario = usuario;
	}
	   /**
     * Return type metadata object
     */
    public static TypeDesc getTypeDesc() {
        return typeDesc;
    }

	/**
	 * Swapping the description affects later lookups for UsuarioResponse only; Response and the
	 * other subclasses keep their own.
	 */
	public static void setTypeDesc(TypeDesc typeDesc) {
		UsuarioResponse.typeDesc = typeDesc;
	}

}
