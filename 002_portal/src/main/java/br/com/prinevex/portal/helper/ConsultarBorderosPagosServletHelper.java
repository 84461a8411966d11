/*
 * Routes portal requests about borderôs and their service orders (OS) to a BorderoDAO, choosing
 * the action from the numeric "acao" request parameter. Each action reads its parameters, converts
 * numbers and dates, logs the inputs, calls one DAO method and stores either the result or an
 * error text under the "mensagem" request attribute. A number or date that fails to parse is
 * logged and passed as null. Only actions 5 and 7 forward to a JSON page themselves; the other
 * actions just set request attributes. All actions share one lazily created DAO instance held by
 * the helper.
 */
package br.com.prinevex.portal.helper;

import br.com.prinevex.portal.common.LoggerUtil;
import br.com.prinevex.portal.integration.dao.BorderoDAO;
import br.com.prinevex.portal.integration.dao.impl.BorderoDAOImpl;
import br.com.prinevex.portal.integration.dto.Contratante;
import br.com.prinevex.portal.integration.dto.Contrato;
import br.com.prinevex.portal.integration.dto.OrdemServico;
import br.com.prinevex.portal.integration.dto.Veiculo;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.BorderoResponse;
import br.com.prinevex.portal.integration.response.dto.ListaBorderosResponse;
import br.com.prinevex.portal.integration.response.dto.ListaOrdensServicoResponse;
import br.com.prinevex.portal.integration.response.dto.OrdemServicoResponse;
import br.com.prinevex.portal.integration.response.dto.Response;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;

/**
 * Fills in the executeHttp hook of AbstractServletHelper; getUser(req), used by every action to
 * build the UsuarioRequest, is inherited rather than defined here.
 */
public class ConsultarBorderosPagosServletHelper extends AbstractServletHelper {

    private static final long serialVersionUID = 2405279524960162820L;

    /**
     * Shared by all actions run on this helper instance; stays null until the first getBorderoDAO
     * call creates it.
     */
    private BorderoDAO borderoDAO;

    /**
     * Creates a BorderoDAOImpl on first use and returns that same instance on later calls; every
     * action reaches the DAO through this method, never through the field, so no action sees the
     * field while it is still null.
     */
    private BorderoDAO getBorderoDAO() {
        if (borderoDAO == null) {
            borderoDAO = new BorderoDAOImpl();
        }

        return borderoDAO;
    }

    /**
     * Maps "acao" to an action: 1 lists borderôs, 2 lists a borderô's OS, 3 details one OS, 4
     * lists available OS, 5 submits a new borderô, 6 lists a generated borderô's OS with its
     * total, 7 removes an OS. Any exception an action lets escape, such as one from a missing or
     * malformed parameter, ends in the catch below and is only logged, so no error status is
     * written to the response here.
     */
    @Override
    protected void executeHttp(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
    	try {

    		LoggerUtil.logWarn(this.getClass(), "BEGIN");
            
            // Recupera o parâmetro ACAO
    		String acaoExecutada = req.getParameter("acao");
    		LoggerUtil.logWarn(this.getClass(),"Ação a ser executada " +acaoExecutada);
            
            // Integer.parseInt throws NumberFormatException for a null or non-numeric "acao",
            // which lands in the catch; a number outside 1 to 7 reaches default and nothing
            // happens.
            switch (Integer.parseInt(acaoExecutada)) {
                case 1:
                	listarBorderos(req, resp);
                    break;
                case 2:
                	listarOrdensServicoBordero(req, resp);
                    break;
                case 3:
                	detalharOrdemServicoBordero(req, resp);
                    break;
                case 4:
                	consultarOrdensServicoDisponiveis(req, resp);
                    break;
                case 5:
                	submeterNovoBordero(req, resp);
                    break;
                case 6:
                	recuperarOrdensServicoBorderoGerado(req, resp);
                    break;
                case 7:
                	removerOrdemServicoBordero(req, resp);
                    break;
                default:
                    break;
            }

        } catch (Exception e) {
            LoggerUtil.logError(this.getClass(), e);
            
        } finally {
            // END is logged whether the action finished normally or threw.
            LoggerUtil.logWarn(this.getClass(), "END");
        }
    }
    
