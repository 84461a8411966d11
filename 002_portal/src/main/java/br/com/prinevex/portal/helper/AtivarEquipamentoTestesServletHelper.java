/*
 * Handles the numbered "acao" actions of the equipment-activation test screens. Most actions call
 * one AtivarEquipamentoDAO; one queries a LogComandoDAO instead. executeHttp parses "acao" and
 * routes the request to one private handler. Each handler reads request parameters, converts them
 * to Long, Integer or BigInteger, logs them, calls the DAO, and copies either the response data or
 * its error description into request attributes. A conversion failure is logged and leaves the
 * value null, so the DAO is still called with a null argument. Some handlers then forward to a JSP
 * under /pages/commons/json; the others only set attributes and forward nowhere themselves.
 */
package br.com.prinevex.portal.helper;

import br.com.prinevex.middleware.integration.dao.LogComandoDAO;
import br.com.prinevex.middleware.integration.dao.impl.LogComandoDAOImpl;
import br.com.prinevex.portal.common.LoggerUtil;
import br.com.prinevex.portal.integration.dao.AtivarEquipamentoDAO;
import br.com.prinevex.portal.integration.dao.impl.AtivarEquipamentoDAOImpl;
import br.com.prinevex.portal.integration.dto.Teste;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.ConfiguracaoEquipamentoResponse;
import br.com.prinevex.portal.integration.response.dto.EquipamentoResponse;
import br.com.prinevex.portal.integration.response.dto.LaudoResponse;
import br.com.prinevex.portal.integration.response.dto.ListaCausaMotivoResponse;
import br.com.prinevex.portal.integration.response.dto.ListaComponentesAfetadosResponse;
import br.com.prinevex.portal.integration.response.dto.ListaDefeitoMotivoResponse;
import br.com.prinevex.portal.integration.response.dto.ListaGruposTestesResponse;
import br.com.prinevex.portal.integration.response.dto.ListaOcorrenciaMotivoResponse;
import br.com.prinevex.portal.integration.response.dto.ListaSolucaoMotivoResponse;
import br.com.prinevex.portal.integration.response.dto.ListaTestesResponse;
import br.com.prinevex.portal.integration.response.dto.OdometroResponse;
import br.com.prinevex.portal.integration.response.dto.Response;
import br.com.prinevex.portal.integration.response.dto.ResponseTestePortal;
import br.com.prinevex.portal.integration.response.dto.ServicosCadastradosResponse;
import br.com.prinevex.portal.integration.response.dto.TesteResponse;

import java.math.BigInteger;
import java.util.Arrays;

import javax.servlet.RequestDispatcher;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;

public class AtivarEquipamentoTestesServletHelper extends AbstractServletHelper {
	
	/** serialVersionUID */
	private static final long serialVersionUID = 7500215687474497747L;
	
	/**
	 * Dao da Integração
	 */
	private AtivarEquipamentoDAO ativarEquipamentoDao = null;
	
