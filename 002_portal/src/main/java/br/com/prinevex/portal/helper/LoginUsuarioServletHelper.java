/*
 * Dispatches each GET or POST by its numeric "acao" parameter to one account action: login,
 * password recovery, new registration, password change, logout, error-message lookup, session
 * cleanup, session-hash submission, keep-alive, NFe e-mail registration, the financial-pending
 * message and a PDF download. The login action stores the authenticated user and its session id in
 * the HTTP session. Most later actions read them back, wrap the user in a UsuarioRequest and call
 * a lazily created LoginDAO. They then put results into request or session attributes and forward
 * to a JSP or redirect to the login page. An exception that escapes an action is logged in
 * doGetPost and answered with a redirect to the login page. File locations come from properties
 * files found through JVM system properties.
 */
package br.com.prinevex.portal.helper;

import br.com.prinevex.portal.common.LoggerUtil;
import br.com.prinevex.portal.integration.dao.LoginDAO;
import br.com.prinevex.portal.integration.dao.impl.LoginDAOImpl;
import br.com.prinevex.portal.integration.dto.Comunicado;
import br.com.prinevex.portal.integration.dto.Contratante;
import br.com.prinevex.portal.integration.dto.Pessoa;
import br.com.prinevex.portal.integration.dto.Usuario;
import br.com.prinevex.portal.integration.dto.Veiculo;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.ListaComunicadosResponse;
import br.com.prinevex.portal.integration.response.dto.Response;
import br.com.prinevex.portal.integration.response.dto.RespostaResponse;
import br.com.prinevex.portal.integration.response.dto.UsuarioResponse;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.lang.StringUtils;

/**
 * The servlet container normally keeps one instance per servlet declaration, so usersMaps and the
 * cached loginDAO are shared by all requests it serves.
 */
public class LoginUsuarioServletHelper extends HttpServlet {

  private static final long serialVersionUID = 2405279524960162820L;
  /**
   * Created on the first getDAO call and reused afterwards; set nowhere else.
   */
  private LoginDAO loginDAO;
  /**
   * Appended to the directory in vmArgumentsPropertiesPath to build the file name that
   * caminhoDownload loads.
   */
  private static final String PROPERTY_PATH = "/prinevex-portal-config.properties";
  /**
   * Suffix of the property key caminhoDownload looks up; with environment "teste" the key is
   * "teste_download_portal".
   */
  private static final String NAME_PATH = "download_portal";

  /**
   * Field initializers run before a constructor body, so usersMaps already exists here although it
   * is declared further down. Keys match the tipoUsuario values sent at login, plus "CLAdmin",
   * which autenticarLogin uses for admin clients.
   */
  public LoginUsuarioServletHelper() {
    usersMaps.put("CL", createUserAndPassMap("clientesascar", "<CL_PASSWORD>"));
    usersMaps.put("CLAdmin", createUserAndPassMap("clientesascaradmin", "<CL_ADMIN_PASSWORD>"));
    usersMaps.put("SC", createUserAndPassMap("seguradorasascar", "<SC_PASSWORD>")); 
    usersMaps.put("RT", createUserAndPassMap("representantesascar", "<RT_PASSWORD>"));
  }
  
  /**
   * Read once, when the class is initialized; autenticarLogin reads the same property again into a
   * local variable for the AVL file.
   */
  private static String vmArgumentsPropertiesPath = System.getProperty("PrinevexProperties");
  
  /**
   * Profile key to a two-entry map holding "j_username" and "j_password"; autenticarLogin copies
   * the chosen entry into request attributes for the login view.
   */
  private Map<String, Map<String, String>> usersMaps = new HashMap<String, Map<String, String>>();

  /**
   * Method usado para preencher o usuario/senha dos servlet-auth
   * 
   *
   * @param user
   * @param pass
   * @return
   */
  private Map<String, String> createUserAndPassMap(final String user, final String pass) {

    // A new map is built on every call, so each profile key owns its own entries.
    Map<String, String> userAndPassMap = new HashMap<String, String>();
    userAndPassMap.put("j_username", user);
    userAndPassMap.put("j_password", pass);

    return userAndPassMap;

  }

  /**
   * Recupera a instancia de {@link LoginDAO}.
   * 
   * @return
   */
  private LoginDAO getDAO() {
    // Lazy creation: the first call builds LoginDAOImpl and later calls return that same object.
    if (loginDAO == null) {
      loginDAO = new LoginDAOImpl();
    }

    return loginDAO;
  }

  /**
   * GET and POST are handled the same way, so the action is chosen only by the "acao" parameter.
   */
  protected void doGet(HttpServletRequest req, HttpServletResponse resp)
      throws ServletException, IOException {
    doGetPost(req, resp);
  }

  protected void doPost(HttpServletRequest req, HttpServletResponse resp)
      throws ServletException, IOException {
    doGetPost(req, resp);
  }

