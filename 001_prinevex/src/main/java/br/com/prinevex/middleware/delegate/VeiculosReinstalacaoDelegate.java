/*
 * Turns portal requests about vehicle reinstallation into middleware DAO calls and maps what those
 * calls return into portal response DTOs. Each public method converts its numeric inputs to
 * BigInteger through their string form, builds its DAO (and helper, where one is needed) anew on
 * every call, and copies the returned header status code and description into the response. No
 * state is kept between calls. Every method turns any exception into error code 99 with the
 * message wrapped as "Erro [message]", logs it, and logs the final response in a finally block
 * before returning it.
 */
package br.com.prinevex.middleware.delegate;

import br.com.prinevex.middleware.integration.dao.CommonDAO;
import br.com.prinevex.middleware.integration.dao.VeiculosReinstalacaoDAO;
import br.com.prinevex.middleware.integration.dao.helper.CommonDAOHelper;
import br.com.prinevex.middleware.integration.dao.impl.CommonDAOImpl;
import br.com.prinevex.middleware.integration.dao.impl.VeiculosReinstalacaoDAOImpl;
import br.com.prinevex.middleware.service.dto.RetornoXML;
import br.com.prinevex.middleware.service.gerar.os.reinstalacao.RetornoGerarOSReinstalacao;
import br.com.prinevex.middleware.service.submeter.veiculos.reinstalacao.RetornoSubmeterVeiculosReinstalacao;
import br.com.prinevex.portal.common.LoggerUtil;
import br.com.prinevex.portal.integration.dto.Contrato;
import br.com.prinevex.portal.integration.dto.OrdemServico;
import br.com.prinevex.portal.integration.dto.Veiculo;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.ListaContratosResponse;
import br.com.prinevex.portal.integration.response.dto.ListaVeiculosResponse;
import br.com.prinevex.portal.integration.response.dto.OrdemServicoResponse;
import br.com.prinevex.portal.integration.response.dto.Response;

import java.math.BigInteger;

import org.apache.commons.lang.StringUtils;

public class VeiculosReinstalacaoDelegate {

	/**
	 * Asks for the vehicles available for reinstallation for the user's client and an optional
	 * service order number; listaRetirada is passed to the DAO unchanged. A null usuario leaves
	 * the client code null rather than failing here.
	 */
	public ListaVeiculosResponse listarVeiculosReinstalacao(UsuarioRequest usuario, Long numeroOS, String listaRetirada) {

		ListaVeiculosResponse response = new ListaVeiculosResponse();
		try {

			BigInteger codCliente = null;

			if (usuario != null) {
				// A non-null usuario whose getCodigoCliente() returns null throws here, so the
				// caller gets code 99 instead of a null client code.
				codCliente = new BigInteger(usuario.getCodigoCliente().toString());
			}

			BigInteger numOS = null;
			if (numeroOS != null) {
				numOS = new BigInteger(numeroOS.toString());
			}

			CommonDAO commonDAO = new CommonDAOImpl();
			CommonDAOHelper commonDAOHelper = new CommonDAOHelper();

			RetornoXML retornoXML = commonDAO.listarVeiculosReinstalacao(codCliente, numOS, listaRetirada);

			// The status is set before the body is mapped; if mapping then throws, the catch
			// overwrites both the code and the description with 99 and the exception message.
			response.setErrorCode(new Long(retornoXML.getHeader().getStatus().getCodigo()));
			response.setErrorDescription(retornoXML.getHeader().getStatus().getDescricao());

			// The body is mapped whatever the status code is, so a response with an error status
			// still passes through the helper.
			Veiculo[] lista = commonDAOHelper.createArrayVeiculosReinstalacao(retornoXML.getBody());
			response.setVeiculos(lista);

		} catch (Exception e) {
			// Code 99 is what every method here reports for an exception raised locally, as
			// opposed to a status returned by the DAO.
			response.setErrorCode(new Long("99"));
			response.setErrorDescription("Erro [" + e.getMessage() + "]");
			LoggerUtil.logError(this.getClass(), e);
		} finally {
			// Logging in finally records both the success and the failure response, using the
			// response's string form.
			LoggerUtil.logWarn(this.getClass(), "Response [" + response + "]");
		}

		return response;

	}

