/*
 * Handles contact-group requests for vehicle contracts, routed by the numeric acao parameter
 * through executeHttp. Action 1 searches contracts by plate and page and leaves the results in
 * request attributes, and action 3 runs the same search and forwards to contrato.jsp. Action 2
 * copies people already registered on a source contract, and action 4 builds new people from
 * comma-separated form fields. Both then add them to one or more destination contracts through
 * submeterContato and forward a single mensagem to mensagem.jsp. Errors are carried as a String in
 * which the first non-empty message wins, via StringUtils.defaultIfEmpty.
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

public class IncluirGrupoContatoVeiculoServletHelper extends AbstractServletHelper {

	private static final long serialVersionUID = 2405279524960162820L;
	
	/**
	 * Both DAOs start null and are built by their getters on first use, then reused for later
	 * requests handled by the same helper instance, so code should reach them through the getters.
	 */
	private PesquisarContratosDAO dao;
	private EfetuarAtualizacaoCadastralDAO efetuarAtualizacaoCadastralDAO;
	
	/**
	 * Passed as the last argument to listarContratos by pesquisarContratos.
	 */
	static final String ACAO_LISTAR_CONTRATO = "LISTAR_CONTRATO";
	
	private PesquisarContratosDAO getPesquisarContratosDAO() {
		if(dao == null) {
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

	@Override
	protected void executeHttp(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
		try {
			LoggerUtil.logWarn(this.getClass(),"BEGIN");	
			
			String acaoExecutada = req.getParameter("acao");
			LoggerUtil.logWarn(this.getClass(),"Ação a ser executada: " + acaoExecutada);
			
			// A null or non-numeric acao makes parseInt throw NumberFormatException, which the
			// catch below only logs; a number outside 1 to 4 matches no case and nothing is done.
			switch(Integer.parseInt(acaoExecutada)) {
				case 1:this.pesquisarContratos(req); break;				
				case 2: this.adicionarPessoas(req,resp); break;
				case 3: this.adicionarPlacaDestino(req,resp); break;
				case 4: this.adicionarContato(req, resp); break;
			}
		} catch (Exception e) {
			LoggerUtil.logError(this.getClass(),e);
		} finally {
			LoggerUtil.logWarn(this.getClass(),"END");	
		}
	}	

	/**
	 * Calls listarContratos with only plate, page and valida_contrato set, every other filter null
	 * or empty, and stores either mensagem or the pagination and contract list; it forwards
	 * nothing itself, which is why adicionarPlacaDestino adds the forward.
	 */
	private void pesquisarContratos(HttpServletRequest req) throws Exception {
		try {
			LoggerUtil.logWarn(this.getClass(),"BEGIN");	
			
			UsuarioRequest usuario = new UsuarioRequest(this.getUser(req));
			req.getSession(false);
			
			PaginacaoRequest paginacao = new PaginacaoRequest();
			
			String numeroPlaca = req.getParameter("numeroPlaca");
			String numeroPaginaS = req.getParameter("pagina");
			// The selected pessoas take no part in the search; they are echoed back under both
			// pessoas and pess so the page can keep the selection.
			String[] pessoas = req.getParameterValues("pessoas");
			
			if(req.getParameterValues("pessoas") != null){
				pessoas = req.getParameterValues("pessoas");
			}
			
			// Boolean.valueOf is true only for "true" in any case, so a missing parameter gives
			// false.
			boolean valida_contrato = Boolean.valueOf(req.getParameter("valida_contrato"));
			
			// The page defaults to 1 and stays 1 when the parameter is absent or not a number:
			// pagina=abc logs the error and searches page 1, while pagina=3 searches page 3.
			Integer numeroPagina = new Integer(1);
			
			if(numeroPaginaS != null && StringUtils.isNotEmpty(numeroPaginaS)) {
				try {
					numeroPagina = new Integer(numeroPaginaS);	
				} catch(NumberFormatException numberFormatException) {
					LoggerUtil.logError(this.getClass(),numberFormatException);
				}
			}
			
			paginacao.setNumeroPagina(numeroPagina);
			
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n	 - usuario [").append(usuario).append("]");		
			log.append("\n	 - paginacao [").append(paginacao).append("]");
			log.append("\n	 - numeroPlaca [").append(numeroPlaca).append("]");			
			log.append("\n	 - numeroPaginaS [").append(numeroPaginaS).append("]");	
			log.append("\n	 - valida_contrato [").append(String.valueOf(valida_contrato)).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(this.getClass(),log.toString());
			
			try {				
				ListaContratosResponse response = getPesquisarContratosDAO().listarContratos(usuario,paginacao,
						                                                                     null, null, null,null,
					  	                                                                 numeroPlaca,"",
					  	                                                                  "","",
					  	                                                                  null, null, valida_contrato,ACAO_LISTAR_CONTRATO);
				
				
	            if(response.hasError()) {
	            	req.setAttribute("mensagem", response.getErrorDescription());
	            } else {
	            	req.setAttribute("pessoas",pessoas);
					req.setAttribute("pess",pessoas);
	            	req.setAttribute("paginacao", response.getPaginacao());
	            	req.setAttribute("totalPaginas", response.getPaginacao().getTotalPaginas());
					req.setAttribute("contratos", Arrays.asList(response.getContratos()));
	            }
			} catch(Exception e) {
				LoggerUtil.logError(this.getClass(),e);
				req.setAttribute("mensagem", "Erro ao pesquisar os contratos.");
			}
		} finally {
			LoggerUtil.logWarn(this.getClass(),"END");
		}
	}
	
	/**
	 * Copies people from numeroContrato to each numeroContratoDestino, authorized codes first with
	 * type A and then emergency codes with type E, and forwards one message.
	 */
	private void adicionarPessoas(HttpServletRequest req, HttpServletResponse resp) throws Exception {
		try {
			LoggerUtil.logWarn(this.getClass(),"BEGIN");
			UsuarioRequest usuario = new UsuarioRequest(this.getUser(req));			
						
			String numeroContratoS = req.getParameter("numeroContrato");
			String[] codigosPessoasAutorizados = req.getParameterValues("codigoContratanteAutorizado");
			String[] codigosPessoasEmergencia = req.getParameterValues("codigoContratanteEmergencia");
			String[] numeroContratoDestino = req.getParameterValues("numeroContratoDestino");
						
			Long numContrato = null;
			
			if(numeroContratoS != null) {
				// Long.valueOf throws on a non-numeric contract number; the catch below reports it.
				numContrato = Long.valueOf(numeroContratoS);
			}
			
			String erros = null;
						
			
			if(codigosPessoasAutorizados!= null && codigosPessoasAutorizados.length > 0) {
				erros = this.inserirContatoDestino(usuario, codigosPessoasAutorizados, numContrato, "A", numeroContratoDestino);				
			}
			
			if(codigosPessoasEmergencia != null && codigosPessoasEmergencia.length > 0) {
				// An error from the authorized pass is kept ahead of this one.
				erros = StringUtils.defaultIfEmpty(erros, this.inserirContatoDestino(usuario, codigosPessoasEmergencia, numContrato, "E", numeroContratoDestino));
			}
			
			// erros is null when every submission succeeded or when no codes were sent, so an
			// empty request also reports success.
			if(erros != null) {
				req.setAttribute("mensagem", erros.toString());	
			} else {
				req.setAttribute("mensagem", "Sucesso ao adicionar os contatos ");
			}
			
			RequestDispatcher dispatcher = req.getRequestDispatcher("/pages/commons/json/mensagem.jsp");
			dispatcher.forward(req, resp);
			
		} catch (Exception e) {
			// A non-numeric person code or destination raised inside inserirContatoDestino lands
			// here, and the generic text replaces any earlier error before forwarding.
			LoggerUtil.logError(this.getClass(), e);
			req.setAttribute("mensagem", "Erro ao adicionar os contatos.");
			req.getRequestDispatcher("/pages/commons/json/mensagem.jsp").forward(req, resp);
		} finally {
			LoggerUtil.logWarn(this.getClass(),"END");	
		}

	}
	
	/**
	 * Builds a new Pessoa per pessoas entry, with codigo 0 and the given tipoContato, and submits
	 * it to every destination contract.
	 */
	private void adicionarContato(HttpServletRequest req, HttpServletResponse resp) throws Exception {
		try {
			LoggerUtil.logWarn(this.getClass(),"BEGIN");	
			
			UsuarioRequest usuario = new UsuarioRequest(this.getUser(req));
						
			req.getSession(false);
			
			String[] pessoas = req.getParameterValues("pessoas");
			String[] numeroContratoDestino = req.getParameterValues("numeroContratoDestino");
			String tipoContato = req.getParameter("tipoContato");			
			
			// When numeroDestino is sent it replaces numeroContratoDestino entirely.
			if(req.getParameterValues("numeroDestino") != null){
				numeroContratoDestino = req.getParameterValues("numeroDestino");
			}	
			
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n	 - pessoas [").append(pessoas).append("]");		
			log.append("\n	 - numeroContratoDestino [").append(numeroContratoDestino).append("]");
			log.append("\n	 - tipoContato [").append(tipoContato).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(this.getClass(),log.toString());
			
			String erros = null;
			
			// With no pessoas no message is set, but the request is still forwarded below.
			if (pessoas != null && pessoas.length > 0){
				
				// each entry: nome,telefone2,telefone3[,telefone1[,cpf/cnpj[,rg]]]
				for (String pessoa : pessoas) {
					// String.split drops trailing empty fields, so "Nome,1,2,,," gives three
					// fields and leaves telefone1, CPF/CNPJ and RG unset; fewer than three fields
					// throws ArrayIndexOutOfBoundsException, which escapes to executeHttp's catch
					// and skips the forward.
					String[] pessoaLinha = pessoa.split(",");				
					Pessoa contato = new Pessoa();
					contato.setCodigo(new Long(0));
					contato.setTipoPessoa(tipoContato);
					contato.setNome(pessoaLinha[0]);
					contato.setTelefone2(pessoaLinha[1]);
					contato.setTelefone3(pessoaLinha[2]);
					
					if(pessoaLinha.length > 3){
						contato.setTelefone1(pessoaLinha[3]);
					}
					
					if(pessoaLinha.length > 4){
						Long numeroCPF = null;
						String numeroCpfS = pessoaLinha[4];
						
						if(StringUtils.isNotEmpty(numeroCpfS)) {
							// Punctuation is stripped before parsing, so 123.456.789-01 becomes
							// 12345678901; an empty field leaves CPF/CNPJ null.
							numeroCpfS = numeroCpfS.replaceAll("[^0-9]", "");
							try {
								numeroCPF = new Long(numeroCpfS);
							} catch(NumberFormatException numberFormatException) {
								LoggerUtil.logError(this.getClass(),numberFormatException);
							}
						}
						
						contato.setNumCpfCnpj(numeroCPF);
					}
					
					if(pessoaLinha.length > 5){
						
						Long numeroRg = null;
						String numeroRgS = pessoaLinha[5];
						
						// The RG field is parsed as it stands, so an entry ending in ",12.345"
						// fails here and RG is set to null after logging.
						try {
							numeroRg = new Long(numeroRgS);
						} catch(NumberFormatException numberFormatException) {
							LoggerUtil.logError(this.getClass(),numberFormatException);
						}
						
						contato.setNumRG(numeroRg);
					}
					
					// The first failure is kept, so a later success does not hide it.
					erros = StringUtils.defaultIfEmpty(erros, this.inserirNovoContato(usuario, contato, tipoContato, numeroContratoDestino));
					
				}
				
				if(erros != null) {
					req.setAttribute("mensagem", erros.toString());	
				} else {
					req.setAttribute("mensagem", "Contato(s) adicionado(s) com sucesso");
				}				
			}
			
			RequestDispatcher dispatcher = req.getRequestDispatcher("/pages/commons/json/mensagem.jsp");
			dispatcher.forward(req, resp);

		} finally {
			LoggerUtil.logWarn(this.getClass(),"END");
		}
	}
	
	
	/**
	 * Submits one contact to each destination and returns the first error, or null. A null
	 * destination array throws NullPointerException.
	 */
	private String inserirNovoContato(UsuarioRequest usuario, Pessoa contato,String tipoContato, String[] numeroContratoDestino) throws Exception {
		String erros = null;
		
		for (String numDestino : numeroContratoDestino) {
			Long numContratoDestino = null;
			
			if(numDestino != null) {
				// A non-numeric destination throws NumberFormatException out of this method and
				// out of adicionarContato, while a null entry is submitted with a null contract
				// number.
				numContratoDestino = Long.valueOf(numDestino);
			}
			erros = StringUtils.defaultIfEmpty(erros, this.submeterContato(usuario,numContratoDestino, tipoContato, contato, "I"));
		}
		
		return erros;
	}
	
	private String submeterContato(UsuarioRequest usuario,Long numContrato, String tipoContato, Pessoa pessoa, String tipoAcao) {
		String erros = null;
		
		StringBuffer log = new StringBuffer();
		log.append("\n\n\n " + tipoAcao);
		log.append("\n	 - Pessoa [").append(pessoa).append("]");			
		log.append("\n	 - numeroContrato [").append(numContrato).append("]");		
		log.append("\n\n");
		
		LoggerUtil.logWarn(this.getClass(),log.toString());
		
		try {
			Response response = getEfetuarAtualizacaoCadastralDAO().submeterContato(usuario, numContrato, pessoa, tipoContato, tipoAcao);
			 
			if(response.hasError()) {
				erros = response.getErrorDescription();
	        }
		} catch (Exception e) {
			erros = ("Erro ao " + tipoAcao + " o contato." + pessoa.getNome());
			LoggerUtil.logError(this.getClass(),e);
		}
		
		return erros;
	}
	
	
	/**
	 * Reuses the contract search and then forwards to contrato.jsp, also when the search stored
	 * only an error message.
	 */
	private void adicionarPlacaDestino(HttpServletRequest req, HttpServletResponse resp) throws Exception {
		try{
			this.pesquisarContratos(req);
			RequestDispatcher dispatcher = req.getRequestDispatcher("/pages/commons/json/contrato.jsp");
			dispatcher.forward(req, resp);
		} finally {
			LoggerUtil.logWarn(this.getClass(),"END");
		}
	}
	
	/**
	 * For each requested code it fetches the source contract's list again, authorized people for A
	 * and emergency people for any other type. It picks the person whose codigo equals the code
	 * and submits that person to every destination. A code with no matching person is skipped
	 * silently. A failed list records its description, or a default text when that is empty, and
	 * the first error recorded is the one returned.
	 */
	private String inserirContatoDestino(UsuarioRequest usuario, String[] codigosPessoas, Long numContrato,String tipoContato, String[] numeroContratoDestino) throws Exception {
		String erros = null;
		
		if(codigosPessoas!= null && codigosPessoas.length > 0) {
			for (String codigoPessoaInserir : codigosPessoas) {
				ListaPessoasResponse responsePessoas = null;
				
				if(tipoContato.equals("A")) {
					responsePessoas = getEfetuarAtualizacaoCadastralDAO().listarPessoasAutorizadas(usuario, numContrato);
				} else {
					responsePessoas = getEfetuarAtualizacaoCadastralDAO().listarPessoasEmergencia(usuario, numContrato);					
				}
				
				if(responsePessoas.hasError()) {
					erros = StringUtils.defaultIfEmpty(erros, StringUtils.defaultIfEmpty(responsePessoas.getErrorDescription(), "Erro ao listar os contatos do contrato."));
				}
				
				if(!responsePessoas.hasError()) {
					List<Pessoa> pessoas = Arrays.asList(responsePessoas.getPessoas());
					Pessoa pessoaInserir = null;
					if (pessoas != null){
						for (Pessoa pessoa : pessoas) {
							// Parsed again on each comparison; a non-numeric code throws
							// NumberFormatException up to adicionarPessoas.
							Long cod = Long.valueOf(codigoPessoaInserir);
							
							if(cod.equals(pessoa.getCodigo())){
								pessoaInserir = pessoa;
								break;
							}
						}
					}
					
					if(pessoaInserir != null) {
						for (String numDestino : numeroContratoDestino) {
							Long numContratoDestino = null;
							if(numDestino != null) {
								numContratoDestino = Long.valueOf(numDestino);
							}
							erros  = StringUtils.defaultIfEmpty(erros, this.submeterContato(usuario,numContratoDestino, tipoContato, pessoaInserir, "I"));
						}						
					}
				}
			}
		}
		
		return erros;
	}

}