    /**
     * Listar Borderos disponíveis para o usuário
     * 
     * @param req
     * @param resp
     * @throws Exception
     */
    private void listarBorderos(HttpServletRequest req, HttpServletResponse resp) throws Exception {
        try {
            LoggerUtil.logWarn(this.getClass(), "BEGIN");
    	
            UsuarioRequest usuario = new UsuarioRequest(getUser(req));
            String numeroOS = req.getParameter("filtroNumeroOS");
            String dataInicialFechamento = req.getParameter("filtroDataInicialFechamentoS");
            String dataFinalFechamento = req.getParameter("filtroDataFinalFechamentoS");
            String dataInicialPagamento = req.getParameter("filtroDataInicialPagamentoS");
            String dataFinalPagamento = req.getParameter("filtroDataFinalPagamentoS");
            String numeroBordero = req.getParameter("filtroNumeroBordero");
            String statusBordero = req.getParameter("filtroStatusBordero");
            
            StringBuffer log = new StringBuffer();
            log.append("\n\n\n PARAMETROS ");
            log.append("\n\t - usuario [").append(usuario).append("]");
            log.append("\n\t - dataInicialFechamento [").append(dataInicialFechamento).append("]");
            log.append("\n\t - dataFinalFechamento [").append(dataFinalFechamento).append("]");
            log.append("\n\t - dataInicialPagamento [").append(dataInicialPagamento).append("]");
            log.append("\n\t - dataFinalPagamento [").append(dataFinalPagamento).append("]");
            log.append("\n\t - numeroBordero [").append(numeroBordero).append("]");
            log.append("\n\t - numeroOS [").append(numeroOS).append("]");
            log.append("\n\t - statusBordero [").append(statusBordero).append("]");
            log.append("\n\n");
            LoggerUtil.logWarn(this.getClass(), log.toString());
            
            // Each filter starts as null, and a blank parameter or a value that fails to parse
            // stays null, so the DAO gets null for that filter instead of the request failing. For
            // example filtroNumeroOS "12a" logs a NumberFormatException and numeroOSB stays null,
            // while the other filters still apply.
            Date dataInicialFechamentoB = null;
            Date dataFinalFechamentoB = null;
            Date dataInicialPagamentoB = null;
            Date dataFinalPagamentoB = null;
            Long numeroBorderoB = null;
            Long numeroOSB = null;
            // Dates are expected as day/month/year with slashes. A new formatter per call avoids
            // sharing SimpleDateFormat, which keeps mutable parse state, and its default lenient
            // mode rolls a day past the month's end into the next month instead of failing.
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
            
            if (StringUtils.isNotEmpty(numeroOS)) {
            	try {
            		numeroOSB = Long.valueOf(numeroOS);
            	} catch (NumberFormatException numberFormatException) {
            		LoggerUtil.logError(this.getClass(), numberFormatException);
            	}
            }
            
            if (StringUtils.isNotEmpty(numeroBordero)) {
            	try {
            		numeroBorderoB = Long.valueOf(numeroBordero);
            	} catch (NumberFormatException numberFormatException) {
            		LoggerUtil.logError(this.getClass(), numberFormatException);
            	}
            }
            
            if (StringUtils.isNotEmpty(dataInicialFechamento)) {
            	try {
            		dataInicialFechamentoB = sdf.parse(dataInicialFechamento);
            	} catch (ParseException parseException) {
            		LoggerUtil.logError(this.getClass(), parseException);
            	}
            }
            
            if (StringUtils.isNotEmpty(dataFinalFechamento)) {
            	try {
            		dataFinalFechamentoB = sdf.parse(dataFinalFechamento);
            	} catch (ParseException parseException) {
            		LoggerUtil.logError(this.getClass(), parseException);
            	}
            }
            
            if (StringUtils.isNotEmpty(dataInicialPagamento)) {
            	try {
            		dataInicialPagamentoB = sdf.parse(dataInicialPagamento);
            	} catch (ParseException parseException) {
            		LoggerUtil.logError(this.getClass(), parseException);
            	}
            }
            
            if (StringUtils.isNotEmpty(dataFinalPagamento)) {
            	try {
            		dataFinalPagamentoB = sdf.parse(dataFinalPagamento);
            	} catch (ParseException parseException) {
            		LoggerUtil.logError(this.getClass(), parseException);
            	}
            }
            
            try {
            	// Filters go in the DAO's order: closing range, payment range, borderô number, OS
            	// number, then the status text exactly as received.
            	ListaBorderosResponse listaBorderosResponse = getBorderoDAO().listarBorderos(usuario,
            			dataInicialFechamentoB, dataFinalFechamentoB, dataInicialPagamentoB, dataFinalPagamentoB, numeroBorderoB, numeroOSB, statusBordero);
            	
            	// On a service error only "mensagem" is set and "listaBorderos" is left absent, so
            	// the two outcomes set different attributes.
            	if (listaBorderosResponse.hasError()) {
            		req.setAttribute("mensagem", listaBorderosResponse.getErrorDescription());
            		
            	} else {
            		req.setAttribute("listaBorderos", listaBorderosResponse.getBorderos());
            		
            	}
            } catch (Exception e) {
            	LoggerUtil.logError(this.getClass(), e);
            	// The exception detail goes only to the log; the request gets a fixed message
            	// instead.
            	req.setAttribute("mensagem", "Erro ao pesquisar borderôs");
            }
        	
        } finally {
        	LoggerUtil.logWarn(this.getClass(), "END");
        }
    }
    
