package br.com.prinevex.portal.integration.response.dto;

import br.com.prinevex.portal.integration.dto.Componentes;

import java.io.Serializable;

/**
 * Classe que representa as listas de Componentes
 */
public class ListaComponentesAfetadosResponse extends Response implements Serializable {

    private static final long serialVersionUID = 8184777041502819152L;

    /**
     * Holds a single Componentes object rather than an array, and has no Axis TypeDesc of its own.
     * That differs from the array-based responses in this package.
     */
    private Componentes componentes;

    /**
     * Seta componentes
     *
     * @param componentes Componentes
     */
    public void setComponentes(Componentes componentes) {
        this.componentes = componentes;
    }

    /**
     * Retorna componentes
     *
     * @return Componentes
     */
    public Componentes getComponentes() {
        return componentes;
    }

}
