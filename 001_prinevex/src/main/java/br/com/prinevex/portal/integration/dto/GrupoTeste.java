package br.com.prinevex.portal.integration.dto;

import java.io.Serializable;

/**
 * Dados de GrupoTeste trocados entre o portal e o middleware.
 */
public class GrupoTeste implements Serializable {

	private static final long serialVersionUID = 1L;
}
