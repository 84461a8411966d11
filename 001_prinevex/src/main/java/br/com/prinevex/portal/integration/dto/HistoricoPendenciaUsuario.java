package br.com.prinevex.portal.integration.dto;

import java.io.Serializable;

/**
 * Dados de HistoricoPendenciaUsuario trocados entre o portal e o middleware.
 */
public class HistoricoPendenciaUsuario implements Serializable {

	private static final long serialVersionUID = 1L;
}
