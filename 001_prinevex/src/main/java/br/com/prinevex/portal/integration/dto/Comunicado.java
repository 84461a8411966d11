package br.com.prinevex.portal.integration.dto;

import java.io.Serializable;

/**
 * Dados de Comunicado trocados entre o portal e o middleware.
 */
public class Comunicado implements Serializable {

	private static final long serialVersionUID = 1L;
}
