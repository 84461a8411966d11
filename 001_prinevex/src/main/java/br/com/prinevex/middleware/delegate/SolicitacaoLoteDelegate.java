/*
 * Adapts portal requests about batch (lote) files into calls on DAO objects and turns each reply
 * into a portal response. Every public method follows one path: it converts nullable user,
 * pagination and filter values into BigInteger or text, calls one DAO method, then copies the
 * reply header's status code and description into the response. When the code is 0, some methods
 * also map the reply body through a helper. Any exception becomes error code 99 with the message
 * wrapped as "Erro [...]" and is logged. The response is logged in finally and returned, so
 * callers check the error code instead of catching.
 */
package br.com.prinevex.middleware.delegate;

import br.com.prinevex.middleware.integration.dao.ConsultarSolicitacaoInstalacaoDAO;
import br.com.prinevex.middleware.integration.dao.helper.CommonDAOHelper;
import br.com.prinevex.middleware.integration.dao.helper.ConsultarSolicitacaoInstalacaoDAOHelper;
import br.com.prinevex.middleware.integration.dao.impl.ConsultarSolicitacaoInstalacaoDAOImpl;
import br.com.prinevex.middleware.integration.dao.impl.ProcessamentoArquivoLoteDAOImpl;
import br.com.prinevex.middleware.service.dto.RetornoXML;
import br.com.prinevex.middleware.service.solicitacao.lote.cabecalho.RetornoSolicitacaoLoteCabecalho;
import br.com.prinevex.middleware.service.solicitacao.lote.inserir.arquivo.RetornoSolicitacaoLoteArquivo;
import br.com.prinevex.portal.common.LoggerUtil;
import br.com.prinevex.portal.integration.dto.Lote;
import br.com.prinevex.portal.integration.request.dto.PaginacaoRequest;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.ListaCombosResponse;
import br.com.prinevex.portal.integration.response.dto.ListaSolicitacaoLoteResponse;
import br.com.prinevex.portal.integration.response.dto.LoteResponse;
import br.com.prinevex.portal.integration.response.dto.PaginacaoResponse;
import br.com.prinevex.portal.integration.response.dto.Response;

import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.lang.StringUtils;

/**
 * Has no fields, and every call builds its own DAO and helper objects, so no state is kept between
 * calls.
 */
public class SolicitacaoLoteDelegate {

	
	/**
	 * Listar seguradoras
	 * 
	 * @param usuario
	 * @return
	 * @throws Exception
	 */
	public ListaCombosResponse listarSeguradoras(UsuarioRequest usuario) throws Exception {
		
		ListaCombosResponse response = new ListaCombosResponse();

		try {

			// Stays null when the user has no client code, and the DAO then receives null.
			BigInteger codigoSeguradora = null;

			if (usuario.getCodigoCliente() != null) {
				// Parsing goes through toString, so any numeric type of client code works; text
				// that is not a decimal number throws NumberFormatException, which ends up as code
				// 99.
				codigoSeguradora = new BigInteger(usuario.getCodigoCliente().toString());
			}
			
			LoggerUtil.logWarn(getClass(), "Executando serviço LISTAR SEGURADORAS");

			ConsultarSolicitacaoInstalacaoDAO consultarSolicitacaoInstalacaoDAO = new ConsultarSolicitacaoInstalacaoDAOImpl();
			RetornoXML retorno = consultarSolicitacaoInstalacaoDAO.listarCorretoraSeguradora(codigoSeguradora);

			// The status code is parsed as text into a Long; a non-numeric code throws here,
			// before anything is copied to the response.
			Long errorCode = new Long(retorno.getHeader().getStatus().getCodigo());
			String errorDesc = retorno.getHeader().getStatus().getDescricao();

			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);

			// The Long is unboxed for the comparison, so values are filled only for status 0; any
			// other code leaves them unset.
			if (errorCode == 0) {
				LoggerUtil.logWarn(getClass(), "Executando conversão para objeto BRQ");
				ConsultarSolicitacaoInstalacaoDAOHelper consultarSolicitacaoInstalacaoDAOHelper = new ConsultarSolicitacaoInstalacaoDAOHelper();
				response.setValues(consultarSolicitacaoInstalacaoDAOHelper.createArraySeguradoras(retorno.getBody()));
			}

		} catch (Exception e) {
			// 99 replaces any status code already copied from the reply, because the failure may
			// come after those setters ran.
			response.setErrorCode(new Long("99"));
			response.setErrorDescription("Erro [" + e.getMessage() + "]");
			LoggerUtil.logError(getClass(), e);
		} finally {
			// Runs on success and failure alike, so every returned response is also logged.
			LoggerUtil.logWarn(getClass(), "Response [" + response + "]");
		}

