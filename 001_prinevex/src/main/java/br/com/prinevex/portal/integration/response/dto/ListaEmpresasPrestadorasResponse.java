/*
 * Supplies the Empresa array of a response and the static Axis TypeDesc that binds it to the
 * ListaEmpresasPrestadorasResponse XML type. The descriptor is filled once at class load and
 * reached through getTypeDesc.
 */
package br.com.prinevex.portal.integration.response.dto;

import br.com.prinevex.portal.integration.dto.Empresa;

import java.io.Serializable;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;

/**
 * DTO de resposta contendo a lista de empresas prestadoras.
 */
public class ListaEmpresasPrestadorasResponse extends Response implements Serializable {

    private static final long serialVersionUID = 2524667474628240714L;

    /**
     * May be null, as the element is nillable. The accessors share this array reference with
     * callers rather than copying it.
     */
    private Empresa[] empresas;

    public Empresa[] getEmpresas() {
        return empresas;
    }

    public void setEmpresas(Empresa[] empresas) {
        this.empresas = empresas;
    }

    /**
     * Type metadata
     */
    private static TypeDesc typeDesc = new TypeDesc(ListaEmpresasPrestadorasResponse.class, true);

    static {
        typeDesc.setXmlType(new QName("http://response.valueobject.middleware.server", "ListaEmpresasPrestadorasResponse"));
        ElementDesc elemField = new ElementDesc();
        elemField.setFieldName("empresas");
        elemField.setXmlName(new QName("http://response.valueobject.middleware.server", "empresas"));
        elemField.setXmlType(new QName("http://valueobject.middleware.server", "Empresa"));
        elemField.setNillable(true);
        // Array entries are wrapped in item elements of the controller namespace.
        elemField.setItemQName(new QName("http://controller.middleware.server", "item"));
        typeDesc.addFieldDesc(elemField);
    }

    public static TypeDesc getTypeDesc() {
        return typeDesc;
    }

}
