/*
 * Routes portal HTTP requests about vehicle tests to one handler, chosen by the integer "acao"
 * parameter. Each handler reads request parameters and the logged-in user, calls one of the
 * injected test services, and writes the result as JSON to the response body. The props field is
 * reloaded at the start of every dispatch and read by the error handlers to turn a
 * PortalServicoException message key into display text. Every handler runs Spring injection on
 * this instance before its first service call. It answers failures with status 400 and a JSON
 * string body.
 */
package br.com.prinevex.portal.helper;

import br.com.prinevex.bll.exception.PortalServicoException;
import br.com.prinevex.bll.modelview.GrupoTestesView;
import br.com.prinevex.bll.service.TestesCollector;
import br.com.prinevex.bll.service.TestesEvaluator;
import br.com.prinevex.bll.service.TestesSender;
import br.com.prinevex.bll.service.TestesUtils;
import br.com.prinevex.bll.service.model.TesteRequest;
import br.com.prinevex.bll.service.model.TesteResponse;
import br.com.prinevex.dal.model.Usuario;
import br.com.prinevex.dal.model.enums.StatusEnum;
import br.com.prinevex.portal.common.LoggerUtil;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.io.support.PropertiesLoaderUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.context.support.SpringBeanAutowiringSupport;

/**
 * Request helper whose executeHttp is the single entry point; the private handlers are reached
 * only through its switch, and each one owns the whole response it writes.
 */
public class PilotoTestesServletHelper extends AbstractServletHelper {

	private static final long serialVersionUID = 7500215687474497747L;
	
	@Autowired
	private TestesCollector testesCollector;
	@Autowired
	private TestesSender testesSender;
	@Autowired
	private TestesUtils testesUtils;
	@Autowired
	private TestesEvaluator testesEvaluator;
	/**
	 * Message table keyed by exception message, replaced on every executeHttp call before any
	 * handler runs, so handlers may read it in their catch blocks without a null check.
	 */
	Properties props;

	/**
	 * Dispatches on "acao"; a missing or non-numeric value makes Integer.parseInt throw out of
	 * this method, since only a finally block surrounds the switch, and an unknown number falls to
	 * default and writes nothing.
	 */
	@Override
	protected void executeHttp(HttpServletRequest req, HttpServletResponse resp) throws Exception {
		try {
			LoggerUtil.logWarn(this.getClass(), "BEGIN");
			// Loaded before the switch so that a PortalServicoException thrown inside any handler
			// can be looked up, e.g. a message "x" becomes props.get("x") when that key exists.
			props = PropertiesLoaderUtils.loadAllProperties("mensagem.properties");
			String acaoExecutada = req.getParameter("acao");

			LoggerUtil.logWarn(this.getClass(), "Ação a ser executada " + acaoExecutada);
			switch (Integer.parseInt(acaoExecutada)) {
			case 666:
				enviaTestePortal(req, resp);
				break;
			
			case 42:
				cancelarComandosPendentes(req, resp);
				break;
			
			case 15:
				recuperaTestePortal(req, resp);
				break;
			
			case 787:
				mudarStatus(req, resp);
				break;
			
			case 999:
				atualizarStatus(req, resp);
				break;
			
			case 24:
				verificarComandosPendentes(req, resp);
				break;
			
			case 1000:
				listaMotivosJustificativa(req, resp);
				break;
			case 1001:
				System.out.println("*persisteJustificativaTesteNaoRealizado");
				persisteJustificativaTesteNaoRealizado(req, resp);
				break;
			case 1002:
				buscaItensOrdem(req, resp);
				break;

			// Unmatched action codes end with no body and no status set here.
			default:
				break;
			}
		} finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}