  /**
   * Runs the action named by "acao" and is the single place where exceptions escaping an action
   * are turned into a redirect.
   */
  protected void doGetPost(HttpServletRequest req, HttpServletResponse resp)
      throws ServletException, IOException {
    try {

      LoggerUtil.logWarn(getClass(), "BEGIN");

      // A missing or non-numeric "acao" makes Integer.parseInt throw NumberFormatException, which
      // the catch below answers with a redirect to the login page.
      String acaoExecutada = req.getParameter("acao");

      LoggerUtil.logWarn(getClass(), "Acao a ser executada " + acaoExecutada);

      // Codes 11 and 12, and any other unlisted number, reach the default branch and produce no
      // response body. Actions 6, 7 and 9 likewise forward nothing and only change attributes.
      switch (Integer.parseInt(acaoExecutada)) {
        case 1:
          this.autenticarLogin(req, resp);
          break;
        case 2:
          this.esqueciMinhaSenha(req, resp);
          break;
        case 3:
          this.novoCadastro(req, resp);
          break;
        case 4:
          this.alterarSenha(req, resp);
          break;
        case 5:
          this.efetuarLogout(req, resp);
          break;
        case 6:
          this.verificarMsgError(req);
          break;
        case 7:
          this.limparSessao(req);
          break;
        case 8:
          this.submeterHashSessao(req, resp);
          break;
        case 9:
          this.keepSessionAlive(req, resp);
          break;         
        case 10:
          this.submeterEmailNFe(req, resp);
          break;
        case 13:
          this.recuperarMensagemPendenciasFinanceiras(req, resp);
          break;
        case 14:
          this.exibirPDF(req, resp);
          break;

        default:
          break;
      }

    } catch (Exception e) {
      LoggerUtil.logDebug(getClass(), "Erro nao tratado!!!!");
      LoggerUtil.logError(getClass(), e);
      // Sends the user back to the login page whatever the failure was, which needs a response
      // that has not yet been committed.
      resp.sendRedirect("/PrinevexPortalWeb/Satellite?pagename=PrinevexPortal_Corporativo/Login");
    } finally {
      // Logs on every exit path, including after a redirect.
      LoggerUtil.logWarn(getClass(), "END");
    }
  }

