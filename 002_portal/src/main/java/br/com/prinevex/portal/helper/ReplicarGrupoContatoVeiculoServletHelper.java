/*
 * Handles contact-replication requests for contracts, chosen by the numeric "acao" parameter: a
 * contract search by plate, listing one contract's authorized and emergency contacts, replacing or
 * adding those contacts on destination contracts, and a plate search answered through the contract
 * JSON page. Replacement runs substituirPessoas, then substituirContatos, which first clears each
 * destination through deletarContatoDestino and then copies the selected origin contacts through
 * inserirContatoDestino; adding skips the clearing step. Every write goes through submeterContato
 * with action "D" or "I". Errors travel back as strings, and at each merge the first non-empty one
 * wins.
 */
package br.com.prinevex.portal.helper;

import br.com.prinevex.portal.common.LoggerUtil;
import br.com.prinevex.portal.integration.dao.EfetuarAtualizacaoCadastralDAO;
import br.com.prinevex.portal.integration.dao.PesquisarContratosDAO;
import br.com.prinevex.portal.integration.dao.impl.EfetuarAtualizacaoCadastralDAOImpl;
import br.com.prinevex.portal.integration.dao.impl.PesquisarContratosDAOImpl;
import br.com.prinevex.portal.integration.dto.Pessoa;
import br.com.prinevex.portal.integration.request.dto.PaginacaoRequest;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.ListaContratosResponse;
import br.com.prinevex.portal.integration.response.dto.ListaPessoasResponse;
import br.com.prinevex.portal.integration.response.dto.Response;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;

public class ReplicarGrupoContatoVeiculoServletHelper extends AbstractServletHelper {

	private static final long serialVersionUID = -672660488510491495L;
    
    /**
     * Starts null, so the code here reads it only through getPesquisarContratosDAO, which creates
     * it on first use and reuses it afterwards.
     */
    private PesquisarContratosDAO dao;

    /**
     * Same lazy pattern: starts null and is read only through getEfetuarAtualizacaoCadastralDAO.
     */
    private EfetuarAtualizacaoCadastralDAO efetuarAtualizacaoCadastralDAO;
    
    /**
     * Action type sent to listarContratos with every contract search made by this class.
     */
    static final String ACAO_LISTAR_CONTRATO = "LISTAR_CONTRATO";
    
    private PesquisarContratosDAO getPesquisarContratosDAO(){
        if(dao == null){
            dao = new PesquisarContratosDAOImpl();
        }
        return dao;
    }
    
    private EfetuarAtualizacaoCadastralDAO getEfetuarAtualizacaoCadastralDAO(){
        if(efetuarAtualizacaoCadastralDAO == null){
        	efetuarAtualizacaoCadastralDAO = new EfetuarAtualizacaoCadastralDAOImpl();
        }
        return efetuarAtualizacaoCadastralDAO;
    }
    
    /**
     * Parses "acao" as an int and dispatches to one of five handlers. A missing or non-numeric
     * value throws NumberFormatException, which, like any handler failure, is only logged, and a
     * number outside 1–5 does nothing. Actions 1 and 2 only fill request attributes, while 3–5
     * forward to a JSP themselves.
     */
    @Override
    protected void executeHttp(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
    	try {
            LoggerUtil.logWarn(this.getClass(), "BEGIN"); 
            final String acaoExecutada = req.getParameter("acao");
            LoggerUtil.logWarn(this.getClass(), "Ação a ser executada: " + acaoExecutada); 
            switch (Integer.parseInt(acaoExecutada)) {
	            case 1:	
	            	pesquisarContratos(req);
	                break;
	            case 2: 
	            	listaPessoas(req);
	                break;
	            case 3: 
	            	substituirPessoas(req, resp);
	                break;
	            case 4: 
	            	adicionarPessoas(req, resp);
	                break;
	            case 5: 
	            	adicionarPlacaDestino(req, resp);
	                break;
            }
        }  catch (Exception e) {
            LoggerUtil.logError(this.getClass(), e);
        } finally {
            LoggerUtil.logWarn(this.getClass(), "END");  
        }
    }
    