	/**
	 * Avalia se o {@code ativarEquipamentoDao} já foi instanciado, e se não foi o faz
	 * 
	 * @return ativarEquipamentoDao
	 */
	private AtivarEquipamentoDAO getAtivarEquipamentoDAO(){
		// Creates the DAO on first use and keeps it in the field, so every later action handled by
		// this instance reuses the same object. Handlers always go through this getter rather than
		// the field, because the field stays null until the first call.
		if(ativarEquipamentoDao == null){
			ativarEquipamentoDao = new AtivarEquipamentoDAOImpl();
		}
		
		return ativarEquipamentoDao;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void executeHttp(HttpServletRequest req, HttpServletResponse resp)
			throws Exception {
		// The finally block logs END even when a handler throws or when "acao" cannot be parsed,
		// so BEGIN and END always appear in pairs for this method.
		try{
			LoggerUtil.logWarn(getClass(), "BEGIN");
			
			String acaoExecutada = req.getParameter("acao");
			LoggerUtil.logWarn(getClass(), "Ação a ser executada " + acaoExecutada);
			
			// Integer.parseInt throws NumberFormatException for a missing or non-numeric "acao".
			// That exception leaves this method after END is logged. A numeric value outside 1 to
			// 27 falls through to default, so no handler runs and no attribute is set.
			switch(Integer.parseInt(acaoExecutada)){
				case 1 : recuperarTestesAutomaticos(req); 				break;
				case 2 : submeterObservacao(req, resp); 				break;
				case 3 : recuperarInstrucaoTeste(req); 					break;
				case 4 : recuperarExecucaoTeste(req); 					break;
				case 5 : listarTestesExecutados(req); 					break;
				case 6 : finalizarTestes(req, resp); 					break;
				case 7 : submeterExecucaoTeste(req, resp); 				break;
				case 8 : consultarTestesProgramados(req); 				break;
				case 9 : consultarResumoConfiguracao(req); 				break;
				case 10 : submeterTesteOdometroFinal(req, resp); 		break;
				case 11 : submeterTesteOdometroInicial(req, resp); 		break;
				case 12 : consultarKmOdometro(req, resp); 				break; 
				case 13 : submeterTemperatura(req, resp); 				break;
				case 14 : reenviarConfiguracoes(req, resp); 			break;
				case 15 : recuperaTestePortal(req, resp);	 			break;
				case 16 : submeterTestePortal(req, resp)	; 			break;
				case 17 : listarServicoCadastrado(req, resp);			break;
				case 18 : recuperarDefeitos(req, resp);					break;
				case 19 : recuperarCausas(req, resp);					break;
				case 20 : recuperarOcorrencias(req, resp);				break;
				case 21 : recuperarSolucoes(req, resp);					break;
				case 22 : recuperarComponentesAfetados(req, resp);		break;
				case 23 : persistirLaudo(req, resp);					break;
				case 24 : consultarComandosPendente(req, resp);			break;
				case 25 : consultarKmOdometroCAN(req, resp);			break;
				case 26 : recuperarTestesAutomaticosSimplificado(req);  break;
				case 27 : submeterSensorSerialUmidadeTemperatura(req, resp); break; 
				default : break;
			}
		}finally{
			LoggerUtil.logWarn(getClass(), "END");
		}
	}
	
	/**
	 * Loads the portal test for a CPF, OS and test id, and stores it as the "teste" attribute or
	 * stores an error "mensagem". It forwards nowhere itself. The three identifiers become a
	 * digits-only String and two BigIntegers, and novaPosicao becomes a Boolean before the DAO
	 * call.
	 */
	private void recuperaTestePortal(HttpServletRequest req, HttpServletResponse resp) throws Exception {
		UsuarioRequest usuario = null;
		BigInteger testeIdBI = null;
		BigInteger numeroOs = null;
		// Defaults to false, so a missing or empty "novaPosicao" parameter is sent to the DAO as
		// false rather than null.
		Boolean novaPosicao = false;

		try {
			LoggerUtil.logWarn(getClass(), "BEGIN");
			
			usuario = new UsuarioRequest(getUser(req));
			String numeroCPF = req.getParameter("numeroCPF");
			String numeroOsB = req.getParameter("numeroOS");
			String testeId = req.getParameter("codigoTeste");
			String parametroTela= req.getParameter("parametroTela");
			String novaPosicaoB= req.getParameter("novaPosicao");
			
			// Strips every non-digit, so "123.456.789-09" becomes "12345678909". Unlike most
			// handlers here, this one keeps the CPF as a String and never parses it as a number.
			if (StringUtils.isNotEmpty(numeroCPF)){
				numeroCPF = numeroCPF.replaceAll("[^0-9]", "");
			}
			
			if (StringUtils.isNotEmpty(testeId)) {
				try {
					// Parses through Long first, so a value larger than Long.MAX_VALUE
					// (9223372036854775807) throws NumberFormatException even though BigInteger
					// could hold it. The exception is logged and testeIdBI stays null.
					testeIdBI = BigInteger.valueOf(Long.valueOf(testeId));
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(this.getClass(), numberFormatException);
				}
			}
			
			if (StringUtils.isNotEmpty(numeroOsB)){
				try {
					numeroOs = BigInteger.valueOf((Long.valueOf(numeroOsB)));
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(this.getClass(), numberFormatException);
				}
			}
			
			// Boolean.valueOf returns true only for "true" in any letter case. For example, "sim"
			// and "1" both give false.
			if (StringUtils.isNotEmpty(novaPosicaoB)){
				try {
					novaPosicao = Boolean.valueOf(novaPosicaoB);
				} catch (Exception e) {
					LoggerUtil.logError(this.getClass(), e);
				}
			}
			
			// O teste do portal usa cliente e usuário fixos
			usuario.setCodigoCliente(new Long(1));
			// The fixed user and client are set before the log is built, so the logged idUsuario
			// and codCliente are the overridden values, not the ones from getUser(req).
			usuario.setIdUsuario("1");
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - idUsuario - [").append(usuario.getIdUsuario()).append("]");
			log.append("\n\t - codCliente - [").append(usuario.getCodigoCliente()).append("]");
			log.append("\n\t - numeroCPF - [").append(numeroCPF).append("]");
			log.append("\n\t - numeroOs - [").append(numeroOs).append("]");
			log.append("\n\t - testeId - [").append(testeId).append("]");
			log.append("\n\t - parametroTela - [").append(parametroTela).append("]");
			log.append("\n\t - novaPosicao - [").append(novaPosicaoB).append("]");
			log.append("\n\n");
			
			LoggerUtil.logWarn(getClass(), log.toString());
			
			try {
				
				// The argument order here is CPF, test id, then OS. submeterTestePortal passes OS
				// before test id, so the two DAO methods cannot be swapped without reordering.
				ResponseTestePortal response = getAtivarEquipamentoDAO().recuperaTestePortal(usuario, numeroCPF, testeIdBI, numeroOs, novaPosicao);
				
				
				// The "teste" attribute is set only when hasError is false. Any exception from the
				// DAO, including one from reading a null response, is replaced by a fixed message
				// in the catch below.
				if (response.hasError()) {
					req.setAttribute("mensagem", response.getErrorDescription());
				} else {
					req.setAttribute("teste", response.getTesteportal());
				}
			} catch (Exception e) {
				req.setAttribute("mensagem", "Erro ao enviar dados do teste.");
				LoggerUtil.logError(this.getClass(), e);
			}
		} finally{
			LoggerUtil.logWarn(getClass(), "END");
		}
		
	}

	/**
	 * Submits the portal test result for the given CPF, OS and test id, together with the raw
	 * "parametroTela" string. It always forwards to testePortal.jsp, whether the call succeeds,
	 * the response reports an error, or the DAO throws.
	 */
	private void submeterTestePortal(HttpServletRequest req, HttpServletResponse resp) throws Exception {
		UsuarioRequest usuario = null;
		BigInteger numeroOsBI = null;
		BigInteger testeIdBI = null;
		try {
			LoggerUtil.logWarn(getClass(), "BEGIN");
			
			usuario = new UsuarioRequest(getUser(req));
			String numeroCPF = req.getParameter("numeroCPF");
			String numeroOs = req.getParameter("numeroOS");
			String testeId = req.getParameter("codigoTeste");
			String parametroTela= req.getParameter("parametroTela");
			
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - idUsuario - [").append(usuario.getIdUsuario()).append("]");
			log.append("\n\t - codCliente - [").append(usuario.getCodigoCliente()).append("]");
			log.append("\n\t - numeroCPF - [").append(numeroCPF).append("]");
			log.append("\n\t - numeroOs - [").append(numeroOs).append("]");
			log.append("\n\t - testeId - [").append(testeId).append("]");
			log.append("\n\t - parametroTela - [").append(parametroTela).append("]");
			log.append("\n\n");
			
			// The parameters are logged before the CPF is cleaned, so the log shows the CPF
			// exactly as it was typed.
			LoggerUtil.logWarn(getClass(), log.toString());
			
			numeroOsBI = null;
			testeIdBI = null;
			
			if (StringUtils.isNotEmpty(numeroCPF)){
				numeroCPF = numeroCPF.replaceAll("[^0-9]", "");
			}
			
			if (StringUtils.isNotEmpty(numeroOs)) {
				try {
					// As in recuperaTestePortal, the value goes through Long.valueOf, so anything
					// outside the long range is logged and sent as null.
					numeroOsBI = BigInteger.valueOf(Long.valueOf(numeroOs));
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(this.getClass(), numberFormatException);
				}
			}
			
			if (StringUtils.isNotEmpty(testeId)) {
				try {
					testeIdBI = BigInteger.valueOf(Long.valueOf(testeId));
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(this.getClass(), numberFormatException);
				}
			}
			
			try {
				// The argument order here is CPF, OS, then test id; recuperaTestePortal uses test
				// id before OS.
				ResponseTestePortal response = getAtivarEquipamentoDAO().submeterTestePortal(usuario, numeroCPF, numeroOsBI, testeIdBI, parametroTela);
				if (response.hasError()) {
					req.setAttribute("mensagem", response.getErrorDescription());
				} else {
					// On success, mensagem is set to an empty string rather than left unset, so
					// the JSP finds a defined value in both outcomes.
					req.setAttribute("mensagem", "");
					req.setAttribute("testeId", response.getTesteportal().getTesteId());
					req.setAttribute("nome", response.getTesteportal().getNome());
					req.setAttribute("indicador", response.getTesteportal().getIndicador());
					req.setAttribute("resultado", response.getTesteportal().getResultado());
					// The "numOS" attribute holds the raw request string, while "numeroCPF" holds
					// the digits-only form produced above.
					req.setAttribute("numOS", numeroOs);
					req.setAttribute("numeroCPF", numeroCPF);
					req.setAttribute("parametroTela", parametroTela);
				}
			} catch (Exception e) {
				req.setAttribute("mensagem", "Erro ao enviar dados do teste.");
				LoggerUtil.logError(this.getClass(), e);
			}
			
			// The forward sits outside the inner try, so it runs after success, after a response
			// error, and after a caught DAO exception.
			RequestDispatcher dispatcher = req.getRequestDispatcher("/pages/commons/json/testePortal.jsp");
			dispatcher.forward(req, resp);
		} finally{
			LoggerUtil.logWarn(getClass(), "END");
		}
		
	}

	/**
	 * Loads the equipment and its automatic tests into the "equipamento" attribute. When asked to,
	 * it then resends the configuration for equipment of type "S". It forwards nowhere itself.
	 */
	private void recuperarTestesAutomaticos(HttpServletRequest req)throws Exception {
		try{
			LoggerUtil.logWarn(getClass(), "BEGIN");
			
			UsuarioRequest usuario = new UsuarioRequest(getUser(req));
			String numeroOS = req.getParameter("numeroOS");
			String numeroCPF = req.getParameter("numeroCPF");
			String reiniciar = req.getParameter("reiniciarTestes");
			String numeroPlaca = req.getParameter("numeroPlaca");
			String reenviarConf = req.getParameter("reenviarConf");
			
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - usuarioRequest - [").append(usuario).append("]");
			log.append("\n\t - numeroOS - [").append(numeroOS).append("]");
			log.append("\n\t - numeroCPF - [").append(numeroCPF).append("]");
			log.append("\n\t - reiniciar - [").append(reiniciar).append("]");
			log.append("\n\t - numeroPlaca - [").append(numeroPlaca).append("]");
			log.append("\n\t - reenviarConf - [").append(reenviarConf).append("]");
			log.append("\n\n");
			
			LoggerUtil.logWarn(getClass(), log.toString());
			
			Long numOS = null;
			Long numCPF = null;
			// Only "S" or "s" gives true. A null or any other value, including "true", gives
			// false.
			Boolean reiniciarTestes = new Boolean("S".equalsIgnoreCase(reiniciar));
			Boolean reenviarConfiguracao = new Boolean("S".equalsIgnoreCase(reenviarConf));
			
			if (StringUtils.isNotEmpty(numeroOS)) {
				try {
					numOS = new Long(numeroOS);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(this.getClass(), numberFormatException);
				}
			}
			
			if (StringUtils.isNotEmpty(numeroCPF)) {
				// Once the non-digits are stripped, a CPF made only of punctuation becomes "". new
				// Long("") then throws NumberFormatException, which is caught here, so numCPF
				// stays null.
				numeroCPF = numeroCPF.replaceAll("[^0-9]", "");
				
				try {
					numCPF = new Long(numeroCPF);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(this.getClass(), numberFormatException);
				}
			}
			
			try {
				// The reiniciarTestes flag is passed to the DAO. listarTestesExecutados,
				// consultarTestesProgramados and recuperarTestesAutomaticosSimplificado call the
				// same DAO method with false.
				EquipamentoResponse response = getAtivarEquipamentoDAO().recuperarTestesAutomaticos(usuario, numOS, numCPF, reiniciarTestes);
				if (response.hasError()) {
					req.setAttribute("mensagem", response.getErrorDescription());
				} else {
					req.setAttribute("equipamento", response.getEquipamento());
				}
				
				// The resend needs three things: the flag is set, an equipment is present, and its
				// type is exactly "S". The check reads the equipment even when hasError is true,
				// so a response that carries both an error and an equipment can still trigger the
				// resend.
				if (reenviarConfiguracao && response.getEquipamento() != null && 
						StringUtils.isNotBlank(response.getEquipamento().getTipoEquipamento()) 
						&& (response.getEquipamento().getTipoEquipamento().equals("S"))){
					// The plate is passed unparsed, and the argument order is CPF before OS, the
					// reverse of the previous DAO call.
					Response responseReenviarConf = getAtivarEquipamentoDAO().reenviarConfiguracao(usuario, numCPF, numOS, numeroPlaca);
					if(responseReenviarConf.hasError()){
						// A resend error overwrites any "mensagem" set from the first response.
						req.setAttribute("mensagem", responseReenviarConf.getErrorDescription());
					}
				}
			} catch (Exception e) {
				LoggerUtil.logError(this.getClass(), e);
				req.setAttribute("mensagem", "Erro ao recuperar o teste automatico");
			}
		} finally{
			LoggerUtil.logWarn(getClass(), "END");
		}
	}

	/**
	 * Sends a free-text observation for an OS and CPF, then forwards to mensagem.jsp. An empty
	 * "mensagem" attribute means success.
	 */
	private void submeterObservacao(HttpServletRequest req,
			HttpServletResponse resp) throws Exception {
		
		try{
			LoggerUtil.logWarn(getClass(), "BEGIN");
			
			UsuarioRequest usuario = new UsuarioRequest(getUser(req));
			String numeroOS = req.getParameter("numeroOS");
			String numeroCPF = req.getParameter("numeroCPF");
			String observacao = req.getParameter("observacao");
			
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - usuario [").append(usuario).append("]");
			log.append("\n\t - numeroOS [").append(numeroOS).append("]");
			log.append("\n\t - numeroCPF [").append(numeroCPF).append("]");
			// The observation text is logged under the label "codigoItem".
			log.append("\n\t - codigoItem [").append(observacao).append("]");
			log.append("\n\n");
			
			LoggerUtil.logWarn(getClass(), log.toString());
			
			Long numOS = null;
			Long numCPF = null;
			
			if (StringUtils.isNotEmpty(numeroOS)) {
				try {
					numOS = new Long(numeroOS);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(this.getClass(), numberFormatException);
				}
			}
			
			if (StringUtils.isNotEmpty(numeroCPF)) {
				numeroCPF = numeroCPF.replaceAll("[^0-9]", "");
				
				try {
					numCPF = new Long(numeroCPF);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(this.getClass(), numberFormatException);
				}
			}
			
			try {
				// The observation goes to the DAO unchanged, and it may be null if the parameter
				// is missing.
				Response response = getAtivarEquipamentoDAO().submeterObservacao(usuario, numOS, numCPF, observacao);
				if (response.hasError()) {
					req.setAttribute("mensagem", response.getErrorDescription());
				}
			} catch (Exception e) {
				req.setAttribute("mensagem", "Erro ao atualizar os dados.");
				LoggerUtil.logError(this.getClass(), e);
			}
			
			RequestDispatcher dispatcher = req.getRequestDispatcher("/pages/commons/json/mensagem.jsp");
			dispatcher.forward(req, resp);
		} finally{
			LoggerUtil.logWarn(getClass(), "END");
		}
	}

	/**
	 * Loads the instructions of one test into the "teste" attribute and echoes "idTipoTeste" back.
	 * It forwards nowhere itself.
	 */
	private void recuperarInstrucaoTeste(HttpServletRequest req)throws Exception {
		try{
			LoggerUtil.logWarn(getClass(), "BEGIN");
			
			UsuarioRequest usuario = new UsuarioRequest(getUser(req));
			String numeroOS = req.getParameter("numeroOS");
			String numeroCPF = req.getParameter("numeroCPF");
			String testeId = req.getParameter("codigoTeste");
			String sIdTipoTeste =  req.getParameter("idTipoTeste");
			
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - usuarioRequest - [").append(usuario).append("]");
			log.append("\n\t - numeroOS - [").append(numeroOS).append("]");
			log.append("\n\t - numeroCPF - [").append(numeroCPF).append("]");
			log.append("\n\t - testeId - [").append(testeId).append("]");
			log.append("\n\t - sIdTipoTeste - [").append(sIdTipoTeste).append("]");
			log.append("\n\n");
			
			LoggerUtil.logWarn(getClass(), log.toString());
			
			Long numOS = null;
			Long numCPF = null;
			Integer testeIdS = null;
			
			if (StringUtils.isNotEmpty(testeId)){
				try {
					// The test code is parsed as an Integer here, so values above 2147483647 are
					// logged and sent as null. recuperarExecucaoTeste and submeterExecucaoTeste
					// parse the same "codigoTeste" parameter as a Long.
					testeIdS = new Integer(testeId);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(this.getClass(), numberFormatException);
				}
			}
			if (StringUtils.isNotEmpty(numeroOS)) {
				try {
					numOS = new Long(numeroOS);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(this.getClass(), numberFormatException);
				}
			}
			
			if (StringUtils.isNotEmpty(numeroCPF)) {
				numeroCPF = numeroCPF.replaceAll("[^0-9]", "");
				
				try {
					numCPF = new Long(numeroCPF);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(this.getClass(), numberFormatException);
				}
			}
			
			try {
				TesteResponse response = getAtivarEquipamentoDAO().recuperarInstrucaoTeste(usuario, numOS, numCPF, testeIdS);
				if (response.hasError()) {
					req.setAttribute("mensagem", response.getErrorDescription());
				} else {
					// The test-type id is echoed as the raw request string. recuperarExecucaoTeste
					// sets the same attribute to a parsed Long instead.
					req.setAttribute("idTipoTeste", sIdTipoTeste);
					req.setAttribute("teste", response.getTeste());
				}
			} catch (Exception e) {
				LoggerUtil.logError(this.getClass(), e);
				req.setAttribute("mensagem", "Erro ao recuperar os dados");
			}
		} finally{
			LoggerUtil.logWarn(getClass(), "END");
		}
	}
	
	/**
	 * Fetches the execution state of one test with extra options (automatic gearbox, web-service
	 * number and test type) and stores it as "teste". It forwards nowhere itself.
	 */
	private void recuperarExecucaoTeste(HttpServletRequest req)throws Exception {
		try{
			LoggerUtil.logWarn(getClass(), "BEGIN");
			
			UsuarioRequest usuario = new UsuarioRequest(getUser(req));
			String numeroOS = req.getParameter("numeroOS");
			String numeroCPF = req.getParameter("numeroCPF");
			String codigoTesteS = req.getParameter("codigoTeste");
			// Read with getParameterValues, so the array is null only when the parameter is
			// absent.
			String[] cambioAutomatico = req.getParameterValues("cambioAutomatico");
			String numeroWebService = req.getParameter("numeroWebService");
			String sIdTipoTeste = req.getParameter("idTipoTeste");
			
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - usuarioRequest - [").append(usuario).append("]");
			log.append("\n\t - numeroOS - [").append(numeroOS).append("]");
			log.append("\n\t - numeroCPF - [").append(numeroCPF).append("]");
			log.append("\n\t - codigoTesteS - [").append(codigoTesteS).append("]");
			log.append("\n\t - cambioAutomatico - [").append(cambioAutomatico).append("]");
			log.append("\n\t - numeroWebService - [").append(numeroWebService).append("]");
			log.append("\n\t - sIdTipoTeste - [").append(sIdTipoTeste).append("]");
			log.append("\n\n");
			
			LoggerUtil.logWarn(getClass(), log.toString());
			
			Long numOS = null;
			Long numCPF = null;
			Long codigoTeste = null;
			Boolean cambioAutomaticoB = null;
			Integer numeroWebServiceB = null;
			Long idTipoTeste = null;
			
			if (StringUtils.isNotEmpty(numeroOS)) {
				try {
					numOS = new Long(numeroOS);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(this.getClass(), numberFormatException);
				}
			}
			
			if (StringUtils.isNotEmpty(numeroCPF)) {
				numeroCPF = numeroCPF.replaceAll("[^0-9]", "");
				
				try {
					numCPF = new Long(numeroCPF);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(this.getClass(), numberFormatException);
				}
			}
			
			if (StringUtils.isNotEmpty(codigoTesteS)) {
				try {
					codigoTeste = new Long(codigoTesteS);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(this.getClass(), numberFormatException);
				}
			}
			
			// Only the presence of "cambioAutomatico" matters, as with an unchecked checkbox that
			// is not submitted. Any value, even "false", gives true.
			if ( cambioAutomatico != null) {
				cambioAutomaticoB = true;
			} else {
				cambioAutomaticoB = false;
			}
			
			if (StringUtils.isNotEmpty(numeroWebService)       ) {
				try {
					numeroWebServiceB = new Integer(numeroWebService);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(this.getClass(), numberFormatException);
				}
			}
			
			// NumberUtils.isDigits accepts only the characters 0 to 9, so "-1" or "12a" leave
			// idTipoTeste null without parsing. A digit string longer than the long range still
			// throws NumberFormatException here, and nothing in this method catches it.
			if (StringUtils.isNotEmpty(sIdTipoTeste) && NumberUtils.isDigits(sIdTipoTeste)  ) {
				idTipoTeste = new Long(sIdTipoTeste);
			}
			
			try {
				TesteResponse response = getAtivarEquipamentoDAO().recuperarExecucaoTeste(usuario, numOS, numCPF, codigoTeste, cambioAutomaticoB, numeroWebServiceB, idTipoTeste);
				if (response.hasError()) {
					req.setAttribute("mensagem", response.getErrorDescription());
				} else {
					// The parsed Long, or null, is echoed back as "idTipoTeste".
					req.setAttribute("idTipoTeste", idTipoTeste);
					req.setAttribute("teste", response.getTeste());
				}
			} catch (Exception e) {
				LoggerUtil.logError(this.getClass(), e);
				req.setAttribute("mensagem", "Erro ao recuperar os dados");
			}
		} finally{
			LoggerUtil.logWarn(getClass(), "END");
		}
	}
	
	/**
	 * Lists the tests already executed for an OS and CPF. It also sets the equipment so the page
	 * can show both. It forwards nowhere itself.
	 */
	private void listarTestesExecutados(HttpServletRequest req) throws Exception {
		try{
			LoggerUtil.logWarn(getClass(), "BEGIN");
			
			UsuarioRequest usuario = new UsuarioRequest(getUser(req));
			String numeroOS = req.getParameter("numeroOS");
			String numeroCPF = req.getParameter("numeroCPF");
			
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - usuarioRequest - [").append(usuario).append("]");
			log.append("\n\t - numeroOS - [").append(numeroOS).append("]");
			log.append("\n\t - numeroCPF - [").append(numeroCPF).append("]");
			log.append("\n\n");
			
			LoggerUtil.logWarn(getClass(), log.toString());
			Long numOS = null;
			Long numCPF = null;
			
			if (StringUtils.isNotEmpty(numeroOS)) {
				try {
					numOS = new Long(numeroOS);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(this.getClass(), numberFormatException);
				}
			}
			
			if (StringUtils.isNotEmpty(numeroCPF)) {
				numeroCPF = numeroCPF.replaceAll("[^0-9]", "");
				
				try {
					numCPF = new Long(numeroCPF);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(this.getClass(), numberFormatException);
				}
			}
			
			try {
				// The equipment is fetched first with reiniciar set to false. The executed-test
				// list is requested only if this first call reports no error.
				EquipamentoResponse response = getAtivarEquipamentoDAO().recuperarTestesAutomaticos(usuario, numOS, numCPF, Boolean.FALSE);
				if (response.hasError()) {
					req.setAttribute("mensagem", response.getErrorDescription());
				} else {
					
					ListaTestesResponse listaTesteResponse = getAtivarEquipamentoDAO().listarTestesExecutados(usuario, numOS, numCPF);
					
					if (listaTesteResponse.hasError()) {
						req.setAttribute("mensagem", listaTesteResponse.getErrorDescription());
					} else {
						req.setAttribute("testes", listaTesteResponse.getTestes());
					}
					
					// The equipment is set even when the list call reports an error, so the page
					// can receive both "equipamento" and "mensagem".
					req.setAttribute("equipamento", response.getEquipamento());
				}
				
			} catch (Exception e) {
				LoggerUtil.logError(this.getClass(), e);
				req.setAttribute("mensagem", "Erro ao recuperar os testes");
			}
		} finally{
			LoggerUtil.logWarn(getClass(), "END");
		}
	}

	/**
	 * Finishes the test session of an OS and CPF, and forwards to mensagemCodigoErro.jsp with a
	 * message and an error code.
	 */
	private void finalizarTestes(HttpServletRequest req, HttpServletResponse resp) throws Exception {
		try{
			LoggerUtil.logWarn(getClass(), "BEGIN");
			
			UsuarioRequest usuario = new UsuarioRequest(getUser(req));
			// The parameter names carry the "_testeEquipamento" suffix, unlike the "numeroOS" and
			// "numeroCPF" used by the other handlers.
			String numeroOS = req.getParameter("numeroOS_testeEquipamento");
			String numeroCPF = req.getParameter("numeroCPF_testeEquipamento");
			
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - usuario [").append(usuario).append("]");
			log.append("\n\t - numeroOS [").append(numeroOS).append("]");
			log.append("\n\t - numeroCPF [").append(numeroCPF).append("]");
			log.append("\n\n");
			
			LoggerUtil.logWarn(getClass(), log.toString());
			
			Long numOS = null;
			Long numCPF = null;
			
			if (StringUtils.isNotEmpty(numeroOS)) {
				try {
					numOS = new Long(numeroOS);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(this.getClass(), numberFormatException);
				}
			}
			
			if (StringUtils.isNotEmpty(numeroCPF)) {
				numeroCPF = numeroCPF.replaceAll("[^0-9]", "");
				
				try {
					numCPF = new Long(numeroCPF);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(this.getClass(), numberFormatException);
				}
			}
			
			try {
				Response response = getAtivarEquipamentoDAO().finalizarTestes(usuario, numOS, numCPF);
				if (response.hasError()) {
					req.setAttribute("mensagem", response.getErrorDescription());
					// On a response error, the DAO's error code is forwarded as well. On success,
					// neither attribute is set.
					req.setAttribute("codigoErro", response.getErrorCode());
				}
			} catch (Exception e) {
				req.setAttribute("mensagem", "Erro ao atualizar os dados.");
				// An exception is reported with the code "-1", which keeps it apart from codes
				// returned by the DAO.
				req.setAttribute("codigoErro", "-1");
				LoggerUtil.logError(this.getClass(), e);
			}
			
			RequestDispatcher dispatcher = req.getRequestDispatcher("/pages/commons/json/mensagemCodigoErro.jsp");
			dispatcher.forward(req, resp);
		} finally{
			LoggerUtil.logWarn(getClass(), "END");
		}
	}
	
	/**
	 * Records whether one test was executed, then forwards to mensagem.jsp.
	 */
	private void submeterExecucaoTeste(HttpServletRequest req, HttpServletResponse resp) throws Exception {
		try{
			LoggerUtil.logWarn(getClass(), "BEGIN");
			
			UsuarioRequest usuario = new UsuarioRequest(getUser(req));
			String numeroOS = req.getParameter("numeroOS");
			String numeroCPF = req.getParameter("numeroCPF");
			String codigoTesteS = req.getParameter("codigoTeste");
			String testeExecutado = req.getParameter("testeExecutado");
			
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - usuario [").append(usuario).append("]");
			log.append("\n\t - numeroOS [").append(numeroOS).append("]");
			log.append("\n\t - numeroCPF [").append(numeroCPF).append("]");
			log.append("\n\t - codigoTesteS [").append(codigoTesteS).append("]");
			log.append("\n\t - testeExecutado [").append(testeExecutado).append("]");
			log.append("\n\n");
			
			LoggerUtil.logWarn(getClass(), log.toString());
			
			Long numOS = null;
			Long numCPF = null;
			Long codigoTeste = null;
			// new Boolean(String) is true only for "true" in any letter case. A missing parameter
			// gives false, not null.
			Boolean executado = new Boolean(testeExecutado);
			
			if (StringUtils.isNotEmpty(numeroOS)) {
				try {
					numOS = new Long(numeroOS);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(this.getClass(), numberFormatException);
				}
			}
			
			if (StringUtils.isNotEmpty(numeroCPF)) {
				numeroCPF = numeroCPF.replaceAll("[^0-9]", "");
				
				try {
					numCPF = new Long(numeroCPF);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(this.getClass(), numberFormatException);
				}
			}
			
			if (StringUtils.isNotEmpty(codigoTesteS)) {
				try {
					codigoTeste = new Long(codigoTesteS);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(this.getClass(), numberFormatException);
				}
			}
			
			try {
				// A new Teste is built with just the code, the executed flag and an empty odometer
				// precision. Any other field keeps whatever Teste's constructor gives it.
				Teste teste = new Teste();
				teste.setCodigo(codigoTeste);
				teste.setExecutado(executado);
				teste.setPrecisaoOdometro("");
				
				Response response = getAtivarEquipamentoDAO().submeterTeste(usuario, numOS, numCPF, teste);
				if (response.hasError()) {
					req.setAttribute("mensagem", response.getErrorDescription());
				}
			} catch (Exception e) {
				req.setAttribute("mensagem", "Erro ao atualizar os dados.");
				LoggerUtil.logError(this.getClass(), e);
			}
			
			RequestDispatcher dispatcher = req.getRequestDispatcher("/pages/commons/json/mensagem.jsp");
			dispatcher.forward(req, resp);
		} finally{
			LoggerUtil.logWarn(getClass(), "END");
		}
	}
	
	/**
	 * Loads the scheduled test groups and then the equipment, using two independent DAO calls that
	 * each have their own catch. It forwards nowhere itself.
	 */
	private void consultarTestesProgramados(HttpServletRequest req) throws Exception {
		try{
			LoggerUtil.logWarn(getClass(), "BEGIN");
			
			UsuarioRequest usuario = new UsuarioRequest(getUser(req));
			String numeroOS = req.getParameter("numeroOS");
			String numeroCPF = req.getParameter("numeroCPF");
			
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - usuarioRequest - [").append(usuario).append("]");
			log.append("\n\t - numeroOS - [").append(numeroOS).append("]");
			log.append("\n\t - numeroCPF - [").append(numeroCPF).append("]");
			log.append("\n\n");
			
			LoggerUtil.logWarn(getClass(), log.toString());
			
			Long numOS = null;
			Long numCPF = null;
			
			if (StringUtils.isNotEmpty(numeroOS)) {
				try {
					numOS = new Long(numeroOS);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(this.getClass(), numberFormatException);
				}
			}
			
			if (StringUtils.isNotEmpty(numeroCPF)) {
				numeroCPF = numeroCPF.replaceAll("[^0-9]", "");
				
				try {
					numCPF = new Long(numeroCPF);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(this.getClass(), numberFormatException);
				}
			}
			
			try {
				// The argument order here is CPF before OS, the opposite of
				// recuperarTestesAutomaticos below.
				ListaGruposTestesResponse response = getAtivarEquipamentoDAO().consultarTestesProgramados(usuario, numCPF, numOS);
				if (response.hasError()) {
					req.setAttribute("mensagem", response.getErrorDescription());
				} else {
					req.setAttribute("grupos", response.getGruposTestes());
					// "testesRealizados" is set only together with "grupos", on a response without
					// error.
					req.setAttribute("testesRealizados", response.isTestesRealizados());
				}
			} catch (Exception e) {
				LoggerUtil.logError(this.getClass(), e);
				req.setAttribute("mensagem", "Erro ao recuperar os dados");
			}
			
			try {
				// The second call runs even if the first one failed. Any error from it overwrites
				// the first call's "mensagem", so only the last error survives.
				EquipamentoResponse response = getAtivarEquipamentoDAO().recuperarTestesAutomaticos(usuario, numOS, numCPF, Boolean.FALSE);
				if (response.hasError()) {
					req.setAttribute("mensagem", response.getErrorDescription());
				} else {
					req.setAttribute("equipamento", response.getEquipamento());
				}
			} catch (Exception e) {
				LoggerUtil.logError(this.getClass(), e);
				req.setAttribute("mensagem", "Erro ao recuperar os testes");
			}
		} finally{
			LoggerUtil.logWarn(getClass(), "END");
		}
	}
	
	
	/**
	 * Reports how many configuration commands are still queued for an OS, then forwards to
	 * mensagemCodigoErro.jsp. It uses no user data and sets no "codigoErro".
	 */
	private void consultarComandosPendente(HttpServletRequest req, HttpServletResponse resp) throws Exception {
		try{
			LoggerUtil.logWarn(getClass(), "BEGIN");
			
			String numeroOS = req.getParameter("numeroOS");
			
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - numeroOS - [").append(numeroOS).append("]");
			log.append("\n\n");
			
			LoggerUtil.logWarn(getClass(), log.toString());
			
			Long numOS = null;
			
			if (StringUtils.isNotEmpty(numeroOS)) {
				try {
					numOS = new Long(numeroOS);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(this.getClass(), numberFormatException);
				}
			}
			
			try {
				// A new LogComandoDAOImpl is created on every call; unlike the other DAO, it is
				// not kept in a field. numOS may be null when the parameter is missing or not a
				// number.
				LogComandoDAO lgCmdDao = new LogComandoDAOImpl();
				int qtd = lgCmdDao.buscarComandosEnfileirados(numOS);				
				// A count of -1 is treated as a failed query. Throwing here reuses the catch
				// below, so the page gets the generic error message.
				if(qtd == -1){
					throw new Exception();
				}else if(qtd != 0){
					String msg = "Existem comandos de configuracao pendentes de envio, restam " + qtd + " comandos para serem executados.";
					req.setAttribute("mensagem", msg);
				}
				LoggerUtil.logWarn(this.getClass(), qtd + " comando(s) pendente(s)");
				
			} catch (Exception e) {
				LoggerUtil.logError(this.getClass(), e);
				req.setAttribute("mensagem", "Erro ao recuperar os dados");
			}
			
			RequestDispatcher dispatcher = req.getRequestDispatcher("/pages/commons/json/mensagemCodigoErro.jsp");
			dispatcher.forward(req, resp);
		} finally{
			LoggerUtil.logWarn(getClass(), "END");
		}
	}

	/**
	 * Loads the configuration summary of the equipment into "configuracao". It forwards nowhere
	 * itself.
	 */
	private void consultarResumoConfiguracao(HttpServletRequest req) throws Exception {
		try{
			LoggerUtil.logWarn(getClass(), "BEGIN");
			
			UsuarioRequest usuario = new UsuarioRequest(getUser(req));
			String numeroCPF = req.getParameter("numeroCPF");
			String numeroOS = req.getParameter("numeroOS");
			String validarObrigacaoBuzzerString = req.getParameter("validarObrigacaoBuzzer");
			
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - usuarioRequest - [").append(usuario).append("]");
			log.append("\n\t - numeroCPF - [").append(numeroCPF).append("]");
			log.append("\n\t - numeroOS - [").append(numeroOS).append("]");
			log.append("\n\t - validarObrigacaoBuzzer - [").append(validarObrigacaoBuzzerString).append("]");
			log.append("\n\n");
			
			LoggerUtil.logWarn(getClass(), log.toString());
			
			Long numOS = null;
			Long numCPF = null;
			
			if (StringUtils.isNotEmpty(numeroOS)) {
				try {
					numOS = new Long(numeroOS);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(this.getClass(), numberFormatException);
				}
			}
			
			if (StringUtils.isNotEmpty(numeroCPF)) {
				numeroCPF = numeroCPF.replaceAll("[^0-9]", "");
				
				try {
					numCPF = new Long(numeroCPF);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(this.getClass(), numberFormatException);
				}
			}
			
			// The buzzer check defaults to true when the parameter is absent. When it is present,
			// only "true" in any letter case keeps it true.
			boolean validarObrigacaoBuzzer = true;
			
			if(validarObrigacaoBuzzerString != null) {
				validarObrigacaoBuzzer = Boolean.valueOf(validarObrigacaoBuzzerString);
				
			}
			
			try {
				ConfiguracaoEquipamentoResponse response = getAtivarEquipamentoDAO().consultarResumoConfiguracao(usuario, numCPF, numOS, validarObrigacaoBuzzer);
				if (response.hasError()) {
					req.setAttribute("mensagem", response.getErrorDescription());
				} else {
					req.setAttribute("configuracao", response.getConfiguracaoEquipamento());
					// The "validarObrigacaoBuzzer" attribute comes from the response's
					// isObrigaReenvio, not from the request flag. The page therefore sees the
					// server's decision.
					req.setAttribute("validarObrigacaoBuzzer", response.getConfiguracaoEquipamento().isObrigaReenvio());
				}
			} catch (Exception e) {
				LoggerUtil.logError(this.getClass(), e);
				req.setAttribute("mensagem", "Erro ao recuperar os dados");
			}
		} finally{
			LoggerUtil.logWarn(getClass(), "END");
		}
	}
	
	/**
	 * Sends the final odometer reading of a test, then forwards to mensagem.jsp. It uses the same
	 * DAO method as submeterTesteOdometroInicial, and only the source parameter differs.
	 */
	private void submeterTesteOdometroFinal(HttpServletRequest req, HttpServletResponse resp) throws Exception {
		try{
			LoggerUtil.logWarn(getClass(), "BEGIN");
			
			UsuarioRequest usuario = new UsuarioRequest(getUser(req));
			String numeroCPF = req.getParameter("numeroCPF");
			String codigoTesteS = req.getParameter("codigoTeste");
			String kilometragemFinal = req.getParameter("kilometragemFinal");
			
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - usuarioRequest - [").append(usuario).append("]");
			log.append("\n\t - numeroCPF - [").append(numeroCPF).append("]");
			log.append("\n\t - codigoTesteS - [").append(codigoTesteS).append("]");
			log.append("\n\t - kilometragemFinal - [").append(kilometragemFinal).append("]");
			log.append("\n\n");
			
			LoggerUtil.logWarn(getClass(), log.toString());
			
			Long numCPF = null;
			Long codigoTeste = null;
			
			if (StringUtils.isNotEmpty(numeroCPF)) {
				numeroCPF = numeroCPF.replaceAll("[^0-9]", "");
				
				try {
					numCPF = new Long(numeroCPF);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(this.getClass(), numberFormatException);
				}
			}
			
			if (StringUtils.isNotEmpty(codigoTesteS)) {
				try {
					// Long.valueOf gives the same result as new Long here. A non-numeric code is
					// logged and sent as null.
					codigoTeste = Long.valueOf(codigoTesteS);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(this.getClass(), numberFormatException);
				}
			}
			
			try {
				// The kilometre value is passed as the raw string, with no parsing or trimming, so
				// the DAO receives the reading exactly as it was submitted.
				Response response = getAtivarEquipamentoDAO().submeterKmOdometro(usuario, numCPF, codigoTeste, kilometragemFinal);
				if (response.hasError()) {
					req.setAttribute("mensagem", response.getErrorDescription());
				}
			} catch (Exception e) {
				req.setAttribute("mensagem", "Erro ao enviar dados do teste.");
				LoggerUtil.logError(this.getClass(), e);
			}
			
			RequestDispatcher dispatcher = req.getRequestDispatcher("/pages/commons/json/mensagem.jsp");
			dispatcher.forward(req, resp);
		} finally{
			LoggerUtil.logWarn(getClass(), "END");
		}
	}
	
	/**
	 * Sends the initial odometer reading. It mirrors submeterTesteOdometroFinal but reads
	 * "kilometragemInicial".
	 */
	private void submeterTesteOdometroInicial(HttpServletRequest req, HttpServletResponse resp) throws Exception {
		try{
			LoggerUtil.logWarn(getClass(), "BEGIN");
			
			UsuarioRequest usuario = new UsuarioRequest(getUser(req));
			String numeroCPF = req.getParameter("numeroCPF");
			String codigoTesteS = req.getParameter("codigoTeste");
			String kilometragemInicial = req.getParameter("kilometragemInicial");
			
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - usuarioRequest - [").append(usuario).append("]");
			log.append("\n\t - numeroCPF - [").append(numeroCPF).append("]");
			log.append("\n\t - codigoTesteS - [").append(codigoTesteS).append("]");
			log.append("\n\t - kilometragemInicial - [").append(kilometragemInicial).append("]");
			log.append("\n\n");
			
			LoggerUtil.logWarn(getClass(), log.toString());
			
			Long numCPF = null;
			Long codigoTeste = null;
			
			if (StringUtils.isNotEmpty(numeroCPF)) {
				numeroCPF = numeroCPF.replaceAll("[^0-9]", "");
				
				try {
					numCPF = new Long(numeroCPF);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(this.getClass(), numberFormatException);
				}
			}
			
			if (StringUtils.isNotEmpty(codigoTesteS)) {
				try {
					codigoTeste = Long.valueOf(codigoTesteS);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(this.getClass(), numberFormatException);
				}
			}
			
			try {
				// This is the same submeterKmOdometro call as the final reading, so the DAO alone
				// decides whether the value counts as initial or final.
				Response response = getAtivarEquipamentoDAO().submeterKmOdometro(usuario, numCPF, codigoTeste, kilometragemInicial);
				if (response.hasError()) {
					req.setAttribute("mensagem", response.getErrorDescription());
				}
			} catch (Exception e) {
				req.setAttribute("mensagem", "Erro ao enviar dados do teste.");
				LoggerUtil.logError(this.getClass(), e);
			}
			
			RequestDispatcher dispatcher = req.getRequestDispatcher("/pages/commons/json/mensagem.jsp");
			dispatcher.forward(req, resp);
		} finally{
			LoggerUtil.logWarn(getClass(), "END");
		}
	}
	
	/**
	 * Reads the odometer value registered for a test and stores it as "consultaKmOdometro". It
	 * forwards nowhere itself. consultarKmOdometroCAN calls the same DAO method but turns the
	 * result into status attributes.
	 */
	private void consultarKmOdometro(HttpServletRequest req, HttpServletResponse resp) throws Exception {
		try{
			LoggerUtil.logWarn(getClass(), "BEGIN");
			
			UsuarioRequest usuario = new UsuarioRequest(getUser(req));
			String numeroCPF = req.getParameter("numeroCPF");
			String codigoTesteS = req.getParameter("codigoTeste");
			
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - usuarioRequest - [").append(usuario).append("]");
			log.append("\n\t - numeroCPF - [").append(numeroCPF).append("]");
			log.append("\n\t - codigoTesteS - [").append(codigoTesteS).append("]");
			log.append("\n\n");
			
			LoggerUtil.logWarn(getClass(), log.toString());
			
			Long numCPF = null;
			Long codigoTeste = null;
			
			if (StringUtils.isNotEmpty(numeroCPF)) {
				numeroCPF = numeroCPF.replaceAll("[^0-9]", "");
				
				try {
					numCPF = new Long(numeroCPF);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(this.getClass(), numberFormatException);
				}
			}
			
			if (StringUtils.isNotEmpty(codigoTesteS)) {
				try {
					codigoTeste = Long.valueOf(codigoTesteS);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(this.getClass(), numberFormatException);
				}
			}
			
			try {
				OdometroResponse response = getAtivarEquipamentoDAO().consultarKmOdometro(usuario, numCPF, codigoTeste);
				if (response.hasError()) {
					req.setAttribute("mensagem", response.getErrorDescription());
				} else {
					req.setAttribute("consultaKmOdometro", response.getOdometro());
				}
			} catch (Exception e) {
				LoggerUtil.logError(this.getClass(), e);
				req.setAttribute("mensagem", "Erro ao recuperar os dados");
			}
		} finally{
			LoggerUtil.logWarn(getClass(), "END");
		}
	}
	
	/**
	 * Submits a temperature reading for a test, then forwards to mensagem.jsp.
	 */
	private void submeterTemperatura(HttpServletRequest req, HttpServletResponse resp) throws Exception {
		try{
			LoggerUtil.logWarn(getClass(), "BEGIN");
			
			UsuarioRequest usuario = new UsuarioRequest(getUser(req));
			String numeroCPF = req.getParameter("numeroCPF");
			String codigoTesteS = req.getParameter("codigoTeste");
			String valorTemperatura = req.getParameter("temperatura");
			
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - usuarioRequest - [").append(usuario).append("]");
			log.append("\n\t - numeroCPF - [").append(numeroCPF).append("]");
			log.append("\n\t - codigoTesteS - [").append(codigoTesteS).append("]");
			log.append("\n\t - valorTemperatura - [").append(valorTemperatura).append("]");
			log.append("\n\n");
			
			LoggerUtil.logWarn(getClass(), log.toString());
			
			Long numCPF = null;
			Long codigoTeste = null;
			
			if (StringUtils.isNotEmpty(numeroCPF)) {
				numeroCPF = numeroCPF.replaceAll("[^0-9]", "");
				
				try {
					numCPF = new Long(numeroCPF);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(this.getClass(), numberFormatException);
				}
			}
			
			if (StringUtils.isNotEmpty(codigoTesteS)) {
				try {
					codigoTeste = Long.valueOf(codigoTesteS);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(this.getClass(), numberFormatException);
				}
			}
			
			try {
				// The temperature is passed as the raw request string, so any format checking is
				// left to the DAO.
				Response response = getAtivarEquipamentoDAO().submeterTemperatura(usuario, numCPF, codigoTeste, valorTemperatura);
				if (response.hasError()) {
					req.setAttribute("mensagem", response.getErrorDescription());
				}
			} catch (Exception e) {
				req.setAttribute("mensagem", "Erro ao enviar dados do teste.");
				LoggerUtil.logError(this.getClass(), e);
			}
			
			RequestDispatcher dispatcher = req.getRequestDispatcher("/pages/commons/json/mensagem.jsp");
			dispatcher.forward(req, resp);
		} finally{
			LoggerUtil.logWarn(getClass(), "END");
		}
	}
	
/**
 * Submits a humidity and temperature pair read from a serial sensor, then forwards to
 * mensagem.jsp. Both values go to the DAO as raw strings.
 */
private void submeterSensorSerialUmidadeTemperatura(HttpServletRequest req, HttpServletResponse resp) throws Exception {
		
		try{
			LoggerUtil.logWarn(getClass(), "BEGIN");
			
			UsuarioRequest usuario = new UsuarioRequest(getUser(req));
			String numeroCPF = req.getParameter("numeroCPF");
			String codigoTesteS = req.getParameter("codigoTeste");
			String valorUmidade = req.getParameter("umidade");
			String valorTemperatura = req.getParameter("temperatura");
			
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - usuarioRequest - [").append(usuario).append("]");
			log.append("\n\t - numeroCPF - [").append(numeroCPF).append("]");
			log.append("\n\t - codigoTesteS - [").append(codigoTesteS).append("]");
			log.append("\n\t - valorUmidade - [").append(valorUmidade).append("]");
			log.append("\n\t - valorTemperatura - [").append(valorTemperatura).append("]");
			log.append("\n\n");
			
			LoggerUtil.logWarn(getClass(), log.toString());
			
			Long numCPF = null;
			Long codigoTeste = null;
			
			if (StringUtils.isNotEmpty(numeroCPF)) {
				numeroCPF = numeroCPF.replaceAll("[^0-9]", "");
				
				try {
					numCPF = new Long(numeroCPF);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(this.getClass(), numberFormatException);
				}
			}
			
			if (StringUtils.isNotEmpty(codigoTesteS)) {
				try {
					codigoTeste = Long.valueOf(codigoTesteS);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(this.getClass(), numberFormatException);
				}
			}
			
			try {
				// Humidity is passed before temperature. A null for either one reaches the DAO
				// when its parameter is missing.
				Response response = getAtivarEquipamentoDAO().submeterSensorSerialUmidadeTemperatura(usuario, numCPF, codigoTeste, valorUmidade, valorTemperatura);
				if (response.hasError()) {
					req.setAttribute("mensagem", response.getErrorDescription());
				}
			} catch (Exception e) {
				req.setAttribute("mensagem", "Erro ao enviar dados do teste.");
				LoggerUtil.logError(this.getClass(), e);
			}
			
			RequestDispatcher dispatcher = req.getRequestDispatcher("/pages/commons/json/mensagem.jsp");
			dispatcher.forward(req, resp);
		} finally{
			LoggerUtil.logWarn(getClass(), "END");
		}
	}
	
	/**
	 * Resends the equipment configuration for an OS, CPF and plate, then forwards to mensagem.jsp.
	 * This is the same DAO call that recuperarTestesAutomaticos makes when reenviarConf is "S",
	 * but here it runs without the type check.
	 */
	private void reenviarConfiguracoes(HttpServletRequest req, HttpServletResponse resp) throws Exception {
		try{
			LoggerUtil.logWarn(getClass(), "BEGIN");
			
			UsuarioRequest usuario = new UsuarioRequest(getUser(req));
			String numeroCPF = req.getParameter("numeroCPF");
			String numeroOS = req.getParameter("numeroOS");
			String numeroPlaca = req.getParameter("numeroPlaca");
			
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - usuarioRequest - [").append(usuario).append("]");
			log.append("\n\t - numeroOS - [").append(numeroOS).append("]");
			log.append("\n\t - numeroCPF - [").append(numeroCPF).append("]");
			log.append("\n\n");
			
			LoggerUtil.logWarn(getClass(), log.toString());
			
			Long numOS = null;
			Long numCPF = null;
			
			if (StringUtils.isNotEmpty(numeroOS)) {
				try {
					numOS = new Long(numeroOS);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(this.getClass(), numberFormatException);
				}
			}
			
			if (StringUtils.isNotEmpty(numeroCPF)) {
				numeroCPF = numeroCPF.replaceAll("[^0-9]", "");
				
				try {
					numCPF = new Long(numeroCPF);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(this.getClass(), numberFormatException);
				}
			}
			
			try {
				// The plate is passed as received and is not included in the log above.
				Response response = getAtivarEquipamentoDAO().reenviarConfiguracao(usuario, numCPF, numOS, numeroPlaca);
				if (response.hasError()) {
					req.setAttribute("mensagem", response.getErrorDescription());
				}
			} catch (Exception e) {
				req.setAttribute("mensagem", "Erro ao reenviar configurações.");
				LoggerUtil.logError(this.getClass(), e);
			}
			
			RequestDispatcher dispatcher = req.getRequestDispatcher("/pages/commons/json/mensagem.jsp");
			dispatcher.forward(req, resp);
		} finally{
			LoggerUtil.logWarn(getClass(), "END");
		}
	}
	
	/**
	 * Lists the services registered for an OS into "itens". It forwards nowhere itself. One
	 * try/catch covers the whole method, so any exception, including one thrown while reading the
	 * response, becomes the generic message.
	 */
	private void listarServicoCadastrado(HttpServletRequest req,
			HttpServletResponse resp) throws Exception {
		try{
			LoggerUtil.logWarn(getClass(), "BEGIN");
			
			String numeroOS = req.getParameter("numeroOS");
			
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - numeroOS - [").append(numeroOS).append("]");
			log.append("\n\n");
			
			LoggerUtil.logWarn(getClass(), log.toString());
			
			Long numOS = null;
			
			if (StringUtils.isNotEmpty(numeroOS)) {
				try {
					numOS = new Long(numeroOS);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(this.getClass(), numberFormatException);
				}
			}
			
			// The DAO is called with no user and no CPF, only with the OS number, which may be
			// null.
			ServicosCadastradosResponse response = getAtivarEquipamentoDAO().listarServicosCadastrados(numOS);
			
			if (response.hasError()) {
				req.setAttribute("mensagem", response.getErrorDescription());
			} else {
				// The item list is copied into an array and wrapped by Arrays.asList. The
				// attribute is therefore a fixed-size list backed by that array, so adding to or
				// removing from it throws.
				Object[] listaItens = response.getItensServicosCadastrados().getItem().toArray();
				
				req.setAttribute("itens", Arrays.asList(listaItens));
			}
			
			
		} catch (Exception e) {
			req.setAttribute("mensagem", "Erro ao recuperar lista de servicos cadastrados");
			LoggerUtil.logError(this.getClass(), e);
		}
	}
	
	
	/**
	 * Lists the defects for a reason id and forwards to listaDefeitos.jsp. This is the first level
	 * of a lookup chain: reason gives defects, defect gives causes (recuperarCausas), and cause
	 * gives occurrences (recuperarOcorrencias).
	 */
	private void recuperarDefeitos(HttpServletRequest req,
			HttpServletResponse resp) throws Exception {
		try{
			LoggerUtil.logWarn(getClass(), "BEGIN");
			
			String idMotivo = req.getParameter("idMotivo");
			
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - idMotivo - [").append(idMotivo).append("]");
			log.append("\n\n");
			
			LoggerUtil.logWarn(getClass(), log.toString());
			
			Long idMotivoB = null;
			
			if (StringUtils.isNotEmpty(idMotivo)) {
				try {
					idMotivoB = new Long(idMotivo);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(this.getClass(), numberFormatException);
				}
			}
			
			try{
	    		ListaDefeitoMotivoResponse response = getAtivarEquipamentoDAO().listarDefeitosMotivo(idMotivoB);
	    		
	    		if(response.hasError()){
	    			req.setAttribute("mensagem", response.getErrorDescription());
	    		}else{
	    			// A response without error but with null defect data throws here, and the
	    			// catch turns that into "Erro ao recuperar defeitos".
	    			Object[] listaDefeitos = response.getDefeitos().getDefeito().toArray();
	    			req.setAttribute("defeitos", Arrays.asList(listaDefeitos));
	    		}
	    		
	    	}catch(Exception e){
	    		req.setAttribute("mensagem", "Erro ao recuperar defeitos");
	    		LoggerUtil.logError(this.getClass(), e);
	    	}
			
			RequestDispatcher dispatcher = req.getRequestDispatcher("/pages/commons/json/listaDefeitos.jsp");
			dispatcher.forward(req, resp);	

			
		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}
	}
	
	/**
	 * Lists the causes for a defect id and forwards to listaCausas.jsp.
	 */
	private void recuperarCausas(HttpServletRequest req,
			HttpServletResponse resp) throws Exception {
		try{
			LoggerUtil.logWarn(getClass(), "BEGIN");
			
			String idDefeito = req.getParameter("idDefeito");
			
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - idDefeito - [").append(idDefeito).append("]");
			log.append("\n\n");
			
			LoggerUtil.logWarn(getClass(), log.toString());
			
			Long idDefeitoB = null;
			
			if (StringUtils.isNotEmpty(idDefeito)) {
				try {
					idDefeitoB = new Long(idDefeito);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(this.getClass(), numberFormatException);
				}
			}
			
			try{
	    		ListaCausaMotivoResponse response = getAtivarEquipamentoDAO().listarCausas(idDefeitoB);
	    		
	    		if(response.hasError()){
	    			req.setAttribute("mensagem", response.getErrorDescription());
	    		}else{
	    			// As with defects, a null collection in a response without error ends in the
	    			// catch with a fixed message.
	    			Object[] listaCausas = response.getCausas().getCausa().toArray();
	    			req.setAttribute("causas", Arrays.asList(listaCausas));
	    		}
	    		
	    	}catch(Exception e){
	    		req.setAttribute("mensagem", "Erro ao recuperar causas");
	    		LoggerUtil.logError(this.getClass(), e);
	    	}
			
			RequestDispatcher dispatcher = req.getRequestDispatcher("/pages/commons/json/listaCausas.jsp");
			dispatcher.forward(req, resp);	

			
		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}
	}
	
	/**
	 * Lists the occurrences for a cause id and forwards to listaOcorrencias.jsp. Unlike the defect
	 * and cause handlers, it also sets an "erro" flag.
	 */
	private void recuperarOcorrencias(HttpServletRequest req,
			HttpServletResponse resp) throws Exception {
		try{
			LoggerUtil.logWarn(getClass(), "BEGIN");
			
			String idCausa = req.getParameter("idCausa");
			
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - idDefeito - [").append(idCausa).append("]");
			log.append("\n\n");
			
			LoggerUtil.logWarn(getClass(), log.toString());
			
			Long idCausaB = null;
			
			if (StringUtils.isNotEmpty(idCausa)) {
				try {
					idCausaB = new Long(idCausa);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(this.getClass(), numberFormatException);
				}
			}
			
			try{
	    		ListaOcorrenciaMotivoResponse response = getAtivarEquipamentoDAO().listarOcorrencias(idCausaB);
	    		
	    		if(response.hasError()){
	    			req.setAttribute("mensagem", response.getErrorDescription());
	    		}else{
	    			Object[] listaOcorrencias = response.getOcorrencias().getOcorrencia().toArray();
	    			req.setAttribute("ocorrencias", Arrays.asList(listaOcorrencias));
	    		}
	    		
	    		// "erro" is false whenever the DAO call returned, even with a response error. Only
	    		// an exception sets it to true, so the page must also check "mensagem" to detect a
	    		// response error.
	    		req.setAttribute("erro", false);
	    		
	    	}catch(Exception e){
	    		req.setAttribute("erro", true);
	    		req.setAttribute("mensagem", "Erro ao recuperar ocorrencias");
	    		LoggerUtil.logError(this.getClass(), e);
	    	}
			
			RequestDispatcher dispatcher = req.getRequestDispatcher("/pages/commons/json/listaOcorrencias.jsp");
			dispatcher.forward(req, resp);	

			
		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}
	}
	
	/**
	 * Lists every solution, with no filtering parameter, and forwards to listaSolucoes.jsp. It
	 * uses the same "erro" rule as recuperarOcorrencias.
	 */
	private void recuperarSolucoes(HttpServletRequest req,
			HttpServletResponse resp) throws Exception {
		try{
			LoggerUtil.logWarn(getClass(), "BEGIN");
			
			
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - [ NENHUM PARAMETRO ]");
			log.append("\n\n");
			
			LoggerUtil.logWarn(getClass(), log.toString());
			
			try{
				// No user, OS or id is sent, so the list is the same for every request.
				ListaSolucaoMotivoResponse response = getAtivarEquipamentoDAO().listarSolucoes();
	    		
	    		if(response.hasError()){
	    			req.setAttribute("mensagem", response.getErrorDescription());
	    		}else{
	    			Object[] listaSolucoes = response.getSolucoes().getSolucao().toArray();
	    			req.setAttribute("solucoes", Arrays.asList(listaSolucoes));
	    		}
	    		
	    		req.setAttribute("erro", false);
	    		
	    	}catch(Exception e){
	    		req.setAttribute("erro", true);
	    		req.setAttribute("mensagem", "Erro ao recuperar solucoes");
	    		LoggerUtil.logError(this.getClass(), e);
	    	}
			
			RequestDispatcher dispatcher = req.getRequestDispatcher("/pages/commons/json/listaSolucoes.jsp");
			dispatcher.forward(req, resp);	

			
		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}
	}
	
	/**
	 * Lists every affected component, with no parameters, and forwards to listaComponentes.jsp.
	 * The "erro" flag follows the same rule as the two previous handlers.
	 */
	private void recuperarComponentesAfetados(HttpServletRequest req,
			HttpServletResponse resp) throws Exception {
		try{
			LoggerUtil.logWarn(getClass(), "BEGIN");
			
			
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - [ NENHUM PARAMETRO ]");
			log.append("\n\n");
			
			LoggerUtil.logWarn(getClass(), log.toString());
			
			try{
				ListaComponentesAfetadosResponse response = getAtivarEquipamentoDAO().listarComponentes();
	    		
	    		if(response.hasError()){
	    			req.setAttribute("mensagem", response.getErrorDescription());
	    		}else{
	    			Object[] listaComponentes = response.getComponentes().getComponente().toArray();
	    			req.setAttribute("componentes", Arrays.asList(listaComponentes));
	    		}
	    		
	    		req.setAttribute("erro", false);
	    		
	    	}catch(Exception e){
	    		req.setAttribute("erro", true);
	    		req.setAttribute("mensagem", "Erro ao recuperar componentes afetados");
	    		LoggerUtil.logError(this.getClass(), e);
	    	}
			
			RequestDispatcher dispatcher = req.getRequestDispatcher("/pages/commons/json/listaComponentes.jsp");
			dispatcher.forward(req, resp);	

			
		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}
	}
	
	/**
	 * Saves a technical report for an OS from its selected defect, cause, occurrence, solution,
	 * component and free-text observation, then forwards to laudo.jsp with "erro" and "mensagem".
	 */
	private void persistirLaudo(HttpServletRequest req,
			HttpServletResponse resp) throws Exception {
		try{
			LoggerUtil.logWarn(getClass(), "BEGIN");
			
			UsuarioRequest usuario = new UsuarioRequest(getUser(req));
			String numOs = req.getParameter("numOs");
			String idLaudo = req.getParameter("idLaudo");
			String defeitoConstatado = req.getParameter("defeitoConstatado");
			String causa = req.getParameter("causa");
			String ocorrencia = req.getParameter("ocorrencia");
			String solucao = req.getParameter("solucao");
			String componente = req.getParameter("componente");
			String observacao = req.getParameter("observacao");
			
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - usuarioRequest - [").append(usuario).append("]");
			log.append("\n\t - numOs - [").append(numOs).append("]");
			log.append("\n\t - idLaudo - [").append(idLaudo).append("]");
			log.append("\n\t - defeitoConstatado - [").append(defeitoConstatado).append("]");
			log.append("\n\t - causa - [").append(causa).append("]");
			log.append("\n\t - ocorrencia - [").append(ocorrencia).append("]");
			log.append("\n\t - solucao - [").append(solucao).append("]");
			log.append("\n\t - componente - [").append(componente).append("]");
			log.append("\n\t - observacao - [").append(observacao).append("]");
			log.append("\n\n");
			
			LoggerUtil.logWarn(getClass(), log.toString());
			
			Integer numOsB = null;
			Integer idLaudoB = null;
			Integer defeitoConstatadoB = null;
			Integer causaB = null;
			Integer ocorrenciaB = null;
			Integer solucaoB =  null;
			Integer componenteB = null;
			
			if (StringUtils.isNotEmpty(numOs)) {
				try {
					// Every id here is parsed as an Integer, so values above 2147483647 are logged
					// and sent as null. That includes the OS number, which other handlers parse as
					// a Long from "numeroOS".
					numOsB = new Integer(numOs);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(this.getClass(), numberFormatException);
				}
			}
			
			if (StringUtils.isNotEmpty(idLaudo)) {
				try {
					idLaudoB = new Integer(idLaudo);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(this.getClass(), numberFormatException);
				}
			}
			
			if (StringUtils.isNotEmpty(defeitoConstatado)) {
				try {
					defeitoConstatadoB = new Integer(defeitoConstatado);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(this.getClass(), numberFormatException);
				}
			}
			
			if (StringUtils.isNotEmpty(causa)) {
				try {
					causaB = new Integer(causa);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(this.getClass(), numberFormatException);
				}
			}
			
			if (StringUtils.isNotEmpty(ocorrencia)) {
				try {
					ocorrenciaB = new Integer(ocorrencia);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(this.getClass(), numberFormatException);
				}
			}
			
			if (StringUtils.isNotEmpty(solucao)) {
				try {
					solucaoB = new Integer(solucao);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(this.getClass(), numberFormatException);
				}
			}
			
			if (StringUtils.isNotEmpty(componente)) {
				try {
					componenteB = new Integer(componente);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(this.getClass(), numberFormatException);
				}
			}
			
			try {
				LaudoResponse response = getAtivarEquipamentoDAO().persistirLaudo(usuario, numOsB, 
																													idLaudoB, 
																													defeitoConstatadoB, 
																													causaB, 
																													ocorrenciaB, 
																													solucaoB, 
																													componenteB, 
																													observacao);
				
				// Error code 9 is the only one treated as success; every other code sets "erro" to
				// true. In both cases the page shows the response's error description as its
				// message. If getErrorCode returns null, the unboxing throws and the catch reports
				// "Erro ao persistir dados".
				if (response.getErrorCode().longValue() != 9L){
					req.setAttribute("erro", true);
					req.setAttribute("mensagem", response.getErrorDescription());
				} else {
					req.setAttribute("erro", false);
					req.setAttribute("mensagem", response.getErrorDescription());
				}
				
			} catch (Exception e) {
				req.setAttribute("erro", true);
				req.setAttribute("mensagem", "Erro ao persistir dados");
				LoggerUtil.logError(this.getClass(), e);
			}
			
			RequestDispatcher dispatcher = req.getRequestDispatcher("/pages/commons/json/laudo.jsp");
			dispatcher.forward(req, resp);	

		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}
	}
	
	/**
	 * Polls the odometer test for a CPF and test code and turns the result into "mensagem",
	 * "executado" and "bloquearAtualizacao" for the page. It forwards nowhere itself.
	 */
	private void consultarKmOdometroCAN(HttpServletRequest req, HttpServletResponse resp) throws Exception {
		try{
			LoggerUtil.logWarn(getClass(), "BEGIN");
			
			UsuarioRequest usuario = new UsuarioRequest(getUser(req));
			String numeroCPF = req.getParameter("numeroCPF");
			String codigoTesteS = req.getParameter("codigoTeste");
			
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - usuarioRequest - [").append(usuario).append("]");
			log.append("\n\t - numeroCPF - [").append(numeroCPF).append("]");
			log.append("\n\t - codigoTesteS - [").append(codigoTesteS).append("]");
			log.append("\n\n");
			
			LoggerUtil.logWarn(getClass(), log.toString());
			
			Long numCPF = null;
			Long codigoTeste = null;
			
			if (StringUtils.isNotEmpty(numeroCPF)) {
				numeroCPF = numeroCPF.replaceAll("[^0-9]", "");
				
				try {
					numCPF = new Long(numeroCPF);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(this.getClass(), numberFormatException);
				}
			}
			
			if (StringUtils.isNotEmpty(codigoTesteS)) {
				try {
					codigoTeste = Long.valueOf(codigoTesteS);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(this.getClass(), numberFormatException);
				}
			}
			   
			try {
				OdometroResponse response = getAtivarEquipamentoDAO().consultarKmOdometro(usuario, numCPF, codigoTeste);
				if (response.hasError()) {
					
					req.setAttribute("executado", false);
					
					// Error code 2020 is the case where no retry is allowed, so updating is
					// blocked. Any other error code leaves updating open, so the user can refresh
					// and poll again.
					if(response.getErrorCode().longValue() == 2020L){
						req.setAttribute("mensagem", "Teste não obteve sucesso após 5 minutos. A tentativa pode ter expirado, ou o valor de odômetro foi digitado incorretamente. Favor reiniciar o teste.");
						req.setAttribute("bloquearAtualizacao", true);
					} else {
						req.setAttribute("mensagem", "Teste não validado. Espere alguns segundos e clique em atualizar.");
						req.setAttribute("bloquearAtualizacao", false);
					}
													 
				} else {
					// A response without error marks the test as executed and blocks further
					// updates, because there is nothing left to poll.
					req.setAttribute("mensagem", "Teste executado com sucesso.");
					req.setAttribute("executado", true);
					req.setAttribute("bloquearAtualizacao", true);
				}
				
				// The odometer value is published whenever it is present and non-empty, whether or
				// not the response reported an error.
				if(response.getOdometro() != null && StringUtils.isNotEmpty(response.getOdometro().getValorKm())){
					req.setAttribute("odometroCAN", response.getOdometro().getValorKm() );
				}
				
			} catch (Exception e) {
				// An exception sets only "mensagem". "executado" and "bloquearAtualizacao" stay
				// unset, so the page does not receive those two flags.
				LoggerUtil.logError(this.getClass(), e);
				req.setAttribute("mensagem", "Erro ao recuperar os dados");
			}
		} finally{
			LoggerUtil.logWarn(getClass(), "END");
		}
	}
	

	/**
	 * Loads the equipment and its automatic tests, always with reiniciar set to false and without
	 * any configuration resend. "numeroPlaca" is read only so it can be logged. It forwards
	 * nowhere itself.
	 */
	private void recuperarTestesAutomaticosSimplificado(HttpServletRequest req)throws Exception {
		try{
			LoggerUtil.logWarn(getClass(), "BEGIN");
			
			UsuarioRequest usuario = new UsuarioRequest(getUser(req));
			String numeroOS = req.getParameter("numeroOS");
			String numeroCPF = req.getParameter("numeroCPF");
			String numeroPlaca = req.getParameter("numeroPlaca");
			
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - usuarioRequest - [").append(usuario).append("]");
			log.append("\n\t - numeroOS - [").append(numeroOS).append("]");
			log.append("\n\t - numeroCPF - [").append(numeroCPF).append("]");
			log.append("\n\t - numeroPlaca - [").append(numeroPlaca).append("]");
			log.append("\n\n");
			
			LoggerUtil.logWarn(getClass(), log.toString());
			
			Long numOS = null;
			Long numCPF = null;
			
			if (StringUtils.isNotEmpty(numeroOS)) {
				try {
					numOS = new Long(numeroOS);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(this.getClass(), numberFormatException);
				}
			}
			
			if (StringUtils.isNotEmpty(numeroCPF)) {
				// Strips non-digits the same way as recuperarTestesAutomaticos. A CPF made only of
				// punctuation leaves numCPF null.
				numeroCPF = numeroCPF.replaceAll("[^0-9]", "");
				try {
					numCPF = new Long(numeroCPF);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(this.getClass(), numberFormatException);
				}
			}
			
			try {
				// This is the same call that listarTestesExecutados and consultarTestesProgramados
				// make. The page therefore receives the same "equipamento" attribute, but without
				// the resend step of recuperarTestesAutomaticos.
				EquipamentoResponse response = getAtivarEquipamentoDAO().recuperarTestesAutomaticos(usuario, numOS, numCPF, Boolean.FALSE);
				if (response.hasError()) {
					req.setAttribute("mensagem", response.getErrorDescription());
				} else {
					req.setAttribute("equipamento", response.getEquipamento());
				}				
			} catch (Exception e) {
				LoggerUtil.logError(this.getClass(), e);
				req.setAttribute("mensagem", "Erro ao recuperar os testes");
			}
		} finally{
			LoggerUtil.logWarn(getClass(), "END");
		}
	}

}