  /**
   * Efetua tentativa de login.
   * 
   * @param req
   * @param resp
   */
  private void autenticarLogin(HttpServletRequest req, HttpServletResponse resp)
      throws Exception {
    try {
      LoggerUtil.logWarn(getClass(), "BEGIN");

      // getSession(false) returns null instead of creating a session, so only an existing session
      // is cleared.
      HttpSession session = req.getSession(false);

      // Se houver uma sessao valida, remove-la.
      LoggerUtil.logWarn(getClass(), "Verificando se existe sessao ativa");
      // Invalidating the previous session and then calling getSession() gives the login a new
      // session and id, so nothing stored before login survives into the authenticated session.
      if (session != null) {
        session.removeAttribute("PrinevexUser");
        LoggerUtil.logWarn(getClass(), "Invalidando sessao.");
        session.invalidate();
        session = null;
      }

      session = req.getSession();

      // Every login starts with an empty permission set.
      session.setAttribute("__PERMISSOES", new Properties());

      String sessionID = session.getId();
      
      // Kept as an attribute so later actions (session hash, keep-alive, message lookups) can read
      // the id the login used.
      session.setAttribute("sessionID", sessionID);

      String usuario = req.getParameter("usuario");
      String login = req.getParameter("login");
      String password = req.getParameter("senha");
      String tipoUsuario = req.getParameter("tipoUsuario");
      String  plataform = req.getParameter("plataform");
      
      LoggerUtil.logWarn(getClass(), "Plataforma de acesso [" + plataform + "]");

      // The DAO checks the credentials and returns either an error or a Usuario carrying
      // functionalities and flags.
      UsuarioResponse response = getDAO().efetuarLogin(usuario, login, password, tipoUsuario,
          sessionID);

      if (response.hasError()) {

        // defaultString turns a missing environment property into "", so equalsIgnoreCase never
        // sees null and such a request falls through to the final branch.
        String environment = StringUtils.defaultString(System.getProperty("PrinevexEnvironment"));

        // Matching ignores case, so "Homologacao" and "HOMOLOGACAO" choose the same URL. Only
        // "homologacao" and "delivery" add the page parameter; every other value goes to the plain
        // login page.
        if (environment.equalsIgnoreCase("desenvolvimento")) {
          resp.sendRedirect("/PrinevexPortalWeb/Satellite?pagename=PrinevexPortal_Corporativo/Login");

        } else if (environment.equalsIgnoreCase("teste")) {
          resp.sendRedirect("/PrinevexPortalWeb/Satellite?pagename=PrinevexPortal_Corporativo/Login");

        } else if (environment.equalsIgnoreCase("homologacao")) {
          resp.sendRedirect("/PrinevexPortalWeb/Satellite?pagename=PrinevexPortal_Corporativo/Login&page=Corporativo/UC12/dv11");

        } else if (environment.equalsIgnoreCase("delivery")) {
          resp.sendRedirect("/PrinevexPortalWeb/Satellite?pagename=PrinevexPortal_Corporativo/Login&page=Corporativo/UC12/dv11");

        } else {
          resp.sendRedirect("/PrinevexPortalWeb/Satellite?pagename=PrinevexPortal_Corporativo/Login");

        }

      } else {
        LoggerUtil.logWarn(getClass(), "Colocando informacoes usuario na sessao.");

        // COLOCA AS INFORMACOES DO USUARIO NA SESSAO
        Usuario user = response.getUsuario();
        // Overwrites fields on the returned user with the values the form submitted, so the
        // session copy holds the login name, the platform and the password string exactly as
        // received.
        user.setUsuario(usuario);
        user.setPlataform(plataform);
        user.setSenhaMD5(password);

        // The AVL branch runs only for a user with exactly one functionality whose use case is
        // "UC00". A user with two functionalities, or with none, skips it.
        if ((user.getFuncionalidades() != null) && (user.getFuncionalidades().length == 1)
            && user.getFuncionalidades()[0].getUseCase().equals("UC00")) {

          // Local variable that shadows the static field of the same name; both come from the same
          // system property.
          String vmArgumentsPropertiesPath = System.getProperty("PrinevexProperties");
          String propertie_avl_path = "/avl.properties";
          propertie_avl_path = vmArgumentsPropertiesPath + propertie_avl_path;
          String environment = System.getProperty("PrinevexEnvironment");
          Properties propertiesAVL = new Properties();

          try {
            File file = new File(propertie_avl_path);
            // If the file cannot be read, the Properties object is discarded and the error is
            // logged.
            propertiesAVL.load(new FileInputStream(file));
          } catch (Exception e) {
            propertiesAVL = null;
            LoggerUtil.logError(getClass(), e, "Erro ao carregar properties com AVL.");
          }
          // recuperando a url identificada como (environment)_url
          String key = environment + "_url";
          String url_avl = propertiesAVL.getProperty(key);

          user.setLoginAVL(true);

          user.setIdSessao(sessionID);

          // Exposed as a request attribute so the JSP forwarded to at the end of login can use it.
          req.setAttribute("url_avl", url_avl);

          UsuarioRequest usuarioRequest = new UsuarioRequest(user);
          // For AVL users the session hash is sent during login, with the id of the session just
          // created.
          getDAO().submeterHashSessao(usuarioRequest, sessionID);
        }

        // Must come before recuperarComunicados and recuperarMensagemPendenciasFinanceiras below,
        // because both read the user from the session rather than receiving it.
        session.setAttribute("PrinevexUser", user);

        // Verificar se e a primeira vez que o usuario acessou ao portal ou
        // trocou a
        // senha e deseja alterar a senha
        if (response.getUsuario().isTrocaSenhaObrigatoria()) {
          // A mandatory password change redirects at once, so the profile map, message lookups and
          // credential attributes below are skipped.
          resp.sendRedirect("/PrinevexPortalWeb/Satellite?pagename=PrinevexPortal_Corporativo/Login&page=Corporativo/UC09/dv01");

        } else {

          // Colocar na sessao o diretorio correspondente aos
          // tipos de usuarios
          Map<String, String> profilePath = new HashMap<String, String>();
          // Keyed by tipoUsuario. "VD" has a directory here but no entry in usersMaps, so vendors
          // get no credential attributes.
          profilePath.put("CL", "Cliente");
          profilePath.put("SC", "SegCorretora");
          profilePath.put("RT", "RepresentanteTecnico");
          profilePath.put("VD", "Vendedor");
          
          session.setAttribute("profilePath", profilePath);

          LoggerUtil.logWarn(getClass(), "MOBILE [" + user.isMobile() + "]");

          String perfil = user.isMobile() ? "Mobile/" : "";
          perfil += profilePath.get(tipoUsuario);

          // Clears an error left by an earlier failed attempt so the new page does not show it.
          session.removeAttribute("errorMessage");

          String chaveTipoUsuario = tipoUsuario;

          // Only admin clients switch to the "CLAdmin" key. The test ignores case but the
          // concatenation keeps it: tipoUsuario "cl" gives "clAdmin", which is not in usersMaps,
          // so no credentials are set.
          if ("CL".equalsIgnoreCase(tipoUsuario) && user.isAdmin()) {
            chaveTipoUsuario = tipoUsuario + "Admin";
          }

          // Usuario e senha do respectivo tipo de usuario para autorizacao.
          Map<String, String> userAndPass = usersMaps.get(chaveTipoUsuario);

          LoggerUtil.logWarn(getClass(), "Recuperando o login (key) :" + chaveTipoUsuario);

          
          // Both lookups catch their own exceptions, so a failure only leaves a "mensagem" request
          // attribute and login still reaches the forward below.
          this.recuperarComunicados(req, resp);
          
          if(user.isIndicadorPendenciasFinanceiras()){
             this.recuperarMensagemPendenciasFinanceiras(req, resp);  
          }
          
          // A null lookup (for example "VD" or an unknown type) leaves the credential attributes
          // unset; the forward still happens.
          if (userAndPass != null) { 
            req.setAttribute("j_username", userAndPass.get("j_username"));
            req.setAttribute("j_password", userAndPass.get("j_password"));
          }
          
          // A forward, not a redirect, so the request attributes set above (credentials,
          // "url_avl", "mensagem") reach the JSP.
          RequestDispatcher dispatcher = req.getRequestDispatcher("/WEB-INF/views/Corporativo/UC12/dv04.jsp");
          dispatcher.forward(req, resp);

        }
      }
    } finally {
      LoggerUtil.logWarn(getClass(), "END");
    }

  }

