package br.com.prinevex.portal.integration.dto;

import java.io.Serializable;

/**
 * Dados de Historico trocados entre o portal e o middleware.
 */
public class Historico implements Serializable {

	private static final long serialVersionUID = 1L;
}