    /**
     * Listar Ordens de Serviços de um bordero existente
     * 
     * @param req
     * @param resp
     * @throws Exception
     */
    private void listarOrdensServicoBordero(HttpServletRequest req, HttpServletResponse resp) throws Exception {
        try {
            LoggerUtil.logWarn(this.getClass(), "BEGIN");
    	
            UsuarioRequest usuario = new UsuarioRequest(getUser(req));
            String numeroBordero = req.getParameter("numeroBordero");
            
            StringBuffer log = new StringBuffer();
            log.append("\n\n\n PARAMETROS ");
            log.append("\n\t - usuario [").append(usuario).append("]");
            log.append("\n\t - numeroBordero [").append(numeroBordero).append("]");
            log.append("\n\n");
            LoggerUtil.logWarn(this.getClass(), log.toString());
            
            // A blank or non-numeric "numeroBordero" leaves this null, and the DAO is still called
            // with it.
            Long numeroBorderoB = null;
            
            if (StringUtils.isNotEmpty(numeroBordero)) {
            	try {
            		numeroBorderoB = Long.valueOf(numeroBordero);
            	} catch (NumberFormatException numberFormatException) {
            		LoggerUtil.logError(this.getClass(), numberFormatException);
            	}
            }
            
            try {
            	// Action 6 calls this same DAO method and adds a total to the result.
            	ListaOrdensServicoResponse listaOrdensServicoBorderoResponse = getBorderoDAO().listarOrdensServicoBordero(usuario,
            			numeroBorderoB);
            	
            	if (listaOrdensServicoBorderoResponse.hasError()) {
            		req.setAttribute("mensagem", listaOrdensServicoBorderoResponse.getErrorDescription());
            		
            	} else {
            		req.setAttribute("listaOrdensServicoBordero", listaOrdensServicoBorderoResponse.getOrdensServicos());
            		
            	}
            } catch (Exception e) {
            	LoggerUtil.logError(this.getClass(), e);
            	req.setAttribute("mensagem", "Erro ao pesquisar Ordens de Serviços");
            };
        	
        } finally {
        	LoggerUtil.logWarn(this.getClass(), "END");
        }
    }
    
