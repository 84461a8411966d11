/*
 * Passes a contract number and vehicle data (brand and model codes, year, plate, chassis, colour,
 * renavan and a new-vehicle flag) to a lazily created EfetuarTrocaVeiculoRetiradaDelegate. The
 * single method logs all ten arguments at warn level between BEGIN and END markers. It then
 * forwards them in the same order to trocaVeiculoRetirada and returns the OrdemServicoResponse
 * unchanged.
 */
package br.com.prinevex.portal.integration.dao.impl;

import br.com.prinevex.middleware.delegate.EfetuarTrocaVeiculoRetiradaDelegate;
import br.com.prinevex.portal.common.LoggerUtil;
import br.com.prinevex.portal.integration.dao.EfetuarTrocaVeiculoRetiradaDAO;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.OrdemServicoResponse;

public class EfetuarTrocaVeiculoRetiradaDAOImpl implements EfetuarTrocaVeiculoRetiradaDAO {

	private EfetuarTrocaVeiculoRetiradaDelegate delegate;

	/**
	 * Builds the delegate on the first call and hands back that same instance afterwards, so
	 * repeated calls on this DAO share one delegate.
	 */
	private EfetuarTrocaVeiculoRetiradaDelegate getDelegate() {
		if (delegate == null) {
			delegate = new EfetuarTrocaVeiculoRetiradaDelegate();
		}
		return delegate;
	}

	@Override
	public OrdemServicoResponse efetuarTrocaVeiculoRetirada(UsuarioRequest usuario, Long numeroContrato, Integer codigoMarca,
			Integer codigoModelo, Integer anoFabricacao, String numeroPlaca, String numeroChassi, String cor, String renavan, Boolean veiculoZero)
			throws Exception {
		try {
			LoggerUtil.logWarn(getClass(), "BEGIN");
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS efetuarTrocaVeiculoRetirada()");
			log.append("\n\t - Usuario  [").append(usuario).append("]");
			log.append("\n\t - numeroContrato [").append(numeroContrato).append("]");
			log.append("\n\t - codigoMarca [").append(codigoMarca).append("]");
			log.append("\n\t - codigoModelo [").append(codigoModelo).append("]");
			log.append("\n\t - anoFabricacao [").append(anoFabricacao).append("]");
			log.append("\n\t - numeroPlaca [").append(numeroPlaca).append("]");
			log.append("\n\t - numeroChassi [").append(numeroChassi).append("]");
			log.append("\n\t - cor [").append(cor).append("]");
			log.append("\n\t - renavan [").append(renavan).append("]");
			log.append("\n\t - veiculoZero [").append(veiculoZero).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(getClass(), log.toString());
			return this.getDelegate().trocaVeiculoRetirada(usuario, numeroContrato, codigoMarca, codigoModelo, anoFabricacao, numeroPlaca,
					numeroChassi, cor, renavan, veiculoZero);
		} finally {
			// Logged whether trocaVeiculoRetirada returns or throws; any exception still
			// propagates to the caller.
			LoggerUtil.logWarn(getClass(), "END");
		}
	}
}