	/**
	 * Lists the test groups for a service order, client and CPF, serialized as JSON; the order
	 * number is optional and stays null when "numeroOS" is blank.
	 */
	private void recuperaTestePortal(HttpServletRequest req, HttpServletResponse resp) throws Exception {
		System.out.println("*** ESTOU EM: recuperaTestePortal");
		Usuario usuario = new Usuario();
		ObjectMapper mapper = new ObjectMapper();
		try {
			LoggerUtil.logWarn(this.getClass(), "BEGIN");
			// The client code taken from the session user is sent to the collector as the
			// representative id, and the user id and name are copied into a dal Usuario for the
			// service.
			br.com.prinevex.portal.integration.dto.Usuario usuarioDTO = this.getUser(req);
			Long repoid = usuarioDTO.getCodigoCliente();
			String sOrdoid = req.getParameter("numeroOS");
			String cpf = req.getParameter("numeroCPF");
			String sUsuoid = usuarioDTO.getIdUsuario();
			usuario.setUsername(usuarioDTO.getNomeUsuario());

			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - idUsuario - [").append(sUsuoid).append("]");
			log.append("\n\t - nomeUsuario - [").append(usuario.getUsername()).append("]");
			log.append("\n\t - idRepresentante - [").append(repoid).append("]");
			log.append("\n\t - numeroCPF - [").append(cpf).append("]");
			log.append("\n\t - numeroOs - [").append(sOrdoid).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(this.getClass(), log.toString());

			// hasText rejects null, empty and whitespace-only values, so "  " leaves ordoid null
			// instead of failing in Long.valueOf; a non-numeric value still throws and reaches the
			// generic catch.
			Long ordoid = null;
			if (StringUtils.hasText(sOrdoid)) {
				ordoid = Long.valueOf(sOrdoid);
			}
			
			if (StringUtils.hasText(sUsuoid)) {
				usuario.setId(Long.valueOf(sUsuoid));
			}
			
			// Must run before testesCollector is used, because the @Autowired fields are filled
			// only by this call.
			SpringBeanAutowiringSupport.processInjectionBasedOnCurrentContext(this);
			List<GrupoTestesView> grupos = testesCollector.buscarTestes(ordoid, repoid, cpf, usuario);
		
			resp.setContentType("application/json");			
			mapper.writeValue(resp.getOutputStream(), grupos);

		} catch (PortalServicoException e) {
			LoggerUtil.logError(this.getClass(), e);
			resp.setStatus(HttpServletResponse.SC_BAD_REQUEST); // 400
			resp.setContentType("application/json");
			// Uses the exception message as a key; when props has no entry, the raw message itself
			// is written, so unknown keys still reach the client as text.
			String err = (String) props.get(e.getMessage());
			mapper.writeValue(resp.getOutputStream(), (err != null ? err : e.getMessage()));

		} catch (Exception e) {
			LoggerUtil.logError(this.getClass(), e);
			resp.setStatus(HttpServletResponse.SC_BAD_REQUEST); // 400
			resp.setContentType("application/json");
			mapper.writeValue(resp.getOutputStream(), "Erro ao recuperar testes.");

		} finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}

	/**
	 * Sends the tests given as a JSON array in "testes" for a plate, CPF and order, and returns
	 * the set of responses from TestesSender as JSON.
	 */
	private void enviaTestePortal(HttpServletRequest req, HttpServletResponse resp) throws Exception {
		Usuario usuario = new Usuario();
		ObjectMapper mapper = new ObjectMapper();
		
		try {
			// Injection happens first here, ahead of the user lookup, because testesUtils is
			// called before any request JSON is parsed.
			SpringBeanAutowiringSupport.processInjectionBasedOnCurrentContext(this);
			LoggerUtil.logWarn(this.getClass(), "BEGIN");

			br.com.prinevex.portal.integration.dto.Usuario usuarioDTO = this.getUser(req);
			String sUsuoid = usuarioDTO.getIdUsuario();
			usuario.setUsername(usuarioDTO.getNomeUsuario());

			String testes = req.getParameter("testes");
			String placa = req.getParameter("numeroPlaca");
			String cpf = req.getParameter("numeroCPF");
			// Unlike recuperaTestePortal, the order number is required: a missing or blank
			// "numeroOS" makes Long.valueOf throw, giving the generic send-error message.
			Long ordoid = Long.valueOf(req.getParameter("numeroOS"));

			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - testes - [").append(testes).append("]");
			log.append("\n\t - placa - [").append(placa).append("]");
			log.append("\n\t - ordoid - [").append(ordoid).append("]");
			log.append("\n\t - numeroCPF - [").append(cpf).append("]");
			log.append("\n\t - id usuario - [").append(sUsuoid).append("]");
			log.append("\n\t - nome usuario - [").append(usuario.getUsername()).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(this.getClass(), log.toString());

			// A non-null answer means the plate already has pending commands; it is raised as a
			// PortalServicoException so the message goes through the props lookup and no test is
			// sent.
			String comandosPendentes = testesUtils.informaComandosPendentes(placa);
			if (comandosPendentes != null) {
				throw new PortalServicoException(comandosPendentes);
			}

			List<TesteRequest> requests = new ArrayList<TesteRequest>();
			// A blank "testes" leaves an empty list, so enviarTestes is still called with zero
			// requests.
			if (StringUtils.hasText(testes)) {
				requests = mapper.readValue(testes, new TypeReference<List<TesteRequest>>() {
				});
		
			}

			if (StringUtils.hasText(sUsuoid)) {
				usuario.setId(Long.valueOf(sUsuoid));
			}
			// The user id is set only after parsing succeeded; a non-numeric id throws and is
			// answered by the generic catch.
			Set<TesteResponse> testesResponse = testesSender.enviarTestes(requests, usuario, cpf, placa);
			resp.setContentType("application/json");
			mapper.writeValue(resp.getOutputStream(), testesResponse);

		} catch (PortalServicoException e) {
			LoggerUtil.logError(this.getClass(), e);
			resp.setStatus(HttpServletResponse.SC_BAD_REQUEST); // 400
			resp.setContentType("application/json");
			String err = (String) props.get(e.getMessage());
			mapper.writeValue(resp.getOutputStream(), (err != null ? err : e.getMessage()));

		} catch (Exception e) {
			LoggerUtil.logError(this.getClass(), e);
			resp.setStatus(HttpServletResponse.SC_BAD_REQUEST); // 400
			resp.setContentType("application/json");
			mapper.writeValue(resp.getOutputStream(), "Erro ao enviar teste(s). Entre em contato com o suporte.");

		} finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}

