/*
 * Clears or sets notice flags on the session's logged-in user, chosen by the request parameter
 * usuarioIndicadorId, and then passes the request down the filter chain. The parameter is compared
 * without regard to case against four names. Three of them switch a flag off, while the
 * atualização cadastral name switches its flag on. The from_link parameter adds an extra effect
 * for two of the names: a flag_redirect session marker, or clearing the placas fictícias flag.
 */
package br.com.prinevex.portal.filter;

import br.com.prinevex.portal.integration.dto.Usuario;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public class LimparUsuarioIndicadorFilter implements Filter {

    /**
     * The match ignores case, so a value such as "INDICADORCOMUNICADOS" also selects the
     * comunicados branch.
     */
    private static final String INDICADOR_PLACAS_FICTICIAS = "indicadorPlacasFicticias";
    private static final String INDICADOR_PENDENCIAS_FINANCEIRAS = "indicadorPendenciasFinanceiras";
    private static final String INDICADOR_COMUNICADOS = "indicadorComunicados";
    private static final String INDICADOR_ATUALIZACAO_CADASTRAL = "indicadorAtualizacaoCadastral";  

    @Override
    public void init(FilterConfig filterConfig) throws ServletException {

    }

    @Override
    public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException,
            ServletException {

        HttpServletRequest req = (HttpServletRequest) request;
        // getSession() with no argument returns the existing session or creates a new one.
        HttpSession session = req.getSession();
        String usuarioIndicadorId = req.getParameter("usuarioIndicadorId");
        
        if (usuarioIndicadorId != null && session != null) {
            // This is the same attribute key that AbstractServletHelper.getUser reads.
            Usuario usuario = (Usuario) session.getAttribute("PrinevexUser");
            if (usuario != null) {
                if (INDICADOR_PLACAS_FICTICIAS.equalsIgnoreCase(usuarioIndicadorId)) {
                    if (usuario.isIndicadorPlacasFicticias()) {
                    String isLink = req.getParameter("from_link");
                    // A missing from_link becomes "n", so only the exact, case-sensitive value
                    // "yes" sets flag_redirect.
                    if (isLink == null)
                        isLink = "n";

                    if (isLink.equals("yes"))
                        session.setAttribute("flag_redirect", true);
                    
                    // This only runs when the flag was already set, so a user whose flag is false
                    // gets no flag_redirect marker either.
                    usuario.setIndicadorPlacasFicticias(false);
                    }

                } else if (INDICADOR_PENDENCIAS_FINANCEIRAS.equalsIgnoreCase(usuarioIndicadorId)) {
                    if (usuario.isIndicadorPendenciasFinanceiras()) {
                    usuario.setIndicadorPendenciasFinanceiras(false);
                }
                } else if (INDICADOR_COMUNICADOS.equalsIgnoreCase(usuarioIndicadorId)) {
                    if (usuario.isIndicadorComunicados()) {
                    usuario.setIndicadorComunicados(false);
                    }
                } else if (INDICADOR_ATUALIZACAO_CADASTRAL.equalsIgnoreCase(usuarioIndicadorId)) {                   
                    // marca o indicador de atualização cadastral para que a página de atualização cadastral seja
                    // exibida
                    String isLink = req.getParameter("from_link");
                    // Calling equals on the literal lets a missing from_link simply count as not
                    // "yes".
                    if ("yes".equals(isLink)) {
                        // Here a link click clears the placas fictícias flag, not the atualização
                        // cadastral one.
                        usuario.setIndicadorPlacasFicticias(false);
                    }
                    // This flag is set to true whatever from_link holds.
                    usuario.setIndicadorAtualizacaoCadastral(true);
                }
            }
        }

        // The chain is called on every path, including when there is no parameter, no user or an
        // unknown value.
        chain.doFilter(request, response);
    }

    @Override
    public void destroy() {

    }
}