    /**
     * Detalhar Ordem de Serviço de um bordero
     * 
     * @param req
     * @param resp
     * @throws Exception
     */
    private void detalharOrdemServicoBordero(HttpServletRequest req, HttpServletResponse resp) throws Exception {
    	try {
    		LoggerUtil.logWarn(this.getClass(), "BEGIN");
    		
    		UsuarioRequest usuario = new UsuarioRequest(getUser(req));
    		String numeroOS = req.getParameter("numeroOS");
    		
    		StringBuffer log = new StringBuffer();
            log.append("\n\n\n PARAMETROS ");
            log.append("\n\t - usuario [").append(usuario).append("]");
            log.append("\n\t - numeroOS [").append(numeroOS).append("]");
            log.append("\n\n");
            LoggerUtil.logWarn(this.getClass(), log.toString());
            
    		// As with the borderô number, a blank or non-numeric "numeroOS" reaches the DAO as
    		// null.
    		Long numeroOSB = null;
    		
    		if (StringUtils.isNotEmpty(numeroOS)) {
            	try {
            		numeroOSB = Long.valueOf(numeroOS);
            	} catch (NumberFormatException numberFormatException) {
            		LoggerUtil.logError(this.getClass(), numberFormatException);
            	}
            }
    		
            try {
            	OrdemServicoResponse ordemServicoResponse = getBorderoDAO().detalharOrdemServicoBordero(usuario,
            			numeroOSB);
            	
            	if (ordemServicoResponse.hasError()) {
            		req.setAttribute("mensagem", ordemServicoResponse.getErrorDescription());
            		
            	} else {
            		// Stored as a single OS under "ordemServico", the same attribute name action 4
            		// uses for a list of approved OS.
            		req.setAttribute("ordemServico", ordemServicoResponse.getOrdemServico());
            		
            	}
            } catch (Exception e) {
            	LoggerUtil.logError(this.getClass(), e);
            	req.setAttribute("mensagem", "Erro ao detalhar Ordem de Serviço");
            }
    		
    	} finally {
    		LoggerUtil.logWarn(this.getClass(), "END");
    		
    	}
    }
    
    /**
     * Consultar Ordens de Serviços disponíveis par o usuário
     * 
     * @param req
     * @param resp
     * @throws Exception
     */
    private void consultarOrdensServicoDisponiveis(HttpServletRequest req, HttpServletResponse resp) throws Exception {
    	try {

            LoggerUtil.logWarn(this.getClass(), "BEGIN");
    	
            // Unlike the other queries this takes no filter; the user alone decides which OS are
            // available.
            UsuarioRequest usuario = new UsuarioRequest(getUser(req));
            
            StringBuffer log = new StringBuffer();
            log.append("\n\n\n PARAMETROS ");
            log.append("\n\t - usuario [").append(usuario).append("]");
            log.append("\n\n");
            LoggerUtil.logWarn(this.getClass(), log.toString());
            
            try {
            	ListaOrdensServicoResponse response = getBorderoDAO().consultarOrdensServicoDisponiveis(usuario);

                // Separa as OS com status "3" das OS com pendência; a lista pode vir nula
                OrdemServico[] listaOrdemServicoResonse = new OrdemServico[0];
                List<OrdemServico> ordemServicoPendenciaList = new ArrayList<OrdemServico>();
                List<OrdemServico> ordemServicoList = new ArrayList<OrdemServico>();
                
                if (response.getOrdensServicos() != null) {
                    listaOrdemServicoResonse = response.getOrdensServicos();
                    for (OrdemServico ordemServico:listaOrdemServicoResonse) {
                        // Status "3" goes to ordemServicoList, exposed as "ordemServico"; any
                        // other status goes to the pending list. Statuses "3", "1", "3" give two
                        // entries in "ordemServico" and one in "ordemServicoPendencia". A null
                        // status throws NullPointerException here, which the catch below turns
                        // into the generic message.
                        if (ordemServico.getStatus().equals("3")) {
                            ordemServicoList.add(ordemServico);
                        } else {
                            ordemServicoPendenciaList.add(ordemServico);
                        }
                    }
                }
            	
            	// The split above runs before this check, so on a service error the lists are
            	// built but neither is exposed.
            	if (response.hasError()) {
            		req.setAttribute("mensagem", response.getErrorDescription());

            	} else {
                    req.setAttribute("ordemServicoPendencia", ordemServicoPendenciaList);
                    req.setAttribute("ordemServico", ordemServicoList);
            	}
            } catch (Exception e) {
            	LoggerUtil.logError(this.getClass(), e);
            	req.setAttribute("mensagem", "Erro ao recuperar Ordens de Serviço");
            }
    	
    	} finally {
            LoggerUtil.logWarn(this.getClass(), "END");
    	}
    }
    