	/**
	 * Returns, for the user's client and user id, the vehicles to be removed, grouped into
	 * Contrato objects by the helper.
	 */
	public ListaContratosResponse listarVeiculosRetirada(UsuarioRequest usuario) {

		ListaContratosResponse response = new ListaContratosResponse();
		try {

			BigInteger codCliente = null;

			if (usuario != null) {
				codCliente = new BigInteger(usuario.getCodigoCliente().toString());
			}

			CommonDAO commonDAO = new CommonDAOImpl();
			CommonDAOHelper commonDAOHelper = new CommonDAOHelper();

			RetornoXML retornoXML = commonDAO.consultaVeiculosRetirada(codCliente, usuario.getIdUsuario());

			response.setErrorCode(new Long(retornoXML.getHeader().getStatus().getCodigo()));
			response.setErrorDescription(retornoXML.getHeader().getStatus().getDescricao());

			Contrato[] lista = commonDAOHelper.createArrayContratoVeiculosRetirada(retornoXML.getBody());
			response.setContratos(lista);

		} catch (Exception e) {
			response.setErrorCode(new Long("99"));
			response.setErrorDescription("Erro [" + e.getMessage() + "]");
			LoggerUtil.logError(this.getClass(), e);
		} finally {
			LoggerUtil.logWarn(this.getClass(), "Response [" + response + "]");
		}

		return response;

	}

	/**
	 * Sends one vehicle's data for reinstallation under the given contract and type. veiculo and
	 * usuario are used without null checks, so either being null ends in code 99.
	 */
	public Response submeterVeiculosReinstalacao(Veiculo veiculo, String tipo, Long numeroContratoF, UsuarioRequest usuario) {

		Response response = new Response();

		try {
			VeiculosReinstalacaoDAOImpl impl = new VeiculosReinstalacaoDAOImpl();

			BigInteger codigoClienteB = null;
			String codigoUsuarioB = null;
			BigInteger renavamB = null;
			BigInteger anoFabricacaoB = null;
			BigInteger codigoVeiculoB = null;

			BigInteger codigoMarcaB = null;
			BigInteger codigoModeloB = null;
			BigInteger numeroContratoB = null;
			String veiculoOKms = "";

			String cor = veiculo.getCor();
			String placa = veiculo.getPlaca();
			boolean veiculoOKm = veiculo.isZeroKM();
			String chassi = veiculo.getChassi();

			// The DAO takes the zero-km flag as text: isZeroKM() true becomes "S", false becomes
			// "N".
			if (veiculoOKm == false) {
				veiculoOKms = "N";
			} else {
				veiculoOKms = "S";
			}
			if (usuario.getCodigoCliente() != null) {
				codigoClienteB = new BigInteger(usuario.getCodigoCliente().toString());
			}
			if (usuario.getIdUsuario() != null) {
				codigoUsuarioB = usuario.getIdUsuario().toString();
			}

			if (veiculo.getAnoFabricacao() != null) {
				anoFabricacaoB = new BigInteger(veiculo.getAnoFabricacao().toString());
			}
			if (veiculo.getCodigo() != null) {
				codigoVeiculoB = new BigInteger(veiculo.getCodigo().toString());
			}
			if (veiculo.getCodigoMarca() != null) {
				codigoMarcaB = new BigInteger(veiculo.getCodigoMarca().toString());
			}
			if (veiculo.getCodigoModelo() != null) {
				codigoModeloB = new BigInteger(veiculo.getCodigoModelo().toString());
			}
			// A renavam that is blank after trimming stays null instead of being handed to the
			// BigInteger parser; for example "   " gives null.
			if (veiculo.getRenavan() != null) {
				if (!veiculo.getRenavan().toString().trim().isEmpty()) {
					renavamB = new BigInteger(veiculo.getRenavan().toString());
				}
			}
			if (numeroContratoF != null) {
				numeroContratoB = new BigInteger(numeroContratoF.toString());
			}

			// The arguments are positional: client, user, contract, brand, model, manufacturing
			// year, placa, chassi, cor, renavam, zero-km flag, tipo, vehicle code. Reordering them
			// here changes what the service receives.
			RetornoSubmeterVeiculosReinstalacao retorno = ((VeiculosReinstalacaoDAO) impl).submeterVeiculoReinstalacao(codigoClienteB,
					codigoUsuarioB, numeroContratoB, codigoMarcaB, codigoModeloB, anoFabricacaoB, placa, chassi, cor, renavamB, veiculoOKms, tipo,
					codigoVeiculoB);

			// Only the header status is read from this return; the response carries no other data.
			Long errorCode = new Long(retorno.getHeader().getStatus().getCodigo());
			String errorDesc = retorno.getHeader().getStatus().getDescricao();

			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);

		} catch (Exception e) {
			response.setErrorCode(new Long("99"));
			response.setErrorDescription("Erro [" + e.getMessage() + "]");
			LoggerUtil.logError(this.getClass(), e);
		} finally {
			LoggerUtil.logWarn(this.getClass(), "Response [" + response + "]");
		}

