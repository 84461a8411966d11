/*
 * Wraps signal-redirection operations of DirecionarSinalGerenciadorasDAOImpl for the portal:
 * checking vehicles for redirection, validating one vehicle by plate and chassis, listing
 * gerenciadoras by name, submitting a redirection, and querying inadimplencia. Every method
 * creates its DAO and helpers per call, turns the user's client code into BigInteger, calls the
 * DAO, and copies the returned header status code and description into the response. Bodies are
 * mapped through CommonDAOHelper or DirecionarSinalGerenciadorasDAOHelper only when the code is 0,
 * while the submission returns status alone. Any exception becomes code 99 with its message, and
 * each response is logged at warn level in finally.
 */
package br.com.prinevex.middleware.delegate;

import br.com.prinevex.middleware.integration.dao.helper.CommonDAOHelper;
import br.com.prinevex.middleware.integration.dao.helper.DirecionarSinalGerenciadorasDAOHelper;
import br.com.prinevex.middleware.integration.dao.impl.DirecionarSinalGerenciadorasDAOImpl;
import br.com.prinevex.middleware.service.consultar.inadimplencia.ClienteConsultaInadimplenciaDTO;
import br.com.prinevex.middleware.service.consultar.inadimplencia.RetornoConsultaInadimplencia;
import br.com.prinevex.middleware.service.dto.RetornoXML;
import br.com.prinevex.middleware.service.submeter.direcionamento.sinal.RetornoSubmeterDirecionamentoSinal;
import br.com.prinevex.portal.common.LoggerUtil;
import br.com.prinevex.portal.integration.dto.ClienteConsultaInadimplencia;
import br.com.prinevex.portal.integration.dto.Veiculo;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.ClienteConsultaInadimplenciaResponse;
import br.com.prinevex.portal.integration.response.dto.ListaGerenciadorasResponse;
import br.com.prinevex.portal.integration.response.dto.ListaVeiculosResponse;
import br.com.prinevex.portal.integration.response.dto.Response;
import br.com.prinevex.portal.integration.response.dto.VeiculoResponse;

import java.math.BigInteger;

public class DirecionamentoSinalDelegate {

	/**
	 * The vehicle array is first serialized to XML by
	 * DirecionarSinalGerenciadorasDAOHelper.createXml and sent with the client code and user id.
	 */
	public ListaVeiculosResponse consultarVeiculosRedirecionamentoSinal(UsuarioRequest usuario, Veiculo[] veiculos) {
		ListaVeiculosResponse response = new ListaVeiculosResponse();
		try {
			DirecionarSinalGerenciadorasDAOImpl dao = new DirecionarSinalGerenciadorasDAOImpl();
			CommonDAOHelper commonDaoHelper = new CommonDAOHelper();
			DirecionarSinalGerenciadorasDAOHelper daoHelper = new DirecionarSinalGerenciadorasDAOHelper();

			BigInteger codigoCliente = null;
			BigInteger idUsuario = null;

			// A null usuario or a null field leaves the matching argument null instead of
			// throwing; the id is parsed from its string, so non-numeric text throws and yields
			// code 99.
			if ((null != usuario) && (null != usuario.getCodigoCliente())) {
				codigoCliente = new BigInteger(usuario.getCodigoCliente().toString());
			}
			if ((null != usuario) && (null != usuario.getIdUsuario())) {
				idUsuario = new BigInteger(usuario.getIdUsuario());
			}

			RetornoXML retorno = dao.consultarVeiculosRedirecionamentoSinal(codigoCliente, idUsuario,
					daoHelper.createXml(veiculos));
			// The header code is boxed as Long; the check against 0L below unboxes it and compares
			// values, not references.
			Long errorCode = new Long(retorno.getHeader().getStatus().getCodigo());
			String errorDesc = retorno.getHeader().getStatus().getDescricao();

			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);

			// The result body is mapped to vehicles with createArrayVeiculosGerenciadoras only for
			// status 0.
			if (errorCode == 0L) {
				response.setVeiculos(commonDaoHelper.createArrayVeiculosGerenciadoras(retorno.getBody()));
			}
		} catch (Exception e) {
			response.setErrorCode(new Long("99"));
			response.setErrorDescription("Erro [" + e.getMessage() + "]");

			LoggerUtil.logError(getClass(), e);
		} finally {
			LoggerUtil.logWarn(getClass(), "Response [" + response + "]");
		}