    /**
     * Searches contracts by plate for the requested page and stores either "mensagem" or the
     * "paginacao" and "contratos" attributes. DAO failures become a generic message, but a failure
     * while building the user request propagates to the caller.
     */
    private void pesquisarContratos(final HttpServletRequest req) throws Exception {
    	try {
			LoggerUtil.logWarn(this.getClass(), "BEGIN");
			final UsuarioRequest usuario            = new UsuarioRequest(getUser(req));
			final PaginacaoRequest paginacao        = new PaginacaoRequest();
			
			final String numeroPlaca = req.getParameter("numeroPlaca");			
			final String numeroPaginaS    = req.getParameter("pagina");
			
			// Boolean.valueOf is true only for "true" in any letter case, so a missing parameter
			// means false.
			final boolean valida_contrato = Boolean.valueOf(req.getParameter("valida_contrato")).booleanValue();
			
			Integer numeroPagina = new Integer(1);
			
			// The page defaults to 1. A non-numeric value such as "abc" is logged and the default
			// is kept, so the search still runs on page 1.
			if (numeroPaginaS != null && StringUtils.isNotEmpty(numeroPaginaS)) {
				try {
					numeroPagina = new Integer(numeroPaginaS);
				} catch (NumberFormatException e) {
					LoggerUtil.logError(this.getClass(), e);
				}
			}
			paginacao.setNumeroPagina(numeroPagina);
			
			StringBuffer log = new StringBuffer();
	         log.append("\n\n\n PARAMETROS ");
	         log.append("\n\t - usuario [").append(usuario).append("]");
	         log.append("\n\t - paginacao [").append(paginacao).append("]");
	         log.append("\n\t - numeroPlaca [").append(numeroPlaca).append("]");
	         log.append("\n\t - numeroPaginaS [").append(numeroPaginaS).append("]");
	         log.append("\n\t - valida_contrato [").append(req.getParameter("valida_contrato")).append("]");
	         log.append("\n\t - tipoAcao  [").append(ACAO_LISTAR_CONTRATO).append("]");
	         log.append("\n\n");
	         LoggerUtil.logWarn(this.getClass(), log.toString());

			try {
			    // Only the plate, the validation flag and the action type narrow the search; the
			    // other filters are sent as null or empty strings.
			    final ListaContratosResponse response = getPesquisarContratosDAO().listarContratos(
			    		usuario, paginacao, null, null, null, 
			    		null, numeroPlaca,  "",  "", "", null, null, valida_contrato,
			    		ACAO_LISTAR_CONTRATO);

			    if (response.hasError()) {
					req.setAttribute("mensagem", response.getErrorDescription());
			    }else {
					req.setAttribute("paginacao", response.getPaginacao());
					req.setAttribute("contratos", Arrays.asList(response.getContratos()));
			    }
			} catch (Exception e) {
			    LoggerUtil.logError(this.getClass(), e);
			    req.setAttribute("mensagem", "Erro ao pesquisar os contratos.");
			}

		} finally {
			LoggerUtil.logWarn(this.getClass(), "END");  
		}
    }