    /**
     * Submeter Novo Bordero (inserção de OS)
     * 
     * @param req
     * @param resp
     * @throws Exception
     */
    private void submeterNovoBordero(HttpServletRequest req, HttpServletResponse resp) throws Exception {
    	try {

            LoggerUtil.logWarn(this.getClass(), "BEGIN");
    	
            UsuarioRequest usuario = new UsuarioRequest(getUser(req));
            // Both parameters have to be present: the equals checks below are called on them, and
            // a null value throws NullPointerException outside the inner try, so it reaches
            // executeHttp, is only logged, and nothing is forwarded. The text
            // "nenhuma_ordem_servico_selecionada" stands for an empty selection.
            String ordensServicoPendencia = req.getParameter("ordemServicoPendencia");
    		String ordensServico = req.getParameter("ordemServico");

    		String[] arrOrdensServicoPendencia = null;
    		String[] arrOrdensServico = null;
    		
    		List<OrdemServico> ordemServicoList = new ArrayList<OrdemServico>();
    		OrdemServico ordemServico = null;
    		Contrato contrato = null;
    		Contratante contratante = null;
    		Veiculo veiculo = null;
    		
    		// Percorre a lista com os números de ordens de serviço para formar o vetor de inserção
    		if (!ordensServicoPendencia.equals("nenhuma_ordem_servico_selecionada")) {
    			// Records are separated by an apostrophe and fields by a pipe, split with limit -1
    			// so trailing empty fields are kept. "15|ok|10.50|XYZ|" yields five fields with
    			// the last one empty; without -1 it would yield four and index 4 would throw.
    			// Field layout: 0 OS number, 1 pending justification, 2 total value, 3 vehicle
    			// plate, 4 contracting party name.
    			arrOrdensServicoPendencia = ordensServicoPendencia.split("'");
    			for (int i = 0; i < arrOrdensServicoPendencia.length; i++) {
    				String[] itensArrOrdensServicoPendencia = arrOrdensServicoPendencia[i].split("\\|", -1);
    				// New DTOs for every record, so no two OS share a vehicle, contract or
    				// contracting party.
    				ordemServico = new OrdemServico();
    				veiculo = new Veiculo();
    				contratante = new Contratante();
    				contrato = new Contrato();
    				
    				// An empty field leaves that DTO property unset; a record with fewer than five
    				// fields throws ArrayIndexOutOfBoundsException, which also ends up in
    				// executeHttp.
    				if (!itensArrOrdensServicoPendencia[4].equals("")) { // Nome do Contratante
    					contratante.setNome(itensArrOrdensServicoPendencia[4]);
    				}
    				// The contract always receives a contracting party, even one with no name.
    				contrato.setContratante(contratante);
    				if (!itensArrOrdensServicoPendencia[3].equals("")) { // Placa do Veículo
    					veiculo.setPlaca(itensArrOrdensServicoPendencia[3]);
    				}
    				if (!itensArrOrdensServicoPendencia[0].equals("")) { // Número da OS
    					// Long.valueOf and new BigDecimal throw NumberFormatException on bad text,
    					// and BigDecimal wants a dot as decimal separator: "10.50" parses, "10,50"
    					// throws. These exceptions are not caught in this method.
    					ordemServico.setNumero(Long.valueOf(itensArrOrdensServicoPendencia[0]));
    				}
    				if (!itensArrOrdensServicoPendencia[1].equals("")) { // Justificativa Pendência
    					ordemServico.setJustificativaPendencia(itensArrOrdensServicoPendencia[1]);
    				}
    				if (!itensArrOrdensServicoPendencia[2].equals("")) { // Valor Total
    					ordemServico.setValorTotal(new BigDecimal(itensArrOrdensServicoPendencia[2]));
    				}
    				// Seta veículo e contrato
    				ordemServico.setVeiculo(veiculo);
    				ordemServico.setContrato(contrato);
    				
    				ordemServicoList.add(ordemServico);
    			}
    		}
    		
    		// Percorre a lista com os números de ordens de serviço para formar o vetor de inserção
    		if (!ordensServico.equals("nenhuma_ordem_servico_selecionada")) {
    			// Same record layout as the pending list, except field 1 is stored as the
    			// conference observation. These entries are appended after the pending ones, so
    			// the submitted array lists pending OS first.
    			arrOrdensServico = ordensServico.split("'");
    			for (int i = 0; i < arrOrdensServico.length; i++) {
    				String[] itensArrOrdensServico = arrOrdensServico[i].split("\\|", -1);
    				ordemServico = new OrdemServico();
    				veiculo = new Veiculo();
    				contratante = new Contratante();
    				contrato = new Contrato();
    				
    				if (!itensArrOrdensServico[4].equals("")) { // Nome do Contratante
    					contratante.setNome(itensArrOrdensServico[4]);
    				}
    				contrato.setContratante(contratante);
    				if (!itensArrOrdensServico[3].equals("")) { // Placa do Veículo
    					veiculo.setPlaca(itensArrOrdensServico[3]);
    				}
    				if (!itensArrOrdensServico[0].equals("")) { // Número da OS
    					ordemServico.setNumero(Long.valueOf(itensArrOrdensServico[0]));
    				}
    				if (!itensArrOrdensServico[1].equals("")) { // Observação da Conferência
    					ordemServico.setObservacaoConferencia(itensArrOrdensServico[1]); // Campo para OS Aprovadas
    				}
    				if (!itensArrOrdensServico[2].equals("")) { // Valor Total
    					ordemServico.setValorTotal(new BigDecimal(itensArrOrdensServico[2]));
    				}
    				// Seta veículo e contrato
    				ordemServico.setVeiculo(veiculo);
    				ordemServico.setContrato(contrato);
    				
    				ordemServicoList.add(ordemServico);
    			}
    		}
            
            // Only the user is logged here, not the raw OS strings parsed above.
            StringBuffer log = new StringBuffer();
            log.append("\n\n\n PARAMETROS ");
            log.append("\n\t - usuario [").append(usuario).append("]");
            log.append("\n\n");
            LoggerUtil.logWarn(this.getClass(), log.toString());
            
            try {
            	// toArray with a zero-length array returns a new OrdemServico[] sized to the list;
            	// when both parameters carry the empty-selection text, an empty array is
            	// submitted.
            	BorderoResponse borderoResponse = getBorderoDAO().submeterNovoBordero(usuario, ordemServicoList.toArray(new OrdemServico[0]));
            	
            	if (borderoResponse.hasError()) {
                    req.setAttribute("mensagem", borderoResponse.getErrorDescription());
                    
            	} else {
            		
            		// An empty "mensagem" on success means the attribute is set in both branches.
            		req.setAttribute("mensagem", "");
            		
            		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
            		String dataInclusaoBordero = null;
            		
            		// The inclusion date is formatted as day/month/year; a null date is replaced
            		// by explanatory text instead of being left out.
            		if (borderoResponse.getBordero().getDataInclusao() != null) {
            			dataInclusaoBordero = sdf.format((borderoResponse.getBordero().getDataInclusao()));
            		} else {
            			dataInclusaoBordero = "Data de inclusão não informada";
            		}
            		
            		req.setAttribute("numeroBordero", borderoResponse.getBordero().getNumeroBordero());
    				req.setAttribute("dataInclusao", dataInclusaoBordero);
    				// The representative's name is read through getRepresentante(); a null
    				// representative throws here and the catch below sets the error message.
    				req.setAttribute("representanteBordero", borderoResponse.getBordero().getRepresentante().getNome());
            		
            	}
            	
            	// The forward follows either branch but sits inside the try, so if the DAO call,
            	// the formatting or the forward itself throws, the catch sets "mensagem" and this
            	// method does not forward.
            	RequestDispatcher dispatcher = req.getRequestDispatcher("/pages/commons/json/recuperaNumeroBordero.jsp");
				dispatcher.forward(req, resp);
				
            } catch (Exception e) {
            	LoggerUtil.logError(this.getClass(), e);
            	req.setAttribute("mensagem", "Erro ao submeter novo borderô.");
            }
            
    	} finally {
            LoggerUtil.logWarn(this.getClass(), "END");
    	}
    }
    
