/*
 * Passes survey requests from the portal to RealizarPesquisaSatisfacaoDAO and copies the DAO's
 * header status into portal response objects. Each public method converts the user's client and
 * user codes to BigInteger and creates a fresh DAO. It then copies the returned status code and
 * description into the response. The two read methods also turn the body into a form, but only
 * when the code is 0. Any exception, including one from a null usuario or a null DAO result,
 * becomes code 99 with the message wrapped as "Erro [...]". Every response is logged at warn level
 * in a finally block before it is returned.
 */
package br.com.prinevex.middleware.delegate;

import br.com.prinevex.middleware.integration.dao.RealizarPesquisaSatisfacaoDAO;
import br.com.prinevex.middleware.integration.dao.helper.CommonDAOHelper;
import br.com.prinevex.middleware.integration.dao.helper.FormularioSatisfacaoDAOHelper;
import br.com.prinevex.middleware.integration.dao.helper.RealizarPesquisaOpiniaoDAOHelper;
import br.com.prinevex.middleware.integration.dao.impl.RealizarPesquisaSatisfacaoDAOImpl;
import br.com.prinevex.middleware.service.dto.RetornoXML;
import br.com.prinevex.middleware.service.pesquisa.estrutura.RetornoConsultarEstruturaPesquisa;
import br.com.prinevex.middleware.service.pesquisa.resposta.RetornoSubmeterRespostaPesquisa;
import br.com.prinevex.middleware.service.pesquisa.satisfacao.RetornoSubmeterPesquisaSatisfacao;
import br.com.prinevex.portal.common.LoggerUtil;
import br.com.prinevex.portal.integration.dto.Formulario;
import br.com.prinevex.portal.integration.dto.FormularioSatisfacao;
import br.com.prinevex.portal.integration.dto.FormularioSatisfacaoResposta;
import br.com.prinevex.portal.integration.dto.Pergunta;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.FormularioResponse;
import br.com.prinevex.portal.integration.response.dto.FormularioSatisfacaoResponse;
import br.com.prinevex.portal.integration.response.dto.Response;

import java.math.BigInteger;

public class RealizarPesquisaSatisfacaoDelegate {