		return response;
	}

	/**
	 * Validates a single vehicle given by placa and chassi, both passed to the DAO unchanged, and
	 * on status 0 maps the body with createArrayValidarVeiculo into the response's veiculo.
	 */
	public VeiculoResponse validarVeiculosDirecionamentoSinal(UsuarioRequest usuario, String placa, String chassi) {
		VeiculoResponse response = new VeiculoResponse();
		try {
			DirecionarSinalGerenciadorasDAOImpl dao = new DirecionarSinalGerenciadorasDAOImpl();
			
			CommonDAOHelper commonDaoHelper = new CommonDAOHelper();
			
			BigInteger codigoCliente = null;
			BigInteger idUsuario = null;
			
			// Same null handling as the check method: a missing usuario or field becomes a null
			// argument.
			if (usuario != null && usuario.getCodigoCliente() != null) {
				codigoCliente = new BigInteger(usuario.getCodigoCliente().toString());
			}
			if (usuario != null && usuario.getIdUsuario() != null) {
				idUsuario = new BigInteger(usuario.getIdUsuario());
			}

			RetornoXML retorno = dao.validarVeiculosDirecionamentoDeSinal(codigoCliente, idUsuario, placa, chassi);

			Long errorCode = new Long(retorno.getHeader().getStatus().getCodigo());
			String errorDesc = retorno.getHeader().getStatus().getDescricao();

			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);

			if (errorCode == 0L) {
				response.setVeiculo(commonDaoHelper.createArrayValidarVeiculo(retorno.getBody()));
			}
		} catch (Exception e) {
			response.setErrorCode(new Long("99"));
			response.setErrorDescription("Erro [" + e.getMessage() + "]");

			LoggerUtil.logError(getClass(), e);
		} finally {
			LoggerUtil.logWarn(getClass(), "Response [" + response + "]");
		}
		return response;
	}

	/**
	 * Lists gerenciadoras filtered by nome_gerenciadora, which is passed unchanged; on status 0
	 * the body is mapped with createArrayListaGerenciadora.
	 */
	public ListaGerenciadorasResponse ListaGerenciadoral(UsuarioRequest usuario, String nome_gerenciadora) {
		ListaGerenciadorasResponse response = new ListaGerenciadorasResponse();
		try {
			DirecionarSinalGerenciadorasDAOImpl dao = new DirecionarSinalGerenciadorasDAOImpl();
			
			CommonDAOHelper commonDaoHelper = new CommonDAOHelper();
			
			BigInteger codigoCliente = null;
			BigInteger idUsuario = null;
			
			if (usuario != null && usuario.getCodigoCliente() != null) {
				codigoCliente = new BigInteger(usuario.getCodigoCliente().toString());
			}
			if (usuario != null && usuario.getIdUsuario() != null) {
				idUsuario = new BigInteger(usuario.getIdUsuario());
			}

			RetornoXML retorno = dao.listarGerenciadoras(codigoCliente, idUsuario, nome_gerenciadora);

			Long errorCode = new Long(retorno.getHeader().getStatus().getCodigo());
			String errorDesc = retorno.getHeader().getStatus().getDescricao();

			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);

			if (errorCode == 0L) {
				response.setGerenciadoras(commonDaoHelper.createArrayListaGerenciadora(retorno.getBody()));
			}

		} catch (Exception e) {
			response.setErrorCode(new Long("99"));
			response.setErrorDescription("Erro [" + e.getMessage() + "]");

			LoggerUtil.logError(getClass(), e);
		} finally {
			LoggerUtil.logWarn(getClass(), "Response [" + response + "]");
		}
		return response;
	}

	/**
	 * Submits the redirection for the given vehicles together with the caller's remote IP; unlike
	 * the other methods it returns only the status code and description, with no body mapping.
	 */
	public Response SubmeterDirecionamentoSinal(UsuarioRequest usuario, Veiculo[] veiculos, String ipRemoto) {
		Response response = new Response();
		try {
			DirecionarSinalGerenciadorasDAOImpl dao = new DirecionarSinalGerenciadorasDAOImpl();
			DirecionarSinalGerenciadorasDAOHelper daoHelper = new DirecionarSinalGerenciadorasDAOHelper();
			BigInteger codigoCliente = null;

			if ((null != usuario) && (null != usuario.getCodigoCliente())) {
				codigoCliente = new BigInteger(usuario.getCodigoCliente().toString());
			}

			// The vehicles are serialized with createXmlVeiculosSubmeterDirecionamento, a separate
			// builder from the createXml used when checking vehicles.
			String xmlListaVeiculos = daoHelper.createXmlVeiculosSubmeterDirecionamento(veiculos);

			// Here the user id goes to the DAO as the String from usuario rather than as a
			// BigInteger.
			RetornoSubmeterDirecionamentoSinal retorno = dao.submeterDirecionamentoSinal(codigoCliente,
					usuario.getIdUsuario(), xmlListaVeiculos, ipRemoto);

			Long errorCode = new Long(retorno.getHeader().getStatus().getCodigo());
			String errorDesc = retorno.getHeader().getStatus().getDescricao();

			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);

		} catch (Exception e) {
			response.setErrorCode(new Long("99"));
			response.setErrorDescription("Erro [" + e.getMessage() + "]");

			LoggerUtil.logError(getClass(), e);
		} finally {
			LoggerUtil.logWarn(getClass(), "Response [" + response + "]");
		}
		return response;
	}

	/**
	 * Método responsável por executar a consulta de Inadimplencia.
	 * 
	 * @param usuario
	 *            {@link UsuarioRequest} - Dto com informações do usuário que estará acessando o sistema.
	 * @return {@link ClienteConsultaInadimplenciaResponse} - Dto com as informações do retorno da inadimplencia.
	 * @throws Exception
	 */
	public ClienteConsultaInadimplenciaResponse consultarInadimplencia(UsuarioRequest usuario) throws Exception {

		// Although the method declares throws Exception, its body catches every Exception, so
		// failures reach the caller as code 99 in the response.
		ClienteConsultaInadimplenciaResponse response = new ClienteConsultaInadimplenciaResponse();
		try {
			DirecionarSinalGerenciadorasDAOImpl dao = new DirecionarSinalGerenciadorasDAOImpl();
			DirecionarSinalGerenciadorasDAOHelper direcionarSinalGerenciadorasDAOHelper = new DirecionarSinalGerenciadorasDAOHelper();

			BigInteger codigoCliente = null;
			BigInteger idUsuario = null;

			if ((null != usuario) && (null != usuario.getCodigoCliente())) {
				codigoCliente = new BigInteger(usuario.getCodigoCliente().toString());
			}

			if ((null != usuario) && (null != usuario.getIdUsuario())) {
				idUsuario = new BigInteger(usuario.getIdUsuario());
			}

			// The DAO returns a typed result rather than RetornoXML; its
			// ClienteConsultaInadimplenciaDTO is read only when the status is 0.
			RetornoConsultaInadimplencia retorno = dao.consultaInadimplencia(codigoCliente, idUsuario);

			Long errorCode = new Long(retorno.getHeader().getStatus().getCodigo());
			String errorDesc = retorno.getHeader().getStatus().getDescricao();

			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);

			if (errorCode == 0L) {

				ClienteConsultaInadimplenciaDTO clienteConsultaInadimplenciaDTO = retorno
						.getClienteConsultaInadimplenciaDTO();
				// The service DTO is converted into the portal's ClienteConsultaInadimplencia
				// before being set on the response.
				ClienteConsultaInadimplencia cliente = direcionarSinalGerenciadorasDAOHelper
						.criarClienteConsultaInadimplencia(clienteConsultaInadimplenciaDTO);
				response.setClienteConsultaInadimplencia(cliente);

			}
		} catch (Exception e) {
			// Any exception, including a missing header or status in the result, overwrites the
			// copied status with code 99.
			response.setErrorCode(new Long("99"));
			response.setErrorDescription("Erro [" + e.getMessage() + "]");

			LoggerUtil.logError(getClass(), e);
		} finally {
			LoggerUtil.logWarn(getClass(), "Response [" + response + "]");
		}

		return response;
	}
}
