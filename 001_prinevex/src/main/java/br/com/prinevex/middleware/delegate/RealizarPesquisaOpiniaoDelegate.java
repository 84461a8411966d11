/*
 * Serves the opinion survey flow for a logged-in user: fetching the question form, checking
 * whether the survey should be shown, and submitting answers. Each method converts the client code
 * and user id to BigInteger through their text form and calls the RealizarPesquisaOpiniaoDAO
 * interface, backed by RealizarPesquisaOpiniaoDAOImpl. It then copies the reply's header status
 * into the response. The payload is read only when the code is 0; an exception becomes code 99
 * with its message, and the resulting response is logged at warn level before return.
 */
package br.com.prinevex.middleware.delegate;

import br.com.prinevex.middleware.integration.dao.RealizarPesquisaOpiniaoDAO;
import br.com.prinevex.middleware.integration.dao.helper.CommonDAOHelper;
import br.com.prinevex.middleware.integration.dao.helper.RealizarPesquisaOpiniaoDAOHelper;
import br.com.prinevex.middleware.integration.dao.impl.RealizarPesquisaOpiniaoDAOImpl;
import br.com.prinevex.middleware.service.dto.RetornoXML;
import br.com.prinevex.middleware.service.pesquisa.opiniao.RetornoSubmeterPesquisaOpiniao;
import br.com.prinevex.middleware.service.pesquisa.opiniao.RetornoVerificadorPesquisa;
import br.com.prinevex.middleware.service.pesquisa.opiniao.VerificadorPesquisa;
import br.com.prinevex.portal.common.LoggerUtil;
import br.com.prinevex.portal.integration.dto.Formulario;
import br.com.prinevex.portal.integration.dto.Pergunta;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.FormularioResponse;
import br.com.prinevex.portal.integration.response.dto.Response;

import java.math.BigInteger;

public class RealizarPesquisaOpiniaoDelegate {
  
  /**
   * Returns the survey questions wrapped in a new Formulario; when the status is nonzero the form
   * is left unset on the response.
   */
  public FormularioResponse listarPesquisaOpiniao (UsuarioRequest usuario) {
    
    FormularioResponse response = new FormularioResponse();

    try {
      RealizarPesquisaOpiniaoDAO realizarPesquisaOpiniaoDAO = new RealizarPesquisaOpiniaoDAOImpl();
      CommonDAOHelper commonDAOHelper = new CommonDAOHelper();
      
      Formulario formulario = null;
      BigInteger codigoCliente = null;
      BigInteger codigoUsuario = null;
      
      // Null codes pass through as null BigIntegers; non-numeric text would throw
      // NumberFormatException and end as code 99.
      if (usuario.getCodigoCliente() != null) { 
        codigoCliente = new BigInteger(usuario.getCodigoCliente().toString());
      }
      if (usuario.getIdUsuario() != null) {
        codigoUsuario = new BigInteger(usuario.getIdUsuario().toString());
      }
      
      RetornoXML retorno = realizarPesquisaOpiniaoDAO.listarPesquisaOpiniao(codigoCliente, codigoUsuario);
      
      Long errorCode = new Long(retorno.getHeader().getStatus().getCodigo());
      String errorDesc = retorno.getHeader().getStatus().getDescricao();
      response.setErrorCode(errorCode);
      response.setErrorDescription(errorDesc);
      
      if (errorCode == 0) {

        formulario = new Formulario();
        // CommonDAOHelper parses the body XML into the question array attached to the form.
        formulario.setPerguntas(commonDAOHelper.createArrayPerguntas(retorno.getBody()));
        response.setFormulario(formulario);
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
   * Reports through exibirPesquisa whether the survey should be displayed to this user; no
   * questions are loaded here.
   */
  public FormularioResponse verificaPesquisaOpiniao(UsuarioRequest usuario) {
    FormularioResponse response = new FormularioResponse();

    try {
      BigInteger codigoCliente = null;
      BigInteger codigoUsuario = null;
      
      if (usuario.getCodigoCliente() != null) {
        codigoCliente = new BigInteger(usuario.getCodigoCliente().toString());
      }
      
      if (usuario.getIdUsuario() != null) {
        codigoUsuario = new BigInteger(usuario.getIdUsuario().toString());
      }
      
      RealizarPesquisaOpiniaoDAO dao = new RealizarPesquisaOpiniaoDAOImpl();
      RetornoVerificadorPesquisa retorno = dao.verificaPesquisaOpiniao(codigoCliente, codigoUsuario);
      
      Long errorCode = new Long(retorno.getHeader().getStatus().getCodigo());
      String errorDesc = retorno.getHeader().getStatus().getDescricao();
      response.setErrorCode(errorCode);
      response.setErrorDescription(errorDesc);
      
      if (errorCode == 0) {
        VerificadorPesquisa verificador = retorno.getVerificadorPesquisa();
        // A missing verificador leaves exibirPesquisa untouched on the response even though the
        // status is 0.
        if (verificador != null) {
          // A case-insensitive match on "S" gives true, so "s" and "S" both show the survey; any
          // other value, including null, gives false because the literal is the receiver.
          response.setExibirPesquisa("S".equalsIgnoreCase(verificador.getVerificador())? true : false);
        }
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
   * Submits the answers and returns only the status, with no payload.
   */
  public Response submetePesquisaOpiniao(UsuarioRequest usuario, Pergunta [] respostas) {
    Response response = new Response();
    
    try {
      RealizarPesquisaOpiniaoDAO realizarPesquisaOpiniaoDAO = new RealizarPesquisaOpiniaoDAOImpl();
      RealizarPesquisaOpiniaoDAOHelper realizarPesquisaOpiniaoDAOHelper = new RealizarPesquisaOpiniaoDAOHelper();
      
      BigInteger codigoCliente = null;
      BigInteger codigoUsuario = null;
      
      if (usuario.getCodigoCliente() != null) {
        codigoCliente = new BigInteger(usuario.getCodigoCliente().toString());
      }
      
      if (usuario.getIdUsuario() != null) {
        codigoUsuario = new BigInteger(usuario.getIdUsuario().toString());
      }
      
      // Answers are serialized to XML before the DAO call, so a serialization failure is reported
      // as code 99 and nothing is submitted.
      RetornoSubmeterPesquisaOpiniao retorno = realizarPesquisaOpiniaoDAO.submetePesquisaOpiniao(codigoCliente,
                                                                                                 codigoUsuario,
                                                                                                 realizarPesquisaOpiniaoDAOHelper.createXmlRespostas(respostas));
      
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

}
