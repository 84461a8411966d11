/*
 * Handles requests about vehicle contact groups. executeHttp reads the numeric "acao" parameter
 * and routes it to one of five actions: a contact search, a contract search (optionally forwarded
 * to contrato.jsp), removing selected contacts from chosen contracts, or removing them from every
 * contract the user holds. Results go back only as request attributes ("grupoContato",
 * "contratos", "paginacao", "totalPaginas", "mensagem") for the forwarded JSPs. Both removal paths
 * go through excluirGrupoPessoas, which looks up each contact by plate and name and submits a "D"
 * action per contract through submeterContato. The failed plates it collects are rendered as HTML
 * by mensagemErroExcluir.
 */
package br.com.prinevex.portal.helper;

import br.com.prinevex.portal.common.LoggerUtil;
import br.com.prinevex.portal.integration.dao.EfetuarAtualizacaoCadastralDAO;
import br.com.prinevex.portal.integration.dao.GrupoContatoVeiculoDAO;
import br.com.prinevex.portal.integration.dao.PesquisarContratosDAO;
import br.com.prinevex.portal.integration.dao.impl.EfetuarAtualizacaoCadastralDAOImpl;
import br.com.prinevex.portal.integration.dao.impl.GrupoContatoVeiculoDAOImpl;
import br.com.prinevex.portal.integration.dao.impl.PesquisarContratosDAOImpl;
import br.com.prinevex.portal.integration.dto.Contato;
import br.com.prinevex.portal.integration.dto.Contrato;
import br.com.prinevex.portal.integration.dto.GrupoContato;
import br.com.prinevex.portal.integration.dto.Pessoa;
import br.com.prinevex.portal.integration.request.dto.PaginacaoRequest;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.GrupoContatoResponse;
import br.com.prinevex.portal.integration.response.dto.ListaContratosResponse;
import br.com.prinevex.portal.integration.response.dto.Response;

import java.io.IOException;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;

public class ExcluirGrupoContatoVeiculoServletHelper extends AbstractServletHelper{

	private static final long serialVersionUID = 2405279524960162820L;
	
	/**
	 * These DAO fields start null and are filled by the getters below on first use, then reused by
	 * later calls on the same instance. Always read them through the getters, because a direct
	 * read may see null.
	 */
	private PesquisarContratosDAO dao;
	private GrupoContatoVeiculoDAO grupoContatoVeiculoDAO;
	private EfetuarAtualizacaoCadastralDAO efetuarAtualizacaoCadastralDAO;
	
	/**
	 * Action label passed as the last argument of every listarContratos call in this helper, and
	 * echoed in the logs as tipoAcao.
	 */
	final static String ACAO_LISTAR_CONTRATO = "LISTAR_CONTRATO";

	private PesquisarContratosDAO getPesquisarContratosDAO() {
		if (dao == null) {
			dao = new PesquisarContratosDAOImpl();
		}
		return dao;
	}
	
	private GrupoContatoVeiculoDAO getGrupoContatoVeiculoDAO() {
		if (grupoContatoVeiculoDAO == null) {
			grupoContatoVeiculoDAO = new GrupoContatoVeiculoDAOImpl();
		}
		return grupoContatoVeiculoDAO;
	}
	
	private EfetuarAtualizacaoCadastralDAO getEfetuarAtualizacaoCadastralDAO() {
		if (efetuarAtualizacaoCadastralDAO == null) {
			efetuarAtualizacaoCadastralDAO = new EfetuarAtualizacaoCadastralDAOImpl();
		}
		return efetuarAtualizacaoCadastralDAO;
	}
	 

	@Override
	protected void executeHttp(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
		try{
			LoggerUtil.logWarn(this.getClass(), "BEGIN");
			String acaoExecutada = req.getParameter("acao");
			LoggerUtil.logWarn(this.getClass(), "Ação a ser executada: "+acaoExecutada);
			// A missing or non-numeric acao makes Integer.parseInt throw NumberFormatException,
			// which the catch below logs; nothing is set or forwarded. Unknown numbers fall to
			// default and do nothing. Actions 1 and 3 only set request attributes and never
			// forward.
			switch (Integer.parseInt(acaoExecutada)) {
			case 1: pesquisarContato(req); break;
			case 2: adicionarPlacaDestino(req, resp); break;
			case 3:	pesquisarContratos(req); break;		
			case 4: excluirContratos(req, resp);break;	
			case 5:	excluirTodosContratos(req, resp); break;
			default:
				break;
			}
		}catch (Exception e) {
			// Every exception is swallowed here, including failures from forwards and from
			// malformed entries in excluirContratos. The container never sees them and only the
			// log records them.
			LoggerUtil.logError(this.getClass(), e);
			return;
		} finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}
	
	
	
