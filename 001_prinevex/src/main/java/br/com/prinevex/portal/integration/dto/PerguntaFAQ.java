package br.com.prinevex.portal.integration.dto;

import java.io.Serializable;

/**
 * Dados de PerguntaFAQ trocados entre o portal e o middleware.
 */
public class PerguntaFAQ implements Serializable {

	private static final long serialVersionUID = 1L;
}