    /**
     * Recuperar Ordens de Servico do Bordero Gerado
     * 
     * @param req
     * @param resp
     * @throws Exception
     */
    private void recuperarOrdensServicoBorderoGerado(HttpServletRequest req, HttpServletResponse resp) throws Exception {
    	try {
    		
    		LoggerUtil.logWarn(this.getClass(), "BEGIN");
    		
    		UsuarioRequest usuario = new UsuarioRequest(getUser(req));
            String numeroBordero = req.getParameter("numeroBordero");
            
            StringBuffer log = new StringBuffer();
            log.append("\n\n\n PARAMETROS ");
            log.append("\n\t - usuario [").append(usuario).append("]");
            log.append("\n\t - numeroBordero [").append(numeroBordero).append("]");
            log.append("\n\n");
            LoggerUtil.logWarn(this.getClass(), log.toString());
            
            // A blank or non-numeric "numeroBordero" reaches the DAO as null, as in action 2.
            Long numeroBorderoB = null;
            
            if (StringUtils.isNotEmpty(numeroBordero)) {
            	try {
            		numeroBorderoB = Long.valueOf(numeroBordero);
            	} catch (NumberFormatException numberFormatException) {
            		LoggerUtil.logError(this.getClass(), numberFormatException);
            	}
            }
            
            try {
            	ListaOrdensServicoResponse listaOrdensServicoBorderoResponse = getBorderoDAO().listarOrdensServicoBordero(usuario, numeroBorderoB);
            	// On a service error an empty array replaces the response list, so the loop below
            	// iterates nothing; without an error the returned array is iterated as is.
            	OrdemServico[] listaOrdemServicoBordero = listaOrdensServicoBorderoResponse.hasError() ? new OrdemServico[0] : listaOrdensServicoBorderoResponse.getOrdensServicos();
            	// Starting from BigDecimal.ZERO makes a borderô with no OS total 0.
            	BigDecimal valorTotalBordero = BigDecimal.ZERO;
            	BigDecimal valorTotalOrdemServico = BigDecimal.ZERO;

        		// Each OS value is summed with its cents. For example, 10.90 + 5.50 gives
        		// 16.40, and null values count as 0.
        		for (OrdemServico ordemServico : listaOrdemServicoBordero) {
        			// Each OS has its own try, so a failure on one order sets the error message
        			// and the loop goes on summing the rest; the total can then be stored next to
        			// that message.
        			try {
        				if (ordemServico.getValorTotal() != null) {
        					valorTotalOrdemServico = ordemServico.getValorTotal();
        				} else {
        					valorTotalOrdemServico = BigDecimal.ZERO;
        				}
        				
        				valorTotalBordero = valorTotalBordero.add(valorTotalOrdemServico);
        				valorTotalOrdemServico = BigDecimal.ZERO;
        				
                	} catch (Exception e) {
                    	LoggerUtil.logError(this.getClass(), e);
                    	req.setAttribute("mensagem", "Erro ao recuperar o valor total do borderô.");
                    }
        		}
        		
            	// An error answer carries no list: the totals loop above ran over no order, and
            	// the service's message is shown.
            	if (listaOrdensServicoBorderoResponse.hasError()) {
            		req.setAttribute("mensagem", listaOrdensServicoBorderoResponse.getErrorDescription());
            	} else {
            		// The list stored is the same array the loop summed, and the total is stored
            		// only in this branch.
            		req.setAttribute("listaOrdensServicoBordero", listaOrdensServicoBorderoResponse.getOrdensServicos());
            		req.setAttribute("valorTotalBordero", valorTotalBordero);
            	}
            } catch (Exception e) {
            	LoggerUtil.logError(this.getClass(), e);
            	req.setAttribute("mensagem", "Erro ao pesquisar Ordens de Serviços");
            };
    		
    	} finally {
    		LoggerUtil.logWarn(this.getClass(), "END");
    	}
    }
    