  /**
   * Asks the DAO to recover the password of the given user and e-mail with the login fixed to
   * "ADM". On error, "erroCode" and "mensagem" are set; on success neither is set, and the JSON
   * page is forwarded in both cases.
   */
  public void esqueciMinhaSenha(HttpServletRequest req, HttpServletResponse resp) throws Exception {
    try {
      LoggerUtil.logWarn(getClass(), "BEGIN");

      LoggerUtil.logWarn(getClass(), "esqueci minha senha");
      String usuario = req.getParameter("usuario");
      String login = "ADM";
      String email = req.getParameter("email");

      Response response = getDAO().esqueciMinhaSenha(usuario, login, email);

      if (response.hasError()) {
        LoggerUtil.logWarn(getClass(), "Erro ao alterar Senha");
        req.setAttribute("erroCode", response.getErrorCode());
        req.setAttribute("mensagem", response.getErrorDescription());
        
      }

      RequestDispatcher dispatcher = req
          .getRequestDispatcher("/pages/commons/json/recuperarSenha.jsp");
      dispatcher.forward(req, resp);

    } finally {
      LoggerUtil.logWarn(getClass(), "END");
    }
  }

  /**
   * Builds a Contratante and a Veiculo from request parameters with an empty Pessoa, registers
   * them through the DAO, and forwards to a JSON page with either the error text or the returned
   * e-mail.
   */
  public void novoCadastro(HttpServletRequest req, HttpServletResponse resp) throws Exception {
    try {
      LoggerUtil.logWarn(getClass(), "BEGIN");

      LoggerUtil.logWarn(getClass(), "Novo Cadastro");
      // Objeto Contratante
      String contratanteNome = req.getParameter("contratanteNome");
      String contratanteCpfCnpj = req.getParameter("contratanteCpfCnpj");

      // Objeto Veiculo
      String chassi = req.getParameter("chassi");
      String ano = req.getParameter("ano");
      String cor = req.getParameter("cor");
      String placa = req.getParameter("placa");

      // The log is built before the CPF/CNPJ is stripped, so it records the raw submitted value.
      StringBuffer log = new StringBuffer();
      log.append("\n\n\n PARAMETROS ");
      log.append("\n\t - contratanteNome [").append(contratanteNome).append("]");
      log.append("\n\t - contratanteCpfCnpj [").append(contratanteCpfCnpj).append("]");
      log.append("\n\t - chassi [").append(chassi).append("]");
      log.append("\n\t - ano [").append(ano).append("]");
      log.append("\n\t - cor [").append(cor).append("]");
      log.append("\n\t - placa [").append(placa).append("]");
      log.append("\n\n");

      if (contratanteCpfCnpj != null) {
        // Keeps only digits: "123.456.789-09" becomes "12345678909" before conversion to Long.
        contratanteCpfCnpj = contratanteCpfCnpj.replaceAll("[^0-9]", "");
      }

      LoggerUtil.logWarn(getClass(), log.toString());

      // Dados Contratante
      Contratante contratante = new Contratante();
      contratante.setNome(contratanteNome);
      // A missing CPF/CNPJ, or one with no digits left, makes the Long constructor throw
      // NumberFormatException, which ends in doGetPost's redirect. The same applies to a
      // non-numeric "ano" below.
      contratante.setNumCpfCnpj(new Long(contratanteCpfCnpj));

      // Dados Veiculo
      Veiculo veiculo = new Veiculo();
      veiculo.setChassi(chassi);
      veiculo.setAnoFabricacao(new Integer(ano));
      veiculo.setCor(cor);
      veiculo.setPlaca(placa);

      // Pessoa Autorizada
      Pessoa autorizada = new Pessoa();

      RespostaResponse response = getDAO().novoCadastro(contratante, veiculo, autorizada);

      if (response.hasError()) {
        LoggerUtil.logWarn(getClass(), "Erro ao realizar novo cadastro.");
        req.setAttribute("mensagem", response.getErrorDescription());

      } else {
        req.setAttribute("email", response.getResposta().getResposta());
      }

      RequestDispatcher dispatcher = req
          .getRequestDispatcher("/pages/commons/json/novoCadastro.jsp");

      dispatcher.forward(req, resp);

    } finally {
      LoggerUtil.logWarn(getClass(), "END");
    }
  }

