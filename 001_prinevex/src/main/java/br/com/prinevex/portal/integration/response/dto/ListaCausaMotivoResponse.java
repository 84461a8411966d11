package br.com.prinevex.portal.integration.response.dto;

import br.com.prinevex.portal.integration.dto.Causas;

import java.io.Serializable;

/**
 * Classe que representa as listas de Causas
 */
public class ListaCausaMotivoResponse extends Response implements Serializable {

    /**
     * This class declares no serialVersionUID and no Axis TypeDesc, unlike its sibling responses,
     * so this field has no explicit XML mapping here.
     */
    private Causas causas;

    /**
     * Seta causas
     *
     * @param causas Causas
     */
    public void setCausas(Causas causas) {
        this.causas = causas;
    }

    /**
     * Retorna causas
     *
     * @return Causas
     */
    public Causas getCausas() {
        return causas;
    }

}
