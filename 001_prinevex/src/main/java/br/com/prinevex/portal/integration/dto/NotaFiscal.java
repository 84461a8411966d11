package br.com.prinevex.portal.integration.dto;

import java.io.Serializable;

/**
 * Dados de NotaFiscal trocados entre o portal e o middleware.
 */
public class NotaFiscal implements Serializable {

	private static final long serialVersionUID = 1L;
}
