/*
 * Holds an array of DetalheHistoricoServicoRealizado records for a response. A static Axis
 * TypeDesc declares how it is written to and read from the
 * ListaDetalheHistoricosServicosRealizadosResponse XML type. The static block runs once at class
 * load, and Axis then uses getTypeDesc for the mapping and the bean accessors for the data.
 */
package br.com.prinevex.portal.integration.response.dto;

import br.com.prinevex.portal.integration.dto.DetalheHistoricoServicoRealizado;

import java.io.Serializable;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;

public class ListaDetalheHistoricosServicosRealizadosResponse extends Response implements Serializable {

    private static final long serialVersionUID = -2785189194729550464L;

    private DetalheHistoricoServicoRealizado[] detalheHistoricosServicosRealizados;

    public DetalheHistoricoServicoRealizado[] getDetalheHistoricosServicosRealizados() {
        return detalheHistoricosServicosRealizados;
    }

    public void setDetalheHistoricosServicosRealizados(DetalheHistoricoServicoRealizado[] detalheHistoricosServicosRealizados) {
        this.detalheHistoricosServicosRealizados = detalheHistoricosServicosRealizados;
    }

    /**
     * Type metadata
     */
    private static TypeDesc typeDesc = new TypeDesc(ListaDetalheHistoricosServicosRealizadosResponse.class, true);

    static {
        typeDesc.setXmlType(new QName("http://response.valueobject.middleware.server", "ListaDetalheHistoricosServicosRealizadosResponse"));
        ElementDesc elemField = new ElementDesc();
        // The field name must equal the bean property name exactly, since it links this
        // description to getDetalheHistoricosServicosRealizados and the matching setter. The XML
        // element keeps that same name.
        elemField.setFieldName("detalheHistoricosServicosRealizados");
        elemField.setXmlName(new QName("http://response.valueobject.middleware.server", "detalheHistoricosServicosRealizados"));
        elemField.setXmlType(new QName("http://valueobject.middleware.server", "DetalheHistoricoServicoRealizado"));
        elemField.setNillable(true);
        // Entries are written as item elements in the controller namespace.
        elemField.setItemQName(new QName("http://controller.middleware.server", "item"));
        typeDesc.addFieldDesc(elemField);
    }

    public static TypeDesc getTypeDesc() {
        return typeDesc;
    }
}
