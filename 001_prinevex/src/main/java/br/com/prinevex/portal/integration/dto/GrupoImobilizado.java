package br.com.prinevex.portal.integration.dto;

import java.io.Serializable;

/**
 * Dados de GrupoImobilizado trocados entre o portal e o middleware.
 */
public class GrupoImobilizado implements Serializable {

	private static final long serialVersionUID = 1L;
}
