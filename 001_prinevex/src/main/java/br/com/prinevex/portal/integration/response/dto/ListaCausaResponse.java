package br.com.prinevex.portal.integration.response.dto;

import java.io.Serializable;

/**
 * Classe que representa as listas de Causas
 */
public class ListaCausaResponse extends Response implements Serializable {

    /**
     * Declares no fields of its own; it carries only what Response provides.
     */
    private static final long serialVersionUID = -2662215511191913542L;

}
