/*
 * Holds the Produto array of a response plus two strings, nomeImobilizado and statusImobilizado.
 * All three are mapped through a static Axis TypeDesc registered under the ProdutosResponse XML
 * type rather than one named after the class. The static block adds one element description per
 * property at class load, each linked by field name to its getter and setter.
 */
package br.com.prinevex.portal.integration.response.dto;

import br.com.prinevex.portal.integration.dto.Produto;

import java.io.Serializable;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;

public class ListaDetalheImobilizadosResponse extends Response implements Serializable {

    private static final long serialVersionUID = 3310929093355697490L;
    private Produto[] produtos;
    private String nomeImobilizado;
    private String statusImobilizado;

    public void setProdutos(Produto[] produtos) {
        this.produtos = produtos;
    }

    public Produto[] getProdutos() {
        return produtos;
    }

    /**
     * Must stay above the static block, which reads it, because static initializers run in source
     * order.
     */
    private static TypeDesc typeDesc =
            new TypeDesc(ListaDetalheImobilizadosResponse.class, true);

    static {
        typeDesc.setXmlType(new QName("http://response.valueobject.middleware.server", "ProdutosResponse"));
        ElementDesc elemField = new ElementDesc();
        elemField.setFieldName("produtos");
        elemField.setXmlName(new QName("http://response.valueobject.middleware.server", "produtos"));
        elemField.setXmlType(new QName("http://valueobject.middleware.server", "Produto"));
        // Nillable, so a null produtos array can be sent as a nil element. Entries go in item
        // elements of the controller namespace.
        elemField.setNillable(true);
        elemField.setItemQName(new QName("http://controller.middleware.server", "item"));
        typeDesc.addFieldDesc(elemField);

        elemField = new ElementDesc();
        elemField.setFieldName("nomeImobilizado");
        // Unlike produtos, these string elements are named in the valueobject namespace, not the
        // response namespace, so the XML must use that namespace for them to bind.
        elemField.setXmlName(new QName("http://valueobject.middleware.server", "nomeImobilizado"));
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);

        elemField = new ElementDesc();
        elemField.setFieldName("statusImobilizado");
        elemField.setXmlName(new QName("http://valueobject.middleware.server", "statusImobilizado"));
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
    }

    public static TypeDesc getTypeDesc() {
        return typeDesc;
    }

    public void setNomeImobilizado(String nomeImobilizado) {
        this.nomeImobilizado = nomeImobilizado;
    }

    public String getNomeImobilizado() {
        return nomeImobilizado;
    }

    public void setStatusImobilizado(String statusImobilizado) {
        this.statusImobilizado = statusImobilizado;
    }

    public String getStatusImobilizado() {
        return statusImobilizado;
    }


}
