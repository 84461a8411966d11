/*
 * Serves the portal's service-order queries. It turns request objects into the BigInteger and
 * string arguments that OrdemServicoDAOImpl expects, calls it, and maps the returned header
 * status, XML body and pagination block into portal response DTOs. Both methods build a fresh
 * response and copy the backend status code and description into it. They fill the payload only
 * when that code is 0, and on an exception inside the try they overwrite the status with 99 and
 * the exception message. The response is logged at warn level before it is returned, and no state
 * is kept between calls.
 */
package br.com.prinevex.middleware.delegate;

import br.com.prinevex.middleware.integration.dao.helper.CommonDAOHelper;
import br.com.prinevex.middleware.integration.dao.helper.OrdemServicoDAOHelper;
import br.com.prinevex.middleware.integration.dao.impl.OrdemServicoDAOImpl;
import br.com.prinevex.middleware.service.dto.RetornoXML;
import br.com.prinevex.middleware.service.ordemservico.detalhe.RetornoOrdemServico;
import br.com.prinevex.portal.common.LoggerUtil;
import br.com.prinevex.portal.integration.dto.OrdemServico;
import br.com.prinevex.portal.integration.request.dto.PaginacaoRequest;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.ListaOrdensServicoResponse;
import br.com.prinevex.portal.integration.response.dto.OrdemServicoResponse;
import br.com.prinevex.portal.integration.response.dto.PaginacaoResponse;

