/*
 * Passes vehicle searches and request-history lookups to one ConsultarVeiculosDelegate, which is
 * created on first use and then reused. Each method writes a BEGIN warning, a bracketed dump of
 * its arguments and an END warning from a finally block. It returns the delegate's result
 * unchanged, and exceptions propagate to the caller.
 */
package br.com.prinevex.portal.integration.dao.impl;

import br.com.prinevex.middleware.delegate.ConsultarVeiculosDelegate;
import br.com.prinevex.portal.common.LoggerUtil;
import br.com.prinevex.portal.integration.dao.ConsultarVeiculosDAO;
import br.com.prinevex.portal.integration.request.dto.PaginacaoRequest;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.ListaHistoricosResponse;
import br.com.prinevex.portal.integration.response.dto.ListaSolicitacoesResponse;

import java.util.Date;

public class ConsultarVeiculosDAOImpl implements ConsultarVeiculosDAO {
	
	/**
	 * Null until getDelegate first runs; shared by both methods afterwards.
	 */
	private ConsultarVeiculosDelegate delegate;

	private ConsultarVeiculosDelegate getDelegate() {
		if (delegate == null) {
			delegate = new ConsultarVeiculosDelegate();
		}
		return delegate;
	}

	/**
	 * All eleven arguments are forwarded in declaration order. tipoSeguradora and numeroCpfCnpj
	 * are wrapper types, so they may be null, and a null is logged as the text null.
	 */
	public ListaSolicitacoesResponse listarVeiculos(UsuarioRequest usuario,
			PaginacaoRequest paginacao, Date dataInicial, Date dataFinal,
			String statusCadastro, Integer tipoSeguradora, String numeroPlaca,
			String numeroChassi, String nomeCliente, Long numeroCpfCnpj,
			String numeroProposta) throws Exception {
		try {
			// Unlike the other methods, BEGIN and END here carry the method name, so the two lines
			// can be matched in the log.
			LoggerUtil.logWarn(getClass(), "BEGIN listarVeiculos");
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS listarVeiculos()");
			log.append("\n\t - usuario [").append(usuario).append("]");
			log.append("\n\t - paginacao [").append(paginacao).append("]");
			log.append("\n\t - dataInicial [").append(dataInicial).append("]");
			log.append("\n\t - dataFinal [").append(dataFinal).append("]");
			log.append("\n\t - statusCadastro [").append(statusCadastro).append("]");
			log.append("\n\t - tipoSeguradora [").append(tipoSeguradora).append("]");
			log.append("\n\t - numeroPlaca [").append(numeroPlaca).append("]");
			log.append("\n\t - numeroChassi [").append(numeroChassi).append("]");
			log.append("\n\t - nomeCliente [").append(nomeCliente).append("]");
			log.append("\n\t - numeroCpfCnpj [").append(numeroCpfCnpj).append("]");
			log.append("\n\t - numeroProposta [").append(numeroProposta).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(this.getClass(), log.toString());
			
			return getDelegate().listarVeiculos(usuario, paginacao,
					dataInicial, dataFinal, statusCadastro, tipoSeguradora,
					numeroPlaca, numeroChassi, nomeCliente, numeroCpfCnpj, numeroProposta);
		}
		finally {
			LoggerUtil.logWarn(getClass(), "END listarVeiculos");
		}
	}

	/**
	 * Fetches history entries for one contract number, which is handed to the delegate unchanged.
	 */
	public ListaHistoricosResponse listarHistoricosSolicitacao(
			UsuarioRequest usuario, Long numeroContrato) throws Exception {
		try {
			LoggerUtil.logWarn(getClass(), "BEGIN");
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS listarVeiculos()");
			log.append("\n\t - usuario [").append(usuario).append("]");
			log.append("\n\t - numeroContrato [").append(numeroContrato).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(this.getClass(), log.toString());
			
			return getDelegate().listarHistoricosSolicitacao(usuario, numeroContrato);
		}
		finally {
			// Written even when the delegate throws.
			LoggerUtil.logWarn(getClass(), "END");
		}
	}

}
