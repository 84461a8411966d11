package br.com.prinevex.portal.integration.dto;

import java.io.Serializable;

/**
 * Dados de AcessorioRestrito trocados entre o portal e o middleware.
 */
public class AcessorioRestrito implements Serializable {

	private static final long serialVersionUID = 1L;
}
