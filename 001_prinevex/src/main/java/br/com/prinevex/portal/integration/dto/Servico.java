package br.com.prinevex.portal.integration.dto;

import java.io.Serializable;

/**
 * Dados de Servico trocados entre o portal e o middleware.
 */
public class Servico implements Serializable {

	private static final long serialVersionUID = 1L;
}
