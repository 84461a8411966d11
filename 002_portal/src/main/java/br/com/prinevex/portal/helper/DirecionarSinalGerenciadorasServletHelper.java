/*
 * Handles the portal's actions for redirecting vehicle signals to a managing company
 * (gerenciadora). executeHttp reads the numeric "acao" parameter and sends it to one of five
 * handlers. Each handler builds a UsuarioRequest from getUser(req), logs its parameters and calls
 * the lazily created DAO. It reports back through request attributes: "mensagem" carries an error
 * text, or is empty on success in some handlers, and other attributes carry lists or values.
 * Action 2 stores the vehicles it finds in the session under "vLista", and action 4 reads that
 * list back when "all" is set, so a bulk submission needs an earlier query in the same session.
 */
package br.com.prinevex.portal.helper;

import br.com.prinevex.portal.common.LoggerUtil;
import br.com.prinevex.portal.integration.dao.DirecionarSinalGerenciadorasDAO;
import br.com.prinevex.portal.integration.dao.impl.DirecionarSinalGerenciadorasDAOImpl;
import br.com.prinevex.portal.integration.dto.Contrato;
import br.com.prinevex.portal.integration.dto.Equipamento;
import br.com.prinevex.portal.integration.dto.Gerenciadora;
import br.com.prinevex.portal.integration.dto.Veiculo;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.ClienteConsultaInadimplenciaResponse;
import br.com.prinevex.portal.integration.response.dto.ListaGerenciadorasResponse;
import br.com.prinevex.portal.integration.response.dto.ListaVeiculosResponse;
import br.com.prinevex.portal.integration.response.dto.Response;
import br.com.prinevex.portal.integration.response.dto.VeiculoResponse;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.lang.StringUtils;

public class DirecionarSinalGerenciadorasServletHelper extends AbstractServletHelper {

	private static final long serialVersionUID = -3528889869141478101L;

	/**
	 * Kept per helper instance and filled on first use by the getter below, so handlers always go
	 * through the getter rather than this field.
	 */
	private DirecionarSinalGerenciadorasDAO direcionarSinalGerenciadorasDAO;	
	
	private DirecionarSinalGerenciadorasDAO getDirecionarSinalGerenciadorasDAO() {
		if (direcionarSinalGerenciadorasDAO == null) {
			direcionarSinalGerenciadorasDAO = new DirecionarSinalGerenciadorasDAOImpl();
		}
		return direcionarSinalGerenciadorasDAO;
	}