	/**
	 * Changes the status of one test, identified by "cntioid", to the value named in "status", and
	 * writes a JSON body only on failure.
	 */
	private void mudarStatus(HttpServletRequest req, HttpServletResponse resp) throws Exception {
		ObjectMapper mapper = new ObjectMapper();
		Usuario usuario = new Usuario();
		try {
			LoggerUtil.logWarn(this.getClass(), "BEGIN");
			br.com.prinevex.portal.integration.dto.Usuario usuarioDTO = this.getUser(req);
			String sUsuoid = usuarioDTO.getIdUsuario();
			usuario.setUsername(usuarioDTO.getNomeUsuario());
			String cntioid = req.getParameter("cntioid");
			String status = req.getParameter("status");
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - cntioid - [").append(cntioid).append("]");
			log.append("\n\t - novo status - [").append(status).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(this.getClass(), log.toString());
			SpringBeanAutowiringSupport.processInjectionBasedOnCurrentContext(this);

			Long cntioidL = null;
			if (StringUtils.hasText(cntioid)) {
				cntioidL = Long.valueOf(cntioid);
			}
			if (StringUtils.hasText(sUsuoid)) {
				usuario.setId(Long.valueOf(sUsuoid));
			}
			// When StatusEnum.getBy returns null for the given text, the method returns early with
			// no body and no status set, so the caller sees an empty default response.
			StatusEnum novoStatus = StatusEnum.getBy(status);
			if(novoStatus == null){
				return;
			}
			// A blank "cntioid" also skips the update silently, after the status was already
			// checked.
			if (cntioidL != null) {
				testesUtils.mudarStatus(cntioidL, novoStatus, usuario);
			}

		} catch (Exception e) {
			LoggerUtil.logError(this.getClass(), e);
			resp.setStatus(HttpServletResponse.SC_BAD_REQUEST); // 400
			resp.setContentType("application/json");
			mapper.writeValue(resp.getOutputStream(),"Erro ao alterar o status do teste. Entre em contato com o suporte.");

		} finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}

