package br.com.prinevex.portal.integration.dto;

import java.io.Serializable;

/**
 * Dados de Assunto trocados entre o portal e o middleware.
 */
public class Assunto implements Serializable {

	private static final long serialVersionUID = 1L;
}
