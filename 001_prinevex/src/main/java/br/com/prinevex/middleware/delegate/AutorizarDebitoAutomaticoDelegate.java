/*
 * Exposes the automatic-debit operations (contractor detail, bank and exclusion-reason lists,
 * registration history, permission submission) as calls that always return a filled response
 * object instead of throwing. Each method turns the caller's identifiers into BigInteger, calls a
 * fresh AutorizarDebitoAutomaticoDAOImpl and copies the service header's status code and
 * description into the response. Only when that code is 0 does an
 * AutorizarDebitoAutomaticoDAOHelper turn the returned body into portal DTOs. Any exception
 * becomes code 99 with the message wrapped as "Erro [...]", and the finished response is always
 * logged.
 */
package br.com.prinevex.middleware.delegate;

import br.com.prinevex.middleware.integration.dao.AutorizarDebitoAutomaticoDAO;
import br.com.prinevex.middleware.integration.dao.helper.AutorizarDebitoAutomaticoDAOHelper;
import br.com.prinevex.middleware.integration.dao.impl.AutorizarDebitoAutomaticoDAOImpl;
import br.com.prinevex.middleware.service.autorizardebito.automatico.detalhe.RetornoContratante;
import br.com.prinevex.middleware.service.autorizardebito.automatico.submeter.permissao.RetornoSubmeterPermissaoDebitoAutomatico;
import br.com.prinevex.middleware.service.dto.RetornoXML;
import br.com.prinevex.portal.common.LoggerUtil;
import br.com.prinevex.portal.integration.dto.HistoricoCadastroDebitoAutomatico;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.ContratanteResponse;
import br.com.prinevex.portal.integration.response.dto.ListaCombosBancoResponse;
import br.com.prinevex.portal.integration.response.dto.ListaCombosResponse;
import br.com.prinevex.portal.integration.response.dto.ListaHistoricoCadastroDebitoAutomaticoResponse;
import br.com.prinevex.portal.integration.response.dto.Response;

import java.math.BigInteger;

import org.apache.commons.lang.StringUtils;

/**
 * Holds no fields, so calls share no state; each method builds its own DAO and helper.
 */
public class AutorizarDebitoAutomaticoDelegate {