    /**
     * Remover ordem de serviço de um bordero
     * 
     * @param req
     * @param resp
     * @throws Exception
     */
    private void removerOrdemServicoBordero(HttpServletRequest req, HttpServletResponse resp) throws Exception {
    	try {
    		
    		LoggerUtil.logWarn(this.getClass(), "BEGIN");
    		
    		UsuarioRequest usuario = new UsuarioRequest(getUser(req));
    		String numeroBordero = req.getParameter("numeroBordero");
    		String numeroOrdemServico = req.getParameter("ordemServico");

    		StringBuffer log = new StringBuffer();
            log.append("\n\n\n PARAMETROS ");
            log.append("\n\t - usuario [").append(usuario).append("]");
            log.append("\n\t - numeroBordero [").append(numeroBordero).append("]");
            log.append("\n\t - numeroOrdemServico [").append(numeroOrdemServico).append("]");
            log.append("\n\n");
            LoggerUtil.logWarn(this.getClass(), log.toString());
            
            Long numeroBorderoB = null;
            // Both numbers start null and stay null when their parameter is blank or non-numeric;
            // the DAO is called either way.
            Long numeroOS = null;
            
            if (StringUtils.isNotEmpty(numeroBordero)) {
            	try {
            		numeroBorderoB = Long.valueOf(numeroBordero);
            	} catch (NumberFormatException numberFormatException) {
            		LoggerUtil.logError(this.getClass(), numberFormatException);
            	}
            }
            
            if (StringUtils.isNotEmpty(numeroOrdemServico)) {
            	try {
            		numeroOS = Long.valueOf(numeroOrdemServico);
            	} catch (NumberFormatException numberFormatException) {
            		LoggerUtil.logError(this.getClass(), numberFormatException);
            	}
            }
    		
            try {
            	// The OS number is passed before the borderô number, the reverse of the order the
            	// parameters were read in.
            	Response response = getBorderoDAO().excluirOrdemServicoBordero(usuario, numeroOS, numeroBorderoB);
            	// Success sets no "mensagem" here; only a service error or the catch below sets
            	// one.
            	if (response.hasError()) {
            		req.setAttribute("mensagem", response.getErrorDescription());
            	}
            } catch (Exception e) {
            	LoggerUtil.logError(this.getClass(), e);
            	req.setAttribute("mensagem", "Erro ao remover Ordem de Serviço do Borderô");
            }
            
            // This forward is outside the inner try, so it runs after success, a service error or
            // a DAO exception alike; the page finds "mensagem" only in the last two cases.
            RequestDispatcher dispatcher = req.getRequestDispatcher("/pages/commons/json/mensagem.jsp");
			dispatcher.forward(req, resp);
     		
    	} finally {
    		LoggerUtil.logWarn(this.getClass(), "END");
    	}
    }
    
}
