package br.com.prinevex.portal.helper;

import br.com.prinevex.portal.common.LoggerUtil;
import br.com.prinevex.portal.integration.dto.Funcionalidade;
import br.com.prinevex.portal.integration.dto.Usuario;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * Base servlet. GET and POST both run doGetPost, which rejects requests without a session or user,
 * checks profile and page permission, and only then calls executeHttp. Failures surface as a
 * ServletException whose message is a short code: SESSAO, PROFILEDENIED, PERMISSAO or THROWABLE.
 */
public abstract class AbstractServletHelper extends HttpServlet {

    private static final long serialVersionUID = 3951558270838295556L;

    private static final String PROPERTIES_PERMISSOES_SEG_CORRETORA = "/permissoes-seguradora-corretora.properties";
    private static final String PROPERTIES_PERMISSOES_VENDEDOR = "/permissoes-vendedor.properties";
    private static final String PROPERTIES_PERMISSOES_REPRES_TECNICO = "/permissoes-representante-tecnico.properties";

    @Override
    protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {

        LoggerUtil.logWarn(getClass(), "REQUEST [GET]");

        // somente delega para o doGetPost
        doGetPost(req, resp);
    }

    @Override
    protected void doPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {

        LoggerUtil.logWarn(getClass(), "REQUEST [POST]");

        doGetPost(req, resp);
    }

    protected void doGetPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {

        // Step trace, written once in the finally block on success and on failure alike.
        StringBuffer log = new StringBuffer();

        try {

            // false so that a request arriving without a session does not create one just to be
            // rejected.
            HttpSession session = req.getSession(false);

            if (session == null || (getUser(req) == null)) {
                log.append("\n==> Sessao Invalida");
                log.append("\n\t1) Adicionando mensagem de erro.");
                log.append("\n\t2) Redirecionando para a pagina de login.");

                // A session that exists but holds no user is invalidated before the rejection.
                if (session != null) {

                    session.invalidate();
                }

                throw new ServletException("SESSAO");
            }

            log.append("\n 1) Validando Permissao.");
            verifyPermission(req);
            log.append("\n 2) Validacao OK.");

            executeHttp(req, resp);
            log.append("\n 3) Executou OK.");

        } catch (ServletException se) {
            throw se;
        } catch (Exception e) {

            LoggerUtil.logError(getClass(), e, "Erro ao executar Servlet Helper");

            throw new ServletException("THROWABLE");
        } finally {

            LoggerUtil.logWarn(getClass(), log.toString());
        }
    }

    protected abstract void executeHttp(HttpServletRequest req, HttpServletResponse resp) throws ServletException,
            IOException, Exception;

    // ========Verificação de Permissão========================================================= //

    /**
     * <p>
     * Método que faz a verificação de permissão de acesso do usuário. E caso o usuário não possua a permissão de
     * acesso dá um logout no usuário e da uma excessão
     * </p>
     */
    private void verifyPermission(HttpServletRequest req) throws ServletException {

        Usuario usuario = getUser(req);
        String pagenamePerfil = req.getParameter("pagename");

        // Without a pagename parameter, neither the profile nor the page is checked.
        if (pagenamePerfil != null) {

            // The profile is the last path segment, e.g. "Portal/Vendedor" gives "Vendedor". With
            // no slash, lastIndexOf returns -1, so the whole value is used.
            String perfil = pagenamePerfil.substring(pagenamePerfil.lastIndexOf("/") + 1);

            LoggerUtil.logWarn(getClass(), "Perfil Usuario [" + usuario.getPerfil() + "]");
            LoggerUtil.logWarn(getClass(), "Perfil Acessado [" + perfil + "]");

            // verifica se ja esta chamando um perfil comum a todos os usuarios
            if (("Ajax".equalsIgnoreCase(perfil) || "Institucional".equalsIgnoreCase(perfil) || "Imprimir"
                    .equalsIgnoreCase(perfil))) {

            // perfis comuns: não verifica se o perfil do usuario é igual ao
            // perfil da página acessada
            } else {

                // Verifica se o usuario é Cliente e está tentando acessar uma
                // pagina diferente de Cliente
                if ("CL".equalsIgnoreCase(usuario.getPerfil())
                        && !"Cliente".equalsIgnoreCase(perfil)) {

                    logoutUser(req);

                    // Exibe a mensagem de erro
                    throw new ServletException("PROFILEDENIED");
                    // Verifica se o usuario é Seguradora / Corretora e está
                    // tentando acessar uma pagina diferente de SegCorretora
                } else if ("SC".equalsIgnoreCase(usuario.getPerfil())
                        && !"SegCorretora".equalsIgnoreCase(perfil)) {

                    logoutUser(req);

                    // Exibe a mensagem de erro
                    throw new ServletException("PROFILEDENIED");
                    // Verifica se o usuario é Representante técnico e está
                    // tentando acessar uma pagina diferente de RepresentanteTecnico
                } else if (("RT".equalsIgnoreCase(usuario.getPerfil()))
                        && (!"RepresentanteTecnico".equalsIgnoreCase(perfil))) {

                    logoutUser(req);

                    // Exibe a mensagem de erro
                    throw new ServletException("PROFILEDENIED");
                    // Verifica se o usuario é Vendedor e está
                    // tentando acessar uma pagina diferente de Vendedor
                } else if ("VD".equalsIgnoreCase(usuario.getPerfil()) && !"Vendedor".equalsIgnoreCase(perfil)) {

                    logoutUser(req);

                    // Exibe a mensagem de erro
                    throw new ServletException("PROFILEDENIED");
                }
            }

            // Loaded only after the profile check has passed.
            Properties permissoes = loadPagesAllowed(req.getSession(), usuario);

            String pageAccess = req.getParameter("page");

            LoggerUtil.logWarn(getClass(), "Pagina Acessada [" + pageAccess + "]");

            // para clientes, desconsidera o trecho /dv[numero] ou /DV[numero]
            // da página acessada
            if ((pageAccess != null) && ("CL".equalsIgnoreCase(usuario.getPerfil()))) {

                pageAccess = pageAccess.replaceFirst("/(dv|DV)[0-9]+", "");
            }

            // a página acessada precisa estar entre as permissões do usuário
            if ((pageAccess != null) && (permissoes.getProperty(pageAccess) == null)) {

                LoggerUtil.logWarn(getClass(), "==> Usuario nao possui permissao de acesso");

                throw new ServletException("PERMISSAO");
            }
        }
    }