	/**
	 * Loads the authorized and the emergency contacts of one contract in two independent calls, so
	 * one list can still be shown when the other failed. If both fail, the emergency error
	 * overwrites the authorized one in "mensagem".
	 */
	private void listaPessoas(final HttpServletRequest req) {
		try {
			LoggerUtil.logWarn(this.getClass(), "BEGIN"); 
			final UsuarioRequest usuarioRequest     = new UsuarioRequest(getUser(req));
			
			final String numeroContrato = req.getParameter("numeroContrato");
			
	         StringBuffer log = new StringBuffer();
	         log.append("\n\n\n PARAMETROS RECEBIDO DA TELA ");
	         log.append("\n\t - UsuarioRequest - [").append(usuarioRequest).append("]");
	         log.append("\n\t - numeroContrato [").append(numeroContrato).append("]");
	         log.append("\n\n");
	         LoggerUtil.logWarn(this.getClass(), log.toString());
	         
	         Long numContrato = null;
	 		
			// A missing contract number is passed as null. A non-numeric one throws
			// NumberFormatException, which is not caught here and ends in executeHttp's log.
			if (numeroContrato != null) {
				numContrato = Long.valueOf(numeroContrato);
			}

	         //busca a lista de pessoas que pode autorizar 
			try {
				final ListaPessoasResponse responsePessoasAutorizadas = getEfetuarAtualizacaoCadastralDAO().listarPessoasAutorizadas(usuarioRequest, numContrato);
				if (responsePessoasAutorizadas.hasError()) {
					req.setAttribute("mensagem",responsePessoasAutorizadas.getErrorDescription());
				} else {
					req.setAttribute("pessoasAutorizadas",Arrays.asList(responsePessoasAutorizadas.getPessoas()));
				}
			} catch (Exception e) {
				LoggerUtil.logError(this.getClass(), e);
				req.setAttribute("mensagem", "Erro ao pesquisar contatos autorizados.");
			}
	
			// busca a lista de contatos de emergencia
			try {
				final ListaPessoasResponse responsePessoasEmergencia = getEfetuarAtualizacaoCadastralDAO().listarPessoasEmergencia(usuarioRequest, numContrato);
				if (responsePessoasEmergencia.hasError()) {
					req.setAttribute("mensagem",responsePessoasEmergencia.getErrorDescription());
				} else {
					req.setAttribute("pessoasEmergencia",Arrays.asList(responsePessoasEmergencia.getPessoas()));
				}	        
			} catch (Exception e) {
				LoggerUtil.logError(this.getClass(), e);
				req.setAttribute("mensagem", "Erro ao pesquisar contatos de emergência.");
			}
		} finally {
			LoggerUtil.logWarn(this.getClass(), "END"); 
		}
	}

	/**
	 * Replaces destination contacts with origin ones for both contact types and answers through
	 * mensagem.jsp with the first error text, a success text, or a generic error when an exception
	 * escapes.
	 */
	private void substituirPessoas(HttpServletRequest req, HttpServletResponse resp) throws Exception {
		try {
			LoggerUtil.logWarn(this.getClass(), "BEGIN"); 
			
			final UsuarioRequest usuario            = new UsuarioRequest(getUser(req));
	
			final String numeroContratoS            = req.getParameter("numeroContrato");
			
			String[] codigosPessoasAutorizados      = req.getParameterValues("codigoContratanteAutorizado"); //codigo dos contatos
			String[] codigosPessoasEmergencia       = req.getParameterValues("codigoContratanteEmergencia"); //codigo dos contatos
			String[] numeroContratoDestino          = req.getParameterValues("numeroContratoDestino");
			
			// Destination contracts come from "numeroContratoDestino" unless "numeroDestino" is
			// also sent, in which case "numeroDestino" wins. The doubled-letter code parameters
			// likewise override the plain ones when present.
			if (req.getParameterValues("numeroContratoDestino") != null) {
				numeroContratoDestino = req.getParameterValues("numeroContratoDestino");
			}
			
			if (req.getParameterValues("numeroDestino") != null) {
				numeroContratoDestino = req.getParameterValues("numeroDestino");
			}

			if (req.getParameterValues("codigoContratanteAutorizadoo") != null) {
				codigosPessoasAutorizados = req.getParameterValues("codigoContratanteAutorizadoo");
			}

			if (req.getParameterValues("codigoContratanteEmergenciaa") != null) {
				
				codigosPessoasEmergencia = req.getParameterValues("codigoContratanteEmergenciaa");
			}
			
	         StringBuffer log = new StringBuffer();
	         log.append("\n\n\n PARAMETROS ");
	         log.append("\n\t - codigosPessoasAutorizados [").append(usuario).append("]");
	         log.append("\n\t - codigosPessoasEmergencia [").append(codigosPessoasEmergencia).append("]");
	         log.append("\n\t - numeroContratoDestino [").append(numeroContratoDestino).append("]");
	         LoggerUtil.logWarn(this.getClass(), log.toString());
			
	         Long numContrato = null;
			// Left null when absent. With at least one destination, substituirContatos then fails
			// when comparing it and returns its generic error.
			if (numeroContratoS != null) {
				numContrato = Long.valueOf(numeroContratoS);
			}


			// An error of the authorized pass is kept ahead of the emergency result.
			String erros = null;
			if (codigosPessoasAutorizados != null && codigosPessoasAutorizados.length > 0) {
				erros = substituirContatos(req, usuario, numeroContratoS, codigosPessoasAutorizados, numeroContratoDestino, numContrato, "A");
			}

			if (codigosPessoasEmergencia != null && codigosPessoasEmergencia.length > 0) {
				// The emergency replacement runs even when the authorized one reported an error,
				// because its call is evaluated as an argument before defaultIfEmpty chooses.
				erros = StringUtils.defaultIfEmpty(erros, substituirContatos(req, usuario, numeroContratoS, codigosPessoasEmergencia, numeroContratoDestino, numContrato, "E"));
			}
	

			if (erros != null) {
				req.setAttribute("mensagem", erros.toString());
			} else {
				req.setAttribute("mensagem", "Sucesso ao substituir os contatos ");
			}
	        // The catch below forwards to the same page, so the client gets a message whether the
	        // passes finish or throw.
	        RequestDispatcher dispatcher = req.getRequestDispatcher("/pages/commons/json/mensagem.jsp");
	        dispatcher.forward(req, resp);
		} catch (Exception e) {
			LoggerUtil.logError(this.getClass(), e);
			req.setAttribute("mensagem", "Erro ao substituir os contatos.");
			req.getRequestDispatcher("/pages/commons/json/mensagem.jsp").forward(req, resp);
	        
		} finally {
			LoggerUtil.logWarn(this.getClass(), "END"); 
		}
	}