	/**
	 * @descricao: metodo que pesquisa contatos (por rg, cpf/cnpj, celular, placa, nome)
	 * @param req
	 */
	private void pesquisarContato(HttpServletRequest req) {
		try{
			LoggerUtil.logWarn(this.getClass(), "BEGIN");
			UsuarioRequest usuarioRequest = new UsuarioRequest(getUser(req));
			
			String contatoEmergencia = req.getParameter("contatoEmergencia");
			String contatoAutorizado = req.getParameter("contatoAutorizado");
			
			String numRGS = req.getParameter("numRG");
			String numeroCpfCnpjS = req.getParameter("numCpfCnpj");
			String numeroCelularS = req.getParameter("numeroCelular");
			String numeroPlaca = req.getParameter("numeroPlaca");
			String nome = req.getParameter("nome");
			
			// Numeric filters stay null when their parameter is absent or cannot be parsed, so the
			// search drops that filter instead of failing.
			Long numRG = null;
			Long numeroCpfCnpj = null;
			Long numeroCelular  = null;
			String tipoContato = null;
			
			
			StringBuffer log= new StringBuffer();
			log.append("\n\n\n PARAMETROS RECEBIDO DA TELA ");
			log.append("\n\t - UsuarioRequest - ["+usuarioRequest+"]");
					
			log.append("\n\t - contatoEmergencia ["+contatoEmergencia+"]");
			log.append("\n\t - contatoAutorizado ["+contatoAutorizado+"]");
			
			log.append("\n\t - numRG ["+numRGS+"]");
			log.append("\n\t - numCpfCnpj ["+numeroCpfCnpjS+"]");
			log.append("\n\t - numeroCelular ["+numeroCelularS+"]");
			log.append("\n\t - numeroPlaca ["+numeroPlaca+"]");
			log.append("\n\t - nome ["+nome+"]");		
			log.append("\n\n");
			LoggerUtil.logWarn(this.getClass(), log.toString());

			if(StringUtils.isNotEmpty(numRGS)){						
				try{
					numRG = new Long(numRGS);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(this.getClass(), numberFormatException);
				}
			}
		
			if(StringUtils.isNotEmpty(numeroCpfCnpjS)){	
				// Punctuation is stripped first, so "123.456.789-09" becomes 12345678909. Input
				// with no digits, or with more digits than a long holds, throws
				// NumberFormatException and leaves the filter null.
				numeroCpfCnpjS = numeroCpfCnpjS.replaceAll("[^0-9]", "");
				try{
					 numeroCpfCnpj = new Long(numeroCpfCnpjS);
					 BigInteger cpf = new BigInteger(numeroCpfCnpjS);
					 System.out.println(cpf);
								
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(this.getClass(), numberFormatException);
				}
			}
			
			if(StringUtils.isNotEmpty(numeroCelularS)){	
				try{
					 numeroCelular = new Long(numeroCelularS);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(this.getClass(), numberFormatException);
				}
			}
			
			
			// The contact type comes from the two checkboxes: only emergency gives "E", only
			// authorized gives "A", both give "" (the override below), and neither leaves null.
			if(StringUtils.isNotEmpty(contatoEmergencia)){				
				tipoContato = "E";	
			} 
			
			if(StringUtils.isNotEmpty(contatoAutorizado) && !StringUtils.isNotEmpty(tipoContato) ){				
				tipoContato = "A";	
			} 
			
			if(StringUtils.isNotEmpty(contatoEmergencia) && StringUtils.isNotEmpty(contatoAutorizado) ){				
				tipoContato = "";	
			} 
			
			try {
				// The name is trimmed, or sent as null when the parameter is absent.
				GrupoContatoResponse response = getGrupoContatoVeiculoDAO()
						.ws119_pesquisarContatos(usuarioRequest, tipoContato, numRG,
								numeroCpfCnpj, numeroCelular, numeroPlaca,
								nome != null ? nome.trim() : null);
				
				// The outcome is stored only as attributes: the error description in "mensagem",
				// otherwise the group in "grupoContato". A thrown exception sets a fixed error
				// message instead.
				if (response.hasError()) {
					req.setAttribute("mensagem", response.getErrorDescription() );
				} else {
					GrupoContato grupoContato = response.getGrupoContato();
					req.setAttribute("grupoContato", grupoContato);
				}
			} catch (Exception e) {
				LoggerUtil.logError(this.getClass(), e);
				req.setAttribute("mensagem", "Erro ao pesquisar contatos.");
			}
		}finally{	LoggerUtil.logWarn(this.getClass(), "END");	}
	}
	
