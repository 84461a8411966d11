package br.com.prinevex.portal.integration.dto;

import java.io.Serializable;

/**
 * Dados de PendenciaUsuario trocados entre o portal e o middleware.
 */
public class PendenciaUsuario implements Serializable {

	private static final long serialVersionUID = 1L;
}
