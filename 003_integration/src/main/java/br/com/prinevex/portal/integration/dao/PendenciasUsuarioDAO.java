/*
 * Declares the read-only queries about one user: pending-item history, current pending items, and
 * a detail of services done within a date range and filtered by service name. Each takes the
 * UsuarioRequest and declares a checked Exception.
 */
package br.com.prinevex.portal.integration.dao;

import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.ListaDetalheHistoricosServicosRealizadosResponse;
import br.com.prinevex.portal.integration.response.dto.ListaHistoricosPendenciasUsuariosResponse;
import br.com.prinevex.portal.integration.response.dto.PendenciaUsuarioResponse;

import java.util.Date;

public interface PendenciasUsuarioDAO {
	
	public ListaHistoricosPendenciasUsuariosResponse listarHistoricoUsuario(UsuarioRequest usuario) throws Exception;
	
	public PendenciaUsuarioResponse listarPendenciasUsuario(UsuarioRequest usuario) throws Exception;
	
	/**
	 * The date range and service name narrow which service records come back.
	 */
	public ListaDetalheHistoricosServicosRealizadosResponse detalharHistoricoServicos(UsuarioRequest usuario, Date dataInicial, Date dataFinal, String nomeServico)  throws Exception;

}