    /**
     * Método que carrega as permissões do usuário. Para clientes usa as funcionalidades do usuário; para os demais
     * perfis lê o properties de permissões correspondente e o guarda na sessão
     * 
     * @param session
     * @param usuario
     * @return
     */
    private Properties loadPagesAllowed(HttpSession session, Usuario usuario) {

        // Cached in the session under __PERMISSOES. An empty set counts as not loaded and is
        // rebuilt.
        Properties permissoes = (Properties) session.getAttribute("__PERMISSOES");

        LoggerUtil.logWarn(getClass(), "Arquivo de permissoes [" + permissoes + "]");

        if ((permissoes == null) || (permissoes.isEmpty())) {

            permissoes = new Properties();

            // recarrega as permissoes do usuário, caso elas não estejam
            // carregadas
            LoggerUtil.logWarn(getClass(), "Recarregando permissoes");

            String fileName = "";
            String tipoUsuario = usuario.getPerfil();

            LoggerUtil.logWarn(getClass(), "Tipo Usuario [" + tipoUsuario + "]");

            // ==================================================== Cliente
            // =============================================================//
            if ("CL".equalsIgnoreCase(tipoUsuario)) {

                // carregado das funcionalidades do usuário vindas do
                // webService
                LoggerUtil.logWarn(getClass(), "UTILIZANDO AS PERMISSÕES DO WEBSERVICE");

                Funcionalidade[] funcionalidades = usuario.getFuncionalidades();

                // Keys are "Corporativo/" plus the use case, with empty values. Only the presence
                // of a key is checked.
                for (Funcionalidade funcionalidade : funcionalidades) {

                    String key = "Corporativo/" + funcionalidade.getUseCase();

                    LoggerUtil.logWarn(getClass(), "PERMISSÃO CARREGADA [" + key + "]");

                    permissoes.put(key, "");
                }

                // Client permissions are returned without being stored in the session, so they are
                // rebuilt on every request.
                return permissoes;
                // ================================================ Seg Corretora
                // ===========================================================//
            } else if ("SC".equalsIgnoreCase(tipoUsuario)) {
                fileName = PROPERTIES_PERMISSOES_SEG_CORRETORA;
                // ============================================ Representante
                // Técnico ========================================================//
            } else if ("RT".equalsIgnoreCase(tipoUsuario)) {
                fileName = PROPERTIES_PERMISSOES_REPRES_TECNICO;
                // ============================================= Vendedor
                // =====================================================//
            } else if ("VD".equalsIgnoreCase(tipoUsuario)) {
                fileName = PROPERTIES_PERMISSOES_VENDEDOR;
            }

            LoggerUtil.logWarn(getClass(), "ARQUIVO DE PERMISSAO UTILIZADO [" + fileName + "]");

            // ====================================== TRATANDO O PROPERTIES
            // ================================================//

            // caminho em que encontra o arquivo de properties
            String vmArgumentsPropertiesPath = System.getProperty("PrinevexProperties");
            // nome completo do arquivo
            String propertiesName = vmArgumentsPropertiesPath + fileName;

            File file = new File(propertiesName);
            FileInputStream in = null;

            try {

                in = new FileInputStream(file);
                permissoes.load(in);

            } catch (Exception e) {

                // On any load failure, null goes into the session. Because null counts as not
                // loaded, the next request tries again.
                permissoes = null;
                LoggerUtil.logError(getClass(), e, "Erro ao carregar properties com as permissões do usuário.");
            } finally {

                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException ignored) {
                    }
                }
            }

            // coloca as permissoes recem carregadas na sessão
            session.setAttribute("__PERMISSOES", permissoes);
        }

        return permissoes;
    }

    /**
     * Uses getSession(), which creates a session if needed. Returns null when no user is logged
     * in.
     */
    protected Usuario getUser(HttpServletRequest req) {

        return (Usuario) req.getSession().getAttribute("PrinevexUser");
    }

    /**
     * Removes the user and then invalidates the session. Callers throw right after, so the session
     * must not be used afterwards.
     */
    private void logoutUser(HttpServletRequest req) {

        try {

            LoggerUtil.logWarn(getClass(), "BEGIN");

            HttpSession session = req.getSession();

            StringBuffer log = new StringBuffer();

            log.append("\n==> Usuario nao possui permissao de acesso");
            log.append("\n\t1) Removendo usuario da Sessao.");

            session.removeAttribute("PrinevexUser");

            log.append("\n\t2) Invalidando a sessao Sessao.");

            session.invalidate();

            session = null;

            LoggerUtil.logWarn(getClass(), log.toString());

        } finally {

            LoggerUtil.logWarn(getClass(), "END");
        }
    }
}
