/*
 * Every public method follows one path. It builds a LoginDAOImpl, calls the matching DAO method
 * and passes the RetornoXML to preencherStatus. Only when that returns true does it give the body
 * to a fresh LoginDAOHelper for the typed payload. Methods with nothing to parse return a plain
 * Response. No exception reaches the caller, because tratarErro absorbs it, and finally logs the
 * response on every path. No state is kept between calls.
 */
package br.com.prinevex.middleware.delegate;

import br.com.prinevex.middleware.integration.dao.LoginDAO;
import br.com.prinevex.middleware.integration.dao.helper.LoginDAOHelper;
import br.com.prinevex.middleware.integration.dao.impl.LoginDAOImpl;
import br.com.prinevex.middleware.service.dto.RetornoXML;
import br.com.prinevex.portal.common.LoggerUtil;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.ListaComunicadosResponse;
import br.com.prinevex.portal.integration.response.dto.Response;
import br.com.prinevex.portal.integration.response.dto.RespostaResponse;
import br.com.prinevex.portal.integration.response.dto.UsuarioResponse;

import java.math.BigInteger;

/**
 * Login, senha, cadastro e avisos do usuario. Cada chamada monta seu DAO e seu helper; o corpo do
 * retorno so e lido com o codigo 0, e qualquer falha vira o codigo 99.
 */
public class LoginDelegate {

	/**
	 * All five strings go to the DAO unchanged. The user object is set only on code 0; on any
	 * other code it is never set.
	 */
	public UsuarioResponse autenticarUsuario(String usuario, String login, String senha, String tipoUsuario, String jSessionID) {
		UsuarioResponse response = new UsuarioResponse();
		try {
			LoginDAO dao = new LoginDAOImpl();
			RetornoXML retorno = dao.autenticarUsuario(usuario, login, senha, tipoUsuario, jSessionID);

			if (preencherStatus(response, retorno)) {
				response.setUsuario(new LoginDAOHelper().createUsuario(retorno.getBody()));
			}
		} catch (Exception e) {
			tratarErro(response, e);
		} finally {
			LoggerUtil.logWarn(getClass(), "Response [" + response + "]");
		}
		return response;
	}

	public Response recuperarSenha(String usuario, String login, String email) {
		Response response = new Response();
		try {
			LoginDAO dao = new LoginDAOImpl();
			// The boolean from preencherStatus is ignored because there is no body to read, so the
			// code and description alone carry the outcome.
			preencherStatus(response, dao.recuperarSenha(usuario, login, email));
		} catch (Exception e) {
			tratarErro(response, e);
		} finally {
			LoggerUtil.logWarn(getClass(), "Response [" + response + "]");
		}
		return response;
	}

	public RespostaResponse novoCadastro(String nome, Long numCpfCnpj, String email, String telefone, String chassi,
			Integer anoFabricacao, String cor, String placa, Long cpfAutorizado, String telefoneAutorizado) {
		RespostaResponse response = new RespostaResponse();
		try {
			// O documento e o ano seguem como numeros; um valor ausente dispara a excecao e o codigo 99.
			BigInteger numCpfCnpjB = new BigInteger(numCpfCnpj.toString());
			BigInteger anoFabricacaoB = new BigInteger(anoFabricacao.toString());
			// The authorized CPF is optional and is passed as null when it is absent.
			BigInteger cpfAutorizadoB = cpfAutorizado != null ? new BigInteger(cpfAutorizado.toString()) : null;

			LoginDAO dao = new LoginDAOImpl();
			RetornoXML retorno = dao.novoCadastro(nome, numCpfCnpjB, email, telefone, chassi, anoFabricacaoB, cor, placa,
					cpfAutorizadoB, telefoneAutorizado);

			if (preencherStatus(response, retorno)) {
				response.setResposta(new LoginDAOHelper().createResposta(retorno.getBody()));
			}
		} catch (Exception e) {
			tratarErro(response, e);
		} finally {
			LoggerUtil.logWarn(getClass(), "Response [" + response + "]");
		}
		return response;
	}

	public Response alterarSenha(UsuarioRequest usuarioRequest, String usuario, String login, String senhaAtual,
			String novaSenha, String novaSenhaConf) {
		Response response = new Response();
		try {
			LoginDAO dao = new LoginDAOImpl();
			// The client code and user id come from the logged-in request, while usuario and login
			// are separate arguments. The new password and its confirmation are both passed on,
			// with no comparison between them here.
			preencherStatus(response, dao.alterarSenha(codigoCliente(usuarioRequest), usuarioRequest.getIdUsuario(), usuario,
					login, senhaAtual, novaSenha, novaSenhaConf));
		} catch (Exception e) {
			tratarErro(response, e);
		} finally {
			LoggerUtil.logWarn(getClass(), "Response [" + response + "]");
		}
		return response;
	}