  /**
   * Alterar senha.
   * 
   * @param req
   * @param resp
   */
  public void alterarSenha(HttpServletRequest req, HttpServletResponse resp) throws Exception {
    try {
      LoggerUtil.logWarn(getClass(), "BEGIN");

      LoggerUtil.logWarn(getClass(), "Alterando Senha");
      // getSession() creates a session if there is none. With no logged-in user stored, an
      // exception follows no later than user.getUsuario(), and doGetPost redirects to the login
      // page.
      Usuario user = (Usuario) req.getSession().getAttribute("PrinevexUser");

      UsuarioRequest usuarioRequest = new UsuarioRequest(user);

      String senhaAtual = req.getParameter("senhaAtual");
      String novaSenha = req.getParameter("novaSenha");
      String novaSenhaConf = req.getParameter("novaSenhaConf");

      // The three password fields go to the DAO as received; no comparison of new password and
      // confirmation happens here.
      Response response = getDAO().alterarSenha(usuarioRequest, user.getUsuario(), user.getLogin(),
          senhaAtual, novaSenha, novaSenhaConf);

      if (response.hasError()) {

        LoggerUtil.logWarn(getClass(), "Erro ao alterar Senha");
        req.setAttribute("mensagem", response.getErrorDescription());
      }

      // Sent as the string "true" or "false" from the session user's flag, which this method
      // leaves unchanged even after a successful change.
      req.setAttribute("primeiroAcesso", String.valueOf(user.isTrocaSenhaObrigatoria()));

      RequestDispatcher dispatcher = req
          .getRequestDispatcher("/pages/commons/json/alterarSenha.jsp");

      dispatcher.forward(req, resp);

    } finally {
      LoggerUtil.logWarn(getClass(), "END");
    }
  }

  /**
   * Efetua logout na aplicacao.
   * 
   * @param req
   * @param resp
   * @throws Exception
   */
  public void efetuarLogout(HttpServletRequest req, HttpServletResponse resp) throws Exception {
    try {
      LoggerUtil.logWarn(getClass(), "BEGIN");

      // Removendo a sessao
      StringBuffer log = new StringBuffer();
      log.append("\n==> Usuario nao possui permissao de acesso");
      log.append("\n\t1) Removendo usuario da Sessao.");
      // getSession() creates a session when none exists, so invalidate() always has a session to
      // act on.
      req.getSession().removeAttribute("PrinevexUser");

      log.append("\n\t2) Invalidando a sessao Sessao.");
      req.getSession().invalidate();

      LoggerUtil.logWarn(getClass(), log.toString());

      // The redirect happens after invalidation, so the login page is served without the old
      // session.
      resp.sendRedirect("/PrinevexPortalWeb/Satellite?pagename=PrinevexPortal_Corporativo/Login");
    } finally {
      LoggerUtil.logWarn(getClass(), "END");
    }

  }

  /**
   * Verifica se possui mensagem de erro na requisição ou na sessão.
   * 
   * @param req
   * @throws Exception
   */
  public void verificarMsgError(HttpServletRequest req) throws Exception {
    // Clears the logged-in user, then copies the error text and user type into request attributes.
    // The request parameter wins and the session value is used only when the parameter is null or
    // "". Nothing is forwarded or written.
    try {
      LoggerUtil.logWarn(getClass(), "BEGIN");
      // BLOCO RESPONSAVEL POR REMOVER O USUARIO DA SESSAO CRIADA PARA A PAGINA DE
      // ERRO
      req.getSession().removeAttribute("PrinevexUser");

      String errorMessage = req.getParameter("errorMessage");
      String tipoUsuario = req.getParameter("tipoUsuario");

      if (StringUtils.isEmpty(errorMessage)) {
        errorMessage = (String) req.getSession().getAttribute("errorMessage");
      }

      if (StringUtils.isEmpty(tipoUsuario)) {
        tipoUsuario = (String) req.getSession().getAttribute("tipoUsuario");
      }

      req.setAttribute("msgError", errorMessage);
      req.setAttribute("tipoUsuario", tipoUsuario);
    } finally {
      LoggerUtil.logWarn(getClass(), "END");
    }
  }

