package br.com.prinevex.portal.integration.dto;

import java.io.Serializable;

/**
 * Dados de Extrato trocados entre o portal e o middleware.
 */
public class Extrato implements Serializable {

	private static final long serialVersionUID = 1L;
}
