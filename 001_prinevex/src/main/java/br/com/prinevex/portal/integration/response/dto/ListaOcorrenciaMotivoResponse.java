/*
 * Carries a single Ocorrencias object in a response; unlike the other response classes here it
 * declares no Axis TypeDesc of its own, only a getter and setter.
 */
package br.com.prinevex.portal.integration.response.dto;

import br.com.prinevex.portal.integration.dto.Ocorrencias;

import java.io.Serializable;

public class ListaOcorrenciaMotivoResponse extends Response implements Serializable {

    private static final long serialVersionUID = 6916185165261199293L;

    private Ocorrencias ocorrencias;

    public void setOcorrencias(Ocorrencias ocorrencias) {
        this.ocorrencias = ocorrencias;
    }

    public Ocorrencias getOcorrencias() {
        return ocorrencias;
    }
}
