package br.com.prinevex.portal.integration.dto;

import java.io.Serializable;

/**
 * Dados de ComboBanco trocados entre o portal e o middleware.
 */
public class ComboBanco implements Serializable {

	private static final long serialVersionUID = 1L;
}