	/**
	 * Lists the survey questions for the user by calling listarPesquisaSatisfacao. On status 0,
	 * the body questions built by CommonDAOHelper.createArrayPerguntas are wrapped in a
	 * Formulario. On any other status, the response carries only the code and description and no
	 * form is set.
	 */
	public FormularioResponse listarPesquisaOpiniao(UsuarioRequest usuario) {

		FormularioResponse response = new FormularioResponse();

		try {

			RealizarPesquisaSatisfacaoDAO realizarPesquisaSatisfcaoDAO = new RealizarPesquisaSatisfacaoDAOImpl();
			CommonDAOHelper commonDAOHelper = new CommonDAOHelper();
			Formulario formulario = null;
			BigInteger codigoCliente = null;
			BigInteger codigoUsuario = null;
			RetornoXML retorno = null;
			Long errorCode;
			String errorDesc;

			// A null client or user code is sent to the DAO as null, not rejected. Going through
			// toString lets any numeric wrapper convert, but text that is not an integer throws
			// NumberFormatException and ends as code 99.
			if (usuario.getCodigoCliente() != null) {
				codigoCliente = new BigInteger(usuario.getCodigoCliente().toString());
			}
			if (usuario.getIdUsuario() != null) {
				codigoUsuario = new BigInteger(usuario.getIdUsuario().toString());
			}

			retorno = realizarPesquisaSatisfcaoDAO.listarPesquisaSatisfacao(codigoCliente, codigoUsuario);

			errorCode = new Long(retorno.getHeader().getStatus().getCodigo());
			errorDesc = retorno.getHeader().getStatus().getDescricao();
			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);

			// errorCode is a Long compared with a long literal, so it is unboxed and compared by
			// value. For example, status 0 builds the form, while status 5 returns only the header
			// status.
			if (errorCode == 0L) {
				formulario = new Formulario();
				formulario.setPerguntas(commonDAOHelper.createArrayPerguntas(retorno.getBody()));
				response.setFormulario(formulario);
			}
		} catch (Exception e) {
			// e.getMessage() can be null, for example for a NullPointerException, which gives the
			// description "Erro [null]".
			response.setErrorCode(new Long("99"));
			response.setErrorDescription("Erro [" + e.getMessage() + "]");
			LoggerUtil.logError(getClass(), e);
		} finally {
			LoggerUtil.logWarn(getClass(), "Response [" + response + "]");
		}
		return response;
	}

	/**
	 * Sends opinion-survey answers. RealizarPesquisaOpiniaoDAOHelper turns the Pergunta array into
	 * XML for the DAO, and only the header status is copied back because there is no body to map.
	 */
	public Response submetePesquisaSatisfacao(UsuarioRequest usuario, Pergunta[] respostas) {
		Response response = new Response();
		try {

			RealizarPesquisaSatisfacaoDAO realizarPesquisaSatisfcaoDAO = new RealizarPesquisaSatisfacaoDAOImpl();
			RealizarPesquisaOpiniaoDAOHelper realizarPesquisaOpiniaoDAOHelper = new RealizarPesquisaOpiniaoDAOHelper();
			BigInteger codigoCliente = null;
			BigInteger codigoUsuario = null;
			RetornoSubmeterPesquisaSatisfacao retorno = null;
			Long errorCode;
			String errorDesc;

			if (usuario.getCodigoCliente() != null) {
				codigoCliente = new BigInteger(usuario.getCodigoCliente().toString());
			}
			if (usuario.getIdUsuario() != null) {
				codigoUsuario = new BigInteger(usuario.getIdUsuario().toString());
			}

			// The XML is built inside the try, so a failure while converting the answers skips the
			// DAO call and also ends as code 99.
			retorno = realizarPesquisaSatisfcaoDAO.submetePesquisaSatisfacao(codigoCliente, codigoUsuario, realizarPesquisaOpiniaoDAOHelper.createXmlRespostas(respostas));

			errorCode = new Long(retorno.getHeader().getStatus().getCodigo());
			errorDesc = retorno.getHeader().getStatus().getDescricao();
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
	 * Fetches one questionnaire's structure, chosen by codigoControleQuestionario and the origem
	 * flag, which is passed on unchanged. On status 0, FormularioSatisfacaoDAOHelper converts the
	 * body into a FormularioSatisfacao.
	 */
	public FormularioSatisfacaoResponse consultarEstruturaPesquisa(UsuarioRequest usuario, BigInteger codigoControleQuestionario, String origem ) {

		LoggerUtil.logWarn(getClass(), "BEGIN - consultarEstruturaPesquisa()");
		
		FormularioSatisfacaoResponse response = null;
		RealizarPesquisaSatisfacaoDAO realizarPesquisaSatisfcaoDAO = null;
		FormularioSatisfacaoDAOHelper daoHelper = new FormularioSatisfacaoDAOHelper();
		FormularioSatisfacao formulario = null;
		RetornoConsultarEstruturaPesquisa retorno = null;
		BigInteger codigoCliente = null;
		BigInteger codigoUsuario = null;
		BigInteger codigoCtrlQuest = null;
		String indOrigem = origem;
		Long errorCode;
		String errorDesc;

		try {

			// The response is created first inside the try, ahead of the steps that can fail, so
			// the catch block has an object to set code 99 on.
			response = new FormularioSatisfacaoResponse();

			realizarPesquisaSatisfcaoDAO = new RealizarPesquisaSatisfacaoDAOImpl();

			if (usuario.getCodigoCliente() != null) {
				codigoCliente = new BigInteger(usuario.getCodigoCliente().toString());
			}
			if (usuario.getIdUsuario() != null) {
				codigoUsuario = new BigInteger(usuario.getIdUsuario().toString());
			}

			if (codigoControleQuestionario != null) {
				codigoCtrlQuest = new BigInteger(codigoControleQuestionario.toString());
			}

			LoggerUtil.logWarn(getClass(), "Realizando Consulta Pesquisa Satisfação.");
			retorno = realizarPesquisaSatisfcaoDAO.consultarEstruturaPesquisa(codigoCliente, codigoUsuario, codigoCtrlQuest, indOrigem);
			// This message is logged as soon as the DAO returns, before its status code is read,
			// so it also appears for nonzero codes.
			LoggerUtil.logWarn(getClass(), "Pesquisa Satisfação realizada com sucesso.");

			errorCode = new Long(retorno.getHeader().getStatus().getCodigo());
			errorDesc = retorno.getHeader().getStatus().getDescricao();
			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);

			if (errorCode == 0L) {
				LoggerUtil.logWarn(getClass(), "Realizando formatação dos dados recebidos.");
				formulario = daoHelper.getFormularioSatisfacao(retorno.getBody());
				LoggerUtil.logWarn(getClass(), "Formatação realizada com sucesso.");
				response.setFormulario(formulario);
			}

		} catch (Exception e) {
			response.setErrorCode(new Long("99"));
			response.setErrorDescription("Erro [" + e.getMessage() + "]");
			LoggerUtil.logError(getClass(), e);
		} finally {
			LoggerUtil.logWarn(getClass(), "Response [" + response + "]");
			LoggerUtil.logWarn(getClass(), "END - consultarEstruturaPesquisa()");
		}

		return response;
	}

	/**
	 * A null usuario skips the DAO call, so retorno stays null and reading its header throws; the
	 * catch then reports it as code 99.
	 */
	public Response submeterRespostaPesquisa(UsuarioRequest usuario, FormularioSatisfacaoResposta formulario) {

		LoggerUtil.logWarn(getClass(), "Iniciando método submeterRespostaPesquisa()");

		RealizarPesquisaSatisfacaoDAO realizarPesquisaSatisfcaoDAO = null;
		BigInteger codigoCliente = null;
		BigInteger codigoUsuario = null;
		BigInteger codigoControleQuestionario = null;
		String xmlRespostas = "";
		FormularioSatisfacaoDAOHelper daoHelper = null;
		Response response = new Response();
		RetornoSubmeterRespostaPesquisa retorno = null;

		Long errorCode;
		String errorDesc;
		
		try {

			if (null != usuario) {

				daoHelper = new FormularioSatisfacaoDAOHelper();

				// Parse errors are only logged here. A non-numeric client, user or questionnaire
				// code stays null, and the submission still goes ahead with the other values.
				try {

					if (null != usuario.getCodigoCliente() && !"".equals(usuario.getCodigoCliente())) {
						codigoCliente = new BigInteger(usuario.getCodigoCliente().toString());
					}

					if (null != usuario.getIdUsuario() && !"".equals(usuario.getIdUsuario())) {
						codigoUsuario = new BigInteger(usuario.getIdUsuario());
					}

					// A null formulario is tolerated at this point: the questionnaire code stays
					// null and the form is still passed to getStringXmlRespostaPesquisa below.
					if (null != formulario && null != formulario.getCodigoControleQuestionario() && !"".equals(formulario.getCodigoControleQuestionario())) {
						codigoControleQuestionario = new BigInteger(formulario.getCodigoControleQuestionario().toString());
					}

				} catch (NumberFormatException nfe) {
					LoggerUtil.logError(getClass(), nfe);
				}

				// The answers XML is built outside the inner catch, so an exception from the
				// helper skips the DAO call and is reported by the outer catch as code 99.
				xmlRespostas = daoHelper.getStringXmlRespostaPesquisa(formulario);

				realizarPesquisaSatisfcaoDAO = new RealizarPesquisaSatisfacaoDAOImpl();
				LoggerUtil.logWarn(getClass(), "Submetendo pesquisa.");
				retorno = realizarPesquisaSatisfcaoDAO.submeterRespostaPesquisa(codigoCliente, codigoUsuario, codigoControleQuestionario, xmlRespostas);
				LoggerUtil.logWarn(getClass(), "Pesquisa submetida.");
			}

			errorCode = new Long(retorno.getHeader().getStatus().getCodigo());
			errorDesc = retorno.getHeader().getStatus().getDescricao();
			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);

		} catch (Exception e) {
			response.setErrorCode(new Long("99"));
			response.setErrorDescription("Erro [" + e.getMessage() + "]");
			LoggerUtil.logError(getClass(), e);
		} finally {
			LoggerUtil.logWarn(getClass(), "Response [" + response + "]");
		}
		
		// This runs after the finally block on both the success and the error path, because the
		// catch does not rethrow.
		LoggerUtil.logWarn(getClass(), "Finalizando método submeterRespostaPesquisa()");
		
		return response;
	}

}
