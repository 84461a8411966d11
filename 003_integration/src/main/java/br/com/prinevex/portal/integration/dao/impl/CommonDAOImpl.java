/*
 * Adapts CommonDAO onto CommonDelegate for paged vehicle brand and model combo lists, renaming on
 * the way: listarMarcaVeiculo calls listarMarcas and listarModeloVeiculo calls
 * listarModelosPorMarca. Each method logs BEGIN, then its parameters, then END in a finally, so
 * END appears on exceptions too. The delegate is created lazily and shared by both methods.
 */
package br.com.prinevex.portal.integration.dao.impl;

import br.com.prinevex.middleware.delegate.CommonDelegate;
import br.com.prinevex.portal.common.LoggerUtil;
import br.com.prinevex.portal.integration.dao.CommonDAO;
import br.com.prinevex.portal.integration.request.dto.PaginacaoRequest;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.ListaCombosResponse;

public class CommonDAOImpl implements CommonDAO {

	/**
	 * Null until getDelegate first runs; both methods read it only through that getter.
	 */
	private CommonDelegate delegate;

	private CommonDelegate getDelegate() {
		if (this.delegate == null) {
			this.delegate = new CommonDelegate();
		}

		return this.delegate;
	}

	@Override
	public ListaCombosResponse listarMarcaVeiculo(UsuarioRequest usuarioRequest,
			PaginacaoRequest paginacaoRequest, Integer codigoMarca, String descricaoMarca) throws Exception {

		try {
			LoggerUtil.logWarn(this.getClass(), "BEGIN");

			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS listarMarcaVeiculo()");
			log.append("\n\t - usuario [").append(usuarioRequest).append("]");
			log.append("\n\t - Paginacao - [").append(paginacaoRequest).append("]");
			log.append("\n\t - codigoMarca [").append(codigoMarca).append("]");
			log.append("\n\t - descricaoMarca [").append(descricaoMarca).append("]");
			log.append("\n\n");

			// The whole parameter block, including the PaginacaoRequest, goes out as one warn
			// entry before the delegate is called.
			LoggerUtil.logWarn(this.getClass(), log.toString());

			ListaCombosResponse response = this.getDelegate().listarMarcas(usuarioRequest, paginacaoRequest,
					codigoMarca, descricaoMarca);

			return response;

		} finally {

			LoggerUtil.logWarn(this.getClass(), "END");

		}
	}

	/**
	 * Same shape as listarMarcaVeiculo, with an extra codigoModelo filter between codigoMarca and
	 * descricaoModelo.
	 */
	@Override
	public ListaCombosResponse listarModeloVeiculo(UsuarioRequest usuarioRequest,
			PaginacaoRequest paginacaoRequest, Integer codigoMarca, Integer codigoModelo, String descricaoModelo)
					throws Exception {
		try {
			LoggerUtil.logWarn(this.getClass(), "BEGIN");

			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS listarModeloVeiculo()");
			log.append("\n\t - usuario [").append(usuarioRequest).append("]");
			log.append("\n\t - Paginacao - [").append(paginacaoRequest).append("]");
			log.append("\n\t - codigoMarca [").append(codigoMarca).append("]");
			log.append("\n\t - codigoModelo [").append(codigoModelo).append("]");
			log.append("\n\t - descricaoModelo [").append(descricaoModelo).append("]");
			log.append("\n\n");

			LoggerUtil.logWarn(this.getClass(), log.toString());

			// codigoMarca precedes codigoModelo and both are Integer, so the order must match the
			// delegate's signature or the two filters would swap without any compile error.
			ListaCombosResponse response = this.getDelegate().listarModelosPorMarca(usuarioRequest, paginacaoRequest,
					codigoMarca, codigoModelo, descricaoModelo);

			return response;

		} finally {

			LoggerUtil.logWarn(this.getClass(), "END");

		}
	}

}
