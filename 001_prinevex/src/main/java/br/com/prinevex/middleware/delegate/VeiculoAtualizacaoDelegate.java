/*
 * Handles vehicles whose data is out of date (veiculos desatualizados): it lists the reasons,
 * lists the vehicles, submits reasons for chosen vehicles and queries grace periods (carência) per
 * contract. Each method builds its own DAO and helper, converts the user's client code and id into
 * BigInteger, calls one DAO method and copies the reply's status code and description. On code 0,
 * a helper maps the body into portal objects. In two methods a string argument chooses which
 * helper mapping is used. Exceptions become code 99, and every response is logged in finally.
 */
package br.com.prinevex.middleware.delegate;

import br.com.prinevex.middleware.integration.dao.helper.VeiculoAtualizacaoDAOHelper;
import br.com.prinevex.middleware.integration.dao.impl.VeiculoAtualizacaoDAOImpl;
import br.com.prinevex.middleware.service.dto.RetornoXML;
import br.com.prinevex.middleware.service.submeter.motivo.veiculo.desatualizado.RetornoSubmeterMotivoVeiculoDesatualizado;
import br.com.prinevex.portal.common.LoggerUtil;
import br.com.prinevex.portal.integration.dto.Veiculo;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.ListaContratosResponse;
import br.com.prinevex.portal.integration.response.dto.ListaMotivoVeiculosDesatualizadosResponse;
import br.com.prinevex.portal.integration.response.dto.ListaVeiculosResponse;
import br.com.prinevex.portal.integration.response.dto.Response;

import java.math.BigInteger;

/**
 * Has no fields, so instances keep no state between calls.
 */
public class VeiculoAtualizacaoDelegate {
	
	/**
	 * A null usuario throws on the first getter and is reported as code 99, as in every method
	 * here.
	 */
	public ListaMotivoVeiculosDesatualizadosResponse consultarMotivosVeiculosDesatualizados(UsuarioRequest usuario){
		
		ListaMotivoVeiculosDesatualizadosResponse responseMotivosVeiculosDesatualizados = new ListaMotivoVeiculosDesatualizadosResponse();
		
		try {
			
			VeiculoAtualizacaoDAOImpl impl = new VeiculoAtualizacaoDAOImpl();
			VeiculoAtualizacaoDAOHelper veiculoAtualizacaoDaoHelper = new VeiculoAtualizacaoDAOHelper();
			
			BigInteger codigoUsuario = null;
			BigInteger codigoClienteB = null;
			
			if (usuario.getCodigoCliente() != null) {
				codigoClienteB = new BigInteger(usuario.getCodigoCliente().toString());
			}
			
			if (usuario.getIdUsuario() != null) {
				// The id goes through toString before parsing, so it must read as decimal digits.
				codigoUsuario = new BigInteger(usuario.getIdUsuario().toString());
			}
			
			RetornoXML retornoXML = impl.consultarMotivosVeiculosDesatualizados(codigoClienteB, codigoUsuario);		
			
			Long errorCode = new Long(retornoXML.getHeader().getStatus().getCodigo());
			String errorDesc = retornoXML.getHeader().getStatus().getDescricao();

			responseMotivosVeiculosDesatualizados.setErrorCode(errorCode);
			responseMotivosVeiculosDesatualizados.setErrorDescription(errorDesc);
			
			if (errorCode == 0) {
				responseMotivosVeiculosDesatualizados.setMotivos(veiculoAtualizacaoDaoHelper.createArrayMotivosVeiculosDesatualizados(retornoXML.getBody()));
			}
			
		} catch (Exception e) {
			responseMotivosVeiculosDesatualizados.setErrorCode(new Long("99"));
			responseMotivosVeiculosDesatualizados.setErrorDescription("Erro [" + e.getMessage() + "]");
			LoggerUtil.logError(getClass(), e);
		} finally {
			LoggerUtil.logWarn(getClass(), "Response [" + responseMotivosVeiculosDesatualizados + "]");
		}

		return responseMotivosVeiculosDesatualizados;
		
	}
	
