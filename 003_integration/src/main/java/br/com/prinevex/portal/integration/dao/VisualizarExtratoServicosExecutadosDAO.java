/*
 * Declares queries over executed services for the caller's UsuarioRequest. Four of them take the
 * same java.util.Date range plus a code and period type. The sintetico extract and the
 * order-service list also filter by codigoInstalador and placa. Listing instaladores needs only
 * the user.
 */
package br.com.prinevex.portal.integration.dao;

import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.ExtratoResponse;
import br.com.prinevex.portal.integration.response.dto.ListaAdiantamentosResponse;
import br.com.prinevex.portal.integration.response.dto.ListaDescontosResponse;
import br.com.prinevex.portal.integration.response.dto.ListaOrdensServicoResponse;
import br.com.prinevex.portal.integration.response.dto.ListaPessoasResponse;

import java.util.Date;

public interface VisualizarExtratoServicosExecutadosDAO {

	public ListaPessoasResponse listarInstaladoresRepresentante(UsuarioRequest usuarioRequest) throws Exception;

	public ExtratoResponse recuperarExtratoSintetico(UsuarioRequest usuarioRequest, Date dataInicial, Date dataFinal,
			Long codigoCliente, Integer codigoTipoPeriodo, Long codigoInstalador, String placa) throws Exception;

	/**
	 * Takes the same filters as recuperarExtratoSintetico, in the same order, plus
	 * modeloEquipamento last.
	 */
	public ListaOrdensServicoResponse listarOrdensServico(UsuarioRequest usuarioRequest, Date dataInicial,
			Date dataFinal, Long codigoCliente, Integer codigoTipoPeriodo, Long codigoInstalador, String placa,
			String modeloEquipamento) throws Exception;

	public ListaDescontosResponse listarDescontos(UsuarioRequest usuarioRequest, Date dataInicial, Date dataFinal,
			Long codigoCliente, Integer codigoTipoPeriodo) throws Exception;

	public ListaAdiantamentosResponse listarAdiantamentos(UsuarioRequest usuarioRequest, Date dataInicial,
			Date dataFinal, Long codigoCliente, Integer codigoTipoPeriodo) throws Exception;

	/**
	 * Differs from its neighbours by filtering on codigoRepresentante and tipoPeriodo rather than
	 * codigoCliente and codigoTipoPeriodo.
	 */
	public ExtratoResponse recuperarTotais(UsuarioRequest usuarioRequest, Date dataInicial, Date dataFinal,
			Long codigoRepresentante, Integer tipoPeriodo) throws Exception;
}