import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PesquisarOrdemServicoDelegate {
  /**
   * Lists service orders for the user's client within optional filters, returning status plus
   * orders and paging on success. A null usuario or paginacaoReq throws NullPointerException
   * inside the try, so the caller gets code 99 rather than an exception.
   */
  public ListaOrdensServicoResponse listarOrdensServico(UsuarioRequest usuario,
                                                        PaginacaoRequest paginacaoReq,
                                                        Date dataInicio,
                                                        Date dataFinal,
                                                        String placa,
                                                        String chassi,
                                                        Integer codigoMarca,
                                                        Integer codigoModelo) {
    
    ListaOrdensServicoResponse response = new ListaOrdensServicoResponse();

    try {
      OrdemServicoDAOImpl impl = new OrdemServicoDAOImpl();
      CommonDAOHelper commonDaoHelper = new CommonDAOHelper();
      
      // Absent dates travel as empty strings, while absent numeric filters below stay null, so the
      // DAO receives two different forms of "no filter".
      String dataInicioS   = "";
      String dataFinalS    = ""; 

      BigInteger paginaSolicitadaB = null;
      BigInteger quantidadeRegistrosB = null;
      BigInteger codigoClienteB = null;
      BigInteger codigoMarcaB = null;
      BigInteger codigoModeloB = null;
      
      // Day/month/year with zero padding, so the fifth of March becomes "05/03/" followed by the
      // four-digit year.
      SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
      
      if (dataInicio != null) {
        dataInicioS = sdf.format(dataInicio);
      }
      if (dataFinal != null) {
        dataFinalS = sdf.format(dataFinal);
      }
      // Each number is converted through its decimal text, e.g. page 3 becomes "3" and then
      // BigInteger 3; a null value leaves the DAO argument null.
      if (paginacaoReq.getNumeroPagina() != null) {
        paginaSolicitadaB = new BigInteger(paginacaoReq.getNumeroPagina().toString());
      }
      
      if (paginacaoReq.getTotalRegistros() != null) {
        quantidadeRegistrosB = new BigInteger(paginacaoReq.getTotalRegistros().toString());
      }
      
      if (usuario.getCodigoCliente() != null) {
        codigoClienteB = new BigInteger(usuario.getCodigoCliente().toString());
      }
      
      if (codigoMarca != null) {
        codigoMarcaB = new BigInteger(codigoMarca.toString());
      }
      
      if (codigoModelo != null) {
        codigoModeloB = new BigInteger(codigoModelo.toString());
      }

      RetornoXML retorno = impl.listarOrdensServico(paginaSolicitadaB,
                                                    quantidadeRegistrosB,
                                                    paginacaoReq.getTipoOrdenacao(),
                                                    codigoClienteB,
                                                    dataInicioS,
                                                    dataFinalS,
                                                    placa,
                                                    chassi,
                                                    codigoMarcaB,
                                                    codigoModeloB);
      
      // Status is copied before it is checked, so callers get the backend code and description
      // even when the call failed on the backend side.
      Long errorCode = new Long(retorno.getHeader().getStatus().getCodigo());
      String errorDesc = retorno.getHeader().getStatus().getDescricao();
      response.setErrorCode(errorCode);
      response.setErrorDescription(errorDesc);

      // Only code 0 parses the body; any other code returns the response with status but no orders
      // or pagination.
      if (errorCode == 0) {
        String xmlRetorno = retorno.getBody();
        OrdemServico[] ordensServico = commonDaoHelper.createArrayOrdemServico(xmlRetorno);
        response.setOrdensServicos(ordensServico);
        PaginacaoResponse paginacao = new PaginacaoResponse();
        // BigInteger.intValue keeps only the low 32 bits, so a count beyond the int range would
        // wrap rather than raise an error.
        paginacao.setPaginaAtual(retorno.getBottom().getPaginacao().getPagina().intValue());
        paginacao.setRegistroPagina(retorno.getBottom().getPaginacao().getResultados().intValue());
        paginacao.setTotalPaginas(retorno.getBottom().getPaginacao().getPaginas().intValue());
        paginacao.setTotalRegistros(retorno.getBottom().getPaginacao().getResultadosTotal().intValue());
        
        
        response.setPaginacao(paginacao);
      }
    } catch (Exception e) {
      // Replaces whatever status was set earlier; a null exception message yields "Erro [null]".
      response.setErrorCode(new Long("99"));
      response.setErrorDescription("Erro [" + e.getMessage() + "]");
      LoggerUtil.logError(getClass(), e);
    } finally {
      // Runs after the catch, so the logged response already carries either the backend status or
      // code 99.
      LoggerUtil.logWarn(getClass(), "Response [" + response + "]");
    }

    return response;
  }
  
  /**
   * Fetches one order's detail, then its items with a second DAO call. The DAO and helpers are
   * created before the try, so a failure while constructing them reaches the caller instead of
   * becoming code 99.
   */
  public OrdemServicoResponse detalharOrdemServico (UsuarioRequest usuario, Long numeroOS) {
    
    OrdemServicoResponse response = new OrdemServicoResponse();
    
    OrdemServicoDAOImpl impl = new OrdemServicoDAOImpl();
    OrdemServicoDAOHelper helper = new OrdemServicoDAOHelper();
    CommonDAOHelper commonHelper = new CommonDAOHelper();
    try {
      BigInteger codigoCliente = null;
      BigInteger numeroOSB = null;

      if (usuario.getCodigoCliente() != null) {
        codigoCliente = new BigInteger(usuario.getCodigoCliente().toString());
      }
      
      if (numeroOS != null) {
        numeroOSB = new BigInteger(numeroOS.toString());
      }
      
      RetornoOrdemServico retorno = impl.detalharOrdemServico(codigoCliente, numeroOSB);

      Long errorCode = new Long(retorno.getHeader().getStatus().getCodigo());
      String errorDesc = retorno.getHeader().getStatus().getDescricao();
      response.setErrorCode(errorCode);
      response.setErrorDescription(errorDesc);

      // Items are requested only after the detail succeeded, reusing the same client code and
      // order number.
      if (errorCode == 0) {
        OrdemServico ordemServico = helper.createOrdemServico(retorno.getDetalheOrdemServicoDTO());
        // This inner catch makes the items optional: if listing or parsing them fails, the error
        // is logged and the order is still returned with the detail call's status and no items
        // set.
        try {
          RetornoXML rotornoXML = impl.listarItensOrdensServico(codigoCliente, numeroOSB);
          ordemServico.setItens(commonHelper.createArrayItem(rotornoXML.getBody()));
        } catch ( Exception e ) {
          LoggerUtil.logError(getClass(), e, "Erro ao recuperar itens da ordem de servico");
        }
        
        response.setOrdemServico(ordemServico);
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

}
