package br.com.prinevex.portal;

import javax.servlet.http.HttpServlet;
import javax.xml.parsers.DocumentBuilderFactory;

import org.springframework.core.io.FileSystemResourceLoader;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockServletConfig;
import org.springframework.mock.web.MockServletContext;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * A aplicação como o web.xml a monta: cada URL chega ao servlet que o web.xml mapeia para ela.
 */
public final class AplicacaoWeb {

	public static final String WEBAPP = "002_portal/src/main/webapp";

	private final MockServletContext contexto = new MockServletContext(WEBAPP, new FileSystemResourceLoader());
	private final Document webXml;

	public AplicacaoWeb() throws Exception {
		contexto.setContextPath("/PrinevexPortalWeb");
		webXml = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new java.io.File(WEBAPP, "WEB-INF/web.xml"));
	}

	public MockHttpServletRequest requisicao(String url) {
		MockHttpServletRequest req = new MockHttpServletRequest(contexto, "POST", "/PrinevexPortalWeb" + url);
		req.setContextPath("/PrinevexPortalWeb");
		req.setServletPath(url);
		return req;
	}

	public MockHttpServletResponse executar(MockHttpServletRequest req) throws Exception {
		MockHttpServletResponse resp = new MockHttpServletResponse();
		servlet(req.getServletPath()).service(req, resp);
		return resp;
	}

	private HttpServlet servlet(String url) throws Exception {
		String nome = null;
		NodeList mapeamentos = webXml.getElementsByTagName("servlet-mapping");
		for (int i = 0; i < mapeamentos.getLength() && nome == null; i++) {
			Element mapeamento = (Element) mapeamentos.item(i);
			if (url.equals(texto(mapeamento, "url-pattern"))) {
				nome = texto(mapeamento, "servlet-name");
			}
		}
		NodeList servlets = webXml.getElementsByTagName("servlet");
		for (int i = 0; i < servlets.getLength(); i++) {
			Element servlet = (Element) servlets.item(i);
			if (texto(servlet, "servlet-name").equals(nome)) {
				HttpServlet instancia = (HttpServlet) Class.forName(texto(servlet, "servlet-class")).newInstance();
				instancia.init(new MockServletConfig(contexto, nome));
				return instancia;
			}
		}
		throw new IllegalArgumentException("Nenhum servlet mapeado para " + url);
	}

	private static String texto(Element elemento, String tag) {
		return elemento.getElementsByTagName(tag).item(0).getTextContent().trim();
	}
}
