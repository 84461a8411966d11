/*
 * Forwards batch-file operations to one shared SolicitacaoLoteDelegate: listing insurers,
 * validating a header, registering a file name and searching batches. Each method logs BEGIN, a
 * bracketed dump of its inputs and, from a finally block, END, so END is written even when the
 * delegate throws. Results come back from the delegate untouched, and no exception is caught here.
 */
package br.com.prinevex.portal.integration.dao.impl;

import br.com.prinevex.middleware.delegate.SolicitacaoLoteDelegate;
import br.com.prinevex.portal.common.LoggerUtil;
import br.com.prinevex.portal.integration.dao.ProcessamentoArquivoLoteDAO;
import br.com.prinevex.portal.integration.request.dto.PaginacaoRequest;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.ListaCombosResponse;
import br.com.prinevex.portal.integration.response.dto.ListaSolicitacaoLoteResponse;
import br.com.prinevex.portal.integration.response.dto.LoteResponse;
import br.com.prinevex.portal.integration.response.dto.Response;

import java.util.Date;

public class ProcessamentoArquivoLoteDAOImpl implements ProcessamentoArquivoLoteDAO {

	/**
	 * Created lazily by getDelegate and reused by all four methods on this instance.
	 */
	private SolicitacaoLoteDelegate delegate;
	
	/**
	 * Returns the cached delegate and builds it only on the first call.
	 */
	private SolicitacaoLoteDelegate getDelegate() {
		if (delegate == null) {
			delegate = new SolicitacaoLoteDelegate();
		}

		return delegate;
	}
	
	
	@Override
	public ListaCombosResponse listarSeguradoras(UsuarioRequest usuario) throws Exception {
		
		try{
			LoggerUtil.logWarn(this.getClass(), "BEGIN");
			StringBuffer log = new StringBuffer();
				    
			log.append("\n\n\n PARAMETROS listarSeguradoras()");
			// usuario is appended as an object, so a null user logs as [null] rather than failing.
			log.append("\n\t - usuario - [").append(usuario).append("]");

			log.append("\n\n");

			LoggerUtil.logWarn(this.getClass(), log.toString());
		
			return getDelegate().listarSeguradoras(usuario);
		
		}finally{
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}
	
	@Override
	public Response validarCabecalhoArquivoLote(UsuarioRequest usuario, String cabecalho) throws Exception {
		
		try{
			LoggerUtil.logWarn(this.getClass(), "BEGIN");
			StringBuffer log = new StringBuffer();
				    
			log.append("\n\n\n PARAMETROS validarCabecalhoArquivoLote()");
			log.append("\n\t - usuario - [").append(usuario).append("]");
			log.append("\n\t - cabecalho - [").append(cabecalho).append("]");

			log.append("\n\n");

			LoggerUtil.logWarn(this.getClass(), log.toString());
		
			// The header string reaches the delegate as received, with no trimming or checks here.
			return getDelegate().validarCabecalhoArquivoLote(usuario,cabecalho);
		
		}finally{
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	
	}	
	
	@Override
	public LoteResponse inserirNomeArquivoLote(UsuarioRequest usuario, String nomeArquivo, String tipoContrato) throws Exception {
		
		try{
			LoggerUtil.logWarn(this.getClass(), "BEGIN");
			StringBuffer log = new StringBuffer();
				    
			log.append("\n\n\n PARAMETROS gravarDadosArquivo()");
			log.append("\n\t - usuario - [").append(usuario).append("]");
			log.append("\n\t - nomeArquivo - [").append(nomeArquivo).append("]");
			log.append("\n\t - tipoContrato - [").append(tipoContrato).append("]");

			log.append("\n\n");

			LoggerUtil.logWarn(this.getClass(), log.toString());
		
			// tipoContrato is parsed with new Long, so "3" becomes 3L, while a null or non-numeric
			// value such as "A1" throws NumberFormatException before the delegate runs. The
			// delegate takes the contract type before the file name, which is the reverse of this
			// method's parameter order.
			return getDelegate().inserirNomeArquivoLote(usuario,new Long(tipoContrato),nomeArquivo);
		
		}finally{
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	
	}	

	@Override
	public ListaSolicitacaoLoteResponse pesquisarArquivosLote(UsuarioRequest usuario, PaginacaoRequest paginacao, Date dataInicial,
			Date dataFinal, String tipoContrato, String numeroLote) throws Exception {
		
		try{
			LoggerUtil.logWarn(this.getClass(), "BEGIN");
			StringBuffer log = new StringBuffer();
				    
			log.append("\n\n\n PARAMETROS pesquisarArquivosLote()");
			log.append("\n\t - usuario - [").append(usuario).append("]");
			log.append("\n\t - dataInicial - [").append(dataInicial).append("]");
			log.append("\n\t - dataFinal - [").append(dataFinal).append("]");
			log.append("\n\t - tipoContrato - [").append(tipoContrato).append("]");
			log.append("\n\t - numeroLote - [").append(numeroLote).append("]");

			log.append("\n\n");

			LoggerUtil.logWarn(this.getClass(), log.toString());
		
			// paginacao is passed through to the delegate's listarArquivosLote operation, and
			// tipoContrato and numeroLote stay strings here, unlike the parsed contract type in
			// inserirNomeArquivoLote.
			return getDelegate().listarArquivosLote(usuario, paginacao, dataInicial, dataFinal, tipoContrato, numeroLote);
		
		}finally{
			LoggerUtil.logWarn(this.getClass(), "END");
		}
		
	}

}