  /**
   * Remove informações de erro da sessão.
   * 
   * @param req
   * @throws Exception
   */
  public void limparSessao(HttpServletRequest req) throws Exception {
    try {
      LoggerUtil.logWarn(getClass(), "BEGIN");
      // Removes the two attributes verificarMsgError falls back to, so a later call reads only
      // request parameters.
      HttpSession session = req.getSession();
      session.removeAttribute("errorMessage");
      session.removeAttribute("tipoUsuario");

    } finally {
      LoggerUtil.logWarn(getClass(), "END");
    }
  }

  /**
   * Submete os dados para o sistema.
   * 
   * @param req
   * @param resp
   * @throws Exception
   */
  public void submeterHashSessao(HttpServletRequest req, HttpServletResponse resp)
      throws Exception {
    try {
      LoggerUtil.logWarn(getClass(), "BEGIN");

      // Recuperando usuario logado
      Usuario usuarioSessao = (Usuario) req.getSession().getAttribute("PrinevexUser");

      UsuarioRequest usuario = new UsuarioRequest(usuarioSessao);

      HttpSession session = req.getSession();
      String jSessionID = (String) session.getAttribute("sessionID");

      StringBuffer log = new StringBuffer();
      log.append("\n\n\n PARAMETROS ");
      log.append("\n\t - usuario [").append(usuario).append("]");
      // The session id is masked in the log; only whether it is null is visible.
      log.append("\n\t - jSessionID [").append(jSessionID == null ? "null" : "****").append("]");
      log.append("\n\n");

      LoggerUtil.logWarn(getClass(), log.toString());

      // The id is exposed to the JSP even when the DAO call below fails.
      req.setAttribute("jSessionID", jSessionID);

      // DAO failures are caught here and turned into a generic message, so this action always
      // forwards to retornoHashSessao.jsp instead of redirecting.
      try {

        Response response = getDAO().submeterHashSessao(usuario, jSessionID);

        if (response.hasError()) {
          req.setAttribute("mensagem", response.getErrorDescription());
        }
      } catch (Exception e) {
        req.setAttribute("mensagem", "Erro submeter os dados para o sistema.");
        LoggerUtil.logError(getClass(), e);

      }

      RequestDispatcher dispatcher = req
          .getRequestDispatcher("/pages/commons/json/retornoHashSessao.jsp");

      dispatcher.forward(req, resp);

    } finally {
      LoggerUtil.logWarn(getClass(), "END");
    }
  }
  
  
  /**
   * Keep sessao activate.
   * 
   * @param req
   * @param resp
   * @throws Exception
   */
  public void keepSessionAlive(HttpServletRequest req, HttpServletResponse resp)
      throws Exception {
    // A request that carries the session id refreshes the session's inactivity timeout. This
    // method only logs and sets the "jSessionID" attribute and writes no response body.
    try {
      LoggerUtil.logWarn(getClass(), "BEGIN");

      // Recuperando usuario logado
      Usuario usuarioSessao = (Usuario) req.getSession().getAttribute("PrinevexUser");

      UsuarioRequest usuario = new UsuarioRequest(usuarioSessao);

      HttpSession session = req.getSession();
      String jSessionID = (String) session.getAttribute("sessionID");

      StringBuffer log = new StringBuffer();
      log.append("\n\n\n PARAMETROS ");
      log.append("\n\t - usuario [").append(usuario).append("]");
      log.append("\n\t - jSessionID [").append(jSessionID == null ? "null" : "****").append("]");
      log.append("\n\n");

      LoggerUtil.logWarn(getClass(), log.toString());

      req.setAttribute("jSessionID", jSessionID);
      
    } finally {
      LoggerUtil.logWarn(getClass(), "END");
    }
  }  

  /**
   * Submete os dados para o sistema.
   * 
   * @param req
   * @param resp
   * @throws Exception
   */
  public void submeterEmailNFe(HttpServletRequest req, HttpServletResponse resp) throws Exception {
    try {
      LoggerUtil.logWarn(getClass(), "BEGIN");

      HttpSession session = req.getSession();

      Usuario user = (Usuario)req.getSession().getAttribute("PrinevexUser");

      UsuarioRequest usuarioRequest = new UsuarioRequest(user);

      // The confirmation value is only logged; just emailNFe is sent to the DAO.
      String emailNFe = req.getParameter("email");
      String emailNFeConfirmacao = req.getParameter("confirmacaoEmail");

      StringBuffer log = new StringBuffer();
      log.append("\n\n\n PARAMETROS");
      log.append("\n\t - user [").append(user).append("]");
      log.append("\n\t - emailNFe [").append(emailNFe).append("]");
      log.append("\n\t - emailNFeConfirmacao [").append(emailNFeConfirmacao).append("]");

      log.append("\n\n");

      LoggerUtil.logWarn(getClass(), log.toString());

      Response response = getDAO().submeterEmailNFe(usuarioRequest, emailNFe);

      if (!response.hasError()) {

        // On success the flag is cleared on the session user and the user is stored again, so
        // later requests see that the NFe e-mail is registered.
        user.setCadastrarEmailNFe(false);

        session.setAttribute("PrinevexUser", user);

      } else {

        LoggerUtil.logWarn(getClass(), "Erro ao alterar E-Mail NFe");
        req.setAttribute("mensagem", response.getErrorDescription());

      }

      RequestDispatcher dispatcher =
          req.getRequestDispatcher("/pages/commons/json/mensagem.jsp");
      dispatcher.forward(req, resp);

    } finally {
      LoggerUtil.logWarn(getClass(), "END");
    }
  }
  