	/**
	 * Re-checks the tests in the "testes" JSON array through TestesEvaluator and returns its list
	 * of responses.
	 */
	private void atualizarStatus(HttpServletRequest req, HttpServletResponse resp) throws Exception {
		ObjectMapper mapper = new ObjectMapper();
		Usuario usuario = new Usuario();
		try {
			LoggerUtil.logWarn(this.getClass(), "BEGIN");
			br.com.prinevex.portal.integration.dto.Usuario usuarioDTO = this.getUser(req);
			String sUsuoid = usuarioDTO.getIdUsuario();
			usuario.setUsername(usuarioDTO.getNomeUsuario());
			String testes = req.getParameter("testes");
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - Tickets Retornados JSON - [").append(testes).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(this.getClass(), log.toString());
			SpringBeanAutowiringSupport.processInjectionBasedOnCurrentContext(this);
			// A blank "testes" throws a bare Exception so the generic catch writes the
			// update-error message with status 400.
			if(!StringUtils.hasText(testes)){ 
				throw new Exception();
			}
			if (StringUtils.hasText(sUsuoid)) {
				usuario.setId(Long.valueOf(sUsuoid));
			}
			List<TesteRequest> requests = new ArrayList<TesteRequest>();
			// Jackson reads the array into TesteRequest objects through the anonymous
			// TypeReference, which keeps the List element type at runtime; malformed JSON ends in
			// the generic catch.
			requests = mapper.readValue(testes, new TypeReference<List<TesteRequest>>() {});
			List<TesteResponse> testesResponse = testesEvaluator.verificarTeste(requests, usuario);

			resp.setContentType("application/json");
			mapper.writeValue(resp.getOutputStream(), testesResponse);

		} catch (Exception e) {
			LoggerUtil.logError(this.getClass(), e);
			resp.setStatus(HttpServletResponse.SC_BAD_REQUEST); // 400
			resp.setContentType("application/json");
			mapper.writeValue(resp.getOutputStream(), "Erro ao atualizar os testes. Entre em contato com o suporte.");
		} finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}

	/**
	 * Reports the pending commands for the "placa" parameter; the same check gates
	 * enviaTestePortal.
	 */
	private void verificarComandosPendentes(HttpServletRequest req, HttpServletResponse resp) throws Exception {
		ObjectMapper mapper = new ObjectMapper();
		try {
			LoggerUtil.logWarn(this.getClass(), "BEGIN");
			String placa = req.getParameter("placa");
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - placa - [").append(placa).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(this.getClass(), log.toString());
			SpringBeanAutowiringSupport.processInjectionBasedOnCurrentContext(this);
			// No user is read here, so this handler works from the plate alone.
			String comandosPendentes = testesUtils.informaComandosPendentes(placa);
		
			resp.setContentType("application/json");
			// The service result is written as a JSON string, or as JSON null when the service
			// returns null, which enviaTestePortal treats as having no pending commands.
			mapper.writeValue(resp.getOutputStream(), comandosPendentes);

		} catch (PortalServicoException e) {
			LoggerUtil.logError(this.getClass(), e);
			resp.setStatus(HttpServletResponse.SC_BAD_REQUEST); // 400
			resp.setContentType("application/json");
			String err = (String) props.get(e.getMessage());
			mapper.writeValue(resp.getOutputStream(), (err != null ? err : e.getMessage()));

		} catch (Exception e) {
			LoggerUtil.logError(this.getClass(), e);
			resp.setStatus(HttpServletResponse.SC_BAD_REQUEST); // 400
			resp.setContentType("application/json");
			mapper.writeValue(resp.getOutputStream(),"Erro ao verificar comandos pendentes. Entre em contato com o suporte.");
		
		} finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}

	/**
	 * Cancels the pending commands for the tests in "testes" under order "ordoid", returning the
	 * per-test responses from testesUtils.
	 */
	private void cancelarComandosPendentes(HttpServletRequest req, HttpServletResponse resp) throws Exception {

		ObjectMapper mapper = new ObjectMapper();
		Usuario usuario = new Usuario();
		try {
			LoggerUtil.logWarn(this.getClass(), "BEGIN");
			br.com.prinevex.portal.integration.dto.Usuario usuarioDTO = this.getUser(req);
			String sUsuoid = usuarioDTO.getIdUsuario();
			usuario.setUsername(usuarioDTO.getNomeUsuario());
			String testes = req.getParameter("testes");
			String ordoid = req.getParameter("ordoid");
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - Testes 'AE' - [").append(testes).append("]");
			log.append("\n\t - Numero OS - [").append(ordoid).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(this.getClass(), log.toString());
			SpringBeanAutowiringSupport.processInjectionBasedOnCurrentContext(this);
			if(!StringUtils.hasText(testes)) {
				throw new Exception();
			}
			if (StringUtils.hasText(sUsuoid)) {
				usuario.setId(Long.valueOf(sUsuoid));
			}
			// A blank "ordoid" is passed as 0 rather than null, so the service always gets a
			// number; e.g. "" gives 0L and "123" gives 123L.
			Long ordoidL = 0L;
			if(StringUtils.hasText(ordoid)){
				ordoidL = Long.valueOf(ordoid);
			}
			List<TesteRequest> requests = new ArrayList<TesteRequest>();
			requests = mapper.readValue(testes, new TypeReference<List<TesteRequest>>() {});
			List<TesteResponse> testesResponse = testesUtils.cancelarComandosPendentes(requests, ordoidL, usuario);
			resp.setContentType("application/json");
			mapper.writeValue(resp.getOutputStream(), testesResponse);

		} catch (Exception e) {
			LoggerUtil.logError(this.getClass(), e);
			resp.setStatus(HttpServletResponse.SC_BAD_REQUEST); // 400
			resp.setContentType("application/json");
			mapper.writeValue(resp.getOutputStream(),"Erro ao cancelar comandos pendentes. Entre em contato com o suporte.");
		} finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}

	/**
	 * Returns the list of justification reasons, each a map of column to value, serialized as a
	 * JSON array of objects.
	 */
	private void listaMotivosJustificativa(HttpServletRequest req, HttpServletResponse resp) throws Exception {
		ObjectMapper mapper = new ObjectMapper();
		try {

			SpringBeanAutowiringSupport.processInjectionBasedOnCurrentContext(this);
			List<Map<String, Object>> justificativas = testesCollector.buscaJustificativaTestes();

			// The success path writes the body without setting a content type, unlike the error
			// paths below.
			mapper.writeValue(resp.getOutputStream(), justificativas);

		} catch (PortalServicoException e) {
			LoggerUtil.logError(this.getClass(), e);

			resp.setStatus(HttpServletResponse.SC_BAD_REQUEST); // 400
			resp.setContentType("application/json");
			String err = (String) props.get(e.getMessage());
			mapper.writeValue(resp.getOutputStream(), (err != null ? err : e.getMessage()));

		} catch (Exception e) {
			LoggerUtil.logError(this.getClass(), e);

			resp.setStatus(HttpServletResponse.SC_BAD_REQUEST); // 400
			resp.setContentType("application/json");
			mapper.writeValue(resp.getOutputStream(), "Erro ao recuperar testes.");

		} finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}
	
	// ----- PERSISTE A JUSTIFICATIVA DO TESTE NAO REALIZADO -----
	private void persisteJustificativaTesteNaoRealizado(HttpServletRequest req, HttpServletResponse resp) throws Exception {
		// Saves the chosen justification id against a test that was not carried out and echoes the
		// service's Integer result as JSON; both ids are parsed before injection, so a missing or
		// non-numeric value throws NumberFormatException and gets the generic message.
		ObjectMapper mapper = new ObjectMapper();
		try {
			Integer idJustificativa = Integer.parseInt(req.getParameter("id_justificativa"));
			Long idTeste = Long.parseLong(req.getParameter("id_teste"));
			SpringBeanAutowiringSupport.processInjectionBasedOnCurrentContext(this);
			Integer resUpdate = testesCollector.persisteJustificativaTestes(idJustificativa, idTeste);
			mapper.writeValue(resp.getOutputStream(),resUpdate);
		} catch (PortalServicoException e) {
			LoggerUtil.logError(this.getClass(), e);

			resp.setStatus(HttpServletResponse.SC_BAD_REQUEST); // 400
			resp.setContentType("application/json");
			String err = (String) props.get(e.getMessage());
			mapper.writeValue(resp.getOutputStream(), (err != null ? err : e.getMessage()));

		} catch (Exception e) {
			LoggerUtil.logError(this.getClass(), e);

			resp.setStatus(HttpServletResponse.SC_BAD_REQUEST); // 400
			resp.setContentType("application/json");
			mapper.writeValue(resp.getOutputStream(), "Erro ao recuperar testes.");

		} finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}
	// ----- RETORNA OS TIPOS DE ITEM DA ORDEM DE SERVICO -----
	private void buscaItensOrdem(HttpServletRequest req, HttpServletResponse resp) throws Exception {
		// Returns the item type codes of service order "os" as a JSON array of integers.
		ObjectMapper mapper = new ObjectMapper();
		try {
			// Long.parseLong throws on a null or non-numeric "os", which is answered by the
			// generic catch with status 400.
			Long ordemServico = Long.parseLong(req.getParameter("os"));
			SpringBeanAutowiringSupport.processInjectionBasedOnCurrentContext(this);
			// The collector is injected only just before this call, so the parse above must
			// succeed first.
			List<Integer> itensOrdem = testesCollector.tipoItensOrdemServico(ordemServico);
			mapper.writeValue(resp.getOutputStream(),itensOrdem);
			
		} catch (PortalServicoException e) {
			LoggerUtil.logError(this.getClass(), e);

			resp.setStatus(HttpServletResponse.SC_BAD_REQUEST); // 400
			resp.setContentType("application/json");
			String err = (String) props.get(e.getMessage());
			mapper.writeValue(resp.getOutputStream(), (err != null ? err : e.getMessage()));

		} catch (Exception e) {
			LoggerUtil.logError(this.getClass(), e);

			resp.setStatus(HttpServletResponse.SC_BAD_REQUEST); // 400
			resp.setContentType("application/json");
			mapper.writeValue(resp.getOutputStream(), "Erro ao recuperar testes.");

		} finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}
}
