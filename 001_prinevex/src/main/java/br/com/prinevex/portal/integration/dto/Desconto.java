package br.com.prinevex.portal.integration.dto;

import java.io.Serializable;

/**
 * Dados de Desconto trocados entre o portal e o middleware.
 */
public class Desconto implements Serializable {

	private static final long serialVersionUID = 1L;
}
