/*
 * Front servlet for GET and POST. It turns the "pagename" parameter into a layout JSP under
 * /WEB-INF/views/layout and forwards to it. parseLayoutDispacher first runs the name through
 * cleanXSS, then splits it into an optional folder and a page name, lowercases the page name's
 * first letter and formats the result into LAYOUT_PATH.
 */
package br.com.prinevex.portal.helper;

import br.com.prinevex.portal.common.LoggerUtil;

import java.io.IOException;
import java.text.MessageFormat;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;

public class DispatcherServlet extends HttpServlet {

	private static final long serialVersionUID = -1443944880647485076L;
	private static final String LAYOUT_PATH = "/WEB-INF/views/layout/{0}.jsp";
	
	@Override
	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		LoggerUtil.logWarn(this.getClass(), "REQUEST [GET]");
		this.doGetPost(request, response);
	}
	
	@Override
	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		LoggerUtil.logWarn(this.getClass(), "REQUEST [POST]");
		this.doGetPost(request, response);
	}
	
	protected void doGetPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		String pagename = request.getParameter("pagename");
		// A missing "pagename" gives an empty path to getRequestDispatcher. A blank one goes
		// through parsing and yields the bare ".jsp" path.
		String layout = pagename != null ? this.parseLayoutDispacher(pagename) : "";
		LoggerUtil.logWarn(this.getClass(), "PAGENAME => " + pagename);
		LoggerUtil.logWarn(this.getClass(), "LAYOUT => " + layout);
		
		RequestDispatcher dispatcher = request.getRequestDispatcher(layout);
		dispatcher.forward(request, response);			
	}
	
	private String parseLayoutDispacher(String pagename) {
		String fullPath = "";
		
		if ( StringUtils.isNotBlank(pagename) ) {
			pagename = cleanXSS(pagename);
			String folder = "";
			String perfil = "";
			
			String[] params = pagename.split("/");
			// Only a name with two slashes keeps a folder. For example, "/Admin/Home" splits into
			// "", "Admin" and "Home", giving "admin/home". "Admin/Home" has two parts and keeps
			// only "Home".
			if (params.length == 3) {
				folder = params[1].toLowerCase();
				perfil = params[2];
			} else {
				perfil = pagename.substring(pagename.lastIndexOf("/") + 1).trim();
			}
			
			// Rejects "." and ".." and backslashes in the cleaned name, so the name cannot climb out
			// of the layout folder. A rejected name yields the path "/WEB-INF/views/layout/.jsp".
			if( StringUtils.isNotBlank(perfil) && isPathSegment(folder) && isPathSegment(perfil) ) {
				// Only the first character is lowercased, so "MinhaConta" becomes "minhaConta".
				perfil = perfil.substring(0, 1).toLowerCase() + perfil.substring(1, perfil.length());
				
				if (StringUtils.isNotBlank(folder)) {
					fullPath = folder + "/" + perfil;
				} else {
					fullPath = perfil;
				}
			}
		}
		
		return MessageFormat.format(LAYOUT_PATH, fullPath);
	}
	
	/**
	 * An empty segment passes, which is how a name without a folder gets through the check above.
	 */
	private boolean isPathSegment(String segment) {
		return !".".equals(segment) && !"..".equals(segment) && segment.indexOf('\\') < 0;
	}
	
	/**
	 * Rewrites angle brackets, parentheses and single quotes as entity-like text with a space
	 * after the ampersand. It then removes eval(...) and quoted javascript: patterns and every
	 * lowercase "script". For example, "Home(1)" becomes "Home& #40;1& #41;".
	 */
	private String cleanXSS(String value) {
		value = value.replaceAll("<", "& lt;").replaceAll(">", "& gt;");
		value = value.replaceAll("\\(", "& #40;").replaceAll("\\)", "& #41;");
		value = value.replaceAll("'", "& #39;");
		value = value.replaceAll("eval\\((.*)\\)", "");
		value = value.replaceAll("[\\\"\\'][\\s]*javascript:(.*)[\\\"\\']", "\"\"");
		value = value.replaceAll("script", "");
		return value;
	}
	
}
