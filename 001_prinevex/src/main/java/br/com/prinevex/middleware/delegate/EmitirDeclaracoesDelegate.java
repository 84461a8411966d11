/*
 * Lists and details contracts for issuing declarations, for a single contract or for a fleet, by
 * calling EmitirDeclaracoesDAOImpl and converting the reply into portal response objects. Every
 * method follows the same order. It creates the response before the try, converts request values
 * to BigInteger, and calls the DAO. It then copies the header status as error code and
 * description, and maps the body with CommonDAOHelper or EmitirDeclaracoesDAOHelper only when that
 * code is 0. The fleet methods first serialize the Contrato array to XML through
 * createXmlContratosFrota. Exceptions become code 99, and the finally block logs each response.
 */
package br.com.prinevex.middleware.delegate;

import br.com.prinevex.middleware.integration.dao.EmitirDeclaracoesDAO;
import br.com.prinevex.middleware.integration.dao.helper.CommonDAOHelper;
import br.com.prinevex.middleware.integration.dao.helper.EmitirDeclaracoesDAOHelper;
import br.com.prinevex.middleware.integration.dao.impl.EmitirDeclaracoesDAOImpl;
import br.com.prinevex.middleware.service.declaracao.emitir.detalhe.RetornoContratoDeclaracao;
import br.com.prinevex.middleware.service.declaracao.emitir.detalhe.frota.RetornoContratoDeclaracaoFrota;
import br.com.prinevex.middleware.service.dto.RetornoXML;
import br.com.prinevex.portal.common.LoggerUtil;
import br.com.prinevex.portal.integration.dto.Contrato;
import br.com.prinevex.portal.integration.request.dto.PaginacaoRequest;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.ContratoResponse;
import br.com.prinevex.portal.integration.response.dto.ListaContratosResponse;
import br.com.prinevex.portal.integration.response.dto.PaginacaoResponse;

import java.math.BigInteger;

public class EmitirDeclaracoesDelegate {
	