	public Response submeterHashSessao(UsuarioRequest usuario, String jSessionID) {
		Response response = new Response();
		try {
			LoginDAO dao = new LoginDAOImpl();
			// A null usuario throws NullPointerException inside codigoCliente, which the catch
			// reports as error 99.
			preencherStatus(response, dao.submeterHashSessao(codigoCliente(usuario), usuario.getIdUsuario(), jSessionID));
		} catch (Exception e) {
			tratarErro(response, e);
		} finally {
			LoggerUtil.logWarn(getClass(), "Response [" + response + "]");
		}
		return response;
	}

	public Response submeterEmailNFe(UsuarioRequest usuario, String emailNFe) {
		Response response = new Response();
		try {
			LoginDAO dao = new LoginDAOImpl();
			// The e-mail is passed on as given, and the result carries only the status.
			preencherStatus(response, dao.submeterEmailNFe(codigoCliente(usuario), usuario.getIdUsuario(), emailNFe));
		} catch (Exception e) {
			tratarErro(response, e);
		} finally {
			LoggerUtil.logWarn(getClass(), "Response [" + response + "]");
		}
		return response;
	}

	public RespostaResponse recuperarMensagemPendenciasFinanceiras(UsuarioRequest usuario) {
		RespostaResponse response = new RespostaResponse();
		try {
			LoginDAO dao = new LoginDAOImpl();
			RetornoXML retorno = dao.recuperarMensagemPendenciasFinanceiras(codigoCliente(usuario), usuario.getIdUsuario());

			// The body is parsed with createResposta, the same helper method that novoCadastro
			// uses.
			if (preencherStatus(response, retorno)) {
				response.setResposta(new LoginDAOHelper().createResposta(retorno.getBody()));
			}
		} catch (Exception e) {
			tratarErro(response, e);
		} finally {
			LoggerUtil.logWarn(getClass(), "Response [" + response + "]");
		}
		return response;
	}

	public ListaComunicadosResponse recuperarComunicados(UsuarioRequest usuario) {
		ListaComunicadosResponse response = new ListaComunicadosResponse();
		try {
			LoginDAO dao = new LoginDAOImpl();
			RetornoXML retorno = dao.recuperarComunicados(codigoCliente(usuario), usuario.getIdUsuario());

			if (preencherStatus(response, retorno)) {
				// The notice list is built from the body only on code 0; otherwise it is never
				// set.
				response.setComunicados(new LoginDAOHelper().createArrayComunicados(retorno.getBody()));
			}
		} catch (Exception e) {
			tratarErro(response, e);
		} finally {
			LoggerUtil.logWarn(getClass(), "Response [" + response + "]");
		}
		return response;
	}

	private BigInteger codigoCliente(UsuarioRequest usuario) {
		// Converts through toString, so any numeric code works. A null code stays null instead of
		// failing, so the DAO receives null.
		return usuario.getCodigoCliente() != null ? new BigInteger(usuario.getCodigoCliente().toString()) : null;
	}

	/**
	 * Copia o status do retorno para o response; verdadeiro quando o codigo e 0.
	 */
	private boolean preencherStatus(Response response, RetornoXML retorno) {
		// The code is parsed from text: "0" gives 0 and a true result, while a non-numeric code
		// throws NumberFormatException, which the caller's catch turns into 99. The code and
		// description are set before the check, so a non-zero reply still reaches the caller with
		// the middleware's own description.
		Long errorCode = new Long(retorno.getHeader().getStatus().getCodigo());
		response.setErrorCode(errorCode);
		response.setErrorDescription(retorno.getHeader().getStatus().getDescricao());
		// == 0L unboxes the Long and compares the value.
		return errorCode == 0L;
	}

	private void tratarErro(Response response, Exception e) {
		// This replaces any code already set by preencherStatus, so a helper failure after a
		// code-0 header reports 99. Concatenation prints "Erro [null]" when the exception has no
		// message.
		response.setErrorCode(new Long("99"));
		response.setErrorDescription("Erro [" + e.getMessage() + "]");
		LoggerUtil.logError(getClass(), e);
	}
}