	public ListaVeiculosResponse consultaVeiculosDesatualizados(UsuarioRequest usuario,
			String periodo) {
		
		ListaVeiculosResponse responseVeiculosDesatualizados = new ListaVeiculosResponse();

		try {

			VeiculoAtualizacaoDAOImpl impl = new VeiculoAtualizacaoDAOImpl();
			VeiculoAtualizacaoDAOHelper veiculoAtualizacaoDaoHelper = new VeiculoAtualizacaoDAOHelper();

			BigInteger codigoUsuario = null;
			BigInteger codigoClienteB = null;
			BigInteger periodoHistorico = null;
			
			if (usuario.getCodigoCliente() != null) {
				codigoClienteB = new BigInteger(usuario.getCodigoCliente()
						.toString());
			}

			if (usuario.getIdUsuario() != null) {
				codigoUsuario = new BigInteger(usuario.getIdUsuario()
						.toString());
			}
			
			// periodo must be decimal digits: null or "abc" throws here, before any DAO call, and
			// is reported as 99. The DAO itself receives the original string.
			periodoHistorico = new BigInteger(periodo
					.toString());
			
			String periodoH = periodo;
		
			RetornoXML retornoXML = impl.consultarVeiculosDesatualizados(
					codigoClienteB, codigoUsuario, periodo);

			Long errorCode = new Long(retornoXML.getHeader().getStatus()
					.getCodigo());
			String errorDesc = retornoXML.getHeader().getStatus()
					.getDescricao();

			responseVeiculosDesatualizados.setErrorCode(errorCode);
			responseVeiculosDesatualizados.setErrorDescription(errorDesc);
			
			if (errorCode == 0) {
				// Plain string equality chooses the mapping: "0" uses the current-vehicles
				// mapping, and any other text, such as "6" or "00", uses the history mapping.
				if (periodoH.equals("0")){
					responseVeiculosDesatualizados
					.setVeiculos(veiculoAtualizacaoDaoHelper
							.createArrayVeiculosDesatualizados(retornoXML
									.getBody()));
				} else {
					responseVeiculosDesatualizados
					.setVeiculos(veiculoAtualizacaoDaoHelper
							.createArrayVeiculosDesatualizadosHistorico(retornoXML
									.getBody()));
				}
					
			}

		} catch (Exception e) {
			responseVeiculosDesatualizados.setErrorCode(new Long("99"));
			responseVeiculosDesatualizados.setErrorDescription("Erro ["
					+ e.getMessage() + "]");
			LoggerUtil.logError(getClass(), e);
		} finally {
			LoggerUtil.logWarn(getClass(), "Response ["
					+ responseVeiculosDesatualizados + "]");
		}

		return responseVeiculosDesatualizados;
	}