	/**
	 * Returns the contractor summary for the user's client code and user id; on a nonzero status
	 * the response carries only the code and description.
	 */
	public ContratanteResponse detalharContratante(UsuarioRequest usuario) {
		ContratanteResponse response = new ContratanteResponse();
		AutorizarDebitoAutomaticoDAO autorizarDebitoAutomaticoDAO = new AutorizarDebitoAutomaticoDAOImpl();
		AutorizarDebitoAutomaticoDAOHelper autorizarDebitoAutomaticoDAOHelper = new AutorizarDebitoAutomaticoDAOHelper();
		try {
			BigInteger codigoCliente = null;
			BigInteger codigoUsuario = null;
			// Numeric ids are converted through their string form, so a Long 123 becomes
			// BigInteger 123; a missing id is sent to the DAO as null rather than rejected here.
			if (usuario.getCodigoCliente() != null) {
				codigoCliente = new BigInteger(usuario.getCodigoCliente().toString());
			}

			if (usuario.getIdUsuario() != null) {
				codigoUsuario = new BigInteger(usuario.getIdUsuario().toString());
			}

			LoggerUtil.logWarn(getClass(), "Executando servico DETALHAR CONTRATANTE");

			RetornoContratante retorno = autorizarDebitoAutomaticoDAO.detalharContratante(codigoCliente, codigoUsuario);
			// The service's status is copied whether or not it signals success, so callers read
			// the outcome from errorCode.
			Long errorCode = new Long(retorno.getHeader().getStatus().getCodigo());
			String errorDesc = retorno.getHeader().getStatus().getDescricao();
			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);

			// errorCode is unboxed for this test; any code other than 0, such as 5, leaves the
			// contratante unset while keeping the service's description.
			if (errorCode == 0) {
				response.setContratante(autorizarDebitoAutomaticoDAOHelper.createContratanteResumido(retorno.getDetalheContratante()));
			}

		} catch (Exception e) {
			// 99 marks a failure inside this method (id conversion, DAO call or helper mapping),
			// and overwrites any status already copied; a null usuario also lands here through a
			// NullPointerException.
			response.setErrorCode(new Long("99"));
			response.setErrorDescription("Erro [" + e.getMessage() + "]");
			LoggerUtil.logError(this.getClass(), e);
		} finally {
			// Runs on success and failure alike, so every call leaves one log line with the final
			// response.
			LoggerUtil.logWarn(this.getClass(), "Response [" + response + "]");
		}
		return response;
	}

	public ListaCombosBancoResponse listarBancos(UsuarioRequest usuario, String descricaoBusca, String formaCobranca) {
		ListaCombosBancoResponse response = new ListaCombosBancoResponse();
		AutorizarDebitoAutomaticoDAO autorizarDebitoAutomaticoDAO = new AutorizarDebitoAutomaticoDAOImpl();
		AutorizarDebitoAutomaticoDAOHelper autorizarDebitoAutomaticoDAOHelper = new AutorizarDebitoAutomaticoDAOHelper();
		try {
			LoggerUtil.logWarn(getClass(), "Executando servico LISTAR BANCOS");

			// Unlike the other methods, the user id is passed as it stands, and the search text
			// and billing form go through untouched.
			RetornoXML retorno = autorizarDebitoAutomaticoDAO.listarBancos(usuario.getIdUsuario(), descricaoBusca, formaCobranca);
			Long errorCode = new Long(retorno.getHeader().getStatus().getCodigo());
			String errorDesc = retorno.getHeader().getStatus().getDescricao();
			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);

			if (errorCode == 0) {
				response.setValues(autorizarDebitoAutomaticoDAOHelper.createArrayBancos(retorno.getBody()));
			}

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
	 * Lists the exclusion reasons for automatic debit; only the user id is sent to the service.
	 */
	public ListaCombosResponse listarMotivosExclusaoDebitoAutomatico(UsuarioRequest usuario) {
		ListaCombosResponse response = new ListaCombosResponse();
		AutorizarDebitoAutomaticoDAO autorizarDebitoAutomaticoDAO = new AutorizarDebitoAutomaticoDAOImpl();
		AutorizarDebitoAutomaticoDAOHelper autorizarDebitoAutomaticoDAOHelper = new AutorizarDebitoAutomaticoDAOHelper();
		try {
			LoggerUtil.logWarn(getClass(), "Executando servico LISTAR MOTIVOS EXCLUSAO DEBITO AUTOMATICO");
			RetornoXML retorno = autorizarDebitoAutomaticoDAO.listarMotivosExclusaoDebitoAutomatico(usuario.getIdUsuario());

			Long errorCode = new Long(retorno.getHeader().getStatus().getCodigo());
			String errorDesc = retorno.getHeader().getStatus().getDescricao();
			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);

			if (errorCode == 0) {
				response.setValues(autorizarDebitoAutomaticoDAOHelper.createArrayMotivosExclusaoDebitoAutomatico(retorno.getBody()));
			}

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
	 * Looks up the automatic-debit registration history by client code; this method does not log
	 * the "Executando servico" line the others write.
	 */
	public ListaHistoricoCadastroDebitoAutomaticoResponse pesquisarHistoricoCadastroDebitoAutomatico(UsuarioRequest usuario) {
		ListaHistoricoCadastroDebitoAutomaticoResponse response = new ListaHistoricoCadastroDebitoAutomaticoResponse();
		AutorizarDebitoAutomaticoDAO autorizarDebitoAutomaticoDAO = new AutorizarDebitoAutomaticoDAOImpl();
		AutorizarDebitoAutomaticoDAOHelper autorizarDebitoAutomaticoDAOHelper = new AutorizarDebitoAutomaticoDAOHelper();
		try {
			BigInteger codigoCliente = null;
			if (usuario.getCodigoCliente() != null) {
				codigoCliente = new BigInteger(usuario.getCodigoCliente().toString());
			}

			RetornoXML retorno = autorizarDebitoAutomaticoDAO.consultarHistoricoCadastroDebitoAutomatico(codigoCliente);

			Long errorCode = new Long(retorno.getHeader().getStatus().getCodigo());
			String errorDesc = retorno.getHeader().getStatus().getDescricao();
			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);

			if (errorCode == 0) {
				// The helper is called only on status 0; otherwise the history array stays unset.
				HistoricoCadastroDebitoAutomatico[] historico = autorizarDebitoAutomaticoDAOHelper.creatArrayHistoricoCadastroDebitoAutomatico(retorno.getBody());
				response.setHistoricoCadastroDebitoAutomatico(historico);
			}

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
	 * Sends an automatic-debit permission request built from the user's ids, channel, operation
	 * type, reason, bank, branch, account and billing form.
	 */
	public Response submeterPermissaoDebitoAutomatico(UsuarioRequest usuario, String canalEntrada, String tipoOperacao, String motivo, Long codigoBanco,
													  Long numeroAgencia, Long numeroContaCorrente, BigInteger formaCobranca) {
		Response response = new Response();
		AutorizarDebitoAutomaticoDAO autorizarDebitoAutomaticoDAO = new AutorizarDebitoAutomaticoDAOImpl();
		try {
			BigInteger codMotivo = null;
			BigInteger codBanco = null;
			// A null or empty motivo is sent as null; a non-numeric one throws
			// NumberFormatException and yields code 99.
			if (StringUtils.isNotEmpty(motivo)) {
				codMotivo = new BigInteger(motivo);
			}

			if (codigoBanco != null) {
				codBanco = BigInteger.valueOf(codigoBanco);
			}

			BigInteger codigoCliente = null;
			if (usuario.getCodigoCliente() != null) {
				codigoCliente = new BigInteger(usuario.getCodigoCliente().toString());
			}

			// numeroAgencia and numeroContaCorrente are turned into strings here, so both must be
			// non-null; a null one reaches the catch and the response gets code 99.
			RetornoSubmeterPermissaoDebitoAutomatico retorno = autorizarDebitoAutomaticoDAO.submeterPermissaoDebitoAutomatico(usuario.getIdUsuario(),
					codigoCliente, canalEntrada, tipoOperacao, codMotivo, codBanco, numeroAgencia.toString(), numeroContaCorrente.toString(), formaCobranca);

			// Only the status is returned; nothing from the service body is mapped.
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
}
