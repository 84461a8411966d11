/*
 * Returns a service parameter chosen by the logged-in user's profile. executeHttp dispatches
 * "acao" 1 to retornaParametroServico, which reads the external properties file on every call and
 * publishes the parameter, the profile and the user name as request attributes. Any exception in
 * the dispatch redirects to the login page, while failures inside the lookup are caught there and
 * reported through "mensagem".
 */
package br.com.prinevex.portal.helper;

import br.com.prinevex.portal.common.LoggerUtil;
import br.com.prinevex.portal.integration.dto.Usuario;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class RetornaParametroServletHelper extends AbstractServletHelper {
	
	private static final long serialVersionUID = 1L;

    /**
     * Read once when the class loads from the "PrinevexProperties" system property; if unset, the
     * path becomes "null/prinevex-portal-config.properties" and loading fails.
     */
    private static String vmArgumentsPropertiesPath   = System.getProperty("PrinevexProperties");

    /**
     * Appended to the system-property directory; its leading slash supplies the path separator.
     */
    private static final String PROPERTY_PATH 		  = "/prinevex-portal-config.properties";	
    
    /**
     * Property keys read for client users and for representative users.
     */
    private static final String NAME_PATH_CLIENTE 	  = "ParametroServicoC";	
    
    private static final String NAME_PATH_REPRESENTANTE = "ParametroServicoR";	
    
	/**
	 * A missing or non-numeric "acao" throws while parsing and so triggers the login redirect; any
	 * other number does nothing.
	 */
	@Override
	protected void executeHttp(HttpServletRequest req, HttpServletResponse resp)
			throws ServletException, IOException, Exception {
        try {
            LoggerUtil.logWarn(this.getClass(), "BEGIN"); 
            
            final String acaoExecutada = req.getParameter("acao");
            LoggerUtil.logWarn(this.getClass(), "Acao a ser executada " + acaoExecutada);
            
            switch (Integer.parseInt(acaoExecutada)) {
                case 1:	
                	retornaParametroServico(req, resp);
                break;
            }
            
        } catch (Exception e) {
            LoggerUtil.logDebug(this.getClass(), "Erro nao tratado!!!!");
            LoggerUtil.logError(this.getClass(), e);
            resp.sendRedirect("/PrinevexPortalWeb/Satellite?pagename=PrinevexPortal_Corporativo/Login");
        } finally {
            LoggerUtil.logWarn(this.getClass(), "END");
        }
	}
	
	public void retornaParametroServico(HttpServletRequest req, HttpServletResponse resp){
		try {
			LoggerUtil.logWarn(this.getClass(), "BEGIN");
			
			final Usuario usuario = getUser(req);

			String parametroServico = "";

			final String tipoUsuario = usuario.getPerfil();
			final String nomeUsuario = usuario.getNomeUsuario();
			
			String key = "";
			// Only profile "RT" (in any case, e.g. "rt") selects the representative key; "CL" and
			// every other profile share the client key. A null profile throws here and is reported
			// as the properties error.
			if(tipoUsuario.equalsIgnoreCase("RT")){
				key = NAME_PATH_REPRESENTANTE;
			}else if(tipoUsuario.equalsIgnoreCase("CL"))	{
				key = NAME_PATH_CLIENTE;
			}else{
				key = NAME_PATH_CLIENTE;
			}
			
            // The file is read on each call, so edits are picked up by the next request. A missing
            // file throws FileNotFoundException, which the catch below reports.
            final String propertiesName = vmArgumentsPropertiesPath + PROPERTY_PATH;
            final Properties props = new Properties();
            final File file = new File(propertiesName);
            final FileInputStream input = new FileInputStream(file);
            try {
                props.load(input);
            } finally {
                input.close();
            }
            
            // A key absent from the file yields null, which is still stored as the attribute.
            parametroServico = props.getProperty(key);

	        StringBuffer log = new StringBuffer();
	        log.append("\n\n\n PARAMETROS ");
	        log.append("\n\t - parametroServico - [").append(parametroServico).append("]");
	        log.append("\n\t - tipoUsuario - [").append(tipoUsuario).append("]");
	        log.append("\n\t - nomeUsuario - [").append(nomeUsuario).append("]");
	        log.append("\n\n");
	        LoggerUtil.logWarn(this.getClass(), log.toString());
	        
			req.setAttribute("parametroServico", parametroServico);
			req.setAttribute("tipoUsuario", tipoUsuario);
			req.setAttribute("nomeUsuario", nomeUsuario);
			  
		} catch (Exception e) {
			LoggerUtil.logError(this.getClass(), e);
			req.setAttribute("mensagem", "Erro ao carregar properties");
		} 	
	}

}