		return response;
	}

	/**
	 * Requests a reinstallation service order for a contract and vehicle, and returns its number
	 * inside an OrdemServico.
	 */
	public OrdemServicoResponse GerarOSReinstalacao(UsuarioRequest usuario, Long numeroContrato, Long codigoVeiculo) {

		OrdemServicoResponse response = new OrdemServicoResponse();
		OrdemServico ordemServico = new OrdemServico();

		try {
			VeiculosReinstalacaoDAOImpl impl = new VeiculosReinstalacaoDAOImpl();

			BigInteger codigoClienteB = null;
			String codigoUsuarioB = null;
			BigInteger codigoVeiculoB = null;
			BigInteger numeroContratoB = null;

			if (usuario.getCodigoCliente() != null) {
				codigoClienteB = new BigInteger(usuario.getCodigoCliente().toString());
			}
			if (numeroContrato != null) {
				numeroContratoB = new BigInteger(numeroContrato.toString());
			}
			if (codigoVeiculo != null) {
				codigoVeiculoB = new BigInteger(codigoVeiculo.toString());
			}
			codigoUsuarioB = usuario.getIdUsuario();

			RetornoGerarOSReinstalacao retorno = ((VeiculosReinstalacaoDAO) impl).GerarOSReinstalacao(codigoClienteB, codigoUsuarioB, numeroContratoB,
					codigoVeiculoB);

			Long errorCode = new Long(retorno.getHeader().getStatus().getCodigo());
			String errorDesc = retorno.getHeader().getStatus().getDescricao();
			String body = retorno.getBody();
			// The body holds the order number as text, for example "12345" gives 12345. An empty
			// body leaves the number unset, though the OrdemServico is still attached. A
			// non-numeric body throws before setOrdemServico runs, so the response then holds only
			// code 99 and no order.
			if (body != null && StringUtils.isNotEmpty(body)) {
				ordemServico.setNumero(Long.valueOf(body));
			}

			response.setOrdemServico(ordemServico);
			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);

		} catch (Exception e) {
			response.setErrorCode(new Long("99"));
			response.setErrorDescription("Erro [" + e.getMessage() + "]");
			LoggerUtil.logError(this.getClass(), e);
		} finally {
			LoggerUtil.logWarn(this.getClass(), "Response [" + response + "]");
		}

		return response;
	}
}
