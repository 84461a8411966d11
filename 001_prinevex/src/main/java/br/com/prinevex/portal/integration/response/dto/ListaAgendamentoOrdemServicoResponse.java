/*
 * Wraps the Agendamento array of a response together with Axis metadata that binds it to the
 * ListaAgendamentoOrdemServicoResponse XML type in the response namespace. Class loading builds
 * typeDesc and then runs the static block, which adds one element description. Axis uses that
 * description with getAgendamentos and setAgendamentos.
 */
package br.com.prinevex.portal.integration.response.dto;

import br.com.prinevex.portal.integration.dto.Agendamento;

import java.io.Serializable;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;

public class ListaAgendamentoOrdemServicoResponse extends Response implements Serializable {

    private static final long serialVersionUID = -7947004577616963618L;

    private Agendamento[] agendamentos;

    public Agendamento[] getAgendamentos() {
        return agendamentos;
    }

    public void setAgendamentos(Agendamento[] agendamentos) {
        this.agendamentos = agendamentos;
    }

    /**
     * Type metadata
     */
    private static TypeDesc typeDesc = new TypeDesc(ListaAgendamentoOrdemServicoResponse.class, true);

    static {
        typeDesc.setXmlType(new QName("http://response.valueobject.middleware.server", "ListaAgendamentoOrdemServicoResponse"));
        ElementDesc elemField = new ElementDesc();
        elemField.setFieldName("agendamentos");
        elemField.setXmlName(new QName("http://response.valueobject.middleware.server", "agendamentos"));
        elemField.setXmlType(new QName("http://valueobject.middleware.server", "Agendamento"));
        elemField.setNillable(true);
        // Each array entry travels as an item element in the controller namespace, while the
        // wrapping element stays in the response namespace.
        elemField.setItemQName(new QName("http://controller.middleware.server", "item"));
        typeDesc.addFieldDesc(elemField);
    }

    public static TypeDesc getTypeDesc() {
        return typeDesc;
    }
}