	/**
	 * Builds a ListaVeiculosResponse but returns it as a Response; only the status code and
	 * description are set, and no vehicle list is filled.
	 */
	public Response atualizarVeiculosDesatualizados(UsuarioRequest usuario,
			Veiculo[] veiculos, String dataInicial) {
		
		ListaVeiculosResponse responseVeiculosDesatualizados = new ListaVeiculosResponse();

		try {

			VeiculoAtualizacaoDAOImpl impl = new VeiculoAtualizacaoDAOImpl();
			VeiculoAtualizacaoDAOHelper veiculoAtualizacaoDaoHelper = new VeiculoAtualizacaoDAOHelper();

			BigInteger codigoUsuario = null;
			BigInteger codigoClienteB = null;

			if (usuario.getCodigoCliente() != null) {
				codigoClienteB = new BigInteger(usuario.getCodigoCliente()
						.toString());
			}

			if (usuario.getIdUsuario() != null) {
				codigoUsuario = new BigInteger(usuario.getIdUsuario()
						.toString());
			}

			// The vehicles are turned into XML by the helper before the DAO call, so if that step
			// throws, nothing is submitted and the caller gets 99.
			RetornoSubmeterMotivoVeiculoDesatualizado retorno = 
					impl.submeterMotivoVeiculoDesatualizado(codigoClienteB, codigoUsuario, veiculoAtualizacaoDaoHelper.createXMLVeiculos(veiculos));

			Long errorCode = new Long(retorno.getHeader().getStatus()
					.getCodigo());
			String errorDesc = retorno.getHeader().getStatus()
					.getDescricao();
			responseVeiculosDesatualizados.setErrorCode(errorCode);
			responseVeiculosDesatualizados.setErrorDescription(errorDesc);
			
			if (errorCode == 0) {
				
			}

		} catch (Exception e) {
			responseVeiculosDesatualizados.setErrorCode(new Long("99"));
			responseVeiculosDesatualizados.setErrorDescription("Erro ["
					+ e.getMessage() + "]");
			LoggerUtil.logError(getClass(), e);
		} finally {
			LoggerUtil.logWarn(getClass(), "Response ["
					+ responseVeiculosDesatualizados + "]");
		}

		return responseVeiculosDesatualizados;
	}

	public ListaContratosResponse consultarPeriodoCarencia(UsuarioRequest usuario,
			String tipoConsulta){
		
		ListaContratosResponse responseVeiculosDesatualizados = new ListaContratosResponse();

		try {

			VeiculoAtualizacaoDAOImpl impl = new VeiculoAtualizacaoDAOImpl();
			VeiculoAtualizacaoDAOHelper veiculoAtualizacaoDaoHelper = new VeiculoAtualizacaoDAOHelper();

			BigInteger codigoUsuario = null;
			BigInteger codigoClienteB = null;

			if (usuario.getCodigoCliente() != null) {
				codigoClienteB = new BigInteger(usuario.getCodigoCliente()
						.toString());
			}

			if (usuario.getIdUsuario() != null) {
				codigoUsuario = new BigInteger(usuario.getIdUsuario()
						.toString());
			}
			
			// Only the client code and tipoConsulta reach the DAO.
			RetornoXML retornoXML = impl.consultarPeriodoCarencia(
					codigoClienteB, tipoConsulta);

			Long errorCode = new Long(retornoXML.getHeader().getStatus()
					.getCodigo());
			String errorDesc = retornoXML.getHeader().getStatus()
					.getDescricao();

			responseVeiculosDesatualizados.setErrorCode(errorCode);
			responseVeiculosDesatualizados.setErrorDescription(errorDesc);
			
			if (errorCode == 0) {
				// Case-sensitive "C" selects the full grace-period mapping, and any other value
				// selects the partial one. A null tipoConsulta throws only here, after the DAO
				// call, and 99 replaces the status that was copied.
				if (tipoConsulta.equals("C")){
					responseVeiculosDesatualizados
					.setContratos(veiculoAtualizacaoDaoHelper
							.consultarPeriodoCarencia(retornoXML
									.getBody()));
				} else {
					responseVeiculosDesatualizados
					.setContratos(veiculoAtualizacaoDaoHelper
							.consultarPeriodoCarenciaParcial(retornoXML
									.getBody()));
				}
			
			}

		} catch (Exception e) {
			// Same fallback as the other methods: the caught exception's message goes into the
			// description, and the exception itself is logged.
			responseVeiculosDesatualizados.setErrorCode(new Long("99"));
			responseVeiculosDesatualizados.setErrorDescription("Erro ["
					+ e.getMessage() + "]");
			LoggerUtil.logError(getClass(), e);
		} finally {
			LoggerUtil.logWarn(getClass(), "Response ["
					+ responseVeiculosDesatualizados + "]");
		}

		return responseVeiculosDesatualizados;
	}
	
	


	
	
}
