/*
 * Renders a new text captcha image on each GET, sized by the optional width and height parameters.
 * The Captcha object is stored in the HTTP session under "simpleCaptcha", creating the session if
 * needed and replacing any captcha a previous GET left there.
 */
package br.com.prinevex.portal.helper;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import cn.apiclub.captcha.Captcha;
import cn.apiclub.captcha.servlet.CaptchaServletUtil;

import org.apache.commons.lang.StringUtils;

/**
 * Classe responsável por gerar o captcha e exibi-lo em tela
 *
 */
public class CaptchaServlet extends HttpServlet {

    private static final long serialVersionUID = 189552592846981385L;

    /**
     * Upper bounds for the image size: larger requests are clamped rather than rejected, so
     * width=2500 yields 1000.
     */
    private static final int MAX_WIDTH = 1000;
    private static final int MAX_HEIGHT = 1000;

    public void doGet(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
	String widthParam = req.getParameter("width");
	String heightParam = req.getParameter("height");
	HttpSession session = req.getSession();

	// These defaults apply when a parameter is absent or not all digits, such as "-5" or "12px",
	// because isNumeric accepts digits only.
	int width = 150;
	int height = 50;

	// isNumeric aceita string vazia, por isso a checagem extra
	if (StringUtils.isNotEmpty(widthParam) && StringUtils.isNumeric(widthParam)) {
	    width = Math.min(Integer.parseInt(widthParam), MAX_WIDTH);
	}

	if (StringUtils.isNotEmpty(heightParam) && StringUtils.isNumeric(heightParam)) {
	    height = Math.min(Integer.parseInt(heightParam), MAX_HEIGHT);
	}

	Captcha captcha = new Captcha.Builder(width, height).addText().build();
	session.setAttribute("simpleCaptcha", captcha);

	CaptchaServletUtil.writeImage(resp, captcha.getImage());
    }
}