  /**
   * Serves action 13 directly and is also called during login for users with pending financial
   * items. On success the message goes into the session attribute "mensagemPendenciaFinanceira";
   * on error, or on any exception, only a request "mensagem" is set. No exception leaves this
   * method.
   */
  private void recuperarMensagemPendenciasFinanceiras(HttpServletRequest req,
      HttpServletResponse resp) {

    try {
      LoggerUtil.logWarn(getClass(), "BEGIN");

      // Recuperando usuario logado
      Usuario usuarioSessao = (Usuario) req.getSession().getAttribute("PrinevexUser");

      UsuarioRequest usuario = new UsuarioRequest(usuarioSessao);

      HttpSession session = req.getSession();
      String jSessionID = (String) session.getAttribute("sessionID");

      StringBuffer log = new StringBuffer();
      log.append("\n\n\n PARAMETROS ");
      log.append("\n\t - usuario [").append(usuario).append("]");
      log.append("\n\t - jSessionID [").append(jSessionID == null ? "null" : "****").append("]");
      log.append("\n\n");

      LoggerUtil.logWarn(getClass(), log.toString());
      try {

        // The DAO receives only the wrapped user; the session id read above is used just for the
        // log.
        RespostaResponse response = getDAO().recuperarMensagemPendenciasFinanceiras(usuario);

        if (response.hasError()) {
          req.setAttribute("mensagem", response.getErrorDescription());
        } else {
          session.setAttribute("mensagemPendenciaFinanceira", response.getResposta().getResposta());
        }

      } catch (Exception e) {
        LoggerUtil.logError(getClass(), e);

        req.setAttribute("mensagem", "Erro ao recuperar os mensagem de pendencias financeiras");
      }

    } finally {
      LoggerUtil.logWarn(getClass(), "END");
    }
  }

