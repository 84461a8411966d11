/*
 * Returns ContaIndicador entries with a decimal total and maps both to XML through a static Axis
 * TypeDesc. The static block adds one element description per bean property, each matched by field
 * name to its getter and setter. valorTotal is set separately and is not derived from the array
 * here.
 */
package br.com.prinevex.portal.integration.response.dto;

import br.com.prinevex.portal.integration.dto.ContaIndicador;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;

public class ListaContaIndicadorResponse extends Response implements Serializable {

    private static final long serialVersionUID = -9027800750058457778L;

    private ContaIndicador[] contasIndicador;
    /**
     * Uses BigDecimal so the xsd:decimal total keeps its exact scale instead of going through
     * binary floating point.
     */
    private BigDecimal valorTotal;

    public ContaIndicador[] getContasIndicador() {
        return contasIndicador;
    }

    public void setContasIndicador(ContaIndicador[] contasIndicador) {
        this.contasIndicador = contasIndicador;
    }

    public BigDecimal getValorTotal() {
        return valorTotal;
    }

    public void setValorTotal(BigDecimal valorTotal) {
        this.valorTotal = valorTotal;
    }

    /**
     * Type metadata
     */
    private static TypeDesc typeDesc = new TypeDesc(ListaContaIndicadorResponse.class, true);

    static {
        typeDesc.setXmlType(new QName("http://response.valueobject.middleware.server", "ListaContaIndicadorResponse"));
        ElementDesc elemField = new ElementDesc();
        elemField.setFieldName("contasIndicador");
        elemField.setXmlName(new QName("http://response.valueobject.middleware.server", "contasIndicador"));
        elemField.setXmlType(new QName("http://valueobject.middleware.server", "ContaIndicador"));
        elemField.setNillable(true);
        elemField.setItemQName(new QName("http://controller.middleware.server", "item"));
        typeDesc.addFieldDesc(elemField);

        // A fresh ElementDesc is needed because the first one is already registered. Reusing and
        // editing it would alter the contasIndicador description.
        elemField = new ElementDesc();
        elemField.setFieldName("valorTotal");
        elemField.setXmlName(new QName("http://response.valueobject.middleware.server", "valorTotal"));
        // This is a scalar field, so no item QName is set. Nillable lets a null total go out as a
        // nil element.
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "decimal"));
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
    }

    public static TypeDesc getTypeDesc() {
        return typeDesc;
    }

}