	/**
	 * Lista Contratos para Emitir Declaracoes
	 * 
	 * @param usuarioRequest
	 * @param paginacao
	 * @param numeroPlaca
	 * @param numeroChassi
	 * @return
	 */
	public ListaContratosResponse listarContratosDeclaracao(UsuarioRequest usuarioRequest, PaginacaoRequest paginacao,String  numeroPlaca, String  numeroChassi){
		
		// Created outside the try so the catch can set code 99 on the same object that is
		// returned.
		ListaContratosResponse response = new ListaContratosResponse();
		EmitirDeclaracoesDAO emitirDeclaracaoDAO;
		CommonDAOHelper commonDAOHelper;
		
		try{
			emitirDeclaracaoDAO  = new EmitirDeclaracoesDAOImpl();
			commonDAOHelper = new CommonDAOHelper();
			BigInteger codigoCliente = null;
			BigInteger numeroPagina = null;
			BigInteger totalRegistros = null;
			
			// usuarioRequest and paginacao are dereferenced without a check, so a null one ends in
			// the catch as code 99; null fields inside them are passed on as null.
			if (usuarioRequest.getCodigoCliente() != null) {
				codigoCliente = new BigInteger(usuarioRequest.getCodigoCliente().toString());
			}
			if (paginacao.getNumeroPagina() != null) {
				numeroPagina = new BigInteger (paginacao.getNumeroPagina().toString());
			}
			if (paginacao.getTotalRegistros() != null) {
				totalRegistros = new BigInteger (paginacao.getTotalRegistros().toString());
			}
			
			// Page number and total records from the request become the DAO's paging arguments,
			// and the sort type is passed as given.
			RetornoXML retorno = emitirDeclaracaoDAO.listarContratosDeclaracao(numeroPagina, totalRegistros,  
					paginacao.getTipoOrdenacao(), codigoCliente, numeroPlaca, numeroChassi);
			
			Long errorCode = new Long(retorno.getHeader().getStatus().getCodigo());
			String errorDesc = retorno.getHeader().getStatus().getDescricao();
			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);
			 
			// errorCode is a Long compared with the int 0, so it is unboxed and compared by value.
			// Any nonzero status leaves contratos and paginacao unset.
			if (errorCode == 0) {
				response.setContratos(commonDAOHelper.createArrayContratoDeclaracao(retorno.getBody()));
				
				PaginacaoResponse paginacaoResp = new PaginacaoResponse();
				
				// Paging values are read from the reply's bottom section. If that section or any
				// of its four values is missing, the NullPointerException reaches the catch, which
				// overwrites the status already copied with code 99.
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
		}finally {
			LoggerUtil.logWarn(getClass(), "Response [" + response + "]");
		}
		
		return response;
	}

	
	/**
	 * Detalhar Contrato Declaracao 
	 * 
	 * @param usuario
	 * @param numeroContrato
	 * @return
	 */
	public ContratoResponse detalharContratoDeclaracao(UsuarioRequest usuario, Long numeroContrato){
		
		ContratoResponse response = new ContratoResponse();
		EmitirDeclaracoesDAO emitirDeclaracoesDao;
		EmitirDeclaracoesDAOHelper emitirDeclaracoesDAOHelper;
		
		try{
			emitirDeclaracoesDao = new EmitirDeclaracoesDAOImpl();
			emitirDeclaracoesDAOHelper = new EmitirDeclaracoesDAOHelper();
			BigInteger codigoCliente = null;
			BigInteger codigoUsuario = null;
			BigInteger numeroContratoB = null;
			RetornoContratoDeclaracao retornoContrato;
			Contrato contrato;

			// Client code, user id and contract number are each converted through their string
			// form only when present; for example contract 5001 becomes BigInteger 5001.
			if (usuario.getCodigoCliente() != null) {
				codigoCliente = new BigInteger(usuario.getCodigoCliente().toString());
			}
			if (usuario.getIdUsuario() != null) {
				codigoUsuario = new BigInteger (usuario.getIdUsuario().toString());
			}
			if (numeroContrato != null) {
				numeroContratoB = new BigInteger (numeroContrato.toString());
			}

			LoggerUtil.logWarn(getClass(), "Executando serviço DETALHAR CONTRATO DELCARACAO");

			retornoContrato = emitirDeclaracoesDao.detalharContratoDeclaracao(codigoCliente, codigoUsuario, numeroContratoB);
			
			Long errorCode = new Long(retornoContrato.getHeader().getStatus().getCodigo());
			String errorDesc = retornoContrato.getHeader().getStatus().getDescricao();
			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);

			// Only a zero status maps the detail DTO into a Contrato; with any other code the
			// response keeps the status but has no contract.
			if(errorCode == 0){
				LoggerUtil.logWarn(getClass(), "Executando conversão para objeto BRQ");
				contrato = emitirDeclaracoesDAOHelper.createContratoDeclaracao(retornoContrato.getDetalheContratoDeclaracaoDTO());
				response.setContrato(contrato);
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
	 * Detalhar Contrato Emitir Declaracao Frota
	 * 
	 * @param usuario
	 * @param contratos
	 * @return
	 */
	public ContratoResponse detalharContratoDeclaracaoFrota(UsuarioRequest usuario, Contrato[] contratos){
		
		ContratoResponse response = new ContratoResponse();
		EmitirDeclaracoesDAO emitirDeclaracoesDao;
		EmitirDeclaracoesDAOHelper emitirDeclaracoesDAOHelper;
		
		try{
			emitirDeclaracoesDao = new EmitirDeclaracoesDAOImpl();
			emitirDeclaracoesDAOHelper = new EmitirDeclaracoesDAOHelper();
			BigInteger codigoCliente = null;
			BigInteger codigoUsuario = null;
			RetornoContratoDeclaracaoFrota retornoContrato;
			Contrato contrato;

			if (usuario.getCodigoCliente() != null) {
				codigoCliente = new BigInteger(usuario.getCodigoCliente().toString());
			}
			if (usuario.getIdUsuario() != null) {
				codigoUsuario = new BigInteger (usuario.getIdUsuario().toString());
			}

			LoggerUtil.logWarn(getClass(), "Executando serviço DETALHAR CONTRATO DELCARACAO FROTA");

			// The contract array is serialized to XML by the helper before the DAO call, and any
			// exception from that helper is handled by the catch as code 99.
			retornoContrato = emitirDeclaracoesDao.detalharContratoDeclaracaoFrota(codigoCliente, codigoUsuario, emitirDeclaracoesDAOHelper.createXmlContratosFrota(contratos));

			Long errorCode = new Long(retornoContrato.getHeader().getStatus().getCodigo());
			String errorDesc = retornoContrato.getHeader().getStatus().getDescricao();
			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);

			if(errorCode == 0){
				LoggerUtil.logWarn(getClass(), "Executando conversão para objeto BRQ");
				// The fleet detail DTO is converted into a single Contrato, which is the only
				// contract set on the response.
				contrato = emitirDeclaracoesDAOHelper.createContratoDeclaracaoFrota(retornoContrato.getDetalheContratoDeclaracaoFrotaDTO());
				
				response.setContrato(contrato);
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
	 * Listar Contratos Emitir Declaracao Frota
	 * 
	 * @param usuario
	 * @param contratos
	 * @return
	 */
	public ListaContratosResponse listarContratosDeclaracaoFrota(UsuarioRequest usuario, Contrato[] contratos){
		
		ListaContratosResponse response = new ListaContratosResponse();
		EmitirDeclaracoesDAO emitirDeclaracoesDao;
		EmitirDeclaracoesDAOHelper emitirDeclaracoesDAOHelper;
		CommonDAOHelper commonDAOHelper;
		
		try{
			emitirDeclaracoesDao = new EmitirDeclaracoesDAOImpl();
			emitirDeclaracoesDAOHelper = new EmitirDeclaracoesDAOHelper();
			commonDAOHelper = new CommonDAOHelper();
			RetornoXML retorno;
			
			LoggerUtil.logWarn(getClass(), "Executando serviço LISTAR CONTRATO DELCARACAO FROTA");

			// No client or user code is sent here; the only argument is the XML built from the
			// contracts array.
			retorno = emitirDeclaracoesDao.listarContratosDeclaracaoFrota( emitirDeclaracoesDAOHelper.createXmlContratosFrota(contratos));

			Long errorCode = new Long(retorno.getHeader().getStatus().getCodigo());
			String errorDesc = retorno.getHeader().getStatus().getDescricao();
			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);

			if(errorCode == 0){
				LoggerUtil.logWarn(getClass(), "Executando conversão para objeto BRQ");
				// The body is mapped with createArrayVisualizarContratoDeclaracaoFrota instead of
				// createArrayContratoDeclaracao, and no paging is filled in.
				response.setContratos(commonDAOHelper.createArrayVisualizarContratoDeclaracaoFrota(retorno.getBody()));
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