	/**
	 * Replaces the destination contacts of one type ("A" authorized, "E" emergency) with the
	 * selected contacts of the origin contract, returning the first error text or null.
	 */
	private String substituirContatos(HttpServletRequest req, final UsuarioRequest usuario, String numeroContratoS,
			String[] codigosPessoas, String[] numeroContratoDestino, Long numContrato, String tipoContato) {
		
		String erros = null;
		try {
			//lista pessoas contrato origem
			 ListaPessoasResponse responsePessoas  = null;
			 
			 // When the origin contract is also one of the destinations, its contacts are fetched
			 // here, before the deletion step clears that contract too, and are handed to the
			 // insertion step. Otherwise the list stays null and inserirContatoDestino fetches it
			 // itself. Example: origin 100 with destinations [100, 200] preloads the list of 100.
			 for (String contrato : numeroContratoDestino) {
				// new Long throws NumberFormatException on a non-numeric destination, and a null
				// origin number throws NullPointerException; both end in the catch below as the
				// generic error.
				if (numContrato.equals(new Long(contrato))) {
					if (tipoContato.equals("A")) {
						responsePessoas = getEfetuarAtualizacaoCadastralDAO().listarPessoasAutorizadas(usuario, numContrato);
					}else{
						responsePessoas = getEfetuarAtualizacaoCadastralDAO().listarPessoasEmergencia(usuario, numContrato);
					}
				}
			}

			//apaga todos os contatos do contrato destino
			erros = deletarContatoDestino(usuario, numeroContratoDestino, tipoContato);
			
			//insere os contatos do contrato origem no contrato destino
			erros = StringUtils.defaultIfEmpty(erros, inserirContatoDestino(usuario, codigosPessoas, numContrato, tipoContato, numeroContratoDestino, responsePessoas));
			
		} catch (Exception e) {
			LoggerUtil.logError(this.getClass(), e);
			erros = "Erro ao substituir contatos.";
		}
		return erros;
	}

