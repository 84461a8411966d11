/*
 * Routes vehicle-reinstallation operations to a VeiculosReinstalacaoDelegate that is created on
 * first use and kept for the life of the instance. The operations submit a vehicle for
 * reinstallation, list vehicles for an order of service, generate a reinstallation order for a
 * contract and vehicle, and list contracts with vehicles for withdrawal. Each method logs BEGIN
 * and its arguments as one warn entry, returns the delegate's result as is, and logs END in a
 * finally block. The submit method logs individual fields of the user and vehicle, where the other
 * methods log the user through its toString.
 */
package br.com.prinevex.portal.integration.dao.impl;

import br.com.prinevex.middleware.delegate.VeiculosReinstalacaoDelegate;
import br.com.prinevex.portal.common.LoggerUtil;
import br.com.prinevex.portal.integration.dao.VeiculosReinstalacaoDAO;
import br.com.prinevex.portal.integration.dto.Veiculo;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.ListaContratosResponse;
import br.com.prinevex.portal.integration.response.dto.ListaVeiculosResponse;
import br.com.prinevex.portal.integration.response.dto.OrdemServicoResponse;
import br.com.prinevex.portal.integration.response.dto.Response;

public class VeiculosReinstalacaoDAOImpl implements VeiculosReinstalacaoDAO{
	
private VeiculosReinstalacaoDelegate delegate;

	
	/**
	 * The field starts null and the delegate is built on the first call, then reused by every
	 * later call on this instance.
	 */
	private VeiculosReinstalacaoDelegate getDelegate() {
		if (delegate == null) {
			delegate = new VeiculosReinstalacaoDelegate();
		}
		return delegate;
	}
	
	/**
	 * usuario and veiculo are dereferenced while the log is built, so a null for either throws
	 * NullPointerException before the delegate is reached. END is still logged by the finally
	 * block. The arguments are passed on in the same order, vehicle first and user last.
	 */
	@Override
	public Response submeterVeiculosReinstalacao(Veiculo veiculo,
			String tipo, Long numeroContratoF, UsuarioRequest usuario) throws Exception {
		try{
			LoggerUtil.logWarn(getClass(), "BEGIN");													
			
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARÂMETROS ");
			log.append("\n\t - usuárioId [").append(usuario.getIdUsuario()).append("]");
			log.append("\n\t - Código Cliente [").append(usuario.getCodigoCliente()).append("]");
			log.append("\n\t - renavam [").append(veiculo.getRenavan()).append("]");
			log.append("\n\t - cor [").append(veiculo.getCor()).append("]");
			log.append("\n\t - ano [").append(veiculo.getAnoFabricacao()).append("]");
			log.append("\n\t - codigoModelo [").append(veiculo.getCodigoModelo()).append("]");
			log.append("\n\t - codigoMarca [").append(veiculo.getCodigoMarca()).append("]");
			log.append("\n\t - chassi [").append(veiculo.getChassi()).append("]");
			log.append("\n\t - placa [").append(veiculo.getPlaca()).append("]");
			log.append("\n\t - veículo 0 Km [").append(veiculo.isZeroKM()).append("]");
			log.append("\n\t - codigoVeiculo [").append(veiculo.getCodigo()).append("]");
			log.append("\n\t - número do Contrato [").append(numeroContratoF).append("]");
			log.append("\n\t - tipoOperação [").append(tipo).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(getClass(), log.toString());

			return getDelegate().submeterVeiculosReinstalacao(veiculo, tipo, numeroContratoF, usuario);
		} finally{
			LoggerUtil.logWarn(getClass(), "END");
		}
		
	}

	/**
	 * numeroOrdemServico and listaRetirada are logged and forwarded exactly as received.
	 */
	@Override
	public ListaVeiculosResponse listarVeiculosReinstalacao(UsuarioRequest usuario, Long numeroOrdemServico,
			String listaRetirada) throws Exception {
		try{
			LoggerUtil.logWarn(getClass(), "BEGIN");													
			
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARÂMETROS listarVeículosReinstalação()");
			log.append("\n\t - usuario [").append(usuario).append("]");
			log.append("\n\t - numeroOrdemServico [").append(numeroOrdemServico).append("]");
			log.append("\n\t - listaRetirada [").append(listaRetirada).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(getClass(), log.toString());

			return getDelegate().listarVeiculosReinstalacao(usuario, numeroOrdemServico, listaRetirada);
		} finally{
			LoggerUtil.logWarn(getClass(), "END");
		}
	}

	/**
	 * Takes primitive longs, so the contract number and vehicle code can never be null. Both are
	 * handed straight to the delegate's GerarOSReinstalacao.
	 */
	@Override
	public OrdemServicoResponse gerarOrdemServicoReinstalacao(UsuarioRequest usuario, long numeroContrato, long codVeiculo) throws Exception {
		try{
			LoggerUtil.logWarn(getClass(), "BEGIN");													
			
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS gerarOrdemServicoReinstalacao()");
			log.append("\n\t - usuario [").append(usuario).append("]");
			log.append("\n\t - numeroContrato [").append(numeroContrato).append("]");
			log.append("\n\t - codVeiculo [").append(codVeiculo).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(getClass(), log.toString());

			return getDelegate().GerarOSReinstalacao(usuario, numeroContrato, codVeiculo);
		} finally{
			LoggerUtil.logWarn(getClass(), "END");
		}
	}
	
	/**
	 * Takes only the user and returns the delegate's ListaContratosResponse, a list of contracts,
	 * unchanged.
	 */
	@Override
	public ListaContratosResponse listarVeiculosRetirada(UsuarioRequest usuario) throws Exception {
		try{
			LoggerUtil.logWarn(getClass(), "BEGIN");													
			
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS listarVeiculosRetirada()");
			log.append("\n\t - Usuário [").append(usuario).append("]");	
			log.append("\n\n");
			LoggerUtil.logWarn(getClass(), log.toString());

			return getDelegate().listarVeiculosRetirada(usuario);
		} finally{
			LoggerUtil.logWarn(getClass(), "END");
		}
		

	}

}
