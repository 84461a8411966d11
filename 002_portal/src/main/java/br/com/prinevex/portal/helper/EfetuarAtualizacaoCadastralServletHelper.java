/*
 * Handles registration-update requests. executeHttp reads the numeric "acao" parameter and routes
 * it to one of thirteen private handlers. These load contract holder and contract data, fill
 * address combo lists, look up an address by CEP, and submit contact, contract holder, vehicle and
 * postpone requests. Each handler builds a UsuarioRequest from getUser(req), logs its parameters,
 * calls one of two lazily created DAOs and turns the result into request attributes, with
 * "mensagem" carrying success or error text. Actions 4 to 13 then forward to a view under
 * /pages/commons/json/, while actions 1 to 3 only set attributes. The two DAO fields are the only
 * instance state kept between calls.
 */
package br.com.prinevex.portal.helper;

import br.com.prinevex.portal.common.LoggerUtil;
import br.com.prinevex.portal.integration.dao.EfetuarAtualizacaoCadastralDAO;
import br.com.prinevex.portal.integration.dao.PesquisarContratosDAO;
import br.com.prinevex.portal.integration.dao.impl.EfetuarAtualizacaoCadastralDAOImpl;
import br.com.prinevex.portal.integration.dao.impl.PesquisarContratosDAOImpl;
import br.com.prinevex.portal.integration.dto.Contratante;
import br.com.prinevex.portal.integration.dto.Endereco;
import br.com.prinevex.portal.integration.dto.Logradouro;
import br.com.prinevex.portal.integration.dto.Pessoa;
import br.com.prinevex.portal.integration.dto.Veiculo;
import br.com.prinevex.portal.integration.request.dto.PaginacaoRequest;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.ContratanteResponse;
import br.com.prinevex.portal.integration.response.dto.ContratoResponse;
import br.com.prinevex.portal.integration.response.dto.ListaCombosResponse;
import br.com.prinevex.portal.integration.response.dto.ListaContratosResponse;
import br.com.prinevex.portal.integration.response.dto.ListaLogradouroResponse;
import br.com.prinevex.portal.integration.response.dto.Response;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.lang.StringUtils;

/**
 * executeHttp overrides a hook of AbstractServletHelper, and getUser, used by every handler to
 * build its UsuarioRequest, also comes from that base class.
 */
public class EfetuarAtualizacaoCadastralServletHelper extends AbstractServletHelper{
	
	private static final long serialVersionUID = 2405279524960162820L;

	/* CONSTANTES */
	final static String ACAO_LISTAR_CONTRATO = "LISTAR_CONTRATO";
	
	/* ATRIBUTOS */
	private PesquisarContratosDAO pesquisarContratosDAO;
	/**
	 * Created on first use by getEfetuarAtualizacaoCadastralDAO and then reused; every handler
	 * except pesquisarContratos and detalharContrato goes through it.
	 */
	private EfetuarAtualizacaoCadastralDAO dao;
	
	/**
	 * Creates the PesquisarContratosDAOImpl on the first call and returns that same instance
	 * afterwards; handlers always use this getter rather than the field, which stays null until
	 * then.
	 */
	private PesquisarContratosDAO getPesquisarContratosDAO() {
		if (pesquisarContratosDAO == null) {
			pesquisarContratosDAO = new PesquisarContratosDAOImpl();
		}
		return pesquisarContratosDAO;
	}
	
	/**
	 * Same lazy pattern as the getter above: one EfetuarAtualizacaoCadastralDAOImpl per helper
	 * instance, created when a handler first needs it.
	 */
	private EfetuarAtualizacaoCadastralDAO getEfetuarAtualizacaoCadastralDAO() {
		if (dao == null) {
			dao = new EfetuarAtualizacaoCadastralDAOImpl();
		}
		return dao;
	}