	/**
	 * For each selected code, finds the matching person in the origin list (preloaded, or fetched
	 * again for every code) and submits an "I" to every destination. A code absent from the list,
	 * or a list that came back with an error, is skipped without any error text. Example: codes
	 * [10, 20] and destinations [100, 200], with both codes found, give four submissions.
	 */
	private String inserirContatoDestino(final UsuarioRequest usuario, String[] codigosPessoas,
			Long numContrato, String tipoContato, String[] numeroContratoDestino, ListaPessoasResponse listaPessoas)
			throws Exception {
		
		String erros = null;
		//insere os contatos do contrato origem no contrato destino
		if (codigosPessoas != null && codigosPessoas.length > 0) {
			for (String codigoPessoaInserir : codigosPessoas) {
				ListaPessoasResponse responsePessoas = listaPessoas;
				if (listaPessoas==null) {
					if (tipoContato.equals("A")) {
						responsePessoas = getEfetuarAtualizacaoCadastralDAO().listarPessoasAutorizadas(usuario, numContrato);
					}else{
						responsePessoas = getEfetuarAtualizacaoCadastralDAO().listarPessoasEmergencia(usuario, numContrato);
					}
				}
				
				if (!responsePessoas.hasError()) {
					final List<Pessoa> pessoas = Arrays.asList(responsePessoas.getPessoas());
					Pessoa pessoaInserir = null;
					if (pessoas != null) {
						for (final Pessoa pessoa : pessoas) {
							// A non-numeric code throws NumberFormatException out of this method,
							// to the caller's catch.
							final Long cod = Long.valueOf(codigoPessoaInserir);
							if (cod.equals(pessoa.getCodigo())) {
								pessoaInserir = pessoa;
								break;
							}
						}
					}
					// insere o contato em cada contrato destino
					if (pessoaInserir != null) {
						for (String numDestino : numeroContratoDestino) {
							Long numContratoDestino = null;
							// A null entry is submitted with a null contract number rather than
							// skipped.
							if (numDestino != null) {
								numContratoDestino = Long.valueOf(numDestino);
							}
							// erros keeps the first failure, so a later success does not hide it.
							erros = StringUtils.defaultIfEmpty(erros, submeterContato(usuario, numContratoDestino, tipoContato,pessoaInserir, "I"));
						}
						
					}
				}
			}
		}
		return erros;
	}

	
	/**
	 * Lists each destination's contacts of the given type and submits a "D" for each one. Every
	 * deletion is attempted even after a failure, and the first error is returned. A destination
	 * whose listing returns an error is skipped without an error text.
	 */
	private String deletarContatoDestino(final UsuarioRequest usuario,	String[] numeroContratoDestino, String tipoContato) throws Exception {
		
		String erros = null;
		
		for (String numDestino : numeroContratoDestino) {
			Long numContratoDestino = null;
			if (numDestino != null) {
				numContratoDestino = Long.valueOf(numDestino);
			}
			
			ListaPessoasResponse responsePessoas = null;
			if (tipoContato.equals("A")) {
				responsePessoas = getEfetuarAtualizacaoCadastralDAO().listarPessoasAutorizadas(usuario, numContratoDestino);
			}else{
				responsePessoas = getEfetuarAtualizacaoCadastralDAO().listarPessoasEmergencia(usuario, numContratoDestino);
			}
			
			if (!responsePessoas.hasError()) {
				final List<Pessoa> pessoas = Arrays.asList(responsePessoas.getPessoas());
				for (Pessoa pessoaAtual : pessoas) {
					erros = StringUtils.defaultIfEmpty(erros, submeterContato(usuario, numContratoDestino, tipoContato, pessoaAtual, "D"));
				}
			}
		}
		return erros;
	}
	
	/**
	 * Sends one insert ("I") or delete ("D") of a person on a contract and turns the outcome into
	 * a string. It returns null on success, the service's error description, or, when the DAO call
	 * throws, a built message with the action code and the person's name.
	 */
	private String submeterContato(final UsuarioRequest usuario, Long numContrato, 
			String tipoContato, Pessoa pessoa, String tipoAcao) {
		
		String erros = null;
		 StringBuffer log = new StringBuffer();
         log.append("\n\n\n " + tipoAcao);
         log.append("\n\t - Pessoa [").append(pessoa).append("]");
         log.append("\n\t - numeroContrato [").append(numContrato).append("]");
         log.append("\n\n");
         LoggerUtil.logWarn(this.getClass(), log.toString());
		try {
			final Response response = getEfetuarAtualizacaoCadastralDAO()
					.submeterContato(usuario, numContrato, pessoa,
							tipoContato, tipoAcao);
			
			if (response.hasError()) {
				erros = response.getErrorDescription();
			}
		} catch (Exception e) {
			erros = "Erro ao " + tipoAcao + " o contato." + pessoa.getNome();
			LoggerUtil.logError(this.getClass(), e);
		}
		return erros;
	}
	
