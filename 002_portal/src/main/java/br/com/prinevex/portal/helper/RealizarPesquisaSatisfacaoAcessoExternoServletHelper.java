/*
 * Serves an externally reached satisfaction survey over both GET and POST, where the "acao"
 * parameter chooses between loading a survey (1) and submitting its answers (2). Loading reads the
 * client code "cC" and survey code "cP", asks the DAO for the form, maps its survey type to
 * display text and sets request attributes. Submitting scans every parameter name, turns those
 * shaped "question_type" into answers, sends them through the DAO, then forwards to a JSP with a
 * "mensagem" attribute. Each servlet instance lazily creates one DAO, and a static Properties
 * object, loaded once per class, supplies the image server base address.
 */
package br.com.prinevex.portal.helper;

import br.com.prinevex.portal.common.LoggerUtil;
import br.com.prinevex.portal.enums.EnumTipoPesquisa;
import br.com.prinevex.portal.integration.dao.RealizarPesquisaSatisfacaoDAO;
import br.com.prinevex.portal.integration.dao.impl.RealizarPesquisaSatisfacaoDAOImpl;
import br.com.prinevex.portal.integration.dto.FormularioSatisfacao;
import br.com.prinevex.portal.integration.dto.FormularioSatisfacaoResposta;
import br.com.prinevex.portal.integration.dto.RespostaPesquisaSatisfacao;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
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
import java.util.Properties;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class RealizarPesquisaSatisfacaoAcessoExternoServletHelper extends HttpServlet {

	private static final long serialVersionUID = 2405279524960162820L;
	/**
	 * Static, so every instance of this servlet shares one address table; it is filled by
	 * loadAddressImg on first use.
	 */
	private static Properties props;

	/**
	 * Created on demand by getDAO and then reused for every later request this instance handles.
	 */
	private RealizarPesquisaSatisfacaoDAO daoMiddleware = null;


	private RealizarPesquisaSatisfacaoDAO getDAO() {
		if (daoMiddleware == null) {
			daoMiddleware = new RealizarPesquisaSatisfacaoDAOImpl();
		}
		return daoMiddleware;
	}


	@Override
	protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
		doGetPost(req, resp);
	}

	@Override
	protected void doPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
		doGetPost(req, resp);
	}


	/**
	 * A missing or non-numeric "acao" makes Integer.parseInt throw; the catch below only prints
	 * the stack trace, so nothing is forwarded or written. Numbers other than 1 and 2 match no
	 * case and also produce no output.
	 */
	protected void doGetPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
		try {

			String acaoExecutada = req.getParameter("acao");

			switch (Integer.parseInt(acaoExecutada)) {

			case 1: // consultarEstruturaPesquisa
				consultarEstruturaPesquisa(req);
				break;

			case 2: // submeterRespostaPesquisa
				submeterRespostaPesquisa(req, resp);
				break;

			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * Monta o bloco de parâmetro para consulta da estrutura de pesquisa.
	 * 
	 * @param req
	 * @throws Exception
	 */
	private void consultarEstruturaPesquisa(HttpServletRequest req) throws Exception {
		LoggerUtil.logWarn(this.getClass(), "BEGIN - consultarEstruturaPesquisa()");
		UsuarioRequest usuarioRequest = null;
		FormularioSatisfacaoResponse response = null;
		BigInteger codigoControleQuestinario = null;
		BigInteger codigoClienteQuestinario = null;
		// Fixed origin passed to the DAO; the request's "ori" parameter is not read on this path.
		String origem = "L";
		BigInteger codErroPesquisaSatisfacao = new BigInteger("0");
		String msgErroCodMensagem = "Código da Pesquisa incorreto.";
		String caminhoImagem = "";
		try {
			LoggerUtil.logWarn(this.getClass(), "BEGIN");
			usuarioRequest = new UsuarioRequest();
			// A missing, blank or non-numeric "cC" yields 0, so the request then carries client
			// code 0L.
			codigoClienteQuestinario = getCodigoClienteQuestinario(req);
			usuarioRequest.setCodigoCliente(new Long(codigoClienteQuestinario.longValue()));
			usuarioRequest.setIdUsuario("4873"); // setar valor de lógico.
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS ");
			log.append("\n\t - usuarioRequest - [").append(usuarioRequest).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(this.getClass(), log.toString());

			try {
				// If the address key is absent, getAddressImgs returns null and concat throws
				// here; the inner catch turns that into the "Erro ao Recuperar" message.
				caminhoImagem = getAddressImgs().concat("arq_questionario/");
				// Zero means "cP" was missing, blank or not a number, per getCodigoPesquisa.
				codigoControleQuestinario = getCodigoPesquisa(req);

				// When the survey code is 0 the DAO is never called and no attribute is set, so
				// the page gets neither "formulario" nor "mensagem".
				if (codErroPesquisaSatisfacao.intValue() != codigoControleQuestinario.intValue()) {
					LoggerUtil.logWarn(this.getClass(), "BEGIN - Realizando Consulta Pesquisa Satisfação.");
					// Service
					response = getDAO().consultarEstruturaPesquisa(usuarioRequest, codigoControleQuestinario, origem);
					LoggerUtil.logWarn(this.getClass(), "END - Consulta Pesquisa Satisfação Realizada com Sucesso.");

					// Converte o tipo de pesquisa vindo do XML para o texto exibido na tela.
					response.setFormulario(ajustaAtributoTipoPesquisa(response.getFormulario()));

					// The survey type was already adjusted above, so the form stored under
					// "formulario" holds display text, not the XML value.
					if (response.hasError()) {
						req.setAttribute("mensagem", response.getErrorDescription());
					}
					else {
						req.setAttribute("formulario", response.getFormulario());
						req.setAttribute("codigoCliente", usuarioRequest.getCodigoCliente());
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
	 * The load runs only while props is null; after a failed load props stays an empty Properties,
	 * so later calls skip loading and lookups return null.
	 */
	private void loadAddressImg() {
		LoggerUtil.logWarn(this.getClass(), "Carregar properties com endereço.");
		String vmArgumentsPropertiesPath = "";
		String propertiesName = "";
		String wsPropertyName = "/web-services-prinevex.properties";
		File file = null;
		if (props == null) {
			props = new Properties();
			try {
				// If the PrinevexProperties system property is unset, the concatenation below
				// gives the path "null/web-services-prinevex.properties".
				vmArgumentsPropertiesPath = System.getProperty("PrinevexProperties");
				propertiesName = vmArgumentsPropertiesPath + wsPropertyName;
				file = new File(propertiesName);
				props.load(new FileInputStream(file));
			} catch (Exception e) {
				LoggerUtil.logError(this.getClass(), e, "Erro ao carregar properties com endereço");
			}
		}

		LoggerUtil.logWarn(this.getClass(), "Properties com endereço carregados.");
	}

	private String getAddressImgs() {
		LoggerUtil.logWarn(this.getClass(), "Recupera endereço da imagens");
		loadAddressImg();
		String keySuffix = "_ip_servidor";
		String environment = "";
		String key = "";
		String url = "";

		environment = System.getProperty("PrinevexEnvironment");
		// The key is built as environment plus suffix, for example environment "prod" gives
		// "prod_ip_servidor"; with no PrinevexEnvironment set it becomes "null_ip_servidor".
		key = environment + keySuffix;

		url = props.getProperty(key);
		LoggerUtil.logWarn(this.getClass(), "Endereço da imagen recuperado.");
		return url;
	}


	/**
	 * Submete as respostas da pesquisa de satisfação.
	 * 
	 * @param req
	 * @param resp
	 * @return response
	 */
	private Response submeterRespostaPesquisa(HttpServletRequest req, HttpServletResponse resp) {
		LoggerUtil.logWarn(this.getClass(), "BEGIN - submeterRespostaPesquisa()");
		UsuarioRequest usuarioRequest = null;
		FormularioSatisfacaoResposta formulario = null;
		List<String> listaCampos = null;
		Response response = null;
		BigInteger codigoClienteQuestinario = null;
		// All parameter names are taken here, including control ones such as "acao" and "cC";
		// getRespostasFormulario filters out those without exactly one underscore.
		listaCampos = getNomeCamposTela(req);
		formulario = getFormularioSatisfacaoResposta(req, listaCampos);

		usuarioRequest = new UsuarioRequest();
		codigoClienteQuestinario = getCodigoClienteQuestinario(req);
		usuarioRequest.setCodigoCliente(new Long(codigoClienteQuestinario.longValue()));
		usuarioRequest.setIdUsuario("4873"); // setar valor de lógico.

		try {
			LoggerUtil.logWarn(this.getClass(), "Submeter Pesquisa. \n CodigoCliente: " + usuarioRequest.getCodigoCliente() + "\n idUsuario: "
					+ usuarioRequest.getIdUsuario());
			// If this call throws, response stays null and the error text is set instead.
			response = getDAO().submeterRespostaPesquisa(usuarioRequest, formulario);
			LoggerUtil.logWarn(this.getClass(), "Pesquisa Submetida.");
			if (response.hasError()) {
				req.setAttribute("mensagem", response.getErrorDescription());
			}
			else {
				req.setAttribute("mensagem", "Pesquisa enviada com sucesso.");
			}
		} catch (Exception e) {
			LoggerUtil.logError(this.getClass(), e);
			req.setAttribute("mensagem", "Erro ao Submeter Pesquisa Satisfação.");
		}

		// The forward runs whether submission succeeded or failed, so the JSP always sees a
		// "mensagem"; a failed forward is only logged.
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
	 * Ajusta os tipos de pesquisa de acordo com os valores do XML.
	 * 
	 * @param form
	 * @return form
	 */
	private FormularioSatisfacao ajustaAtributoTipoPesquisa(FormularioSatisfacao form) {
		// Only the three known XML values are replaced; a null form is returned as is, and any
		// other type text passes through unchanged.
		LoggerUtil.logWarn(this.getClass(), "BEGIN - ajustaAtributoTipoPesquisa()");

		if (null != form && null != form.getTipoPesquisa()) {
			if (EnumTipoPesquisa.INSTALACAO.getTextoXml().equals(form.getTipoPesquisa())) {
				// Ajusta para texto para tela [Instalação]
				form.setTipoPesquisa(EnumTipoPesquisa.INSTALACAO.getTextoTela());
			}
			else if (EnumTipoPesquisa.MANUTENCAO.getTextoXml().equals(form.getTipoPesquisa())) {
				// Ajusta para texto para tela [Manutenção]
				form.setTipoPesquisa(EnumTipoPesquisa.MANUTENCAO.getTextoTela());
			}
			else if (EnumTipoPesquisa.POS_VENDA.getTextoXml().equals(form.getTipoPesquisa())) {
				// Ajusta para texto para tela [Pós Venda]
				form.setTipoPesquisa(EnumTipoPesquisa.POS_VENDA.getTextoTela());
			}
		}

		LoggerUtil.logWarn(this.getClass(), "END - ajustaAtributoTipoPesquisa()");
		return form;
	}

	/**
	 * Obtem o código da pesquisa
	 * 
	 * @param req
	 * @return BigInteger
	 */
	private BigInteger getCodigoPesquisa(HttpServletRequest req) {
		LoggerUtil.logWarn(this.getClass(), "BEGIN - getCodigoPesquisa()");
		String codPesquisa = "";
		// Zero is the fallback for a missing, empty or unparsable "cP"; the caller treats 0 as "do
		// not query".
		BigInteger retorno = new BigInteger("0");

		codPesquisa = req.getParameter("cP");
		if (null != codPesquisa && !"".equals(codPesquisa)) {
			try {
				LoggerUtil.logWarn(this.getClass(), "req.getParameter(codPesquisa): " + codPesquisa);
				retorno = new BigInteger(codPesquisa);
			} catch (NumberFormatException e) {
				LoggerUtil.logWarn(this.getClass(), "ERRO: " + e);
				return retorno;
			}
		}
		LoggerUtil.logWarn(this.getClass(), "Código Pesquisa: " + retorno);
		LoggerUtil.logWarn(this.getClass(), "END - getCodigoPesquisa()");
		return retorno;
	}

	/**
	 * Obtem o Código do cliente.
	 * 
	 * @param req
	 * @return BigInteger
	 */
	private BigInteger getCodigoClienteQuestinario(HttpServletRequest req) {
		LoggerUtil.logWarn(this.getClass(), "BEGIN - getCodigoClienteQuestinario()");
		String codCliente = "";
		// Same rule as getCodigoPesquisa for "cC": absent, empty or non-numeric input gives 0,
		// e.g. "abc" returns 0 without logging.
		BigInteger retorno = new BigInteger("0");

		codCliente = req.getParameter("cC");
		if (null != codCliente && !"".equals(codCliente)) {
			try {
				retorno = new BigInteger(codCliente);
			} catch (NumberFormatException e) {
				return retorno;
			}
		}
		LoggerUtil.logWarn(this.getClass(), "END - getCodigoClienteQuestinario()");
		return retorno;
	}

	/**
	 * Obtem a origem da pesquisa
	 * 
	 * @param req
	 * @return String
	 */
	private String getOrigemPesquisa(HttpServletRequest req) {
		// Returns the "ori" parameter when non-empty, otherwise "L", the same value
		// consultarEstruturaPesquisa uses.
		LoggerUtil.logWarn(this.getClass(), "END - getOrigemPesquisa()");
		String origem = "";
		String origemLinkDefault = "L";

		origem = req.getParameter("ori");
		if (null != origem && !"".equals(origem)) {
			return origem;
		}
		return origemLinkDefault;
	}

	/**
	 * Obtem o Formulário de Respostas da pesquisa
	 * 
	 * @param req, listaCampos
	 * @return FormularioSatisfacaoResposta
	 */
	private FormularioSatisfacaoResposta getFormularioSatisfacaoResposta(HttpServletRequest req, List<String> listaCampos) {
		LoggerUtil.logWarn(this.getClass(), "BEGIN - getFormularioSatisfacaoResposta()");
		List<RespostaPesquisaSatisfacao> respostas = null;
		FormularioSatisfacaoResposta formReposta = null;
		String strAux = "";
		RespostaPesquisaSatisfacao[] retornoResposta = null;
		Object[] objectList = null;
		String codigoControleQuestionario = "codigoControleQuestionario";

		// Answers are gathered first; the form object is returned even when there are none, with
		// only the control code possibly set.
		respostas = getRespostasFormulario(req, listaCampos);
		formReposta = new FormularioSatisfacaoResposta();

		strAux = req.getParameter(codigoControleQuestionario);
		if (null != strAux && !"".endsWith(strAux)) {
			try {
				// A non-numeric control code is logged and left unset on the form rather than
				// aborting the submission.
				Long cdCtrQuest = new Long(strAux);
				formReposta.setCodigoControleQuestionario(cdCtrQuest);
			} catch (NumberFormatException nfe) {
				LoggerUtil.logError(this.getClass(), nfe);
			}

		}

		if (null != respostas && !respostas.isEmpty()) {
			objectList = respostas.toArray();
			// Arrays.copyOf with a target class turns the Object[] from toArray into the typed
			// RespostaPesquisaSatisfacao[] the form setter needs.
			retornoResposta = Arrays.copyOf(objectList, objectList.length, RespostaPesquisaSatisfacao[].class);

			strAux = req.getParameter(codigoControleQuestionario);

			formReposta.setRespostaPesquisa(retornoResposta);
		}

		LoggerUtil.logWarn(this.getClass(), "END - getFormularioSatisfacaoResposta()");
		return formReposta;
	}

	/**
	 * Obtem a lista de respostas da pesquisa
	 * 
	 * @param req, listaCampos
	 * @return List RespostaPesquisaSatisfacao
	 */
	private List<RespostaPesquisaSatisfacao> getRespostasFormulario(HttpServletRequest req, List<String> listaCampos) {
		LoggerUtil.logWarn(this.getClass(), "BEGIN - getRespostasFormulario()");
		List<RespostaPesquisaSatisfacao> respostas = null;
		RespostaPesquisaSatisfacao resposta = null;
		String valorResposta = "";
		String tipoCampo = "";

		// Necessário para capturar corretamente campos com check box.
		// Não pode usar a function request.getParameter(nome) por causa que o campo na view é um array strings.
		// É necessário usar request.getParameterValues(); e receber o array de Strings dos check box
		// checkbox
		String tipoCheckbox = "ckb";
		String tipoEnvEmail = "radEnvEmail";
		String valorCkbEnvEmailSim = "S";

		respostas = new ArrayList<RespostaPesquisaSatisfacao>();

		// A null or empty name list returns the empty list created above.
		if (null != listaCampos && !listaCampos.isEmpty()) {
			respostas = new ArrayList<RespostaPesquisaSatisfacao>();
			for (String campo : listaCampos) {
				// Only names with exactly one underscore count, e.g. "12_txt" or "12_ckb"; "acao",
				// "cC", "a_b_c" and "12_" (split drops the trailing empty part) are skipped.
				if (campo.split("_").length == 2) {

					resposta = new RespostaPesquisaSatisfacao();
					try {
						tipoCampo = campo.split("_")[1];

						// Checkbox and e-mail radio fields may send several values for one name,
						// so all values are read instead of just the first.
						if (tipoCheckbox.equals(tipoCampo) || tipoEnvEmail.equals(tipoCampo)) {

							// RadioButton que faz referência ao campo de "Enviar" e-mail.
							//
							// Não pode usar a function request.getParameter(nome) por causa que o campo na view é um array strings.
							// É necessário usar request.getParameterValues(); e receber o array de Strings dos check box (se houver).

							String[] arrayStr = req.getParameterValues(campo);

							if (arrayStr.length > 0) {

								// An e-mail choice of "S" is kept as the single value "S" even if
								// more values were sent.
								if (valorCkbEnvEmailSim.equals(arrayStr[0])) {
									valorResposta = arrayStr[0];
								}
								else {
									// Values are joined with semicolons: ["A", "B"] becomes "[A,
									// B]", then "A,B" after removing brackets and whitespace, then
									// "A;B".
									valorResposta = Arrays.toString(arrayStr);
									valorResposta = valorResposta.replace("[", "").replace("]", "").replaceAll("[\\s]", "");
									valorResposta = valorResposta.replace(",", ";");
								}
							}

						}
						else {
							// Other field types are single-valued; the name came from
							// getParameterNames, so the value is present, possibly empty.
							valorResposta = req.getParameter(campo);
						}

						// The question code is the part before the underscore, e.g. "12" for
						// "12_ckb".
						resposta.setCodigoPergunta(campo.split("_")[0]);
						resposta.setDescricaoResposta(valorResposta);
						// Empty answers are dropped, so unanswered text fields are not sent to the
						// DAO.
						if (!resposta.getDescricaoResposta().isEmpty()) {
							respostas.add(resposta);
						}
					} catch (ArrayIndexOutOfBoundsException e) {
						LoggerUtil.logError(this.getClass(), e);
					}
				}
			}
		}

		LoggerUtil.logWarn(this.getClass(), "END - getRespostasFormulario()");
		return respostas;
	}

	/**
	 * Obtem os nomes do campos da pesquisa
	 * 
	 * @param req
	 * @return List String
	 */
	private List<String> getNomeCamposTela(HttpServletRequest req) {
		LoggerUtil.logWarn(this.getClass(), "BEGIN - getNomeCamposTela()");
		Enumeration parametros = null;
		List<String> lista = new ArrayList<String>();

		// Every submitted parameter name is copied in the order the container enumerates them; no
		// filtering happens here.
		parametros = req.getParameterNames();

		if (null != parametros) {
			while (parametros.hasMoreElements()) {
				lista.add(parametros.nextElement().toString());
			}
		}

		LoggerUtil.logWarn(this.getClass(), "END - getNomeCamposTela()");
		return lista;
	}
}
