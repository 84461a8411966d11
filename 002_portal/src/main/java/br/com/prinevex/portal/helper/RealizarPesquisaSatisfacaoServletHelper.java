/*
 * Handles the portal's customer satisfaction survey requests: executeHttp reads the numeric "acao"
 * parameter and sends it to one of four flows. Actions 1 and 3 fetch a survey form from the DAO,
 * either a simple one or a structured one chosen by survey code, and place it or an error text on
 * the request. Actions 2 and 4 turn the posted parameters into answer objects, submit them through
 * the DAO and forward to a JSON message page. Each helper instance creates its DAO lazily, while
 * the image address comes from a properties file loaded once into a static field that every
 * instance shares. Errors are logged and turned into a "mensagem" request attribute instead of
 * being thrown.
 */
package br.com.prinevex.portal.helper;

import br.com.prinevex.portal.common.LoggerUtil;
import br.com.prinevex.portal.enums.EnumTipoPesquisa;
import br.com.prinevex.portal.integration.dao.RealizarPesquisaSatisfacaoDAO;
import br.com.prinevex.portal.integration.dao.impl.RealizarPesquisaSatisfacaoDAOImpl;
import br.com.prinevex.portal.integration.dto.Combo;
import br.com.prinevex.portal.integration.dto.Formulario;
import br.com.prinevex.portal.integration.dto.FormularioSatisfacao;
import br.com.prinevex.portal.integration.dto.FormularioSatisfacaoResposta;
import br.com.prinevex.portal.integration.dto.Pergunta;
import br.com.prinevex.portal.integration.dto.RespostaPesquisaSatisfacao;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.FormularioResponse;
import br.com.prinevex.portal.integration.response.dto.FormularioSatisfacaoResponse;
import br.com.prinevex.portal.integration.response.dto.Response;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class RealizarPesquisaSatisfacaoServletHelper extends AbstractServletHelper {

	private static final long serialVersionUID = 2405279524960162820L;

	// ##################################################
	// Constantes Gerais
	// ##################################################

	// DAO
	private RealizarPesquisaSatisfacaoDAO daoMiddleware = null;
	
	// Recuperar
	private RealizarPesquisaSatisfacaoDAO getDAO() {

		// The DAO is built on the first call and reused afterwards, so every flow of this instance
		// talks to the same DAO object.
		if (this.daoMiddleware == null)
			this.daoMiddleware = new RealizarPesquisaSatisfacaoDAOImpl();

		return this.daoMiddleware;
	}

	// ##################################################
	// Constantes de Apoio
	// ##################################################

	// Properties
	private static Properties props;

	// ##################################################
	// Contexto
	// ##################################################

	@Override
	protected void executeHttp(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {

		try {

			// Recupera a ação a ser executada
			String acaoExecutada = req.getParameter("acao");

			// A missing or non-numeric "acao" makes parseInt throw NumberFormatException, which
			// the outer catch only prints. Any number other than 1 to 4 matches no case, and the
			// request gets no attribute at all.
			switch (Integer.parseInt(acaoExecutada)) {

				// 1 - Consultar
				case 1:
					// Actions 1 and 3 only set request attributes and do not forward, while
					// actions 2 and 4 forward to a JSON page themselves.
					this.recuperarPesquisaSatisfacao(req);
					break;

				// 2 - Submeter
				case 2:
					this.submeterPesquisaSatisfacao(req, resp);
					break;

				// 3 - Consult the survey structure for the code found in the request or the
				// session.
				case 3:
					this.consultarEstruturaPesquisa(req);
					break;

				// 4 - Submit the answers of the structured survey.
				case 4:
					this.submeterRespostaPesquisa(req, resp);
					break;

			}

		} catch (Exception e) {
			// Failures that escape a flow, including a bad "acao", are printed to standard error
			// rather than logged through LoggerUtil.
			e.printStackTrace();
		}

	}

	/**
	 * Fetches the user's survey form. On success the form goes into the "formulario" attribute;
	 * otherwise an error text goes into "mensagem", taken either from the response or from a fixed
	 * message when the call throws.
	 */
	private void recuperarPesquisaSatisfacao(HttpServletRequest req) throws Exception {
		
		try {			
			LoggerUtil.logWarn(this.getClass(), "BEGIN");
			
			// ###############################################
			// Processa Parâmetros de Requisição
			// ###############################################
			
			UsuarioRequest usuarioRequest = new UsuarioRequest(super.getUser(req));
			
			// LOG
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - usuarioRequest - [").append(usuarioRequest).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(this.getClass(), log.toString());
    
			// ###############################################
			// Executa Pesquisa
			// ###############################################
			
			FormularioResponse response = null;
			// The DAO call is caught here, so a failure becomes a message for the page instead of
			// propagating to executeHttp.
			try {
				
				// Chama a API
				response = this.getDAO().recuperarPesquisaSatisfacao(usuarioRequest);
				
				// Verifica se ocorreu algum erro
				if (response.hasError()) {
					req.setAttribute("mensagem", response.getErrorDescription());
				}
				
				// Resposta válida, popula estrutura de resultados
				else {
					req.setAttribute("formulario", response.getFormulario());
				}
				
			} catch (Exception e) {
				LoggerUtil.logError(this.getClass(), e);
				req.setAttribute("mensagem", "Erro ao Recuperar Pesquisa Satisfacao.");
			}

		} finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}
		
	}
	
	/**
	 * Turns posted "pergunta_<code>" parameters into Pergunta objects, submits them as one
	 * Formulario and forwards to the JSON message page. The perguntas array is rebuilt after every
	 * parameter, so the form ends up holding all collected questions; with no parameters at all,
	 * setPerguntas is never called.
	 */
	private void submeterPesquisaSatisfacao(HttpServletRequest req, HttpServletResponse resp) throws Exception {
		
		try {			
			LoggerUtil.logWarn(this.getClass(), "BEGIN");
			
			// ###############################################
			// Processa Parâmetros de Requisição
			// ###############################################
			
			UsuarioRequest usuarioRequest = new UsuarioRequest(super.getUser(req));
			Map<String, String[]> requestParams = req.getParameterMap();
			
			// LOG
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - usuarioRequest - [").append(usuarioRequest).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(this.getClass(), log.toString());
			
			Formulario formulario = new Formulario();
			List<Pergunta> perguntas = new ArrayList<Pergunta>();
    		for (Map.Entry<String, String[]> param : requestParams.entrySet()) {
    			
    			// Recupera Chave
    			String chave = param.getKey();
    			
    			// Recupera valores
    			String[] opcoes = param.getValue();
    			
    			// Verifica se é pergunta
    			if (chave.contains("pergunta_")) {

    				// Variáveis Pergunta
    				Long codigoPergunta = null; 
    				String valor = null; 
    				Combo[] valores = null;
    				
    				// Codigo da Pergunta
    				try {
    					// The code is whatever is left after removing "pergunta_", so
    					// "pergunta_12" gives 12. A name such as "pergunta_x" logs the parse error
    					// and leaves the code null.
    					codigoPergunta = new Long(chave.replace("pergunta_", ""));
    				} catch (NumberFormatException numberFormatException) {
    					LoggerUtil.logError(this.getClass(), numberFormatException);
    				}
    				
    				// Somente um valor
    				if (opcoes.length == 1) {
    					try {
        					valor = opcoes[0];
    					} catch (ArrayIndexOutOfBoundsException arrayIndexOutOfBoundsException) {
    						LoggerUtil.logError(this.getClass(), arrayIndexOutOfBoundsException);
    					}
    				}
    				
    				// Mais de um valor
    				if (opcoes.length > 1) {
    					valores = new Combo[opcoes.length];
    					
    					Combo opcao = null;
    					for (int i = 0; i < opcoes.length; i++) {

    						opcao = new Combo();
    						opcao.setValue(opcoes[i]);
    						
    						valores[i] = opcao;
    						LoggerUtil.logWarn(this.getClass(), "OPCOES => ");
    						LoggerUtil.logWarn(this.getClass(), opcoes[i]);
    					}
    				}
    				
    				// LOG
    		    	log = new StringBuffer();
    				log.append("\n\n\n PERGUNTA ");
    				log.append("\n\t - codigoPergunta [").append(codigoPergunta).append("]");
    				log.append("\n\t - valor [").append(valor).append("]");
    				// The log records the raw number of posted values even for questions that are
    				// dropped below.
    				log.append("\n\t - opcoes [LENGTH] [").append(opcoes.length).append("]");
    				log.append("\n\n");
    				LoggerUtil.logWarn(this.getClass(), log.toString());
    				
    				// Pergunta
    				if (codigoPergunta != null && (valor != null || valores != null) && codigoPergunta > 0) {

        				Pergunta pergunta = new Pergunta();
        				pergunta.setCodigo(codigoPergunta);
        				pergunta.setValor(valor);
        				pergunta.setOpcoes(valores);
        				
        				perguntas.add(pergunta);    					
        				
        			}
    				
    			}
    			
    			// Coloca perguntas no formulário
    			formulario.setPerguntas(perguntas.toArray(new Pergunta[0]));

    		}
    		
			// ###############################################
			// Executa Pesquisa
			// ###############################################
    		
			Response response = null;
			try {
				
				// Chama a API
				response = this.getDAO().submeterPesquisaSatisfacao(usuarioRequest, formulario);
				
				// Verifica se ocorreu algum erro
				if (response.hasError()) {
					req.setAttribute("mensagem", response.getErrorDescription());
				}
				
			} catch (Exception e) {
				LoggerUtil.logError(this.getClass(), e);
				req.setAttribute("mensagem", "Erro ao Submeter Pesquisa Satisfação.");
			}
			
			// The message page is forwarded to in every outcome, with "mensagem" set only when the
			// DAO reports or throws an error.
			RequestDispatcher dispatcher = req.getRequestDispatcher("/pages/commons/json/mensagem.jsp");
			dispatcher.forward(req, resp);
			
     
		} finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}
		
	}
	
	/**
	 * Loads the structured survey for a survey code and exposes it together with the image base
	 * path. The origin "P" is passed to the DAO on each call.
	 */
	private void consultarEstruturaPesquisa(HttpServletRequest req) throws Exception {

		LoggerUtil.logWarn(this.getClass(), "BEGIN - consultarEstruturaPesquisa()");
		
		UsuarioRequest usuarioRequest = null;
		FormularioSatisfacaoResponse response = null;
		BigInteger codigoControleQuestinario = null;
		String ORIGEM = "P";
		
		// Constantes retorno
		BigInteger COD_ERRO_PESQUISA_SATISFACAO = new BigInteger("0");
		
		String MSG_ERRO_COD_MENSAGEM = "Código da Pesquisa incorreto.";
		
		String caminhoImagem = "";
		
		try {			
			LoggerUtil.logWarn(this.getClass(), "BEGIN");
			
			// ###############################################
			// Processa Parâmetros de Requisição
			// ###############################################
			
			usuarioRequest = new UsuarioRequest(super.getUser(req));
			
			// LOG
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - usuarioRequest - [").append(usuarioRequest).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(this.getClass(), log.toString());
    
			// ###############################################
			// Executa Pesquisa
			// ###############################################
			
			try {
				
				// Pega endereço da imagens
				caminhoImagem = this.getAddressImgs().concat("arq_questionario/");
				
				// The image base path was read just above; getAddressImgs returns null when the
				// environment key is absent, and concat on null throws, which ends in the catch
				// below with the generic error message.
				usuarioRequest = new UsuarioRequest(super.getUser(req));
				codigoControleQuestinario = this.getCodigoPesquisa(req);
				
				//Se não retornou o erro de código de pesquisa inválida retorna a pesquisa 
				if (COD_ERRO_PESQUISA_SATISFACAO.intValue() != codigoControleQuestinario.intValue()) {
					LoggerUtil.logWarn(this.getClass(), "Realizando Consulta Pesquisa Satisfação.");

					// Chama a API
					response = this.getDAO().consultarEstruturaPesquisa(usuarioRequest, codigoControleQuestinario, ORIGEM);
					// The type label is converted before the error check, so
					// ajustaAtributoTipoPesquisa has to handle a null formulario, which it passes
					// back untouched.
					LoggerUtil.logWarn(this.getClass(), "Consulta Pesquisa Satisfação Realizada.");

					//Ajusta o atributo tipo de pesquisa
					response.setFormulario(this.ajustaAtributoTipoPesquisa(response.getFormulario()));

					
					// Verifica se ocorreu algum erro
					if (response.hasError()) {
						req.setAttribute("mensagem", response.getErrorDescription());
					} 							
					// Resposta válida, popula estrutura de resultados
					else {
						req.setAttribute("formulario", response.getFormulario());
						// caminhoImagem is the server address plus "arq_questionario/", handed to
						// the page along with the form.
						req.setAttribute("caminhoImagem", caminhoImagem);
					}
				}
				
			} catch (Exception e) {
				LoggerUtil.logError(this.getClass(), e);
				req.setAttribute("mensagem", "Erro ao Recuperar Pesquisa Satisfacao.");
			}

		} finally {
			
			LoggerUtil.logWarn(this.getClass(), "END - consultarEstruturaPesquisa()");
		}
	}
	
	/**
	 * Reads the properties file into the static props only while props is null. Because props is
	 * assigned before loading, a failed load leaves an empty Properties that later calls do not
	 * retry, and every lookup then returns null.
	 */
	private void loadAddressImg(){

		//##################################################
    	// Constantes
		//##################################################
		LoggerUtil.logWarn(this.getClass(), "Carregar properties com endereço.");

		//Nome da variável de ambiente do caminho do Properties com endereço das imagens
		String vmArgumentsPropertiesPath = "";

    	// Opções para VM: 
		//		Windows  : VM options  =  -DPrinevexProperties=c:\sascar
    	//		Linux    : VM options  =  -DPrinevexProperties=/opt/java/prinevex
    	
    	String propertiesName = "";

    	// Opções para nome do arquivo de properties:
    	//      Properties: web-services-prinevex.properties    	
    	String WS_PROPERTY_NAME = "/web-services-prinevex.properties";
    	
			if (RealizarPesquisaSatisfacaoServletHelper.props == null){

				// Carrega properties
				RealizarPesquisaSatisfacaoServletHelper.props = new Properties();

				try{

					// Monta o caminho do arquivo a partir da propriedade da VM
					vmArgumentsPropertiesPath = System.getProperty("PrinevexProperties");
					// The path is the PrinevexProperties VM option plus the file name, e.g.
					// /opt/java/prinevex/web-services-prinevex.properties. When the option is unset,
					// the prefix becomes the text "null".
					propertiesName = vmArgumentsPropertiesPath + WS_PROPERTY_NAME;
					
					File file = new File(propertiesName);
					RealizarPesquisaSatisfacaoServletHelper.props.load(new FileInputStream(file)); 

				}catch(Exception e){
					LoggerUtil.logError(this.getClass(), e ,"Erro ao carregar properties com endereço");
				}
			}
		
			LoggerUtil.logWarn(this.getClass(), "Properties com endereço carregados.");
	}
	
	/**
	 * Looks up the image server address for the current environment in the shared properties,
	 * calling loadAddressImg first so the file is in place. It returns null when the key is
	 * missing or the file failed to load.
	 */
	private String getAddressImgs(){

		//##################################################
    	// Constantes
		//##################################################
    	LoggerUtil.logWarn(this.getClass(), "Recupera endereço da imagens");
		loadAddressImg();
		
		final String VAR = "_ip_servidor";
		String environment = "";
		String key = "";
		String url = "";

		//##################################################
    	// Recupera Endereço de IP
		//##################################################
		
		environment = System.getProperty("PrinevexEnvironment");
		// The key is the PrinevexEnvironment VM option plus "_ip_servidor"; an environment of "prod"
		// looks up "prod_ip_servidor".
		key = environment + VAR;

		url = RealizarPesquisaSatisfacaoServletHelper.props.getProperty(key);
		LoggerUtil.logWarn(this.getClass(), "Endereço da imagen recuperado.");
		return url;
	}
	
	/**
	 * Builds the answer form from all posted fields, submits it, puts a success or error text into
	 * "mensagem" and forwards to the survey message page. A failed forward is only logged.
	 */
	private Response submeterRespostaPesquisa(HttpServletRequest req, HttpServletResponse resp) {

		LoggerUtil.logWarn(this.getClass(), "BEGIN - submeterRespostaPesquisa()");
		UsuarioRequest usuarioRequest = null; 
		FormularioSatisfacaoResposta formulario = null; 
		List<String> listaCampos = null;		
		Response response = null;
		
		// Field names are gathered first because each name carries the question code and input
		// type that getRespostasFormulario decodes.
		listaCampos = getNomeCamposTela(req);
		
		formulario = getFormularioSatisfacaoResposta(req, listaCampos);
		
		// Processa Parâmetros de Requisição
		usuarioRequest = new UsuarioRequest(super.getUser(req));
		
		// Any DAO exception, including a null response reaching hasError, ends in the generic
		// submission error message.
		try {
			
			// Realiza consulta de Submeter Pesquisa			
			LoggerUtil.logWarn(this.getClass(), "Submeter Pesquisa.");
			response = this.getDAO().submeterRespostaPesquisa(usuarioRequest, formulario);
			
			LoggerUtil.logWarn(this.getClass(), "Pesquisa Submetida.");
			
			// Verifica se ocorreu algum erro
			if (response.hasError()) {
				req.setAttribute("mensagem", response.getErrorDescription());
			} else {
				req.setAttribute("mensagem", "Pesquisa enviada com sucesso.");
			}
			
		} catch (Exception e) {
			LoggerUtil.logError(this.getClass(), e);
			req.setAttribute("mensagem", "Erro ao Submeter Pesquisa Satisfação.");
		}

		// Forwarding happens after the outcome is known, so the error message is returned as well.
		try {
			RequestDispatcher dispatcher = req.getRequestDispatcher("/pages/commons/json/mensagemRetornoPesquisaSatisfacao.jsp");
			dispatcher.forward(req, resp);
		} catch (Exception e) {
			LoggerUtil.logError(this.getClass(), e);
		}

		LoggerUtil.logWarn(this.getClass(), "END - submeterRespostaPesquisa()");
		return response;
	}
	
	
	/**
	 * Replaces the survey type as sent by the service (getTextoXml) with its display text
	 * (getTextoTela) for installation, maintenance and after-sales surveys. Any other value, or a
	 * null form, passes through unchanged.
	 */
	private FormularioSatisfacao ajustaAtributoTipoPesquisa(FormularioSatisfacao form ) {

		LoggerUtil.logWarn(this.getClass(), "BEGIN - ajustaAtributoTipoPesquisa()");
		
		if (null != form){
			if (EnumTipoPesquisa.INSTALACAO.getTextoXml().equals(form.getTipoPesquisa())){
				form.setTipoPesquisa(EnumTipoPesquisa.INSTALACAO.getTextoTela());
			}else if(EnumTipoPesquisa.MANUTENCAO.getTextoXml().equals(form.getTipoPesquisa())){
				form.setTipoPesquisa(EnumTipoPesquisa.MANUTENCAO.getTextoTela());
			}else if(EnumTipoPesquisa.POS_VENDA.getTextoXml().equals(form.getTipoPesquisa())){
				form.setTipoPesquisa(EnumTipoPesquisa.POS_VENDA.getTextoTela());
			}
		}
		
		LoggerUtil.logWarn(this.getClass(), "END - ajustaAtributoTipoPesquisa()");
		return form;
	}
	
	/**
	 * Resolves the survey code. The "codPesquisa" parameter wins whenever it is present, even when
	 * empty; only an absent parameter falls back to the session. For example, codPesquisa=57
	 * returns 57, while codPesquisa=abc or an empty value returns 0.
	 */
	private BigInteger getCodigoPesquisa(HttpServletRequest req) {
		
		LoggerUtil.logWarn(this.getClass(), "BEGIN - getCodigoPesquisa()");
		String codPesquisa = "";
		BigInteger retorno = new BigInteger("0");
		
		//Recuperar código da pesquisa na request
		codPesquisa = req.getParameter("codPesquisa");
		
		//Se não encontrou o código de pesquisa na request tentar obter na sessão
		if (null == codPesquisa) {			
			codPesquisa = getCodPesquisaSessao(req);
		}		
		
		if(null != codPesquisa && !"".equals(codPesquisa)){
			try{
				// An unparsable code returns the default 0 right away, skipping the END log.
				retorno = new BigInteger(codPesquisa);				
			}catch(NumberFormatException nfe){
				return retorno;
			}
			
		}
		
		LoggerUtil.logWarn(this.getClass(), "END - getCodigoPesquisa()");		
		return retorno;
	}
	
	/**
	 * Reads the code stored in the session under "codControleQuestionario" without creating a
	 * session. The attribute must hold a BigInteger; when the session or the attribute is absent,
	 * the text "0" is returned, which getCodigoPesquisa turns back into 0.
	 */
	private String getCodPesquisaSessao(HttpServletRequest req) {
		
		String CODIGO_CONTROLE_QUESTIONARIO = "codControleQuestionario";		
		HttpSession session = req.getSession(false);
		BigInteger retorno = new BigInteger("0");
		
		if (	null != session && 
				null != session.getAttribute(CODIGO_CONTROLE_QUESTIONARIO) && 
				!"".equals(session.getAttribute(CODIGO_CONTROLE_QUESTIONARIO))){				
			
			retorno = (BigInteger) session.getAttribute(CODIGO_CONTROLE_QUESTIONARIO);		
		}
		
		return String.valueOf(retorno);
	}
	
	/**
	 * Combines the decoded answers with the questionnaire control code posted as
	 * "codigoControleQuestionario". A non-numeric code is logged and left unset, and when there
	 * are no answers the answer array is left unset too.
	 */
	private FormularioSatisfacaoResposta getFormularioSatisfacaoResposta(HttpServletRequest req, List<String> listaCampos) {
		
		LoggerUtil.logWarn(this.getClass(), "BEGIN - getFormularioSatisfacaoResposta()");
		List<RespostaPesquisaSatisfacao> respostas = null;
		FormularioSatisfacaoResposta formReposta = null;
		String strAux = "";
		RespostaPesquisaSatisfacao[] retornoResposta = null;
		Object[] objectList = null;
		String CODIGO_CONTROLE_QUESTIONARIO = "codigoControleQuestionario";
		
		
		respostas = getRespostasFormulario(req, listaCampos);
		
		formReposta = new FormularioSatisfacaoResposta();
		
		strAux = req.getParameter(CODIGO_CONTROLE_QUESTIONARIO);
		
		// "".endsWith(strAux) is true only for an empty strAux, so this test passes every
		// non-empty value.
		if (null != strAux && !"".endsWith(strAux)){
			try{
				Long cdCtrQuest = new Long(strAux);
				formReposta.setCodigoControleQuestionario(cdCtrQuest);
			}catch(NumberFormatException nfe){
				LoggerUtil.logError(this.getClass(), nfe);
			}

		}
		
		if (null != respostas && !respostas.isEmpty()){
			objectList = respostas.toArray();
			// Arrays.copyOf with an array class turns the Object[] from toArray into the
			// RespostaPesquisaSatisfacao[] the setter takes.
			retornoResposta = Arrays.copyOf(objectList, objectList.length, RespostaPesquisaSatisfacao[].class);
			strAux = req.getParameter("codigoControleQuestionario");
			formReposta.setRespostaPesquisa(retornoResposta);
		}
		
		LoggerUtil.logWarn(this.getClass(), "END - getFormularioSatisfacaoResposta()");
		return formReposta;
	}
	
	/**
	 * Decodes fields named "<question code>_<type>". Names that do not split into exactly two
	 * parts on "_", such as "codigoControleQuestionario", are ignored.
	 */
	private List<RespostaPesquisaSatisfacao> getRespostasFormulario(HttpServletRequest req, List<String> listaCampos) {
		
		LoggerUtil.logWarn(this.getClass(), "BEGIN - getRespostasFormulario()");
		List<RespostaPesquisaSatisfacao> respostas = null;
		RespostaPesquisaSatisfacao resposta = null;
		String str = "";
		String tipoCampo = "";
		String TIPO_CHECKBOX = "ckb";
		String TIPO_ENV_EMAIL = "radEnvEmail";
		String VALOR_CKB_ENV_EMAIL_SIM = "S";
		
		respostas = new ArrayList<RespostaPesquisaSatisfacao>();
		
		if(null != listaCampos && !listaCampos.isEmpty()) {
			//Itera a lista com o nome dos campos da tela
			respostas = new ArrayList<RespostaPesquisaSatisfacao>();
			for (String campo : listaCampos){
				
				if (campo.split("_").length == 2){
					resposta = new RespostaPesquisaSatisfacao();
					try{
						tipoCampo = campo.split("_")[1];
						//Se o campo for diferente de um checkbox recuperar o valor com o método parameter							
						if (TIPO_CHECKBOX.equals(tipoCampo) || TIPO_ENV_EMAIL.equals(tipoCampo)) {
							// Checkbox and e-mail radio fields may post several values. A first
							// value of "S" is kept alone; otherwise the values are joined with ";"
							// after brackets and all whitespace are removed, so ["a", "b c"]
							// becomes "a;bc".
							String[] arrayStr = req.getParameterValues(campo);
							if (arrayStr.length > 0){
								if (VALOR_CKB_ENV_EMAIL_SIM.equals(arrayStr[0])){
									str = arrayStr[0];
								}else{
									//Convertendo o array de String para String
									str = Arrays.toString(arrayStr);
									//Removendo caracteres indesejados  da String
									str = str.replace("[", "").replace("]", "").replaceAll("[\\s]", "");
									//O ";" funciona como separador
									str = str.replace(",", ";");
								}
							}
														
						}else{
							str =  req.getParameter(campo);
						}
						
						// The question code stays as text and is the part before the underscore,
						// so "12_ckb" gives "12".
						resposta.setCodigoPergunta(campo.split("_")[0]);
						resposta.setDescricaoResposta(str);
						
						//Apenas as perguntas que tiveram resposta será setada na pesquisa.
						if (!resposta.getDescricaoResposta().isEmpty()){
							respostas.add(resposta);
						}
						
					}
					catch(ArrayIndexOutOfBoundsException e){
						LoggerUtil.logError(this.getClass(), e);
					}
					
				}
				
			}
		}
		
		LoggerUtil.logWarn(this.getClass(), "END - getRespostasFormulario()");
		return respostas;
	}
	
	/**
	 * Collects every request parameter name in the order the container enumerates them, and
	 * returns an empty list when there are none.
	 */
	private List<String> getNomeCamposTela(HttpServletRequest req) {
		LoggerUtil.logWarn(this.getClass(), "BEGIN - getNomeCamposTela()");
		Enumeration  form = null;
		List<String> lista = new ArrayList<String>();
		
		//Recupera o nome dos campos da tela
		form = req.getParameterNames();
				
		if (null != form){
			while (form.hasMoreElements()){
				lista.add(form.nextElement().toString());
			}
		}
		LoggerUtil.logWarn(this.getClass(), "END - getNomeCamposTela()");
		return lista;
	}

}
