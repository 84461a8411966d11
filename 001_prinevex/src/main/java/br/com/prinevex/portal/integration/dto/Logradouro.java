package br.com.prinevex.portal.integration.dto;

import java.io.Serializable;

/**
 * Dados de Logradouro trocados entre o portal e o middleware.
 */
public class Logradouro implements Serializable {

	private static final long serialVersionUID = 1L;
}
