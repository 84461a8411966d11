package br.com.prinevex.portal.integration.dto;

import java.io.Serializable;

/**
 * Dados de DetalheHistoricoServicoRealizado trocados entre o portal e o middleware.
 */
public class DetalheHistoricoServicoRealizado implements Serializable {

	private static final long serialVersionUID = 1L;
}
