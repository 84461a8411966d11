package br.com.prinevex.portal;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.Filter;
import javax.servlet.Servlet;
import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;
import javax.servlet.http.HttpSession;
import javax.xml.parsers.DocumentBuilderFactory;

import org.springframework.core.io.FileSystemResourceLoader;
import org.springframework.mock.web.MockFilterChain;
import org.springframework.mock.web.MockFilterConfig;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockServletConfig;
import org.springframework.mock.web.MockServletContext;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * A aplicacao como o web.xml a monta: os listeners iniciados uma vez, e cada URL passando pelos
 * filtros ate o servlet que o web.xml mapeia para ela, uma instancia por servlet, como no container.
 */
public final class AplicacaoWeb {

	public static final String WEBAPP = "002_portal/src/main/webapp";

	private static MockServletContext contexto;
	private static Document webXml;

	private final Map<String, Servlet> servlets = new HashMap<String, Servlet>();

	public AplicacaoWeb() throws Exception {
		iniciar();
	}

	private static synchronized void iniciar() throws Exception {
		if (contexto != null) {
			return;
		}
		webXml = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(WEBAPP, "WEB-INF/web.xml"));
		contexto = new MockServletContext(WEBAPP, new FileSystemResourceLoader());
		contexto.setContextPath("/PrinevexPortalWeb");
		for (Element listener : elementos(webXml.getDocumentElement(), "listener")) {
			ServletContextListener instancia = (ServletContextListener) Class.forName(texto(listener, "listener-class")).newInstance();
			instancia.contextInitialized(new ServletContextEvent(contexto));
		}
	}

	public MockHttpServletRequest requisicao(String url) {
		MockHttpServletRequest req = new MockHttpServletRequest(contexto, "POST", "/PrinevexPortalWeb" + url);
		req.setContextPath("/PrinevexPortalWeb");
		req.setServletPath(url);
		return req;
	}

	/**
	 * Requisicao de um usuario logado, na pagina do seu perfil.
	 */
	public MockHttpServletRequest requisicao(String url, HttpSession sessao, String perfil, String pagina) {
		MockHttpServletRequest req = requisicao(url);
		req.setSession(sessao);
		req.setParameter("pagename", "PrinevexPortal_Corporativo/" + perfil);
		req.setParameter("page", pagina);
		return req;
	}

	/**
	 * Entra no portal pelo login, com um usuario das respostas do middleware; devolve a sessao.
	 */
	public HttpSession login(String usuario, String tipoUsuario) throws Exception {
		MockHttpServletRequest req = requisicao("/LoginUsuarioServletHelper");
		req.setParameter("acao", "1");
		req.setParameter("usuario", usuario);
		req.setParameter("login", usuario);
		req.setParameter("senha", "senha");
		req.setParameter("tipoUsuario", tipoUsuario);
		executar(req);
		return req.getSession();
	}

	public MockHttpServletResponse executar(MockHttpServletRequest req) throws Exception {
		MockHttpServletResponse resp = new MockHttpServletResponse();
		List<Filter> filtros = new ArrayList<Filter>();
		for (Element filtro : elementos(webXml.getDocumentElement(), "filter")) {
			Filter instancia = (Filter) Class.forName(texto(filtro, "filter-class")).newInstance();
			instancia.init(new MockFilterConfig(contexto, texto(filtro, "filter-name")));
			filtros.add(instancia);
		}
		new MockFilterChain(servlet(req.getServletPath()), filtros.toArray(new Filter[filtros.size()])).doFilter(req, resp);
		return resp;
	}

	/**
	 * O servlet que o web.xml mapeia para a URL: a mesma instancia que atende as requisicoes.
	 */
	public Servlet servlet(String url) throws Exception {
		String nome = null;
		for (Element mapeamento : elementos(webXml.getDocumentElement(), "servlet-mapping")) {
			if (url.equals(texto(mapeamento, "url-pattern"))) {
				nome = texto(mapeamento, "servlet-name");
			}
		}
		if (!servlets.containsKey(nome)) {
			for (Element servlet : elementos(webXml.getDocumentElement(), "servlet")) {
				if (texto(servlet, "servlet-name").equals(nome)) {
					Servlet instancia = (Servlet) Class.forName(texto(servlet, "servlet-class")).newInstance();
					instancia.init(new MockServletConfig(contexto, nome));
					servlets.put(nome, instancia);
				}
			}
		}
		if (servlets.get(nome) == null) {
			throw new IllegalArgumentException("Nenhum servlet mapeado para " + url);
		}
		return servlets.get(nome);
	}

	private static List<Element> elementos(Element pai, String tag) {
		List<Element> elementos = new ArrayList<Element>();
		NodeList nos = pai.getElementsByTagName(tag);
		for (int i = 0; i < nos.getLength(); i++) {
			elementos.add((Element) nos.item(i));
		}
		return elementos;
	}

	private static String texto(Element elemento, String tag) {
		return elemento.getElementsByTagName(tag).item(0).getTextContent().trim();
	}
}