	/**
	 * @descricao: metodo que pesquisa os contratos e redireciona para contrato.jsp
	 */
	private void adicionarPlacaDestino(HttpServletRequest req,
	HttpServletResponse resp) throws Exception{
		
		try{
			// The contract search must run before the forward so contrato.jsp finds the contratos
			// and paginacao attributes it reads.
			pesquisarContratos(req);
			RequestDispatcher dispatcher = req.getRequestDispatcher("/pages/commons/json/contrato.jsp");
			dispatcher.forward(req, resp);
		} finally{	LoggerUtil.logWarn(this.getClass(), "END");	}	
		
	}
	
	private void pesquisarContratos(HttpServletRequest req) throws Exception{	
		
		try{
			
			LoggerUtil.logWarn(this.getClass(), "BEGIN");
			UsuarioRequest usuario =  new UsuarioRequest(getUser(req));
			PaginacaoRequest paginacao = new PaginacaoRequest();
			
			String numeroPlaca = req.getParameter("numeroPlaca");
			String numeroPaginaS = req.getParameter("pagina");
			// Boolean.valueOf yields true only for "true" in any letter case, so a missing
			// parameter means false.
			boolean valida_contrato = Boolean.valueOf(req.getParameter("valida_contrato"));
			
			// The page defaults to 1 and stays 1 when the parameter does not parse, e.g. "abc".
			Integer numeroPagina = new Integer(1);
		
			if(numeroPaginaS != null && StringUtils.isNotEmpty(numeroPaginaS)){						
				try{
					 numeroPagina = new Integer(numeroPaginaS);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(this.getClass(), numberFormatException);
				}
			}
			
			paginacao.setNumeroPagina(numeroPagina);
			
			StringBuffer log= new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - usuario ["+usuario+"]");
			log.append("\n\t - paginacao ["+paginacao+"]");
			log.append("\n\t - numeroPlaca ["+numeroPlaca+"]");
			log.append("\n\t - numeroPaginaS ["+numeroPaginaS+"]");
			log.append("\n\t - valida_contrato ["+req.getParameter("valida_contrato")+"]");
			log.append("\n\t - tipoAcao  ["+ACAO_LISTAR_CONTRATO+"]");	
			
			log.append("\n\n");
			LoggerUtil.logWarn(this.getClass(), log.toString());

					
			try {				
				
				// Only the plate filter, the page and the validation flag vary. The other filters
				// are passed as null or empty strings.
				ListaContratosResponse response = getPesquisarContratosDAO()
						.listarContratos(usuario, paginacao, null, null, null,
								null,	numeroPlaca, "", "", "", null, null, valida_contrato,
								ACAO_LISTAR_CONTRATO);
				if (response.hasError()) {
					req.setAttribute("mensagem", response.getErrorDescription());
				} else {
					// totalPaginas is copied out of the returned paginacao so the page can read it
					// directly.
					req.setAttribute("paginacao", response.getPaginacao());
					req.setAttribute("totalPaginas", response.getPaginacao().getTotalPaginas());
					req.setAttribute("contratos", Arrays.asList(response.getContratos()));
				}
			}catch (Exception e) {
				LoggerUtil.logError(this.getClass(), e);
				req.setAttribute("mensagem", "Erro ao pesquisar os contratos.");
			}
		}finally{	LoggerUtil.logWarn(this.getClass(), "END");	}					
	}		
	