	/**
	 * Parses "acao" with Integer.parseInt, so a missing or non-numeric value throws
	 * NumberFormatException, which the catch below logs; no attribute is set and nothing is
	 * forwarded. Codes outside 1 to 13 fall to default and also produce no output. Any exception
	 * from a handler, including one thrown by a forward, ends the same way, and the finally logs
	 * END in every case.
	 */
	@Override
	protected void executeHttp(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
		try{
			LoggerUtil.logWarn(this.getClass(), "BEGIN");
			String acaoExecutada = req.getParameter("acao");
			LoggerUtil.logWarn(this.getClass(), "Ação a ser executada " + acaoExecutada);
			
			// Example: acao=5 runs listarCidades, acao=05 also parses to 5 and does the same, and
			// acao=abc throws before any handler runs.
			switch (Integer.parseInt(acaoExecutada)) {
				// Cases 1 to 3 fill request attributes but never forward, so producing the
				// response is left to whatever runs after executeHttp returns.
				case 1: {
					detalharContratante(req);
					break;
				}
				
				case 2: {
					pesquisarContratos(req);
					break;
				}
				
				case 3: {
					detalharContrato(req);
					break;
				}
				case 4: {
					listarEstados(req, resp);
					break;
				}
				case 5: {
					listarCidades(req, resp);
					break;
				}
				case 6: {
					listarBairros(req, resp);
					break;
				}
				case 7: {
					buscarEndereco(req, resp);
					break;
				}
				case 8: {
					atualizarContato(req, resp);
					break;
				}
				case 9: {
					excluirContato(req, resp);
					break;
				}
				case 10: {
					submeterContratante(req, resp);
					break;
				}
				case 11: {
					listarPaises(req, resp);
					break;
				}
				case 12: {
					submeterVeiculo(req, resp);
					break;
				}
				case 13: {
					submeterAdiarAtualizao(req, resp);
					break;
				}
				default:{
					break;
				}
			}
		}catch(Exception e){
			// Exceptions stop here after logging, so executeHttp does not propagate them despite
			// its throws clause.
			LoggerUtil.logError(this.getClass(), e);
		}finally{
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}
	
	
	/**
	 * Loads the contract holder and the country list, the latter with a default PaginacaoRequest.
	 * Both DAO calls run before any attribute is set, so a failure in either leaves neither
	 * "contratante" nor "paises" set and only "mensagem" is filled.
	 */
	private void detalharContratante(HttpServletRequest req) throws Exception{
		try{
			LoggerUtil.logWarn(this.getClass(), "BEGIN");
			UsuarioRequest usuario = new UsuarioRequest(getUser(req));
			PaginacaoRequest paginacao = new PaginacaoRequest();
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - usuario [").append(usuario).append("]");
			log.append("\n\t - paginacao [").append(paginacao).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(this.getClass(), log.toString());
			try{
				ContratanteResponse response = this.getEfetuarAtualizacaoCadastralDAO().detalharContratante(usuario);
				ListaCombosResponse responsePaises = this.getEfetuarAtualizacaoCadastralDAO().listarPaises(usuario, paginacao);
				req.setAttribute("contratante", response.getContratante());
				req.setAttribute("paises", Arrays.asList(responsePaises.getValues()));
			}catch (Exception e) {
				LoggerUtil.logError(this.getClass(), e);
				req.setAttribute("mensagem", "Erro ao buscar os dados do contratante.");
			}
		}finally{
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}
	
	/**
	 * Searches contracts by plate one page at a time through the PesquisarContratosDAO. On success
	 * it publishes the current page, total pages and the contract list; on a DAO-reported error or
	 * an exception it publishes only "mensagem".
	 */
	private void pesquisarContratos(HttpServletRequest req) throws Exception{
		try{
			LoggerUtil.logWarn(this.getClass(), "BEGIN");
			 
			UsuarioRequest usuario = new UsuarioRequest(getUser(req));
			// A new PaginacaoRequest per call; only its page number is set, below.
			PaginacaoRequest paginacao = new PaginacaoRequest();
			
			String numeroPlaca = req.getParameter("numeroPlaca");
			String numeroPaginaS = req.getParameter("pagina");
			// Boolean.valueOf yields true only for "true" in any letter case; a missing parameter
			// or any other text gives false.
			boolean valida_contrato = Boolean.valueOf(req.getParameter("valida_contrato"));
			// The page defaults to 1 and keeps that value when "pagina" is absent, empty or not a
			// number. For example pagina=abc logs the parse error and requests page 1, while
			// pagina=3 requests page 3.
			Integer numeroPagina = new Integer(1);
			
			if(numeroPaginaS != null && StringUtils.isNotEmpty(numeroPaginaS)){
				try{
					numeroPagina = new Integer(numeroPaginaS);
				}catch(NumberFormatException numberFormatException){
					LoggerUtil.logError(this.getClass(), numberFormatException);
				}
			}
			
			paginacao.setNumeroPagina(numeroPagina);
			
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - usuario [").append(usuario).append("]");
			log.append("\n\t - numeroPlaca [").append(numeroPlaca).append("]");
			log.append("\n\t - numeroPaginaS [").append(numeroPaginaS).append("]");
			log.append("\n\t - valida_contrato [").append(req.getParameter("valida_contrato")).append("]");
			log.append("\n\t - tipoAcao  [").append(ACAO_LISTAR_CONTRATO).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(this.getClass(), log.toString());
			
			try{
				// Only the plate, the validation flag and the action constant carry values; the
				// remaining filter positions receive null or empty strings.
				ListaContratosResponse response = this.getPesquisarContratosDAO().listarContratos(usuario, paginacao, null, null, null, null, numeroPlaca, "", "", "", null, null, valida_contrato, ACAO_LISTAR_CONTRATO);
				if(response.hasError()){
					req.setAttribute("mensagem", response.getErrorDescription());
				}else{
					// The page numbers shown come from the response's paginacao, not from the
					// requested value.
					req.setAttribute("numeroPagina", response.getPaginacao().getPaginaAtual());
					req.setAttribute("totalPaginas", response.getPaginacao().getTotalPaginas());
					req.setAttribute("contratos", Arrays.asList(response.getContratos()));
				}
			}catch (Exception e) {
				LoggerUtil.logError(this.getClass(), e);
				req.setAttribute("mensagem", "Erro ao pesquisar os contratos.");
			}
			
		}finally{
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}
	
	/**
	 * Loads one contract by the "numeroContrato" parameter into the "contrato" attribute. An empty
	 * parameter sets a selection message instead. A DAO failure is only logged and leaves no
	 * attribute, so the request carries neither contrato nor mensagem.
	 */
	private void detalharContrato(HttpServletRequest req) throws Exception{
		try{
			LoggerUtil.logWarn(this.getClass(), "BEGIN");
			
			UsuarioRequest usuario = new UsuarioRequest(getUser(req));
			String numeroContratoS = req.getParameter("numeroContrato");
			Long numeroContrato = null;
			
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - usuario [").append(usuario).append("]");
			log.append("\n\t - numeroContratoS [").append(numeroContratoS).append("]");
			log.append("\n\n");
			// getSession(false) does not create a session, so one must already exist. The flag is
			// stored as Boolean true on every call, before the contract number is checked.
			HttpSession session = req.getSession(false);
			boolean tipoEquipamento = true;
			session.setAttribute("tipoEquipamento",tipoEquipamento);
			LoggerUtil.logWarn(this.getClass(), log.toString());
			
			if(StringUtils.isNotEmpty(numeroContratoS)){
				try{
					// A value that is not a number is logged, numeroContrato stays null, and the
					// DAO call below still runs with that null.
					numeroContrato = new Long(numeroContratoS);
				}catch(NumberFormatException numberFormatException){
					LoggerUtil.logError(this.getClass(), numberFormatException);
				}
				
				try{
					ContratoResponse response = this.getPesquisarContratosDAO().detalharContrato(usuario, numeroContrato);
					req.setAttribute("contrato", response.getContrato());
				}catch (Exception e) {
					LoggerUtil.logError(this.getClass(), e);
				}
			}else{
				req.setAttribute("mensagem", "Você deve selecionar um contrato.");
			}
			
		}finally{
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}
	
	/**
	 * Fills "paises" from the DAO with default pagination and always forwards to listaPaises.jsp,
	 * so the JSON view receives either the list or a "mensagem". The inner catch keeps a DAO
	 * failure from skipping the forward.
	 */
	private void listarPaises(HttpServletRequest req, HttpServletResponse resp) throws Exception{
		try{
			LoggerUtil.logWarn(this.getClass(), "BEGIN");
			UsuarioRequest usuario = new UsuarioRequest(getUser(req));
			PaginacaoRequest paginacao = new PaginacaoRequest();
			
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - usuario [").append(usuario).append("]");
			log.append("\n\t - paginacao [").append(paginacao).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(this.getClass(), log.toString());
			
			try{
				ListaCombosResponse response = this.getEfetuarAtualizacaoCadastralDAO().listarPaises(usuario, paginacao);
				
				if(response.hasError()){
					req.setAttribute("mensagem", response.getErrorDescription());
				}else{
					req.setAttribute("paises", Arrays.asList(response.getValues()));
				}
				
			}catch (Exception e) {
				LoggerUtil.logError(this.getClass(), e);
				req.setAttribute("mensagem", "Erro ao buscar os paises");
			}
			
			RequestDispatcher dispatcher = req.getRequestDispatcher("/pages/commons/json/listaPaises.jsp");
			dispatcher.forward(req, resp);
		}finally{
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}
	
	/**
	 * Lists the states of one country. codigoPais stays null when the parameter is empty or not
	 * numeric, and the DAO is still called with null; for example codigoPais=10 becomes Integer
	 * 10.
	 */
	private void listarEstados(HttpServletRequest req, HttpServletResponse resp) throws Exception{
		try{
			LoggerUtil.logWarn(this.getClass(), "BEGIN");
			
			UsuarioRequest usuario = new UsuarioRequest(getUser(req));
			PaginacaoRequest paginacao = new PaginacaoRequest();
			String codigoPaisS = req.getParameter("codigoPais");
			
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - usuario [").append(usuario).append("]");
			log.append("\n\t - paginacao [").append(paginacao).append("]");
			log.append("\n\t - codigoPais [").append(codigoPaisS).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(this.getClass(), log.toString());
			
			Integer codigoPais = null;
			
			if(StringUtils.isNotEmpty(codigoPaisS)){
				try{
					codigoPais = new Integer(codigoPaisS);
				}catch(NumberFormatException numberFormatException){
					LoggerUtil.logError(this.getClass(), numberFormatException);
				}
			}
			
			try{
				ListaCombosResponse response = this.getEfetuarAtualizacaoCadastralDAO().listarEstados(usuario, paginacao, codigoPais);
				
				// hasError separates a failure the DAO reports, whose own description becomes the
				// message, from a thrown exception, which gets the fixed text in the catch; the
				// other handlers follow the same split.
				if(response.hasError()){
					req.setAttribute("mensagem", response.getErrorDescription());
				}else{
					req.setAttribute("estados", Arrays.asList(response.getValues()));
				}
				
			}catch (Exception e) {
				LoggerUtil.logError(this.getClass(), e);
				req.setAttribute("mensagem", "Erro ao buscar a lista de estados.");
			}
			
			RequestDispatcher dispatcher = req.getRequestDispatcher("/pages/commons/json/listaEstados.jsp");
			dispatcher.forward(req, resp);
		}finally{
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}
	
	/**
	 * Lists the cities for a UF code that is passed to the DAO exactly as received, including null
	 * or empty. The list or the message goes to listaCidades.jsp.
	 */
	private void listarCidades(HttpServletRequest req, HttpServletResponse resp) throws Exception{
		try{
			LoggerUtil.logWarn(this.getClass(), "BEGIN");
			
			UsuarioRequest usuario = new UsuarioRequest(getUser(req));
			PaginacaoRequest paginacao = new PaginacaoRequest();
			String siglaUF = req.getParameter("siglaUF");
			
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - usuario [").append(usuario).append("]");
			log.append("\n\t - paginacao [").append(paginacao).append("]");
			log.append("\n\t - siglaUF [").append(siglaUF).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(this.getClass(), log.toString());
			
			try{
				
				ListaCombosResponse response = this.getEfetuarAtualizacaoCadastralDAO().listarCidades(usuario, paginacao, siglaUF);
				
				if(response.hasError()){
					req.setAttribute("mensagem", response.getErrorDescription());
				}else{
					req.setAttribute("cidades", Arrays.asList(response.getValues()));
				}
			}catch (Exception e) {
				LoggerUtil.logError(this.getClass(), e);
				req.setAttribute("mensagem", "Erro ao buscar a lista de cidades.");
			}
			
			RequestDispatcher dispatcher = req.getRequestDispatcher("/pages/commons/json/listaCidades.jsp");
			dispatcher.forward(req, resp);
		}finally{
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}
	
	/**
	 * Lists neighbourhoods for a city code. There is no empty check here: new Integer on a null or
	 * empty parameter throws NumberFormatException, which is logged, and the DAO is then called
	 * with a null code.
	 */
	private void listarBairros(HttpServletRequest req, HttpServletResponse resp) throws Exception{
		try{
			LoggerUtil.logWarn(this.getClass(), "BEGIN");
			
			UsuarioRequest usuario = new UsuarioRequest(getUser(req));
			PaginacaoRequest paginacao = new PaginacaoRequest();
			String codigoCidadeS = req.getParameter("codigoCidade");
			
			
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - usuario [").append(usuario).append("]");
			log.append("\n\t - paginacao [").append(paginacao).append("]");
			log.append("\n\t - codigoCidadeS [").append(codigoCidadeS).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(this.getClass(), log.toString());
			Integer codigoCidade = null;
			
			
			try{
				codigoCidade = new Integer(codigoCidadeS);
			}catch(NumberFormatException numberFormatException) {
				LoggerUtil.logError(this.getClass(), numberFormatException);
			}
			
			try{
				
				ListaCombosResponse response = this.getEfetuarAtualizacaoCadastralDAO().listarBairros(usuario, paginacao, codigoCidade);
				
				if(response.hasError()){
					req.setAttribute("mensagem", response.getErrorDescription());
				}else{
					req.setAttribute("bairros", Arrays.asList(response.getValues()));
				}
				
			}catch (Exception e) {
				LoggerUtil.logError(this.getClass(), e);
				req.setAttribute("mensagem", "Erro ao buscar a lista de bairros.");
			}
			
			RequestDispatcher dispatcher = req.getRequestDispatcher("/pages/commons/json/listaBairros.jsp");
			dispatcher.forward(req, resp);
		}finally{
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}
	
	/**
	 * Looks up the street address for a CEP and forwards to detalheLogradouro.jsp. The CEP string
	 * goes to the DAO unchanged, so formatting such as a hyphen is not removed here.
	 */
	private void buscarEndereco(HttpServletRequest req, HttpServletResponse resp) throws Exception{
		try{
			LoggerUtil.logWarn(this.getClass(), "BEGIN");
			
			UsuarioRequest usuario = new UsuarioRequest(getUser(req));
			String numeroCepS = req.getParameter("numeroCep");
			
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - usuario [").append(usuario).append("]");
			log.append("\n\t - numeroCepS [").append(numeroCepS).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(this.getClass(), log.toString());
			
			if(StringUtils.isNotEmpty(numeroCepS)){
				
				try{
					ListaLogradouroResponse response = this.getEfetuarAtualizacaoCadastralDAO().listarLogradouro(usuario, numeroCepS);
					
					if(response.hasError()){
						req.setAttribute("mensagem", response.getErrorDescription());
					}else{
						Logradouro[] logradouros = response.getLogradouros();
						Logradouro logradouro = null;
						
						// Only a single result fills "endereco": zero results, or two or more,
						// leave the attribute set to null. A null array makes length throw, and
						// the catch turns that into the error message.
						if(logradouros.length == 1){
							logradouro = logradouros[0];
						}
						
						req.setAttribute("endereco", logradouro);
					}
					
				}catch (Exception e) {
					LoggerUtil.logError(this.getClass(), e);
					req.setAttribute("mensagem", "Erro ao buscar os dados do logradouro.");
				}
				
			}else{
				req.setAttribute("mensagem", "Você deve selecionar informar um cep.");
			}
			
			RequestDispatcher dispatcher = req.getRequestDispatcher("/pages/commons/json/detalheLogradouro.jsp");
			dispatcher.forward(req, resp);
		}finally{
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}
	
	/**
	 * Inserts or updates one contact of a contract from form fields and forwards the outcome
	 * message to mensagem.jsp. Each numeric field is parsed separately, and a parse failure only
	 * logs and leaves that value null, so the DAO call still happens with a Pessoa whose code, CPF
	 * or RG may be null.
	 */
	private void atualizarContato(HttpServletRequest req, HttpServletResponse resp) throws Exception{
		try{
			LoggerUtil.logWarn(this.getClass(), "BEGIN");
			
			UsuarioRequest usuario = new UsuarioRequest(getUser(req));
			
			String numeroContratoS = req.getParameter("numeroContrato");
			String tipoContato = req.getParameter("tipoContato");
			String codigoContatoS = req.getParameter("codigoContato");
			String nome = req.getParameter("nomeContato");
			String numeroCpfS = req.getParameter("cpfContato");
			String numeroRgS = req.getParameter("numeroRgContato");
			String telefone1 = req.getParameter("telefone1Contato");
			String telefone2 = req.getParameter("telefone2Contato");
			String telefone3 = req.getParameter("telefone3Contato");
			String observacao = req.getParameter("observacaoContato");
			
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - usuario [").append(usuario).append("]");
			log.append("\n\t - numeroContratoS [").append(numeroContratoS).append("]");
			log.append("\n\t - tipoContato [").append(tipoContato).append("]");
			log.append("\n\t - codigoContatoS [").append(codigoContatoS).append("]");
			log.append("\n\t - nome [").append(nome).append("]");
			log.append("\n\t - numeroCpfS [").append(numeroCpfS).append("]");
			log.append("\n\t - numeroRgS [").append(numeroRgS).append("]");
			log.append("\n\t - telefone1 [").append(telefone1).append("]");
			log.append("\n\t - telefone2 [").append(telefone2).append("]");
			log.append("\n\t - telefone3 [").append(telefone3).append("]");
			log.append("\n\t - observacao [").append(observacao).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(this.getClass(), log.toString());
			
			// The operation code starts as insert ("I") and changes only under the condition
			// below. submeterContato receives it as given; excluirContato calls the same DAO
			// method with "D".
			String tipoOperacao = "I";
			Long numeroCPF = null;
			Long numeroRg = null;
			Long numeroContrato = null;
			Long codigoContato = null;
			
			try{
				codigoContato = new Long(codigoContatoS);
			}catch(NumberFormatException numberFormatException){
				LoggerUtil.logError(this.getClass(), numberFormatException);
			}
			
			// Examples: codigoContato=15 with tipoContato=A gives "U". codigoContato=0, an
			// unparseable code, or any tipoContato other than exactly "A" keeps "I", even when a
			// code was sent.
			if(codigoContato != null && !codigoContato.equals(new Long(0)) && "A".equals(tipoContato)){
				tipoOperacao = "U";
			}
			
			if(StringUtils.isNotEmpty(numeroCpfS)){
				// All non-digits are dropped before parsing, so "111.222.333-44" becomes
				// 11122233344. Stored as a Long, any leading zero of the CPF is not kept.
				numeroCpfS = numeroCpfS.replaceAll("[^0-9]", "");
				
				try{
					numeroCPF = new Long(numeroCpfS);
				}catch(NumberFormatException numberFormatException){
					LoggerUtil.logError(this.getClass(), numberFormatException);
				}
			}
			
			// Unlike the CPF, the RG is parsed as typed, so a value with dots or a hyphen fails to
			// parse and numeroRg stays null.
			try{
				numeroRg = new Long(numeroRgS);
			}catch (NumberFormatException numberFormatException) {
				LoggerUtil.logError(this.getClass(), numberFormatException);
			}
			
			try{
				numeroContrato = new Long(numeroContratoS);
			}catch (NumberFormatException numberFormatException) {
				LoggerUtil.logError(this.getClass(), numberFormatException);
			}
			
			Pessoa contato = new Pessoa();
			contato.setCodigo(codigoContato);
			contato.setNome(nome);
			contato.setNumCpfCnpj(numeroCPF);
			contato.setNumRG(numeroRg);
			contato.setTelefone1(telefone1);
			contato.setTelefone2(telefone2);
			contato.setTelefone3(telefone3);
			// tipoContato is stored on the Pessoa and is also passed separately to submeterContato
			// below.
			contato.setTipoPessoa(tipoContato);
			contato.setObservacao(observacao);
			
			try{
				
				Response response = this.getEfetuarAtualizacaoCadastralDAO().submeterContato(usuario, numeroContrato, contato, tipoContato, tipoOperacao);
				
				if(response.hasError()){
					req.setAttribute("mensagem", response.getErrorDescription());
				}else{
					req.setAttribute("mensagem", "Sucesso ao salvar o contato.");
				}
			}catch (Exception e) {
				req.setAttribute("mensagem", "Erro ao salvar o contato.");
				LoggerUtil.logError(this.getClass(), e);
			}
			RequestDispatcher dispatcher = req.getRequestDispatcher("/pages/commons/json/mensagem.jsp");
			dispatcher.forward(req, resp);
			
		}finally{
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}
	
	/**
	 * Deletes a contact by submitting a Pessoa that carries only its code, with operation "D". The
	 * request is sent only when the code parses to a nonzero number and tipoContato is non-empty;
	 * otherwise the reply is "Contato inválido". The contract number may still be null if it did
	 * not parse.
	 */
	private void excluirContato(HttpServletRequest req, HttpServletResponse resp) throws Exception{
		try{
			LoggerUtil.logWarn(this.getClass(), "BEGIN");
			
			UsuarioRequest usuario = new UsuarioRequest(getUser(req));
			String codigoContatoS = req.getParameter("codigoContato");
			String tipoContato = req.getParameter("tipoContato");
			String numeroContratoS = req.getParameter("numeroContrato");
			
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - usuario [").append(usuario).append("]");
			log.append("\n\t - codigoContatoS [").append(codigoContatoS).append("]");
			log.append("\n\t - tipoContato [").append(tipoContato).append("]");
			log.append("\n\t - numeroContratoS [").append(numeroContratoS).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(this.getClass(), log.toString());
			
			Long numeroContrato = null;
			Long codigoContato = null;
			
			try{
				codigoContato = new Long(codigoContatoS);
			}catch(NumberFormatException numberFormatException){
				LoggerUtil.logError(this.getClass(), numberFormatException);
			}
			
			try{
				numeroContrato = new Long(numeroContratoS);
			}catch (NumberFormatException numberFormatException) {
				LoggerUtil.logError(this.getClass(), numberFormatException);
			}
			
			if(codigoContato != null && !codigoContato.equals(new Long(0)) && StringUtils.isNotEmpty(tipoContato)){
				
				Pessoa contato = new Pessoa();
				// Only codigo is set on this Pessoa; all its other fields stay at their defaults.
				contato.setCodigo(codigoContato);
				
				try {
					Response response = this.getEfetuarAtualizacaoCadastralDAO().submeterContato(usuario, numeroContrato, contato, tipoContato, "D");
					
					if(response.hasError()){
						req.setAttribute("mensagem", response.getErrorDescription());
					}else{
						req.setAttribute("mensagem", "Sucesso ao excluir o contato.");
					}
				}catch (Exception e) {
					req.setAttribute("mensagem", "Erro ao excluir o contato.");
					LoggerUtil.logError(this.getClass(), e);
				}
			}else{
				req.setAttribute("mensagem", "Contato inválido");
			}
			RequestDispatcher dispatcher = req.getRequestDispatcher("/pages/commons/json/mensagem.jsp");
			dispatcher.forward(req, resp);
			
		}finally{
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}
	
	/**
	 * Builds a Contratante from the registration form (birth date, phones, e-mails, main address
	 * and billing address) and submits it with the raw "dados_atualizados" value, forwarding the
	 * outcome message to mensagem.jsp. Each parse failure is logged and leaves its field null
	 * rather than stopping the submission.
	 */
	private void submeterContratante(HttpServletRequest req, HttpServletResponse resp) throws Exception{
		try{
			LoggerUtil.logWarn(this.getClass(), "BEGIN");
			
			UsuarioRequest usuario = new UsuarioRequest(getUser(req));
			String dataNascimentoS = req.getParameter("dataNascimento");
			String numeroCepS = req.getParameter("numeroCep");
			String codigoPaisS = req.getParameter("codigoPais");
			String siglaUF = req.getParameter("siglaUF");
			String descricaoCidade = req.getParameter("descricaoCidade");
			String descricaoBairro = req.getParameter("descricaoBairro");
			String descricaoLogradouro = req.getParameter("descricaoLogradouro");
			String numeroLogradouroS = req.getParameter("numeroLogradouro");
			String complementoLogradouro = req.getParameter("complementoLogradouro");
			String telefone1 = req.getParameter("telefone1");
			String telefone2 = req.getParameter("telefone2");
			String telefone3 = req.getParameter("telefone3");
			String email = req.getParameter("email");
			String enderecoCobrancaCepS = req.getParameter("enderecoCobrancaCep");
			String enderecoCobrancaCodigoPaisS = req.getParameter("enderecoCobrancaCodigoPais");
			String enderecoCobrancaSiglaUF = req.getParameter("enderecoCobrancaSiglaUF");
			String enderecoCobrancaCidade = req.getParameter("enderecoCobrancaCidade");
			String enderecoCobrancaBairro = req.getParameter("enderecoCobrancaBairro");
			String enderecoCobrancaLogradouro = req.getParameter("enderecoCobrancaLogradouro");
			String enderecoCobrancaNumeroS = req.getParameter("enderecoCobrancaNumero");
			String enderecoCobrancaComplemento = req.getParameter("enderecoCobrancaComplemento");
			String enderecoCobrancaTelefone1 = req.getParameter("enderecoCobrancaTelefone1");
			String enderecoCobrancaTelefone2 = req.getParameter("enderecoCobrancaTelefone2");
			String enderecoCobrancaTelefone3 = req.getParameter("enderecoCobrancaTelefone3");
			String emailCobranca = req.getParameter("emailCobranca");
			String dados_atualizados = req.getParameter("dados_atualizados");
			String faturaSomenteEmail = req.getParameter("faturaSomenteEmail");
			String emailNFeletronica= req.getParameter("emailNFeletronica");
			
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - usuario [").append(usuario).append("]");
			log.append("\n\t - numeroCepS [").append(numeroCepS).append("]");
			log.append("\n\t - codigoPaisS [").append(codigoPaisS).append("]");
			log.append("\n\t - siglaUF [").append(siglaUF).append("]");
			log.append("\n\t - descricaoCidade [").append(descricaoCidade).append("]");
			log.append("\n\t - descricaoBairro [").append(descricaoBairro).append("]");
			log.append("\n\t - descricaoLogradouro [").append(descricaoLogradouro).append("]");
			log.append("\n\t - numeroLogradouroS [").append(numeroLogradouroS).append("]");
			log.append("\n\t - complementoLogradouro [").append(complementoLogradouro).append("]");
			log.append("\n\t - telefone1 [").append(telefone1).append("]");
			log.append("\n\t - telefone2 [").append(telefone2).append("]");
			log.append("\n\t - telefone3 [").append(telefone3).append("]");
			log.append("\n\t - email [").append(email).append("]");
			log.append("\n\t - enderecoCobrancaCepS [").append(enderecoCobrancaCepS).append("]");
			log.append("\n\t - enderecoCobrancaCodigoPaisS [").append(enderecoCobrancaCodigoPaisS).append("]");
			log.append("\n\t - enderecoCobrancaSiglaUF [").append(enderecoCobrancaSiglaUF).append("]");
			log.append("\n\t - enderecoCobrancaCidade [").append(enderecoCobrancaCidade).append("]");
			log.append("\n\t - enderecoCobrancaBairro [").append(enderecoCobrancaBairro).append("]");
			log.append("\n\t - enderecoCobrancaLogradouro [").append(enderecoCobrancaLogradouro).append("]");
			log.append("\n\t - enderecoCobrancaNumeroS [").append(enderecoCobrancaNumeroS).append("]");
			log.append("\n\t - enderecoCobrancaComplemento [").append(enderecoCobrancaComplemento).append("]");
			log.append("\n\t - enderecoCobrancaTelefone1 [").append(enderecoCobrancaTelefone1).append("]");
			log.append("\n\t - enderecoCobrancaTelefone2 [").append(enderecoCobrancaTelefone2).append("]");
			log.append("\n\t - enderecoCobrancaTelefone3 [").append(enderecoCobrancaTelefone3).append("]");
			log.append("\n\t - emailCobranca [").append(emailCobranca).append("]");
			log.append("\n\t - emailNFeletronica [").append(emailNFeletronica).append("]");
			log.append("\n\t - faturaSomenteEmail [").append(faturaSomenteEmail).append("]");
			log.append("\n\t - dados_atualizados [").append(dados_atualizados).append("]");
			
			log.append("\n\n");
			LoggerUtil.logWarn(this.getClass(), log.toString());
			
			// SimpleDateFormat is lenient by default, so an out-of-range day or month rolls over
			// into a later date instead of failing. A new instance is created on each call.
			SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
			
			Date dataNascimento = null;
			Long numeroLogradouro = null;
			Long enderecoCobrancaNumero = null;
			Long codigoPais = null;
			Long enderecoCobrancaCodigoPais = null;
			
			String enderecoCobrancaCep = "";
			
			// An absent "enderecoCobrancaCep" parameter gives an empty CEP. Only the billing CEP has
			// its hyphen stripped, for example "01234-567" becomes "01234567"; the main address CEP
			// is passed as typed.
			enderecoCobrancaCep = StringUtils.defaultString(enderecoCobrancaCepS).replace("-", "");
			
			// An empty or missing birth date leaves dataNascimento null; text that does not match
			// dd/MM/yyyy is logged and also leaves it null.
			if(StringUtils.isNotEmpty(dataNascimentoS)){
				try{
					dataNascimento = sdf.parse(dataNascimentoS);
				}catch(ParseException parseException){
					LoggerUtil.logError(this.getClass(), parseException);
				}
			}
			
			// House numbers must be plain digits: "120" gives 120, while "120A" or an empty field
			// logs the error and sends a null number.
			try{
				numeroLogradouro = new Long(numeroLogradouroS);
			}catch (NumberFormatException numberFormatException) {
				LoggerUtil.logError(this.getClass(), numberFormatException);
			}
			
			try{
				enderecoCobrancaNumero = new Long(enderecoCobrancaNumeroS);
			}catch (NumberFormatException numberFormatException) {
				LoggerUtil.logError(this.getClass(), numberFormatException);
			}
			
			try{
				// Country codes are parsed as Long here, while listarEstados parses its codigoPais
				// as Integer.
				codigoPais = new Long(codigoPaisS);
			}catch (NumberFormatException numberFormatException) {
				LoggerUtil.logError(this.getClass(), numberFormatException);
			}
			
			try{
				enderecoCobrancaCodigoPais = new Long(enderecoCobrancaCodigoPaisS);
			}catch (NumberFormatException numberFormatException) {
				LoggerUtil.logError(this.getClass(), numberFormatException);
			}
			
			Contratante contratante = new Contratante();
			contratante.setDataNascimento(dataNascimento);
			contratante.setEmail(email);
			contratante.setEmailCobranca(emailCobranca);
			contratante.setTelefone1(telefone1);
			contratante.setTelefone2(telefone2);
			contratante.setTelefone3(telefone3);
			contratante.setTelefoneCobranca1(enderecoCobrancaTelefone1);
			contratante.setTelefoneCobranca2(enderecoCobrancaTelefone2);
			contratante.setTelefoneCobranca3(enderecoCobrancaTelefone3);
			
			Endereco endereco = new Endereco();
			endereco.setCep(numeroCepS);
			endereco.setCodigoPais(codigoPais);
			endereco.setDescricaoCidade(descricaoCidade);
			endereco.setDescricaoBairro(descricaoBairro);
			endereco.setComplemento(complementoLogradouro);
			endereco.setDescricaoLogradouro(descricaoLogradouro);
			endereco.setNumero(numeroLogradouro);
			endereco.setUf(siglaUF);
			
			contratante.setEndereco(endereco);
			
			// The billing address is built only from the billing fields, never copied from the
			// main address, so missing billing parameters give null values and an empty CEP.
			Endereco enderecoCobranca = new Endereco();
			enderecoCobranca.setCep(enderecoCobrancaCep);
			enderecoCobranca.setCodigoPais(enderecoCobrancaCodigoPais);
			enderecoCobranca.setDescricaoBairro(enderecoCobrancaBairro);
			enderecoCobranca.setDescricaoCidade(enderecoCobrancaCidade);
			enderecoCobranca.setComplemento(enderecoCobrancaComplemento);
			enderecoCobranca.setDescricaoLogradouro(enderecoCobrancaLogradouro);
			enderecoCobranca.setNumero(enderecoCobrancaNumero);
			enderecoCobranca.setUf(enderecoCobrancaSiglaUF);
			
			contratante.setEnderecoCobranca(enderecoCobranca);
			contratante.setEmailNFe(emailNFeletronica);
			// The invoice-by-email flag, like dados_atualizados, is passed on as the raw parameter
			// string, with no conversion or check here.
			contratante.setFaturaSomenteEmail(faturaSomenteEmail);
			
			try{
				Response response = this.getEfetuarAtualizacaoCadastralDAO().submeterContratante(usuario, contratante, dados_atualizados);
				
				if(response.hasError()){
					req.setAttribute("mensagem", response.getErrorDescription());
				}else{
					req.setAttribute("mensagem", "Sucesso ao atualizar os dados cadastrais.");
				}
			}catch (Exception e) {
				req.setAttribute("mensagem", "Erro ao atualizar os dados cadastrais.");
				LoggerUtil.logError(this.getClass(), e);
			}
			RequestDispatcher dispatcher = req.getRequestDispatcher("/pages/commons/json/mensagem.jsp");
			dispatcher.forward(req, resp);
		}finally{
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}
	
	/**
	 * Updates a contract's vehicle using a Veiculo that carries only the plate, as typed.
	 * numeroContrato is null if it did not parse, and the DAO is still called.
	 */
	private void submeterVeiculo(HttpServletRequest req, HttpServletResponse resp) throws Exception{
		try{
			LoggerUtil.logWarn(this.getClass(), "BEGIN");
			
			UsuarioRequest usuario = new UsuarioRequest(getUser(req));
			String numeroPlaca = req.getParameter("numeroPlaca");
			String numeroContratoS = req.getParameter("numeroContrato");
			
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - usuario [").append(usuario).append("]");
			log.append("\n\t - numeroPlaca [").append(numeroPlaca).append("]");
			log.append("\n\t - numeroContratoS [").append(numeroContratoS).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(this.getClass(), log.toString());
			
			Long numeroContrato = null;
			
			try{
				numeroContrato = new Long(numeroContratoS);
			}catch (NumberFormatException numberFormatException) {
				LoggerUtil.logError(this.getClass(), numberFormatException);
			}
			
			
			Veiculo veiculo = new Veiculo();
			veiculo.setPlaca(numeroPlaca);
			
			try{
				Response response = this.getEfetuarAtualizacaoCadastralDAO().submeterVeiculo(usuario, numeroContrato, veiculo);
				
				if(response.hasError()){
					req.setAttribute("mensagem", response.getErrorDescription());
				}else{
					req.setAttribute("mensagem", "Sucesso ao atualizar o veículo.");
				}
				
			}catch (Exception e) {
				req.setAttribute("mensagem", "Erro ao atualizar o veículo.");
				LoggerUtil.logError(this.getClass(), e);
			}
			RequestDispatcher dispatcher = req.getRequestDispatcher("/pages/commons/json/mensagem.jsp");
			dispatcher.forward(req, resp);
		}finally{
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}
	
	/**
	 * Submits a postpone request for the current user only. No form parameters are read, and the
	 * log shows just the client code and user id taken from the UsuarioRequest.
	 */
	private void submeterAdiarAtualizao(HttpServletRequest req, HttpServletResponse resp) throws Exception{
		try{
			LoggerUtil.logWarn(this.getClass(), "BEGIN");
			
			UsuarioRequest usuario = new UsuarioRequest(getUser(req));
						
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - codigocliente [").append(usuario.getCodigoCliente()).append("]");
			log.append("\n\t - codigoUsuario [").append(usuario.getIdUsuario()).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(this.getClass(), log.toString());
			 
			
			try{
				Response response = this.getEfetuarAtualizacaoCadastralDAO().submeterAdiarAtualizacao(usuario);
				
				if(response.hasError()){
					req.setAttribute("mensagem", response.getErrorDescription());
				}else{
					req.setAttribute("mensagem", "Sucesso ao atualizar o veículo.");
				}
				
			}catch (Exception e) {
				req.setAttribute("mensagem", "Erro ao atualizar o veículo.");
				LoggerUtil.logError(this.getClass(), e);
			}
			// As in the other submit handlers, the forward runs whether the DAO call succeeded,
			// reported an error or threw.
			RequestDispatcher dispatcher = req.getRequestDispatcher("/pages/commons/json/mensagem.jsp");
			dispatcher.forward(req, resp);
		}finally{
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}
	
}