	/**
	 * Ponto de entrada para requisições Get e Post efetivas...
	 */
	@Override
	protected void executeHttp(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException, Exception {
		
		try {	
			LoggerUtil.logWarn(this.getClass(), "BEGIN");
			String acaoExecutada = req.getParameter("acao");
			LoggerUtil.logWarn(this.getClass(), "Ação a ser executada " + acaoExecutada);
			// A missing or non-numeric "acao" makes parseInt throw NumberFormatException, which
			// leaves this method after the finally logs END. A number outside 1–5 matches no case,
			// so nothing is set or forwarded.
			switch (Integer.parseInt(acaoExecutada)) {				
			case 2:			
				this.consultarVeiculosRedirecionamentoSinal(req, resp);
				break;
			case 1:			
				this.validarVeiculosDirecionamentoDeSinal(req, resp);
				break;
			case 3:			
				this.listarGerenciadoras(req, resp);
				break;
			case 4:			
				this.submeterDirecionamentoSinal(req, resp);
				break;	
			case 5:
				this.consultarInadimplencia(req, resp);
			}
		} finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}

	/**
	 * Has two modes. When "all" is non-empty it attaches one gerenciadora setting to every vehicle
	 * of the session list. Otherwise it builds a single vehicle from the contract, equipment and
	 * gerenciadora parameters. Either way it submits the vehicles with the client address. Number
	 * and date parse failures occur outside the inner try, so they propagate to the caller instead
	 * of becoming "mensagem".
	 */
	private void submeterDirecionamentoSinal(HttpServletRequest req, HttpServletResponse resp) throws Exception{
		try {	
			LoggerUtil.logWarn(this.getClass(), "BEGIN");
			UsuarioRequest usuario = new UsuarioRequest(getUser(req));
			HttpSession session = req.getSession(false);
			String gerenciadoraId = req.getParameter("idGerenciadora");
			String veiculoId = req.getParameter("idVeiculo");
			String contratoId = req.getParameter("contratoId");
			String encerrar = req.getParameter("encerrar");
			String dataLimite = req.getParameter("dataInicial");
			String horaLimite = req.getParameter("horaLimite");
			String todos = req.getParameter("all");
			String num_opcao = req.getParameter("numOpcao");
			String placaChassi = req.getParameter("placaChassi");
						
			StringBuffer log = new StringBuffer();
			List<Veiculo> veiculoList = new ArrayList<Veiculo>();
            		
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - usuario - [").append(usuario).append("]");			
			
			log.append("\n\n");
			
			log.append("\n\t - Selecionar Todos ? - [").append(todos).append("]");
			log.append("\n\t - Número opção(Opção 1 , 2 ou 3):  [").append(num_opcao).append("]");
			log.append("\n\t - Gerenciadora Id:  [").append(gerenciadoraId).append("]");
			log.append("\n\t - Data Limite:  [").append(dataLimite).append("]");
			log.append("\n\t - Hora Limite:  [").append(horaLimite).append("]");
			log.append("\n\t - Veículo Id:  [").append(veiculoId).append("]");			
			log.append("\n\t - Contrato Id:  [").append(contratoId).append("]");
			
			// This is the list that action 2 stored. Only the bulk branch uses it; the
			// single-vehicle branch replaces it with a new list.
			veiculoList = (List<Veiculo>) session.getAttribute("vLista");
			
						
			Veiculo veiculo = new Veiculo();
			Contrato contrato = new Contrato();
			Equipamento equipamento = new Equipamento();
			Gerenciadora []gerenciadoraList = new Gerenciadora[3];
			// One Gerenciadora instance is filled from the parameters and shared by every vehicle
			// that this call submits.
			Gerenciadora gerenciadora = new Gerenciadora();			
			
			boolean indeterminado = false;
			
			if (todos!=null && !todos.equals("")){				
				
				
				// Every pass reads the same parameters and writes them into the same objects, so
				// the loop only matters for the setGerenciadora call on each list element. An
				// empty session list submits an empty array.
				for(int i=0; i<veiculoList.size(); i++){
					
					if(StringUtils.isNotEmpty(gerenciadoraId)){
						gerenciadora.setCodigo(Long.valueOf(gerenciadoraId));
					}		
					
					if(StringUtils.isNotEmpty(num_opcao)){
						gerenciadora.setOpcaoGerenciadora(new Integer(num_opcao));
					}
					
					if(StringUtils.isNotEmpty(dataLimite)){
						// With SimpleDateFormat's default lenient parsing, an out-of-range day
						// such as 32 rolls into the next month instead of failing. Text that does
						// not match the pattern throws ParseException.
						SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
						gerenciadora.setDataLimite(sdf.parse(dataLimite));
					}
					contrato.setEquipamento(equipamento);
					veiculo.setContrato(contrato);			
					
					if(StringUtils.isNotEmpty(horaLimite)){
						// Parsing "HH:mm" gives a Date on the epoch day that holds only the time
						// of day. For example, "14:30" sets hours 14 and minutes 30.
						SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
						gerenciadora.setHoraLimite(sdf.parse(horaLimite));
					}
									
					String pIndeterminado = ""; 
					if( req.getParameter("periodoIndeterminado") == null ){ pIndeterminado = "";}else{ pIndeterminado = req.getParameter("periodoIndeterminado"); }					
					// The period counts as indeterminate when "periodoIndeterminado" has any
					// non-empty value, or when "encerrar" is exactly "encerramento".
					if( !pIndeterminado.isEmpty() || "encerramento".equals(encerrar)){
						indeterminado = true;
					}						
				
					gerenciadora.setPeriodoIndeterminado(indeterminado);			
					//Fora da submissão, o código da gerenciadora é zerado.
					if(encerrar != null && encerrar.equals("submeter")==false){
						gerenciadora.setCodigo(0L);
					}
					// The elements are objects held in the session, so the gerenciadora set here
					// stays on them for later requests.
					veiculoList.get(i).setGerenciadora(gerenciadora);
					log.append("\n\t - Período Indeterminado?:  [").append(indeterminado).append("]");
					
				}					
					
				
			}else {
				
				// In single mode "idVeiculo" is stored as the equipment code, not on the vehicle
				// itself.
				veiculoList = new ArrayList<Veiculo>();
				// A non-numeric contract, gerenciadora or option value throws
				// NumberFormatException here, which is not caught inside this method.
				if(StringUtils.isNotEmpty(contratoId)){
					contrato.setNumeroContrato(Long.valueOf(contratoId));
				}
				if(StringUtils.isNotEmpty(gerenciadoraId)){
					gerenciadora.setCodigo(Long.valueOf(gerenciadoraId));
				}
				if(StringUtils.isNotEmpty(num_opcao)){
					gerenciadora.setOpcaoGerenciadora(new Integer(num_opcao));
				}
				veiculo.setContrato(contrato);			
				if(StringUtils.isNotEmpty(veiculoId)){
					equipamento.setCodigo(Long.valueOf(veiculoId));
					contrato.setEquipamento(equipamento);
					veiculo.setContrato(contrato);
				}
				
				if(StringUtils.isNotEmpty(dataLimite)){
					SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
					gerenciadora.setDataLimite(sdf.parse(dataLimite));
				}
				contrato.setEquipamento(equipamento);
				veiculo.setContrato(contrato);			
				
				if(StringUtils.isNotEmpty(horaLimite)){
					SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
					gerenciadora.setHoraLimite(sdf.parse(horaLimite));
				}
				
				String pIndeterminado = ""; 
				if( req.getParameter("periodoIndeterminado") == null ){ pIndeterminado = "";}else{ pIndeterminado = req.getParameter("periodoIndeterminado"); }					
				if( !pIndeterminado.isEmpty() || "encerramento".equals(encerrar)){
					indeterminado = true;
				}				
								
				gerenciadora.setPeriodoIndeterminado(indeterminado);			
				//Fora da submissão, o código da gerenciadora é zerado.
				if(encerrar != null){
					if(encerrar.equals("submeter")==false) {
						gerenciadora.setCodigo(0L);
					}
				}
				veiculo.setGerenciadora(gerenciadora);
				veiculoList.add(veiculo);
				
			}			
			
			log.append("\n\t - Período Indeterminado?:  [").append(indeterminado).append("]");
			log.append("\n\t - Encerrar ?:  [").append(encerrar).append("]");
			LoggerUtil.logWarn(this.getClass(), log.toString());
			LoggerUtil.logWarn(this.getClass(), "END");		
			LoggerUtil.logWarn(this.getClass(), log.toString());
			
		
			
			try {
				// Success sets an empty "mensagem". A service error sets its description, and any
				// exception sets "erro".
				Response response = this.getDirecionarSinalGerenciadorasDAO().submeterDirecionamentoSinal(usuario, veiculoList.toArray(new Veiculo[0]), req.getRemoteAddr());
				if (response.hasError()) {
					req.setAttribute("mensagem", response.getErrorDescription());						
				}else{
					req.setAttribute("mensagem", "");
				}
			} catch (Exception e) {					
				req.setAttribute("mensagem", "erro");
				LoggerUtil.logError(this.getClass(), e);
			}					
			
			//JSON
			if (encerrar!= null) {
			// Only requests that carry "encerrar" get the JSON message page. Without it, this
			// method forwards nothing.
			RequestDispatcher dispatcher = req.getRequestDispatcher("/pages/commons/json/mensagem.jsp");
			dispatcher.forward(req, resp);
			}
						
		} finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}
		
	}
	
	
	/**
	 * Looks up one vehicle by plate and chassis. On success it exposes a one-element "veiculos"
	 * list. It always forwards to the JSON page, so an error reaches the page through "mensagem"
	 * with no "veiculos" attribute.
	 */
	public void validarVeiculosDirecionamentoDeSinal(HttpServletRequest req, HttpServletResponse resp) throws Exception{
		try {	
			LoggerUtil.logWarn(this.getClass(), "BEGIN");
			UsuarioRequest usuario = new UsuarioRequest(getUser(req));
			String placaS = "";
			String chassiS = "";			
			
			String placa = req.getParameter("numeroPlaca");
			String chassi = req.getParameter("numeroChassi");
			String placaChassi = req.getParameter("placaChassi");
						
			StringBuffer log = new StringBuffer();
			List<Veiculo> veiculoList = new ArrayList<Veiculo>();
            		
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - usuario - [").append(usuario).append("]");			
			log.append("\n\t - placa - [").append(placa).append("]");
			log.append("\n\t - chassi - [").append(chassi).append("]");
			
			
			
			log.append("\n\n");
			
			LoggerUtil.logWarn(this.getClass(), log.toString());
			

			
			try {
				VeiculoResponse response = this.getDirecionarSinalGerenciadorasDAO().validarVeiculosDirecionamentoDeSinal(usuario, placa, chassi );
				if (response.hasError()) {
					req.setAttribute("mensagem", response.getErrorDescription());						
				}else{
					// Only the plate and chassis are copied from the service result into a new
					// Veiculo.
					Veiculo v = new Veiculo();
					v.setPlaca(response.getVeiculo().getPlaca());
					v.setChassi(response.getVeiculo().getChassi());
					veiculoList.add( v );					
					
					req.setAttribute("veiculos", veiculoList);
				}
			} catch (Exception e) {					
				req.setAttribute("mensagem", "erro");
				LoggerUtil.logError(this.getClass(), e);
			}								
			
			//JSON
			RequestDispatcher dispatcher = req.getRequestDispatcher("/pages/commons/json/direcionarSinalGerenciadora.jsp");
			dispatcher.forward(req, resp);
						
		} finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}
		
	}
	
	/**
	 * Lists the vehicles available for signal redirection, optionally filtered by plate or
	 * chassis. It caches the result in the session for action 4. It only sets request attributes
	 * and forwards nothing.
	 */
	public void consultarVeiculosRedirecionamentoSinal(HttpServletRequest req, HttpServletResponse resp) throws Exception{
		try {	
			LoggerUtil.logWarn(this.getClass(), "BEGIN");
			HttpSession session = req.getSession(false);
			UsuarioRequest usuario = new UsuarioRequest(getUser(req));
			String placaS = req.getParameter("numeroPlaca");
			String chassiS = req.getParameter("numeroChassi");
			List<Veiculo> veiculoList = new ArrayList<Veiculo>();
						
			StringBuffer log = new StringBuffer();
            
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - usuario - [").append(usuario).append("]");
						
			log.append("\n\n");
			LoggerUtil.logWarn(this.getClass(), log.toString());
			
			// Because "".equals(null) is false, a missing parameter still creates a filter vehicle
			// holding null. The DAO receives null, meaning no filter, only when both parameters
			// are present and empty.
			if (!"".equals(placaS) || !"".equals(chassiS)){
				Veiculo veiculo = new Veiculo();
				veiculo.setPlaca(placaS);
				veiculo.setChassi(chassiS);			
				veiculoList.add( veiculo );
			}
						
			
			try {
				Veiculo veiculos [] = new Veiculo [1];
				ListaVeiculosResponse response = new ListaVeiculosResponse();
				if(veiculoList.size()>0){
					veiculos[0] = veiculoList.get(0);
					response = this.getDirecionarSinalGerenciadorasDAO().consultarVeiculosRedirecionamentoSinal(usuario, veiculos);
				}else{
					response = this.getDirecionarSinalGerenciadorasDAO().consultarVeiculosRedirecionamentoSinal(usuario, null);
				}
						
					if (response.hasError()) {
						req.setAttribute("mensagem", response.getErrorDescription());						
					} else {
						// Arrays.asList wraps the response array without copying it, so the
						// request and session lists share the same Veiculo objects that action 4
						// later modifies.
						req.setAttribute("veiculosLista", Arrays.asList(response.getVeiculos()));
						session.setAttribute("vLista", Arrays.asList(response.getVeiculos()));						
					}
			} catch (Exception e) {					
				req.setAttribute("mensagem", "erro");
				LoggerUtil.logError(this.getClass(), e);
			}							
			
			
		} finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}
		
	}
	
	/**
	 * Lists gerenciadoras matching "nameGerenciadora". On success it sets the "gerenciadoras" list
	 * with an empty "mensagem", and it forwards nothing.
	 */
	private void listarGerenciadoras(HttpServletRequest req, HttpServletResponse resp) throws Exception{
		try {	
			LoggerUtil.logWarn(this.getClass(), "BEGIN");
			UsuarioRequest usuario = new UsuarioRequest(getUser(req));
			String gerenciadoraNome = req.getParameter("nameGerenciadora");
									
			StringBuffer log = new StringBuffer();        		
			log.append("\n\n\n PARAMETROS ");
							
			log.append("\n\t - usuario - [").append(usuario).append("]");						
			log.append("\n\n");
			LoggerUtil.logWarn(this.getClass(), log.toString());
						
			try {
				ListaGerenciadorasResponse response = this.getDirecionarSinalGerenciadorasDAO().listarGerenciadoras(usuario, gerenciadoraNome);					
				if (response.hasError()) {						
					req.setAttribute("mensagem", response.getErrorDescription());													
				} else {
					req.setAttribute("gerenciadoras", Arrays.asList(response.getGerenciadoras()));					
					req.setAttribute("mensagem", "");
				}
			} catch (Exception e) {					
				req.setAttribute("mensagem", "erro");
				LoggerUtil.logError(this.getClass(), e);
			}							
						
		} finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}
		
	}

	
	/**
	 * Asks the service about the user's overdue payments and exposes "dias" and "inadimplente". A
	 * failure of any kind, including building the user request, yields a fixed payment-specific
	 * message instead of "erro".
	 */
	private void consultarInadimplencia(HttpServletRequest req, HttpServletResponse resp) throws Exception {
		try {
			LoggerUtil.logWarn(this.getClass(), "BEGIN");
			
			try {
				UsuarioRequest usuarioRequest = new UsuarioRequest(getUser(req));
				
				StringBuffer log = new StringBuffer();
				log.append("\n\n\n PARAMETROS ");
				log.append("\n\t - usuario - [").append(usuarioRequest).append("]");
				log.append("\n\n");
				
				ClienteConsultaInadimplenciaResponse response = this.getDirecionarSinalGerenciadorasDAO().consultarInadimplencia(usuarioRequest);
				
				if(response.hasError()) {
					req.setAttribute("mensagem", response.getErrorDescription());
				} else {
					req.setAttribute("dias", response.getClienteConsultaInadimplencia().getDias());
					req.setAttribute("inadimplente", response.getClienteConsultaInadimplencia().getInadimplente());
				}
			} catch (Exception e) {
				LoggerUtil.logError(this.getClass(), e);
				req.setAttribute("mensagem", "Erro ao consultar pagamentos.");
			}
		} finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}
}