	private void excluirContratos(HttpServletRequest req, HttpServletResponse resp) throws Exception{

		try{	
			
			LoggerUtil.logWarn(this.getClass(), "BEGIN");
			UsuarioRequest usuario = new UsuarioRequest(getUser(req));
			String codigosPessoasAutorizados[] = req.getParameterValues("codigoContratanteAutorizado");
			String codigosPessoasEmergencia[] = req.getParameterValues("codigoContratanteEmergencia");
			String numerosDestino[] = req.getParameterValues("numerosDestino");
			// permiteExclusao is fixed at "s", so the removal branch below is the one taken.
			String permiteExclusao = "s" ;
		        
			// Alternative parameter names are checked in order and later ones win.
			// "numerosDestinoPlaca" replaces "numerosDestino". For each contact list, the
			// "[]"-suffixed name beats the doubled-letter name, which beats the plain name. If
			// both "codigoContratanteAutorizado" and "codigoContratanteAutorizado[]" arrive, only
			// the "[]" values are used.
			if (req.getParameterValues("numerosDestinoPlaca") != null) {numerosDestino = req.getParameterValues("numerosDestinoPlaca");}
			if (req.getParameterValues("codigoContratanteAutorizadoo") != null) {codigosPessoasAutorizados = req.getParameterValues("codigoContratanteAutorizadoo");}
			if (req.getParameterValues("codigoContratanteEmergenciaa") != null) {codigosPessoasEmergencia = req.getParameterValues("codigoContratanteEmergenciaa");}	
			if (req.getParameterValues("codigoContratanteAutorizado[]") != null) {codigosPessoasAutorizados = req.getParameterValues("codigoContratanteAutorizado[]");}
			if (req.getParameterValues("codigoContratanteEmergencia[]") != null) {codigosPessoasEmergencia = req.getParameterValues("codigoContratanteEmergencia[]");}
			
			StringBuffer log= new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - usuario ["+usuario+"]");
			log.append("\n\t - codigosPessoasAutorizados ["+codigosPessoasAutorizados+"]");
			log.append("\n\t - codigosPessoasEmergencia ["+codigosPessoasEmergencia+"]");
			log.append("\n\t - numerosDestino ["+numerosDestino+"]");
			log.append("\n\t - permiteExclusao ["+permiteExclusao+"]");
			LoggerUtil.logWarn(this.getClass(), log.toString());
			
			Map<String, String> errosAutorizados = new HashMap<String, String>();
			Map<String, String> errosEmergencia = new HashMap<String, String>();
			
			
			Boolean permiteExclusaoB = "s".equalsIgnoreCase(permiteExclusao);
			if(permiteExclusaoB){							
				// Each list is processed only when present and non-empty. The literals "A" and "E"
				// are passed because excluirGrupoPessoas compares them by reference.
				if(codigosPessoasAutorizados != null && codigosPessoasAutorizados.length > 0) 
					errosAutorizados = excluirGrupoPessoas(usuario, codigosPessoasAutorizados,numerosDestino, "A");
				if(codigosPessoasEmergencia != null && codigosPessoasEmergencia.length > 0) 
					errosEmergencia = excluirGrupoPessoas(usuario, codigosPessoasEmergencia,numerosDestino, "E");
				
				// An empty mensagem means every removal succeeded. Otherwise it holds the HTML
				// list built by mensagemErroExcluir.
				if( errosAutorizados.isEmpty() && errosEmergencia.isEmpty())
					req.setAttribute("mensagem", "");
				else{
						        	
					String msg = mensagemErroExcluir(errosAutorizados, errosEmergencia);
					req.setAttribute("mensagem", msg);
				}
			} else{
				req.setAttribute("mensagem", "Não é permitido excluir todos os contatos.");
			}
			
			// This forward is reached only if nothing threw. An exception from
			// excluirGrupoPessoas, such as a malformed entry, skips it and is swallowed by
			// executeHttp.
			RequestDispatcher dispatcher = req.getRequestDispatcher("/pages/commons/json/mensagem.jsp");
			dispatcher.forward(req, resp);
		} finally{	LoggerUtil.logWarn(this.getClass(), "END");	}
		
	}
	
	
	/**
	 * codigosPessoas no formato "codigo;nome" e numerosDestino no formato "numeroContrato;placa".
	 * Retorna as placas (com o nome da pessoa) cuja exclusao falhou.
	 */
	private Map<String, String> excluirGrupoPessoas(UsuarioRequest usuario, String[] codigosPessoas,
			String[] numerosDestino, String tipoContato) throws Exception{
		
		 String[] splitContrato;
		 String[] splitNome;
		 Map<String, String> errosPlacaPessoa = new HashMap<>();			 	
		 
		if(codigosPessoas != null && codigosPessoas.length > 0)	{
			
			// One lookup and one submission run for each person–contract pair, so 2 people and 3
			// contracts give 6 of each. numerosDestino must be non-null here, or the inner loop
			// throws NullPointerException.
			for(String codigoNome : codigosPessoas ){
				// Only the name after the semicolon is read: "17;Ana" yields "Ana". The submitted
				// code comes from the lookup below, not from the part before ';'. An entry without
				// ';' throws ArrayIndexOutOfBoundsException and aborts the whole method.
				splitNome = codigoNome.split(";");
				String nomePessoa = splitNome[1];
				
				for(String numDestino : numerosDestino){								
					// "900;ABC1D23" gives contract 900 and plate "ABC1D23". A non-numeric contract
					// part makes Long.valueOf throw NumberFormatException.
					splitContrato = numDestino.split(";");
					String numPlaca = splitContrato[1];
					Long numContratoDestino = null;
					
					if(numDestino != null){
					 numContratoDestino = Long.valueOf(splitContrato[0]);	
					}
					
							
					Pessoa pessoa = new Pessoa();	
					// The lookup filters only by contact type, plate and trimmed name. RG,
					// CPF/CNPJ and phone are left null.
					GrupoContatoResponse contatoResponse = getGrupoContatoVeiculoDAO().ws119_pesquisarContatos(usuario, tipoContato, null,
							null, null, numPlaca, nomePessoa != null ? nomePessoa.trim() : null);
					
					// A null response or group skips this pair silently; no error entry is
					// recorded for it.
					if(contatoResponse != null && contatoResponse.getGrupoContato() != null){
						
						// The == checks match only because callers pass the literals "A" and "E",
						// which Java interns. A type string built at runtime would match neither
						// branch and submit a Pessoa with no code.
						if(tipoContato == "A"){
							// The code of the first matching contact is used. If the lookup finds
							// none, pessoa keeps no code and the submission below still runs.
							if(contatoResponse.getGrupoContato().getContatosAutorizado().length > 0){
								Contato autorizados[]  = contatoResponse.getGrupoContato().getContatosAutorizado();
								pessoa.setCodigo(autorizados [0].getCodigo());						
							}
						}else if(tipoContato == "E"){
							if(contatoResponse.getGrupoContato().getContatosEmergencia().length > 0){
								Contato emergencia[]  = contatoResponse.getGrupoContato().getContatosEmergencia();
								pessoa.setCodigo(emergencia [0].getCodigo());
							}
						}
						
						// "D" is the action sent for removal. submeterContato returns non-null
						// only on failure.
						String erro = submeterContato(usuario, numContratoDestino, tipoContato, pessoa,  "D");
						if(erro != null){							
							// Failures are keyed by plate, so a second failure on the same plate
							// replaces the earlier name and each plate reports one person.
							errosPlacaPessoa.put(numPlaca, nomePessoa);						
						}
					}
				}
			}
			
		} 
		
		return errosPlacaPessoa;
	}
	