  /**
   * Called only from autenticarLogin after the user has been put in the session. It loads the
   * user's announcements and records on the session user whether any exist. Exceptions are caught
   * and reported as a request "mensagem", so login continues.
   */
  private void recuperarComunicados(HttpServletRequest req, HttpServletResponse resp) {

    try {
      LoggerUtil.logWarn(getClass(), "BEGIN recuperarComunicados");

      // Recuperando usuario logado
      Usuario usuarioSessao = (Usuario) req.getSession().getAttribute("PrinevexUser");

      UsuarioRequest usuario = new UsuarioRequest(usuarioSessao);

      HttpSession session = req.getSession();
      String jSessionID = (String) session.getAttribute("sessionID");

      StringBuffer log = new StringBuffer();
      log.append("\n\n\n PARAMETROS recuperarComunicados");
      log.append("\n\t - usuario [").append(usuario).append("]");
      log.append("\n\t - jSessionID [").append(jSessionID == null ? "null" : "****").append("]");
      log.append("\n\n");

      LoggerUtil.logWarn(getClass(), log.toString());
      try {

        ListaComunicadosResponse response = getDAO().recuperarComunicados(usuario);

        if (response.hasError()) {
          req.setAttribute("mensagem", response.getErrorDescription());

        } else {

          Comunicado[] isComunicadosEmpty = response.getComunicados();
          
          // An empty array only clears the indicator; a "mensagemComunicados" list stored by an
          // earlier login is left in the session.
          if (isComunicadosEmpty.length == 0) {
            // The indicator is set on the same object held in the session, so no further
            // setAttribute call is needed.
            usuarioSessao.setIndicadorComunicados(false);
          } else {
            usuarioSessao.setIndicadorComunicados(true);
            // Wrapped with Arrays.asList so the session holds a List view of the returned array.
            session.setAttribute("mensagemComunicados", 
                Arrays.asList(response.getComunicados())); 
          }
        }
      } catch (Exception e) {
        LoggerUtil.logError(getClass(), e);
        req.setAttribute("mensagem", "Erro ao recuperar os mensagem de comunicados");
      }
    } finally {
      LoggerUtil.logWarn(getClass(), "END recuperarComunicados");
    }
  }
  
  
  /**
   * Envia o arquivo pdf solicitado pela action
   * 
   * @param request
   * @param response
   */
  private void exibirPDF(HttpServletRequest request, HttpServletResponse response){

    try{
      LoggerUtil.logWarn(getClass(), "BEGIN exibirPDF");
      
           
      String nomeArquivo = request.getParameter("download");
      // Mantem apenas o nome do arquivo, sem diretorios
      if (nomeArquivo != null) {
        // getName drops any directory part, so "../docs/a.pdf" becomes "a.pdf" and only files
        // directly in the download directory can be named.
        nomeArquivo = new File(nomeArquivo).getName();
      }
      
      StringBuffer log = new StringBuffer();
      log.append("\n\n\n PARAMETROS exibirPDF");
      log.append("\n\t - nomeArquivo [").append(nomeArquivo).append("]");
      log.append("\n\n");

      LoggerUtil.logWarn(getClass(), log.toString());
      
      ServletOutputStream myOut = null;
      BufferedInputStream buf = null;

      try {
        
        // Looks up the directory in the properties file on every download instead of caching it.
        String caminho = caminhoDownload();
        LoggerUtil.logWarn(getClass(), "caminho=" + caminho);
      
        // When caminhoDownload finds no property, concatenation turns the null into the text
        // "null", giving a path such as "null/a.pdf".
        String filePath = caminho + "/" + nomeArquivo;
        LoggerUtil.logWarn(getClass(), "filePath=" + filePath);
        
        File file = new File(filePath);
        // Existence is only logged; for a missing file the FileInputStream below throws
        // FileNotFoundException, which the IOException handler catches after the headers have
        // already been set.
        boolean exists = file.exists();  
        LoggerUtil.logWarn(getClass(), "File exists=" + exists);  
  
        LoggerUtil.logWarn(getClass(),file.getAbsolutePath());
        
         
        response.setContentType("application/pdf");
        response.addHeader("Content-Disposition", "attachment; " +
                  "filename=" + nomeArquivo);  
        response.setHeader("Content-Type","application/pdf");
        // file.length() returns 0 for a missing file, so the declared length is 0 in that case.
        response.setContentLength((int)file.length());
        
        LoggerUtil.logWarn(getClass(), "Tamanho do arquivo " + file.length());
        
        // The input stream is opened before getOutputStream, so a missing file fails before any
        // body byte is written.
        FileInputStream input = new FileInputStream(file);
               
        myOut = response.getOutputStream();
        buf = new BufferedInputStream(input);  
        

        int readBytes = 0;

        // Copies one byte per call; the BufferedInputStream keeps this from reading the file one
        // system call per byte.
        while ((readBytes = buf.read()) != -1)
          myOut.write(readBytes);
        
        // Closing happens only on the success path; when the copy throws, the handlers below log
        // the error and the streams are left to the container and garbage collector.
        if(myOut != null){
          LoggerUtil.logWarn(getClass(), "Fechando o ServletOutputStream");
          myOut.flush();
          myOut.close();
        }
        
        if (buf != null){
          buf.close();
        }
        
      } catch (IOException e) {
        // Download failures are handled here and never reach doGetPost, so a failed download
        // produces no redirect to the login page.
        e.printStackTrace();
        LoggerUtil.logError(getClass(), e, "Erro para gerar o PDF");
      } catch (Exception e) {
        e.printStackTrace();
        LoggerUtil.logError(getClass(), e, "Erro na geracao do file pdf");
      }
      

      
    }finally{
      LoggerUtil.logWarn(getClass(), "END exibirPDF");
    }    
  }

  
  /**
   * Reads the download directory from the properties file under the key
   * "<environment>_download_portal". With environment "teste" and a file line
   * "teste_download_portal=/dados/pdf", the method returns "/dados/pdf". If loading fails, props
   * stays empty and null is returned.
   */
  public String caminhoDownload(){
    
    String caminho = null;
    Properties props = null;
    File file = null;    
    
    LoginUsuarioServletHelper clazz = null;
    try {
      clazz = new LoginUsuarioServletHelper();
    } catch (Exception e1) {
    }
    
    // An unset environment property is concatenated as "null", giving the key
    // "null_download_portal".
    String environment = System.getProperty("PrinevexEnvironment");
    String key = environment + "_" + NAME_PATH;
    
    String propertiesName = vmArgumentsPropertiesPath + PROPERTY_PATH;


    props = new Properties();
    file = new File(propertiesName);
    try {
      // The stream is created inline and passed straight to load, so this method keeps no
      // reference to it.
      props.load(new FileInputStream(file));

    } catch (Exception e) {
      
      LoggerUtil.logError(getClass(), "Erro ao carregar properties com endereços das pastas");
      LoggerUtil.logError(clazz.getClass(), e, "Erro ao carregar properties com endereços das pastas" );
    }
    
    // Read after the try block, so a failed load still reaches this line and returns null.
    caminho = props.getProperty(key);
    LoggerUtil.logWarn(getClass(),"\n\n\n CAMINHO PARA SALVAR ARQUIVO: [" + caminho + "] \n\n\n");
    
    
    return caminho;
  }
}