	/**
	 * Uses the same parameter handling as substituirPessoas but only inserts, so destinations keep
	 * their current contacts. Because null is passed as the preloaded list, the origin list is
	 * fetched again for each code.
	 */
	private void adicionarPessoas(HttpServletRequest req, HttpServletResponse resp) throws Exception {
		try {
			LoggerUtil.logWarn(this.getClass(), "BEGIN"); 
			
			final UsuarioRequest usuario            = new UsuarioRequest(getUser(req));
	
			final String numeroContratoS            = req.getParameter("numeroContrato");
			
			String[] codigosPessoasAutorizados      = req.getParameterValues("codigoContratanteAutorizado"); //codigo dos contatos
			String[] codigosPessoasEmergencia       = req.getParameterValues("codigoContratanteEmergencia"); //codigo dos contatos
			String[] numeroContratoDestino          = req.getParameterValues("numeroContratoDestino");
			
			if (req.getParameterValues("numeroContratoDestino") != null) {
				numeroContratoDestino = req.getParameterValues("numeroContratoDestino");
			}

			if (req.getParameterValues("numeroDestino") != null) {
				numeroContratoDestino = req.getParameterValues("numeroDestino");
			}

			if (req.getParameterValues("codigoContratanteAutorizadoo") != null) {
				codigosPessoasAutorizados = req.getParameterValues("codigoContratanteAutorizadoo");
			}

			if (req.getParameterValues("codigoContratanteEmergenciaa") != null) {
				codigosPessoasEmergencia = req.getParameterValues("codigoContratanteEmergenciaa");
			}
			
	
	         Long numContrato = null;
			if (numeroContratoS != null) {
				numContrato = Long.valueOf(numeroContratoS);
			}
	
			String erros = null;
			if (codigosPessoasAutorizados != null && codigosPessoasAutorizados.length > 0) {
				erros = inserirContatoDestino(usuario, codigosPessoasAutorizados, numContrato, "A", numeroContratoDestino, null);
			}
			
			if (codigosPessoasEmergencia != null && codigosPessoasEmergencia.length > 0) {
				// As in replacement, the emergency insert runs even after an authorized error, and
				// only the first error is kept.
				erros = StringUtils.defaultIfEmpty(erros, inserirContatoDestino(usuario, codigosPessoasEmergencia, numContrato, "E", numeroContratoDestino, null));
			}
	
			if (erros != null) {
				req.setAttribute("mensagem", erros.toString());
			} else {
				req.setAttribute("mensagem", "Sucesso ao adicionar os contatos ");
			}
	
	        RequestDispatcher dispatcher = req.getRequestDispatcher("/pages/commons/json/mensagem.jsp");
	        dispatcher.forward(req, resp);
		} catch (Exception e) {
			LoggerUtil.logError(this.getClass(), e);
			req.setAttribute("mensagem", "Erro ao adicionar os contatos.");
			req.getRequestDispatcher("/pages/commons/json/mensagem.jsp").forward(req, resp);
		} finally {
			LoggerUtil.logWarn(this.getClass(), "END"); 
		}
	}
	
	/**
	 * Reuses the plate search and then forwards its attributes to contrato.jsp. If an exception
	 * escapes the search, the forward is skipped and the exception only reaches executeHttp's log.
	 */
	private void adicionarPlacaDestino(HttpServletRequest req, HttpServletResponse resp) throws Exception {
		try {
			pesquisarContratos(req);
		
	        RequestDispatcher dispatcher = req.getRequestDispatcher("/pages/commons/json/contrato.jsp");
	        dispatcher.forward(req, resp);
		} finally {
			LoggerUtil.logWarn(this.getClass(), "END"); 
		}
	}	
}