	private void excluirTodosContratos(HttpServletRequest req, HttpServletResponse resp) throws Exception{
		
		try{	
			LoggerUtil.logWarn(this.getClass(), "BEGIN");
			UsuarioRequest usuario = new UsuarioRequest(getUser(req));
			
			String codigosPessoasAutorizados[] = req.getParameterValues("codigoContratanteAutorizado");
			String codigosPessoasEmergencia[] = req.getParameterValues("codigoContratanteEmergencia");
			// The destinations are not read from the request; they are built below from every
			// contract the listing returns.
			String numerosDestino[] = null;
			boolean valida_contrato = Boolean.valueOf(req.getParameter("valida_contrato"));
		        
			// The same names are read again. The "[]"-suffixed parameters checked next take
			// precedence when present.
			if (req.getParameterValues("codigoContratanteAutorizado") != null) {codigosPessoasAutorizados = req.getParameterValues("codigoContratanteAutorizado");}
			if (req.getParameterValues("codigoContratanteEmergencia") != null) {codigosPessoasEmergencia = req.getParameterValues("codigoContratanteEmergencia");}	
			if (req.getParameterValues("codigoContratanteAutorizado[]") != null) {codigosPessoasAutorizados = req.getParameterValues("codigoContratanteAutorizado[]");}
			if (req.getParameterValues("codigoContratanteEmergencia[]") != null) {codigosPessoasEmergencia = req.getParameterValues("codigoContratanteEmergencia[]");}
			
			StringBuffer log= new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - usuario ["+usuario+"]");
			log.append("\n\t - codigosPessoasAutorizados ["+codigosPessoasAutorizados+"]");
			log.append("\n\t - codigosPessoasEmergencia ["+codigosPessoasEmergencia+"]");		
			log.append("\n\t - valida_contrato ["+req.getParameter("valida_contrato")+"]");
			log.append("\n\t - tipoAcao  ["+ACAO_LISTAR_CONTRATO+"]");	
			LoggerUtil.logWarn(this.getClass(), log.toString());
			
			Map<String, String> errosAutorizados = new HashMap<String, String>();
			Map<String, String> errosEmergencia = new HashMap<String, String>();
			try {
				PaginacaoRequest paginacao = new PaginacaoRequest();
				
				paginacao.setNumeroPagina(1);
												
				// An empty plate filter lists all of the user's contracts, starting at page 1.
				ListaContratosResponse response = getPesquisarContratosDAO()
						.listarContratos(usuario, paginacao, null, null, null,
								null,	"",	"", "", "", null, null,	valida_contrato,
								ACAO_LISTAR_CONTRATO);
				if (response.hasError()) {
					req.setAttribute("mensagem", response.getErrorDescription());
				}
				if (!response.hasError()) {
					
					List<Contrato> contratos = new ArrayList<Contrato>(Arrays.asList(response.getContratos()));
					// The remaining pages are read as well, so every contract of the user is included.
					for (int pagina = 2; response.getPaginacao() != null && pagina <= response.getPaginacao().getTotalPaginas(); pagina++) {
						// The same PaginacaoRequest is renumbered each round, so totalPaginas 3
						// fetches pages 2 and 3. A failing page throws before any removal, so
						// nothing is removed and the catch below sets the generic message.
						paginacao.setNumeroPagina(pagina);
						ListaContratosResponse proxima = getPesquisarContratosDAO()
								.listarContratos(usuario, paginacao, null, null, null,
										null,	"",	"", "", "", null, null,	valida_contrato,
										ACAO_LISTAR_CONTRATO);
						if (proxima.hasError()) {
							throw new Exception(proxima.getErrorDescription());
						}
						contratos.addAll(Arrays.asList(proxima.getContratos()));
					}
					// With no contracts nothing is removed, the error maps stay empty, and
					// mensagem ends up "".
					if(contratos!= null && contratos.size() > 0){						
						numerosDestino = new String[contratos.size()];
						int cont=0;
						
						for(Contrato contrato : contratos){
							// Each entry is built in the "numeroContrato;placa" form that
							// excluirGrupoPessoas splits.
							numerosDestino[cont] = contrato.getNumeroContrato() + ";" + contrato.getVeiculo().getPlaca();
							cont++;
						}											
						
					 // A blank first entry, such as a single "" value from an empty form field,
					 // means no contact of that type was selected.
					 if(codigosPessoasAutorizados != null && codigosPessoasAutorizados.length > 0 && codigosPessoasAutorizados[0].equals("")) codigosPessoasAutorizados = null;
					 if(codigosPessoasEmergencia != null && codigosPessoasEmergencia.length > 0 && codigosPessoasEmergencia[0].equals("")) codigosPessoasEmergencia= null;
							
					 // putAll is used because both maps already exist and are read by the message
					 // check below.
					 if(codigosPessoasAutorizados != null && codigosPessoasAutorizados.length > 0) 
						 errosAutorizados.putAll(excluirGrupoPessoas(usuario, codigosPessoasAutorizados,numerosDestino, "A"));
					 
					if(codigosPessoasEmergencia != null && codigosPessoasEmergencia.length > 0) 
						errosEmergencia.putAll(excluirGrupoPessoas(usuario, codigosPessoasEmergencia,numerosDestino, "E"));
							
					}
					
					if( errosAutorizados.isEmpty() && errosEmergencia.isEmpty())
						req.setAttribute("mensagem", "");
					else{
						        	
						String msg = mensagemErroExcluir(errosAutorizados, errosEmergencia);
						req.setAttribute("mensagem", msg);
					}														
				}
			}catch (Exception e) {
				LoggerUtil.logError(this.getClass(), e);
				req.setAttribute("mensagem", "Erro ao pesquisar os contratos.");
			}
			
			// Unlike excluirContratos, exceptions from excluirGrupoPessoas are caught above, so
			// mensagem.jsp is reached whenever the listing call returns.
			RequestDispatcher dispatcher = req.getRequestDispatcher("/pages/commons/json/mensagem.jsp");
			dispatcher.forward(req, resp);
		} finally{	LoggerUtil.logWarn(this.getClass(), "END");	}
		
	}
	
