package br.com.prinevex.portal.integration.dto;

import java.io.Serializable;

/**
 * Dados de Adiantamento trocados entre o portal e o middleware.
 */
public class Adiantamento implements Serializable {

	private static final long serialVersionUID = 1L;
}