		return response;
	}
	
	
	/**
	 * Validar cabecalho arquivo lote
	 * 
	 * @param usuario
	 * @return
	 */
	public Response validarCabecalhoArquivoLote(UsuarioRequest usuario, String head) {
		
		Response response = new Response();

		try {
			
			ProcessamentoArquivoLoteDAOImpl impl = new ProcessamentoArquivoLoteDAOImpl();
			
			BigInteger codigoCliente = null; 
			BigInteger codigoUsuario = null; 	 
			
			if (usuario.getIdUsuario() != null) {
				// The user id is parsed straight from its text, so it must be decimal digits: "42"
				// gives 42, and "abc" throws and is reported as 99. A null usuario fails on the
				// first getter and is also reported as 99.
				codigoUsuario = new BigInteger(usuario.getIdUsuario());
			}

			if (usuario.getCodigoCliente() != null) {
				codigoCliente = new BigInteger(usuario.getCodigoCliente().toString());
			}	

			// Only the status of this reply is used; its body is never read.
			RetornoSolicitacaoLoteCabecalho retorno = impl.validarCabecalhoArquivoLote(codigoCliente, codigoUsuario, head);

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
	 * Inserir nome arquivo lote
	 * 
	 * @param idTipoContrato
	 * @param nomeArquivo
	 * @return
	 */
	public LoteResponse inserirNomeArquivoLote(UsuarioRequest usuario, Long idTipoContrato, String nomeArquivo) {
		
		LoteResponse response = new LoteResponse();
		// Created up front but attached only when the reply body has content, so the response may
		// carry no lote even on success.
		Lote lote = new Lote();

		try {
			
			ProcessamentoArquivoLoteDAOImpl impl = new ProcessamentoArquivoLoteDAOImpl();
			
			BigInteger codigoCliente = null; 
			BigInteger codigoUsuario = null; 	
			BigInteger idTipoContratoB = null;
			 
			
			if (usuario.getIdUsuario() != null) {
				codigoUsuario = new BigInteger(usuario.getIdUsuario());
			}

			if (usuario.getCodigoCliente() != null) {
				codigoCliente = new BigInteger(usuario.getCodigoCliente().toString());
			}	
			
			if (idTipoContrato != null) {
				// The Long is converted through its decimal text, e.g. 3L becomes "3", then
				// BigInteger 3.
				idTipoContratoB = new BigInteger(idTipoContrato.toString());
			}

			
			RetornoSolicitacaoLoteArquivo retorno = impl.inserirNomeArquivoLote(codigoCliente, codigoUsuario, idTipoContratoB, nomeArquivo);

			Long errorCode = new Long(retorno.getHeader().getStatus().getCodigo());
			String errorDesc = retorno.getHeader().getStatus().getDescricao();
			
			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);
			
			String body =retorno.getBody();
			
			// The body is read whatever the status code. It holds the lot number as text: "1234"
			// sets nrLote to 1234. A null or empty body leaves the lote unset, and non-numeric
			// text or a value above Integer.MAX_VALUE throws, so code 99 replaces the status.
			if (body != null && StringUtils.isNotEmpty(body)){
				
				lote.setNrLote(Integer.valueOf(body));
				response.setLote(lote);
				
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
	 * Listar arquivos lote
	 * 
	 * @param usuario
	 * @param paginacao
	 * @param dataInicial
	 * @param dataFinal
	 * @param tipoContrato
	 * @param numeroLote
	 * @return
	 */
	public ListaSolicitacaoLoteResponse listarArquivosLote(UsuarioRequest usuario, PaginacaoRequest paginacao, Date dataInicial, Date dataFinal, String tipoContrato, String numeroLote) {
		
		ListaSolicitacaoLoteResponse response = new ListaSolicitacaoLoteResponse();

		try {
			
			ProcessamentoArquivoLoteDAOImpl impl = new ProcessamentoArquivoLoteDAOImpl();
			CommonDAOHelper commonDaoHelper = new CommonDAOHelper();
			
			String dataInicialS = null;
			String dataFinalS = null;
			BigInteger numeroPagina = null; 
			BigInteger totalRegistros = null; 
			BigInteger numeroLoteN = null;
			BigInteger tipoContratoN = null;
			BigInteger codigoCliente = null;
			BigInteger idUsuario = null;
			
			// Dates are sent as zero-padded day/month/four-digit-year text, and a null date is
			// sent as null.
			SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
			
		    if (dataInicial != null){
		    	dataInicialS = sdf.format(dataInicial);
		    } 
		   
		    if (dataFinal != null){
		    	dataFinalS = sdf.format(dataFinal);
		    } 
		    
		    // Unlike the other methods, this one accepts a null paginacao or usuario; each value
		    // it cannot read stays null.
		    if (paginacao != null && paginacao.getNumeroPagina() != null) {
		    	numeroPagina = new BigInteger(paginacao.getNumeroPagina().toString());
			}
		    
		    if (paginacao != null && paginacao.getTotalRegistros() != null) {
		    	totalRegistros = new BigInteger(paginacao.getTotalRegistros().toString());
			}
		    
		    // isEmpty already treats null as empty; a filled lot number or contract type must be
		    // decimal digits, or it throws and yields 99.
		    if (numeroLote != null && !StringUtils.isEmpty(numeroLote)){
		    	numeroLoteN = new BigInteger(numeroLote);
		    } 
		   
		    if (tipoContrato != null && !StringUtils.isEmpty(tipoContrato)){
		    	tipoContratoN = new BigInteger(tipoContrato);
		    } 
		    
		    if (usuario != null && usuario.getCodigoCliente() != null) {
				codigoCliente = new BigInteger(usuario.getCodigoCliente().toString());
			}
		    
		    if (usuario != null && usuario.getIdUsuario() != null) {
				idUsuario = new BigInteger(usuario.getIdUsuario());
			}
		    
			// The sort type is read only when paginacao is present.
			RetornoXML retorno = impl.listarArquivosLote(numeroPagina, totalRegistros, paginacao != null ? paginacao.getTipoOrdenacao() : null, dataInicialS, dataFinalS, tipoContratoN, numeroLoteN, codigoCliente, idUsuario);

			Long errorCode = new Long(retorno.getHeader().getStatus().getCodigo());
			String errorDesc = retorno.getHeader().getStatus().getDescricao();

			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);

			if (errorCode == 0) {
								
				response.setLotes(commonDaoHelper.createArraySolicitacaoLote(retorno.getBody()));
				
				PaginacaoResponse paginacaoResp = new PaginacaoResponse();
				
				// The pagination block of the reply is read only on success; intValue keeps only
				// the low 32 bits of a BigInteger outside the int range.
				paginacaoResp.setPaginaAtual(retorno.getBottom().getPaginacao().getPagina().intValue());
				paginacaoResp.setRegistroPagina(retorno.getBottom().getPaginacao().getResultados().intValue());
				paginacaoResp.setTotalPaginas(retorno.getBottom().getPaginacao().getPaginas().intValue());
				paginacaoResp.setTotalRegistros(retorno.getBottom().getPaginacao().getResultadosTotal().intValue());
				response.setPaginacao(paginacaoResp);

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