	/**
	 * A section is added only for a non-empty map. Plate and name pass through escapeHtml, so
	 * "<b>" shows as text. Order follows HashMap iteration, not the order of failure. For example,
	 * {"ABC1D23"→"Ana"} in errosAutorizados appends " Autorizados : <ul> <br> <li>Placa: ABC1D23
	 * Nome: Ana</li></ul><br>" after the header.
	 */
	private String mensagemErroExcluir(Map<String, String> errosAutorizados, Map<String, String> errosEmergencia) {
		String msg = "Não foi possível excluir contatos selecionados <br><br>";
		if(!errosAutorizados.isEmpty()){
			msg = msg + " Autorizados : <ul>" ;  
			
			Set<String> chavesAut = errosAutorizados.keySet();
			for (String placa : chavesAut) {
			    // A null key, which HashMap allows, is skipped so no empty plate line is written.
			    if(placa != null){
			    	msg = msg + " <br> <li>Placa: "+StringEscapeUtils.escapeHtml(placa) + 
			    			" Nome: "+StringEscapeUtils.escapeHtml(errosAutorizados.get(placa))+"</li>" ;
			    	}
			}  
			msg = msg + "</ul><br>" ;
		}
		
		if(!errosEmergencia.isEmpty()){
			msg = msg + " Emergência : <ul>" ; 

			Set<String> chavesAut = errosEmergencia.keySet();
			for (String placa : chavesAut) {
			    if(placa != null){
			    	msg = msg + "<br> <li>Placa: "+StringEscapeUtils.escapeHtml(placa) + 
			    			" Nome: "+StringEscapeUtils.escapeHtml(errosEmergencia.get(placa))+"</li>" ;
			    	}
			}   
			
			msg = msg + "</ul><br>" ;	
		}
		return msg;
	}
	
	/**
	 * Returns null on success, the service's error description when the response has an error, or
	 * a built message when the call throws. Callers only test for null.
	 */
	private String submeterContato(UsuarioRequest usuario, Long numContrato, String tipoContato, Pessoa pessoa, String tipoAcao){
	
		String erro = null;
		StringBuffer log= new StringBuffer();
		log.append("\n\n\n " + tipoAcao);
		log.append("\n\t - Pessoa ["+pessoa+"]");
		log.append("\n\t - numeroContrato ["+numContrato+"]");
		log.append("\n\n");
		LoggerUtil.logWarn(this.getClass(), log.toString());
	
		try {
			Response response = getEfetuarAtualizacaoCadastralDAO().submeterContato(usuario, numContrato, pessoa, tipoContato, tipoAcao);
			if (response.hasError()) {
				erro =  response.getErrorDescription();
			}
		} catch (Exception e) {
			erro = "Erro ao " + tipoAcao + " o contato." + pessoa.getNome();
			LoggerUtil.logError(this.getClass(), e);
		}
		
		return erro;
		
	}


	
}
